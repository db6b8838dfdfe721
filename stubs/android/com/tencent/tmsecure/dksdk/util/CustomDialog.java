// Stand-in for the Tencent DK ad SDK's CustomDialog (com.tencent.tmsecure.dksdk), which can't be
// had: a plain AlertDialog that the caller fills with setView.
package com.tencent.tmsecure.dksdk.util;

import android.app.AlertDialog;
import android.content.Context;

public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }
}
