/*
 * Integer ids that data binding uses for bindable variables, where 0 (_all) stands for every
 * variable.
 */
package com.chad.library;

public class BR {
    public static final int _all = 0;
    public static final int dataIsEmpty = 1;
    public static final int listener = 2;
    public static final int model = 3;
    public static final int showLiveTime = 4;
    public static final int viewModel = 5;
}
