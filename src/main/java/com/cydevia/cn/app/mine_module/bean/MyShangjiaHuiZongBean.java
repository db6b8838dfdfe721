/*
 * Holds a response whose payload sits in one nested DataBean of six string values. The values are
 * paired as already and waiting amounts for cash and for Gt, plus a nickname and a VIP status. The
 * outer class adds only the data slot to what BaseBean carries. Each accessor just reads or writes
 * its field with no check, so null or empty input is stored as given.
 */
package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

public class MyShangjiaHuiZongBean  extends BaseBean {

    /**
     * Stays null until setData runs, so a caller reading getData() must expect null before
     * chaining.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. The amounts are kept as
     * strings, so a caller must parse them before any arithmetic or comparison.
     */
    public static class DataBean {

        private String alreadyCash;
        private String alreadyGt;
        private String nickName;
        private String vipStatus;
        private String waitCash;
        private String waitGt;

        public String getAlreadyCash() {
            return alreadyCash;
        }

        public void setAlreadyCash(String alreadyCash) {
            this.alreadyCash = alreadyCash;
        }

        public String getAlreadyGt() {
            return alreadyGt;
        }

        public void setAlreadyGt(String alreadyGt) {
            this.alreadyGt = alreadyGt;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getWaitCash() {
            return waitCash;
        }

        public void setWaitCash(String waitCash) {
            this.waitCash = waitCash;
        }

        public String getWaitGt() {
            return waitGt;
        }

        public void setWaitGt(String waitGt) {
            this.waitGt = waitGt;
        }
    }
}
