/*
 * A Gson target for one good's detail under data. Every field is kept as a string, so numbers are
 * shown exactly as the server sends them.
 */
package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/shop/getGoodsDetail: one GT good. pictures holds the detail picture URLs joined
 * by commas; needSweets and fee are GT amounts.
 */
public class GtGoodDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productId;
        private String productName;
        private String productPicture;
        /**
         * GoodPhotoDetailActivity splits this on "," and shows one picture per row.
         */
        private String pictures;
        /**
         * Shown with a "GT" suffix, and passed on as the needSweets extra together with price and
         * fee.
         */
        private String needSweets;
        private String price;
        private String fee;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPicture() {
            return productPicture;
        }

        public String getPictures() {
            return pictures;
        }

        public String getNeedSweets() {
            return needSweets;
        }

        public String getPrice() {
            return price;
        }

        public String getFee() {
            return fee;
        }
    }
}
