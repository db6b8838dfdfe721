package com.cydevia.cn.app.life_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/anon/basic/getNoticeList: the notices of one type. summary is an image URL,
 * remark a media URL, notifyTime "yyyy-MM-dd HH:mm:ss".
 */
public class GuiGuangBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String summary;
        private String remark;
        private String notifyTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSummary() {
            return summary;
        }

        public String getRemark() {
            return remark;
        }

        public String getNotifyTime() {
            return notifyTime;
        }
    }
}
