package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of auth/getAuthList: data is an array, one entry per kind of verification (authId "1"
 * real person, "2" share, "3" advanced, "4" VIP, "5" merchant; authStatus "0" not yet done).
 */
public class AuthListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String authId;
        private String authName;
        private String authStatus;
        private String detail;

        public String getAuthId() {
            return authId;
        }

        public String getAuthName() {
            return authName;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getDetail() {
            return detail;
        }
    }
}
