// Stand-in for the Tencent DK ad SDK's DownloadListenerManage (com.tencent.tmsecure.dksdk), which
// can't be had: the SDK hands these events on to the ad's listener; no ad service is rebuilt, so
// they end here.
package com.tencent.tmsecure.dksdk.util;

public class DownloadListenerManage {
    private static final DownloadListenerManage INSTANCE = new DownloadListenerManage();

    public static DownloadListenerManage getInstance() {
        return INSTANCE;
    }

    public void onAdClick(String pkgName, String type) {
    }

    public void onDownloadFinished(String pkgName, String type) {
    }

    public void onInstalled(String pkgName, String type) {
    }
}
