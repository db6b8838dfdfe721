// Stand-in for the Tencent DK ad SDK's ReportListenerManage (com.tencent.tmsecure.dksdk), which
// can't be had: the SDK reports these events to its ad service; none is rebuilt, so they end here.
package com.tencent.tmsecure.dksdk.util;

public class ReportListenerManage {
    private static final ReportListenerManage INSTANCE = new ReportListenerManage();

    public static ReportListenerManage getInstance() {
        return INSTANCE;
    }

    public void onAdClick() {
    }

    public void onDown() {
    }

    public void onDownloadFinished(String apkPath) {
    }

    public void onInstalled() {
    }
}
