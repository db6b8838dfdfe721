/*
 * Holds a response whose payload is one nested DataBean alongside whatever BaseBean carries. The
 * nested object keeps five values, all as strings, each with a plain getter and setter.
 */
package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

public class SellShopBean extends BaseBean{

    /**
     * Stays null until setData is called or the object is filled from a response, so callers
     * reading nested values should check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer SellShopBean. Every field is a String,
     * so any arithmetic on these values is left to callers.
     */
    public static class DataBean {

        private String applyRefund;
        private String nickName;
        private String onSale;
        private String totalTrade;
        private String vipStatus;

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getApplyRefund() {
            return applyRefund;
        }

        public void setApplyRefund(String applyRefund) {
            this.applyRefund = applyRefund;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOnSale() {
            return onSale;
        }

        public void setOnSale(String onSale) {
            this.onSale = onSale;
        }

        public String getTotalTrade() {
            return totalTrade;
        }

        public void setTotalTrade(String totalTrade) {
            this.totalTrade = totalTrade;
        }
    }
}
