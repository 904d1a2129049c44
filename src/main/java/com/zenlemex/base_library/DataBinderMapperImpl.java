// Data binding mapper of the app's base_library module (a real build generates it).
// It has no data binding layouts, so it maps nothing.
package com.zenlemex.base_library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
