// Stand-in for the Tencent DK ad SDK's trial-play ad entry (com.tencent.tmsecure.dksdk), which can't
// be had: the app to download and try, as the SDK hands it to NewGameActivity.
package com.tencent.tmsecure.dksdk.Bean;

import java.io.Serializable;

public class StyleAdEntityList implements Serializable {
    public String mDownloadUrl;
    public String mPkgName;
    public String mMainTitle;
    public String mSubTitle;
    public String mIconUrl;

    public String getmDownloadUrl() {
        return mDownloadUrl;
    }

    public String getmPkgName() {
        return mPkgName;
    }

    public String getmMainTitle() {
        return mMainTitle;
    }

    public String getmSubTitle() {
        return mSubTitle;
    }

    public String getmIconUrl() {
        return mIconUrl;
    }
}
