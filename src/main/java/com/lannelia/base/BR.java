package com.lannelia.base;

/** The ids of the variables that this module's layouts bind; the app's layouts share them. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = com.brivitro.families.ztofamilies.BR.viewModel;
}
