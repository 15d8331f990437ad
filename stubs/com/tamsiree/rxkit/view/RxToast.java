// Stand-in for RxTool's RxKit (not served): shows a short toast through the served utilcode ToastUtils.
package com.tamsiree.rxkit.view;

import com.blankj.utilcode.util.ToastUtils;

public class RxToast {
    public static void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
