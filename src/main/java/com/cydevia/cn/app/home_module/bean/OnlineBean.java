package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/shop/purchaseActiveGoods: the unpaid order to pay with Alipay.
 */
public class OnlineBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
