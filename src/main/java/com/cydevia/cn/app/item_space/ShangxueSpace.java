/*
 * Gives every item the same bottom spacing and leaves its other sides unchanged.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShangxueSpace extends RecyclerView.ItemDecoration {
    private int space;

    public ShangxueSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // No position check is made, so with space 10 the last item also gets bottom 10.
        outRect.bottom = space;
    }
}
