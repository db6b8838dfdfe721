package com.cydevia.cn.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyFormatUtil {
    /** "12.345" → "12.35": two decimals; text that is no number comes back as it is. */
    public static String StringFormatWithYuan(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return s;
        }
    }
}
