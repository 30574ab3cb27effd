package com.brivitro.families.ztofamilies;

/**
 * Bindable property ids of the app's bindings, as DataBinderMapperImpl.InnerBrLookup numbers them.
 */
public class BR {

    public static final int _all = 0;

    public static final int viewModel = 40;
}
