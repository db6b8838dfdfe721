/*
 * Gives horizontal offsets by parity to items from layout position 2 onward: even positions carry
 * the full space on the left and half on the right, odd positions the reverse.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class XiangGuangTuiJianItem extends RecyclerView.ItemDecoration {
    private int space;
    public XiangGuangTuiJianItem(int space) {
        this.space=space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // the first two positions get no horizontal offsets
        if (parent.getChildLayoutPosition(view) > 1){
            // With space 14, position 2 gets left 14 and right 7, and position 3 gets right 14 and
            // left 7. Positions 0 and 1 keep zero offsets.
            if (parent.getChildLayoutPosition(view)%2 == 0) {
                outRect.left = space;
                outRect.right = outRect.left / 2;
            }
            if (parent.getChildLayoutPosition(view)%2 != 0) {
                outRect.right = space;
                outRect.left = outRect.right / 2;
            }
        }
    }
}
