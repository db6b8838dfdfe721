/*
 * A Gson target for the activity goods answer. data wraps a list of goods with id, name, picture
 * URL and price, all kept as strings as they arrive.
 */
package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/shop/activeGoodsList: the activity goods.
 */
public class ActiveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This may be null if the answer has no list. OnLineAdapter treats a null list as empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Gson fills these private fields by reflection, so only getters are needed.
             */
            private String productId;
            private String productName;
            private String productPicture;
            private String price;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPicture() {
                return productPicture;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
