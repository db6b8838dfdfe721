package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Points pool (cust/getPointsPoolInfo): today's points, the GT they convert to, the rate as a
 * fraction ("0.05") and recvStatus ("0" not yet claimed today).
 */
public class PointsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String points;
        private String transformGt;
        private String rate;
        private String recvStatus;

        public String getPoints() {
            return points;
        }

        public String getTransformGt() {
            return transformGt;
        }

        public String getRate() {
            return rate;
        }

        public String getRecvStatus() {
            return recvStatus;
        }
    }
}
