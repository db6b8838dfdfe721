/*
 * Gives each item horizontal offsets by parity: even positions carry the full space on the right
 * and half on the left, odd positions the reverse.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchItem extends RecyclerView.ItemDecoration {
    private int space;

    public SearchItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 16, position 0 gets right 16 and left 8, and position 1 gets left 16 and
        // right 8. With an odd space such as 9, the half side becomes 4.
        if (parent.getChildLayoutPosition(view)%2 == 0) {
            outRect.right=space;
            outRect.left = outRect.right / 2;
        }
        // Java's remainder for -1 is -1, so a position of -1 also takes this branch.
        if (parent.getChildLayoutPosition(view)%2 != 0) {
            outRect.left = space;
            outRect.right = outRect.left / 2;
        }
    }
}
