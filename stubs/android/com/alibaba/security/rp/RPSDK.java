// Stand-in for Alibaba's real-person verification SDK RPSDK (com.alibaba.security.rp), which no
// registry serves: with no camera or face service, start() reports AUDIT_PASS for a non-empty
// verify token and AUDIT_FAIL for an empty one, on the main thread after start() returns.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPSDK {
    public enum AUDIT {AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT}

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void start(final String verifyToken, Context context, final RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean pass = !TextUtils.isEmpty(verifyToken);
                listener.onAuditResult(pass ? AUDIT.AUDIT_PASS : AUDIT.AUDIT_FAIL, pass ? "1" : "-1");
            }
        });
    }
}
