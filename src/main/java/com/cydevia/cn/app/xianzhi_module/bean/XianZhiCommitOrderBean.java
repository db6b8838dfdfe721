package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/secondShop/submitOrder: payType 1 (GT, already paid) or 2 (Alipay, still to pay
 * for goodsOrderId).
 */
public class XianZhiCommitOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int payType;
        private String goodsOrderId;

        public int getPayType() {
            return payType;
        }

        public String getGoodsOrderId() {
            return goodsOrderId;
        }
    }
}
