/*
 * Gson target for a coupon list: unlike the product answers, data is a JSON array directly, each
 * element one coupon with its cost, status, expiry and progress counters.
 */
package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Answer of /api/scroll/getScrollList: the coupons of one status ("0" to exchange, "1" in
 * progress, "2" expired). endTime is in milliseconds; needSweets is the GT an exchange costs.
 */
public class XianzhiJuanBean extends BaseBean {
    /**
     * Null when the answer has no data field; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String equipId;
        private String equipName;
        private String totalProfit;
        private String equipActive;
        /**
         * Text holding milliseconds: parse it with Long.parseLong before comparing it with
         * System.currentTimeMillis().
         */
        private String endTime;
        private String needSweets;
        private String status;
        /**
         * totalTimes and finishTimes are strings; a progress ratio needs both parsed, and a
         * totalTimes of "0" would make that division fail.
         */
        private String totalTimes;
        private String finishTimes;

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getEquipActive() {
            return equipActive;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getNeedSweets() {
            return needSweets;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public String getFinishTimes() {
            return finishTimes;
        }
    }
}
