package com.cydevia.cn.app.navigation_bar_util;

import android.content.Context;

public class PhoneTopStyleUtil {
    /** Height of the status bar in px, 0 if the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
