package com.cydevia.cn.app.util;

import android.os.SystemClock;

/**
 * Debounce of taps: isFastClick() is true when the tap is allowed, false for a repeat within
 * MIN_DELAY ms of the last allowed one.
 */
public class ClickUtil {
    private static final long MIN_DELAY = 500;
    private static boolean clicked;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (!clicked || now - lastClickTime >= MIN_DELAY) {
            clicked = true;
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
