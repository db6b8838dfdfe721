package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of auth/validIdNo: data is the verify token handed to RPSDK.start.
 */
public class AliFaceTokenBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
