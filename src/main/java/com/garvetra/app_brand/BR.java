package com.garvetra.app_brand;

public class BR {
    /**
     * Variable ids of the bindings (the same in every module's BR); 0 means all.
     */
    public static final int _all = 0;
    public static final int dataIsEmpty = 1;
    public static final int listener = 2;
    public static final int model = 3;
    public static final int showLiveTime = 4;
    public static final int viewModel = 5;
}
