// Stand-in for the Tencent DK ad SDK's DkAdManage (com.tencent.tmsecure.dksdk), which can't be had:
// no ad service is rebuilt, so no ad is shown; a load reports onShow and then onClosed on the main
// thread with the reward granted (isReward true), as for an ad watched to its end, so the app's work
// after an ad (video task, daily sign) runs.
package com.tencent.tmsecure.dksdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tmsecure.dksdk.util.DkAppDownloadListener;

public class DkAdManage {

    public DkAdManage(Activity activity, String imei) {
    }

    public void loadTmAdById(String appId, int adType, final DkAppDownloadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onShow("", "");
                listener.onClosed("0", true, "", "");
            }
        });
    }
}
