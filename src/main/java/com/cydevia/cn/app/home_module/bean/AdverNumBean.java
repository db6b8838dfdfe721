package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/cust/completeTask: today's count of the video task and whether the watch-video
 * prompt should open ("0").
 */
public class AdverNumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String times;
        private String status;

        public String getTimes() {
            return times;
        }

        public String getStatus() {
            return status;
        }
    }
}
