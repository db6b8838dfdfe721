/*
 * Carries one page of seller orders as nested read-only objects: getData then getList yields the
 * orders, and every order value, status codes and prices included, is kept as a raw string. There
 * are no setters or constructors, so the fields are filled by whatever deserializes the response,
 * and any of them, data and list included, is null when the response leaves it out.
 */
package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * The seller's orders of one status (secondShop/orderList). tradeStatus is "1" to ship, "2"
 * shipped, "6" complained, "3" completed.
 */
public class FaHuoBean extends BaseBean {

    /**
     * Null when the response has no data object, so callers check it before getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            /**
             * Compared as a string, not parsed to a number.
             */
            private String tradeStatus;
            private String trackingNo;
            private String complaint;
            private String address;
            private String tradeDateStr;
            private String productPicture;
            private String productName;
            /**
             * Kept as text; callers that need arithmetic must parse it themselves.
             */
            private String price;
            private String goodsNeedSweets;

            public String getOrderId() {
                return orderId;
            }

            public String getTradeStatus() {
                return tradeStatus;
            }

            public String getTrackingNo() {
                return trackingNo;
            }

            public String getComplaint() {
                return complaint;
            }

            public String getAddress() {
                return address;
            }

            public String getTradeDateStr() {
                return tradeDateStr;
            }

            public String getProductPicture() {
                return productPicture;
            }

            public String getProductName() {
                return productName;
            }

            public String getPrice() {
                return price;
            }

            public String getGoodsNeedSweets() {
                return goodsNeedSweets;
            }
        }
    }
}
