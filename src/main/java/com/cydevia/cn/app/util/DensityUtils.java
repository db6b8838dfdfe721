/*
 * Converts dp to px by screen density. dip2px rounds: 15dp at density 1.5 gives 22.5 + 0.5, which
 * truncates to 23. dip2pxT keeps the fraction.
 */
package com.cydevia.cn.app.util;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dip2pxT(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
