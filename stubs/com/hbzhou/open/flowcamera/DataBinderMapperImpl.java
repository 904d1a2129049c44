// Stand-in for com.hbzhou.open.flowcamera.DataBinderMapperImpl, the data binding mapper that the real build generates for the FlowCamera library.
// It has no data binding layouts, so it maps nothing.
package com.hbzhou.open.flowcamera;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
