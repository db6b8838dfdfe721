/*
 * Stores the user's mobile, appKey, tokenId and userId from a LoginBean.DataBean in preferences
 * under the keys account, appKey, tokenId and userId.
 */
package com.cydevia.cn.app.login;

import android.content.Context;

import com.cydevia.cn.app.util.PreferUtils;

public class UserInfoSaveUtil {
    public static void saveData(Context context, LoginBean.DataBean dataBean){
        PreferUtils.putString(context,"account",dataBean.getMobile());
        PreferUtils.putString(context,"appKey",dataBean.getAppKey());
        PreferUtils.putString(context,"tokenId",dataBean.getTokenId());
        PreferUtils.putString(context,"userId",dataBean.getUserId());
    }
}
