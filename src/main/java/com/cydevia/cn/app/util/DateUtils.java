package com.cydevia.cn.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Registration time of a team member. */
    public static String getTimeFormatOne(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** Cut-off date of the ranking. */
    public static String getTimeType(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Expiry date of a coupon. */
    public static String getTimeTypeTask(long millis) {
        return format("yyyy-MM-dd", millis);
    }
}
