package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of cust/getAuthPayStatus: authPayStatus "0" while the real-person fee is unpaid.
 */
public class PayAuthenticationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authPayStatus;

        public String getAuthPayStatus() {
            return authPayStatus;
        }
    }
}
