package com.tz.mzd;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int model = 2;

    public static final int navigator = 3;

    public static final int viewModel = 4;
}
