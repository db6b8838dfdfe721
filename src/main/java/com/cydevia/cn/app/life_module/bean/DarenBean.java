/*
 * Holds one response whose data is a list of level entries. Each entry is a plain set of string
 * fields with getters and setters, with no checks or conversion.
 */
package com.cydevia.cn.app.life_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

public class DarenBean extends BaseBean {

    /**
     * Stays null until it is set; getData returns this same list, so changes made through the
     * returned list show here too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference; passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be created without an enclosing DarenBean instance.
     */
    public static class DataBean {

        /**
         * Every field is a String, including those named like rates, counts or amounts, so callers
         * must parse them and handle null or non-numeric text themselves.
         */
        private String awardRate;
        private String bigActive;
        private String detail;
        private String directValidNum;
        private String giveEquip;
        private String levelCode;
        /**
         * levelId and levelCode are separate fields, and nothing here keeps them consistent with
         * each other.
         */
        private String levelId;
        private String levelName;
        private String needCoin;
        private String remark;
        private String smallActive;
        private String smallDirectLevel;
        /**
         * status is free text; no set of allowed values is enforced here.
         */
        private String status;
        private String teamActive;

        /**
         * Getters return the stored value as it is, or null if it was never set.
         */
        public String getAwardRate() {
            return awardRate;
        }

        /**
         * Setters accept any value, including null, with no trimming or validation.
         */
        public void setAwardRate(String awardRate) {
            this.awardRate = awardRate;
        }

        public String getBigActive() {
            return bigActive;
        }

        public void setBigActive(String bigActive) {
            this.bigActive = bigActive;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDirectValidNum() {
            return directValidNum;
        }

        public void setDirectValidNum(String directValidNum) {
            this.directValidNum = directValidNum;
        }

        public String getGiveEquip() {
            return giveEquip;
        }

        public void setGiveEquip(String giveEquip) {
            this.giveEquip = giveEquip;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getNeedCoin() {
            return needCoin;
        }

        public void setNeedCoin(String needCoin) {
            this.needCoin = needCoin;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSmallActive() {
            return smallActive;
        }

        public void setSmallActive(String smallActive) {
            this.smallActive = smallActive;
        }

        public String getSmallDirectLevel() {
            return smallDirectLevel;
        }

        public void setSmallDirectLevel(String smallDirectLevel) {
            this.smallDirectLevel = smallDirectLevel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeamActive() {
            return teamActive;
        }

        public void setTeamActive(String teamActive) {
            this.teamActive = teamActive;
        }
    }
}
