package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of anon/uploadPhoto: the URL of the uploaded picture.
 */
public class ShenfenZhangBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
