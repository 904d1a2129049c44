// Stand-in for com.zlylib.fileselectorlib.DataBinderMapperImpl, the data binding mapper that the real build generates for the zlylib FileSelector library.
// It has no data binding layouts, so it maps nothing.
package com.zlylib.fileselectorlib;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
