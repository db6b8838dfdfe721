package com.cydevia.cn.app.util;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XRecyclerViewUtil {
    /** Common setup of a list: pull refresh and load-more on (callers turn off what they don't use). */
    public static void setView(XRecyclerView view) {
        view.setPullRefreshEnabled(true);
        view.setLoadingMoreEnabled(true);
    }
}
