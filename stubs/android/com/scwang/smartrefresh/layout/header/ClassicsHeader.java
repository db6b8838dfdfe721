// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh), which no registry
// serves: the header the app hands to setRefreshHeader; the SwipeRefreshLayout spinner shows in its place.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

public class ClassicsHeader extends View {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
