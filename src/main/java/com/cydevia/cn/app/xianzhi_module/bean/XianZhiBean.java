/*
 * Gson target for a page of second-hand products: the top-level data object holds list, whose rows
 * carry product and seller fields as strings. Only getters exist, so the values come only from
 * parsing.
 */
package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/anon/basic/homeList: one page of second-hand products. enableGt is "1" when the
 * product also has a GT price.
 */
public class XianZhiBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Being static lets Gson construct it without an instance of the outer class.
     */
    public static class DataBean {
        /**
         * Null when the answer has no list; an empty JSON array gives an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String productId;
            private String cover;
            private String title;
            private String price;
            /**
             * A string, so a check for "1" must compare text, not a boolean.
             */
            private String enableGt;
            private String gtPrice;
            /**
             * The seller's avatar and nickname are sent with each row, so one row can be shown
             * without another request.
             */
            private String sellerAvatar;
            private String sellerNickName;
            private String city;

            public String getProductId() {
                return productId;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getEnableGt() {
                return enableGt;
            }

            public String getGtPrice() {
                return gtPrice;
            }

            public String getSellerAvatar() {
                return sellerAvatar;
            }

            public String getSellerNickName() {
                return sellerNickName;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
