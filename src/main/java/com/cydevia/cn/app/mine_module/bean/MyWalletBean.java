package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Holds a wallet response: BaseBean's own fields plus one DataBean. The DataBean carries six
 * string values: a commission total, available and withdrawn amounts, an Alipay account, a real
 * name and a real-auth status. Each accessor only reads or writes its field, with no validation or
 * conversion.
 */
public class MyWalletBean extends BaseBean {

    /**
     * Null until setData is called, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Money values are strings, not numbers, so any sum or comparison needs parsing first. A value
     * that was never set stays null.
     */
    public static class DataBean {
        private String totalCommission;
        /**
         * Kept as a string; nothing here gives meaning to its values, so compare it only against
         * the values the server sends.
         */
        private String realAuthStatus;
        /**
         * Independent of UserInfoBean's field of the same name; setting one never updates the
         * other.
         */
        private String alipayAccount;
        private String availableAmt;
        private String realName;
        private String totalWithdrawAmt;

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        public String getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(String realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getAvailableAmt() {
            return availableAmt;
        }

        public void setAvailableAmt(String availableAmt) {
            this.availableAmt = availableAmt;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTotalWithdrawAmt() {
            return totalWithdrawAmt;
        }

        public void setTotalWithdrawAmt(String totalWithdrawAmt) {
            this.totalWithdrawAmt = totalWithdrawAmt;
        }
    }
}
