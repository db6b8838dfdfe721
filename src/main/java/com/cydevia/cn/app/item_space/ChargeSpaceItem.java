/*
 * Adds bottom spacing under the items at layout positions 0 to 2 and right spacing beside every
 * item.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChargeSpaceItem extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceT;

    public ChargeSpaceItem(int space, int spaceT) {
        this.space = space;
        this.spaceT = spaceT;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example with space 12 and spaceT 6: positions 0, 1 and 2 get bottom 12 and right 6,
        // while position 5 gets only right 6.
        if (parent.getChildLayoutPosition(view) < 3) {
            outRect.bottom = space;
        }
        outRect.right = spaceT;
    }
}
