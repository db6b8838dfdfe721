/*
 * Reads and writes typed values in one private preferences file named config. Each call looks the
 * file up again from the given context.
 */
package com.cydevia.cn.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login state, user ids, location). A missing string reads as "".
 */
public class PreferUtils {
    /**
     * Every accessor goes through here, so all keys share this one file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but the next read through this class already
        // sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
