// Stand-in for the Tencent DK ad SDK's TrialPlayListenerManage (com.tencent.tmsecure.dksdk), which
// can't be had: the SDK tells the ad's listener that a trial play is done; no ad service is
// rebuilt, so it ends here.
package com.tencent.tmsecure.dksdk.listener;

public class TrialPlayListenerManage {
    private static final TrialPlayListenerManage INSTANCE = new TrialPlayListenerManage();

    public static TrialPlayListenerManage getInstance() {
        return INSTANCE;
    }

    public void onAwakened() {
    }
}
