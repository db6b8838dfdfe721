package com.cydevia.cn.app.mine_module.adapter;

import android.content.Context;

/**
 * The mine tab's 8-cell grid: VipClassifyAdapter's icon-and-name cells, images and names in the
 * same order.
 */
public class MineClassifyAdapter extends VipClassifyAdapter {
    public MineClassifyAdapter(Context context, int[] images, String[] names) {
        super(context, images, names);
    }
}
