// Stand-in for ImmersionBar 2.x (not served): hands every call on to the served ImmersionBar 3.2.2 (com.gyf.immersionbar).
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static boolean hasNavigationBar(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.hasNavigationBar(activity);
    }

    public ImmersionBar hideBar(BarHide barHide) {
        bar.hideBar(barHide.served);
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        bar.statusBarView(viewId);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(String color) {
        bar.navigationBarColor(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public void init() {
        bar.init();
    }
}
