/*
 * An abstract DialogFragment base. Subclasses supply a layout id and fill the inflated view
 * through convertView, which gets a ViewHolder built from that view and the dialog itself. margin
 * and outCancel live in fields that are saved into and restored from the instance-state Bundle, so
 * they survive re-creation. The window is centred, sized to screen width minus twice the margin,
 * and wraps its content in height. The setters return this, so calls can be chained.
 */
package com.cydevia.cn.app.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cydevia.cn.app.R;

/**
 * A DialogFragment whose content is a layout filled by convertView. Margin (px on each side) and
 * outside-tap cancel are applied when the window starts, so they may be set after show().
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private static final String MARGIN = "margin";
    private static final String OUT_CANCEL = "out_cancel";
    /**
     * Horizontal inset in pixels on each side. It starts at 0, which gives a full-width window.
     */
    private int margin;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, so that it applies to the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.core_NiceDialog);
        // The Bundle is non-null only on re-creation. Its values then replace the field defaults.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The outside-tap flag is applied only while the dialog is cancelable at all. Otherwise
        // outCancel has no effect.
        if (isCancelable()) getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Example: a 1080 px screen with margin 40 gives a 1000 px wide window.
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putBoolean(OUT_CANCEL, outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so each show gets a new tag, and no fixed
        // tag can later find the fragment.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
