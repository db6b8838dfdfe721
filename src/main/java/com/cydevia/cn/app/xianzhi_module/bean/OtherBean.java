/*
 * Gson target for one page of a seller's products: data wraps list, and each row is a flat set of
 * string fields with getters only.
 */
package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/secondShop/productList: one page of a seller's products.
 */
public class OtherBean extends BaseBean {
    /**
     * Stays null when the answer has no data object, so check it before calling getList.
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

        /**
         * Same fields as the rows of XianZhiBean except that publishDateStr takes the place of the
         * seller's avatar and nickname.
         */
        public static class ListBean {
            private String productId;
            private String cover;
            private String title;
            /**
             * Price values are text; parse them before doing arithmetic with them.
             */
            private String price;
            private String enableGt;
            private String gtPrice;
            private String publishDateStr;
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

            public String getPublishDateStr() {
                return publishDateStr;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
