package com.cydevia.cn.app.util;

import android.os.Build;

import java.util.UUID;

public class AppUtils {
    /** A device id made from build properties, the same on every call on one device. */
    public static String getPesudoUniqueID() {
        String dev = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(dev.hashCode(), (Build.FINGERPRINT + Build.HARDWARE).hashCode()).toString();
    }
}
