package app.builder;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public class SparseArrayBuilder {

    public SparseArray values = new SparseArray();

    public SparseArrayBuilder(int key, ViewModel viewModel) {
    }

    public SparseArrayBuilder put(int key, Object value) {
        if (values.get(key) == null) values.put(key, value);
        return this;
    }

}
