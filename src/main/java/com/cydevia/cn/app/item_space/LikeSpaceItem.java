/*
 * Gives alternating items uneven horizontal offsets: even positions carry the full space on the
 * left and half of it on the right, while odd positions mirror that.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LikeSpaceItem extends RecyclerView.ItemDecoration {
    private int space;

    public LikeSpaceItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // With space 15, integer division gives the smaller side 7: even positions get left 15 and
        // right 7, odd positions get right 15 and left 7.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = space;
            outRect.right = outRect.left / 2;
        }
        // A position of -1 has a remainder of -1 in Java, so it also falls into this odd branch.
        if (parent.getChildLayoutPosition(view) % 2 != 0) {
            outRect.right = space;
            outRect.left = outRect.right / 2;
        }
    }
}
