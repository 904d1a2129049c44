// Stand-in for com.luck.picture.lib.DataBinderMapperImpl, the data binding mapper that the real build generates for the PictureSelector library.
// It has no data binding layouts, so it maps nothing.
package com.luck.picture.lib;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
