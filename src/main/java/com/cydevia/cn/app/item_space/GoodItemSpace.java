/*
 * Adds top spacing to the single item at layout position 1; every other item gets no offsets.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GoodItemSpace extends RecyclerView.ItemDecoration {
    private int space;

    public GoodItemSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The check is equality, so with space 10 only position 1 moves down by 10 and all later
        // positions are untouched.
        if (parent.getChildLayoutPosition(view) == 1) {
            outRect.top = space;
        }
    }
}
