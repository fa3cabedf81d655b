/*
 * Helper that makes an activity's status bar translucent and switches its icons to the dark,
 * light-mode style through QMUI.
 */
package com.velmeria.cadrdkj.view;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Window set-up of a page: a translucent status bar with dark icons.
 */
public class ViewHelper {
    public static void setup(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
