/*
 * Carries the new-version answer; its pkgUrl, remark, forced and version fields match the strings
 * that VersionUpgradeNotice's constructor takes.
 */
package com.cydevia.cn.app.home_module.bean;

import com.cydevia.cn.app.constant.BaseBean;

/**
 * Answer of /api/anon/app/getNewVersion.
 */
public class VersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pkgUrl;
        /**
         * This is text, not a boolean: VersionUpgradeNotice treats only the exact string "true" as
         * forced.
         */
        private String forced;
        private String remark;
        private String newVersionToReq;
        /**
         * VersionUpgradeNotice puts this into the dialog title and the downloaded file name.
         */
        private String version;

        public String getPkgUrl() {
            return pkgUrl;
        }

        public String getForced() {
            return forced;
        }

        public String getRemark() {
            return remark;
        }

        public String getNewVersionToReq() {
            return newVersionToReq;
        }

        public String getVersion() {
            return version;
        }
    }
}
