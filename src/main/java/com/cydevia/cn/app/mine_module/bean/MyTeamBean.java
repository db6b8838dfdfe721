/*
 * Holds the team response as read-only nested objects: DataBean carries the whole team's totals
 * and the referee's profile, and its list carries one page of members, each with its own counts.
 * All values are raw strings, numbers and timestamps included, so callers parse them before
 * comparing or formatting. Without setters, the fields are filled only by deserialization, and any
 * of them is null when the response omits it.
 */
package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * My team (cust/getTeam): totals and the referee, and one page of members. registerTime is in
 * milliseconds; primaryAuthStatus "0" is not verified.
 */
public class MyTeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Team-wide figures sit beside the member list, so one response fills both the header and the
     * first page.
     */
    public static class DataBean {
        private String teamNum;
        private String teamActive;
        private String directValidNum;
        private String refereeNickName;
        private String refereeMobile;
        private String refereeAvatar;
        /**
         * One page only; later pages come from further requests, each giving a new MyTeamBean.
         */
        private List<ListBean> list;

        public String getTeamNum() {
            return teamNum;
        }

        public String getTeamActive() {
            return teamActive;
        }

        public String getDirectValidNum() {
            return directValidNum;
        }

        public String getRefereeNickName() {
            return refereeNickName;
        }

        public String getRefereeMobile() {
            return refereeMobile;
        }

        public String getRefereeAvatar() {
            return refereeAvatar;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mobile;
            private String avatar;
            private String nickName;
            /**
             * Must be parsed to a long before it can be turned into a date; a null or non-numeric
             * value makes Long.parseLong throw.
             */
            private String registerTime;
            /**
             * These per-member counts describe that member's own team, unlike the DataBean totals
             * of the same names.
             */
            private String teamActive;
            private String teamNum;
            private String level;
            private String primaryAuthStatus;

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public String getTeamActive() {
                return teamActive;
            }

            public String getTeamNum() {
                return teamNum;
            }

            public String getLevel() {
                return level;
            }

            public String getPrimaryAuthStatus() {
                return primaryAuthStatus;
            }
        }
    }
}
