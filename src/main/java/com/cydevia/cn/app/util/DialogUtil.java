/*
 * Builds a loading dialog without a title in code and shows it at once; closeDialog is the
 * matching way to remove it.
 */
package com.cydevia.cn.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {
    /** Shows and returns a loading dialog with a spinner and msg. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20dp of padding on every side, converted to px for the current density.
        int pad = DensityUtils.dip2px(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back and outside taps cannot close it, so the caller must keep the returned dialog and
        // pass it to closeDialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog, Activity activity) {
        // Does nothing for a null or hidden dialog or a finishing activity; activity itself must
        // not be null.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
    }
}
