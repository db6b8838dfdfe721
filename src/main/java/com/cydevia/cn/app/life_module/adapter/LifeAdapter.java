package com.cydevia.cn.app.life_module.adapter;

import android.content.Context;

import com.cydevia.cn.app.mine_module.adapter.VipClassifyAdapter;

/**
 * The life tab's grid of entries: VipClassifyAdapter's icon-and-title cells, images and titles in
 * the same order.
 */
public class LifeAdapter extends VipClassifyAdapter {
    public LifeAdapter(Context context, int[] images, String[] titles) {
        super(context, images, titles);
    }
}
