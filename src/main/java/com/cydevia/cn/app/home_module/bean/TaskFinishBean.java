package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/cust/sign: the notice shown in the daily-sign dialog.
 */
public class TaskFinishBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}
