/*
 * A numeric-password EditText that limits its text to six characters and gives the text back only
 * when all of it is digits.
 */
package com.cydevia.cn.app.custom_view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay-password box. getPassString() gives the password once all six digits are in,
 * otherwise "".
 */
public class PassWordLayout extends EditText {
    private static final int LENGTH = 6;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public String getPassString() {
        String s = getText().toString();
        // matches() must cover the whole text, so "12345" or "12a456" gives "" and "123456" gives
        // itself. The length filter keeps typed or pasted input from going past six characters.
        return s.matches("\\d{" + LENGTH + "}") ? s : "";
    }
}
