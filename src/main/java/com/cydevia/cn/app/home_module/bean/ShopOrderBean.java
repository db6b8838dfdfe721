/*
 * A Gson target for one page of orders. data holds a list of entries, each with id, type, status,
 * pay type, amounts, product, tracking number, date and recharge phone. All are strings, so the
 * status and type codes are compared as text.
 */
package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/shop/tradeList: one page of the user's shop orders. type "10" is a phone
 * recharge; payType "0" is paid with GT; tradeStatus "1" to send, "2" sent, "3" done, "6" in
 * complaint, "7" cancelled.
 */
public class ShopOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the page has no list in the answer.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String type;
            private String tradeStatus;
            private String payType;
            private String price;
            /**
             * The quantity as a string. Callers must parse it before doing any arithmetic.
             */
            private String num;
            private String expendSweets;
            private String productName;
            private String productPicture;
            /**
             * Kept as sent. It may be empty for orders that have no shipment.
             */
            private String trackingNo;
            private String tradeDate;
            private String rechargePhone;

            public String getOrderId() {
                return orderId;
            }

            public String getType() {
                return type;
            }

            public String getTradeStatus() {
                return tradeStatus;
            }

            /**
             * The only setter. It lets a caller change an entry's status in place, while every
             * other field changes only by parsing a new answer.
             */
            public void setTradeStatus(String tradeStatus) {
                this.tradeStatus = tradeStatus;
            }

            public String getPayType() {
                return payType;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getExpendSweets() {
                return expendSweets;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPicture() {
                return productPicture;
            }

            public String getTrackingNo() {
                return trackingNo;
            }

            public String getTradeDate() {
                return tradeDate;
            }

            /**
             * Filled from the answer as is. Type "10" rows are the phone recharges.
             */
            public String getRechargePhone() {
                return rechargePhone;
            }
        }
    }
}
