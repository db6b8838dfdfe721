package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of index/getBindUserInfo: the name and ID number the user has already bound, if any.
 * data may be null.
 */
public class BindUserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realName;
        private String idNo;

        public String getRealName() {
            return realName;
        }

        public String getIdNo() {
            return idNo;
        }
    }
}
