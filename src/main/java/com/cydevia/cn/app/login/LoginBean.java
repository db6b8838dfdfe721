/*
 * Holds the login answer's data: the mobile number, an app key, and the tokenId and userId pair.
 */
package com.cydevia.cn.app.login;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * 登录返回数据
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mobile;
        /**
         * Each field is carried as received; nothing in this class checks or transforms it.
         */
        private String appKey;
        /**
         * tokenId and userId have the same names as the PreferUtils keys that the request code
         * here reads for its userId and tokenId headers.
         */
        private String tokenId;
        private String userId;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
