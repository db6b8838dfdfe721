/*
 * Holds a user-info response: BaseBean's fields plus one DataBean of 33 string values. The values
 * cover auth statuses, identity and contact data, team and direct counts, balances and points, and
 * daily task state. Every accessor is a plain read or write of one field. Nothing is parsed,
 * checked or derived, so numbers, times and flags all reach callers as raw strings or null.
 */
package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

public class UserInfoBean extends BaseBean {

    /**
     * Null until setData runs; read it with a null check before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created alone. Several fields repeat names from
     * MyWalletBean.DataBean, but the two objects share no state.
     */
    public static class DataBean {

        /**
         * The three *Active fields are kept as strings. No field here is a boolean, so callers
         * decide how to read them.
         */
        private String addActive;
        /**
         * The auth statuses come in several separate fields (advanced, pay, common, merchant,
         * primary, service, share). Each is set and read on its own, and none updates another.
         */
        private String advancedAuthStatus;
        private String alipayAccount;
        private String alipayCode;
        private String authPayStatus;
        /**
         * Stored as received; nothing here checks whether it is a usable image reference.
         */
        private String avatar;
        /**
         * Balance as a string; parse before arithmetic, and treat null as not yet set.
         */
        private String balanceAmt;
        private String commonAuthStatus;
        /**
         * Both direct counts and teamNum are strings too. A count like "12" must be parsed before
         * it is compared with another count.
         */
        private String directNum;
        private String directValidNum;
        private String equipActive;
        /**
         * Identity number kept in plain form exactly as set; no masking happens in this class.
         */
        private String idNo;
        /**
         * Kept as a raw string; nothing here checks that it is a valid link.
         */
        private String inviteLink;
        /**
         * Sign time, register time and today's task date are all unparsed strings. Their format is
         * whatever the setter was given.
         */
        private String lastSignTime;
        /**
         * Level is a string, so ordering levels needs a parse; a string compare would put "10"
         * before "9".
         */
        private String level;
        private String merchantAuthStatus;
        /**
         * Stored as given, with no format check.
         */
        private String mobile;
        private String nickName;
        /**
         * A status string; this class attaches no meaning to any of its values.
         */
        private String operatorStatus;
        /**
         * Points and sweets are two separate string balances, and neither is derived from the
         * other.
         */
        private String points;
        private String primaryAuthStatus;
        private String realName;
        private String registerTime;
        private String serviceAuthStatus;
        private String shareAuthStatus;
        /**
         * Separate from the auth status fields; setting this one leaves them unchanged.
         */
        private String status;
        private String sweets;
        /**
         * A fee kept as a string; parse before use in any sum.
         */
        private String taskServiceFee;
        private String teamActive;
        private String teamNum;
        /**
         * Today's task date and status are set independently. A caller comparing them to the
         * current day must parse the date itself.
         */
        private String todayTaskDate;
        private String todayTaskStatus;
        /**
         * The type value is stored raw; nothing here maps it to a fixed set.
         */
        private String type;

        public String getAddActive() {
            return addActive;
        }

        public void setAddActive(String addActive) {
            this.addActive = addActive;
        }

        public String getAdvancedAuthStatus() {
            return advancedAuthStatus;
        }

        public void setAdvancedAuthStatus(String advancedAuthStatus) {
            this.advancedAuthStatus = advancedAuthStatus;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getAlipayCode() {
            return alipayCode;
        }

        public void setAlipayCode(String alipayCode) {
            this.alipayCode = alipayCode;
        }

        public String getAuthPayStatus() {
            return authPayStatus;
        }

        public void setAuthPayStatus(String authPayStatus) {
            this.authPayStatus = authPayStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBalanceAmt() {
            return balanceAmt;
        }

        public void setBalanceAmt(String balanceAmt) {
            this.balanceAmt = balanceAmt;
        }

        public String getCommonAuthStatus() {
            return commonAuthStatus;
        }

        public void setCommonAuthStatus(String commonAuthStatus) {
            this.commonAuthStatus = commonAuthStatus;
        }

        public String getDirectNum() {
            return directNum;
        }

        public void setDirectNum(String directNum) {
            this.directNum = directNum;
        }

        public String getDirectValidNum() {
            return directValidNum;
        }

        public void setDirectValidNum(String directValidNum) {
            this.directValidNum = directValidNum;
        }

        public String getEquipActive() {
            return equipActive;
        }

        public void setEquipActive(String equipActive) {
            this.equipActive = equipActive;
        }

        /**
         * Returns the identity number exactly as stored, including null when it was never set.
         */
        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getInviteLink() {
            return inviteLink;
        }

        public void setInviteLink(String inviteLink) {
            this.inviteLink = inviteLink;
        }

        public String getLastSignTime() {
            return lastSignTime;
        }

        public void setLastSignTime(String lastSignTime) {
            this.lastSignTime = lastSignTime;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMerchantAuthStatus() {
            return merchantAuthStatus;
        }

        public void setMerchantAuthStatus(String merchantAuthStatus) {
            this.merchantAuthStatus = merchantAuthStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOperatorStatus() {
            return operatorStatus;
        }

        public void setOperatorStatus(String operatorStatus) {
            this.operatorStatus = operatorStatus;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getPrimaryAuthStatus() {
            return primaryAuthStatus;
        }

        public void setPrimaryAuthStatus(String primaryAuthStatus) {
            this.primaryAuthStatus = primaryAuthStatus;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getServiceAuthStatus() {
            return serviceAuthStatus;
        }

        public void setServiceAuthStatus(String serviceAuthStatus) {
            this.serviceAuthStatus = serviceAuthStatus;
        }

        public String getShareAuthStatus() {
            return shareAuthStatus;
        }

        public void setShareAuthStatus(String shareAuthStatus) {
            this.shareAuthStatus = shareAuthStatus;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Accepts any string, including null or empty, with no check.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getSweets() {
            return sweets;
        }

        public void setSweets(String sweets) {
            this.sweets = sweets;
        }

        public String getTaskServiceFee() {
            return taskServiceFee;
        }

        public void setTaskServiceFee(String taskServiceFee) {
            this.taskServiceFee = taskServiceFee;
        }

        public String getTeamActive() {
            return teamActive;
        }

        public void setTeamActive(String teamActive) {
            this.teamActive = teamActive;
        }

        public String getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }

        public String getTodayTaskDate() {
            return todayTaskDate;
        }

        public void setTodayTaskDate(String todayTaskDate) {
            this.todayTaskDate = todayTaskDate;
        }

        public String getTodayTaskStatus() {
            return todayTaskStatus;
        }

        public void setTodayTaskStatus(String todayTaskStatus) {
            this.todayTaskStatus = todayTaskStatus;
        }

        public String getType() {
            return type;
        }

        /**
         * Last setter; like the others it overwrites the field with no check, so a later call
         * replaces an earlier value.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
