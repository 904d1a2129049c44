// Data binding mapper of the app's jsbridge module (a real build generates it).
// It has no data binding layouts, so it maps nothing.
package com.zenlemex.jsbridge;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
