// Stand-in for the Tencent DK ad SDK's ad listener (com.tencent.tmsecure.dksdk), which can't be had.
package com.tencent.tmsecure.dksdk.util;

public interface DkAppDownloadListener {
    void onLoadFail(String status, String errorInfo);

    void onClosed(String status, boolean isReward, String corePreload, String adResContent);

    void onShow(String adapterClsName, String adResContent);

    void onDownloadFinished(String adapterClsName, String adResContent);

    void onInstalled(String adapterClsName, String adResContent);

    void onAwakened();

    void onPlayed(String adResContent);

    void onAdClick(String adapterClsName, String adResContent);
}
