package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/pay/alipayCreateOrderInfo: data is the order string handed to PayTask.payV2.
 */
public class AliPayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
