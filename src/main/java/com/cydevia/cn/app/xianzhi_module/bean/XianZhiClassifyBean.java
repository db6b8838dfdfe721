package com.cydevia.cn.app.xianzhi_module.bean;

import com.cydevia.cn.app.constant.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /api/anon/basic/secondProductType: the second-hand categories. An item's "code" is
 * read as codeX, apart from the answer's own code; checked is the picker's state, not sent.
 */
public class XianZhiClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        @SerializedName("code")
        private String codeX;
        private String icon;
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getCodeX() {
            return codeX;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
