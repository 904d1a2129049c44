// Data binding variable ids of the app (a real build generates this class); the same ids and
// names as com.zenlemex.xcapp.DataBinderMapperImpl.InnerBrLookup.
package com.zenlemex.hbhzz;

public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int dataBean = 2;
    public static final int personalvm = 3;
    public static final int vm = 4;
}
