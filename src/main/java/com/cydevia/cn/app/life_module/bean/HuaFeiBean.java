package com.cydevia.cn.app.life_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Phone recharge products (telephoneRechargeList).
 */
public class HuaFeiBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productId;
        /** Face value in yuan. */
        private String price;
        /** GT price; the GT spent is rate × needSweets. */
        private String needSweets;
        private String rate;
        /** Set on the screen only: the selected cell. */
        private boolean checked;

        public String getProductId() {
            return productId;
        }

        public String getPrice() {
            return price;
        }

        public String getNeedSweets() {
            return needSweets;
        }

        public String getRate() {
            return rate;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
