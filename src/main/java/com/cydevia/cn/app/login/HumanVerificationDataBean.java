/*
 * Wraps the slider check's answer in data, whose only field is the int result code.
 */
package com.cydevia.cn.app.login;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * 人机验证（滑块）返回数据，codeX 为 100 表示验证通过
 */
public class HumanVerificationDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so getCodeX never returns null.
         */
        private int codeX;

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }
    }
}
