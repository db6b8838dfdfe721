package com.cydevia.cn.app.mine_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

import java.util.List;

/**
 * One page of GT, points or balance changes (cust/getProfitRecord): what it was for, the signed
 * amount and when.
 */
public class AccountDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String remark;
            private String amount;
            private String createDateStr;

            public String getRemark() {
                return remark;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }
        }
    }
}
