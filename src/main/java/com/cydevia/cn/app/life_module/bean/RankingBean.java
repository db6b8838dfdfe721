package com.cydevia.cn.app.life_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * Users ranked by team size (getTeamDescList), largest team first.
 */
public class RankingBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        /** Kept as text: it goes straight into a TextView. */
        private String teamNum;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public String getTeamNum() {
            return teamNum;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
