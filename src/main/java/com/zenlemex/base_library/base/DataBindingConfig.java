/*
 * Collects binding values by int key in a SparseArray. put keeps the first non-null value for a
 * key, only fills keys that are absent or mapped to null, and returns this for chaining.
 */
package com.zenlemex.base_library.base;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public class DataBindingConfig {

    public SparseArray values = new SparseArray();

    public DataBindingConfig(int key, ViewModel viewModel) {
    }

    public DataBindingConfig put(int key, Object value) {
        if (values.get(key) == null) values.put(key, value);
        return this;
    }

}
