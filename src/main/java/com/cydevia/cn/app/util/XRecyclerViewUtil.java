package com.cydevia.cn.app.util;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XRecyclerViewUtil {
    /** Common setup of a list: pull refresh and load-more on (callers turn off what they don't use). */
    public static void setView(XRecyclerView view) {
        view.setPullRefreshEnabled(true);
        view.setLoadingMoreEnabled(true);
    }

    /**
     * A failed answer to the request for page: a later page ends the load-more footer and gives back page - 1,
     * so that the next load-more asks for the failed page again; page 1 gives back the current counter.
     */
    public static int loadMoreFailed(XRecyclerView view, int page, int current) {
        if (page == 1) {
            return current;
        }
        view.loadMoreComplete();
        return page - 1;
    }
}
