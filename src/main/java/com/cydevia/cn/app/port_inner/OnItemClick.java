package com.cydevia.cn.app.port_inner;

import android.view.View;

/**
 * Item click of a list adapter.
 */
public interface OnItemClick {
    void OnItemClickListener(View view, int position);
}
