/*
 * Adds top spacing to layout positions 1 and 2 and uneven horizontal offsets to every item by
 * parity. Even positions carry the full space on the right, odd positions on the left, and the
 * other side gets half of it.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OtherItem extends RecyclerView.ItemDecoration {
    private int space;

    public OtherItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only positions 1 and 2 get the top offset. Position 0 and positions from 3 on get none.
        if (parent.getChildLayoutPosition(view) == 2 || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = space;
        }
        // With space 20, position 2 gets top 20, right 20 and left 10, and position 3 gets left 20
        // and right 10 with no top.
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = space;
            outRect.left = outRect.right / 2;
        }
        if (parent.getChildLayoutPosition(view) % 2 != 0) {
            outRect.left = space;
            outRect.right = outRect.left / 2;
        }

    }
}
