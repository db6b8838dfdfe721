// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), which no registry
// serves: what a refresh listener may do with the layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Closes the refresh header after the given delay in ms. */
    void finishRefresh(int delayed);
}
