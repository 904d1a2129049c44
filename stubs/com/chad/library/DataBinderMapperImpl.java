// Stand-in for com.chad.library.DataBinderMapperImpl, the data binding mapper that the real build generates for BaseRecyclerViewAdapterHelper (the served AAR does not ship it).
// It has no data binding layouts, so it maps nothing.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
