package com.cydevia.cn.app.util;

public class RegularVerifyUtil {
    public static boolean isContainsNum(String s) {
        return s != null && s.matches(".*\\d.*");
    }

    /** An ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isLegalId(String id) {
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
