/*
 * A concrete dialog set up by chaining init(), setLayoutId and setConvertListener. The layout id
 * and the listener are kept in fields and written to the instance-state Bundle, the listener as a
 * Parcelable. On re-creation they come back right after the base class restores its own margin and
 * cancel values.
 */
package com.cydevia.cn.app.dialogfragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseNiceDialog made from a layout id and a ViewConvertListener.
 */
public class NiceDialog extends BaseNiceDialog {
    private static final String LAYOUT = "layout_id";
    private static final String LISTENER = "listener";
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT);
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAYOUT, layoutId);
        outState.putParcelable(LISTENER, convertListener);
    }

    @Override
    public int intLayoutId() {
        // This is 0 until setLayoutId or a restore sets it. It must be set before onCreateView,
        // which inflates it.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no listener, the inflated layout is shown unchanged.
        if (convertListener != null) convertListener.convertView(holder, dialog);
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
