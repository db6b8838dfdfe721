/*
 * Gson target for one product's detail answer: data is a single object rather than a list, holding
 * the product's text, prices, category and seller fields as strings.
 */
package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/secondShop/productDetailInfo: one second-hand product with its seller. pictures
 * is the comma-joined picture URLs; enableGt is "1" when GT may be used.
 */
public class XianZhiGoodDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productId;
        private String title;
        private String desc;
        /**
         * Splitting this on commas gives the URLs; note that "".split(",") still gives one empty
         * entry.
         */
        private String pictures;
        private String city;
        private String enableGt;
        /**
         * gtPrice, price and gtServiceFee are all text; parse them before adding or comparing.
         */
        private String gtPrice;
        private String price;
        private String type;
        private String typeName;
        private String sellerAvatar;
        /**
         * The only seller field that is not display text, so it is what to pass when the seller's
         * own data is needed.
         */
        private String sellerUserId;
        private String sellerNickName;
        private String gtServiceFee;
        private String publishTimeStr;

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCity() {
            return city;
        }

        public String getEnableGt() {
            return enableGt;
        }

        public String getGtPrice() {
            return gtPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getSellerAvatar() {
            return sellerAvatar;
        }

        public String getSellerUserId() {
            return sellerUserId;
        }

        public String getSellerNickName() {
            return sellerNickName;
        }

        public String getGtServiceFee() {
            return gtServiceFee;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }
    }
}
