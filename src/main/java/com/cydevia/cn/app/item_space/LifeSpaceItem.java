/*
 * Adds bottom spacing under the items at layout positions 0 to 3 and leaves every later item
 * without offsets.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LifeSpaceItem extends RecyclerView.ItemDecoration {
    private int space;

    public LifeSpaceItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With space 8, positions 0, 1, 2 and 3 each get bottom 8, and position 4 onward gets
        // none.
        if (parent.getChildLayoutPosition(view) < 4) {
            outRect.bottom = space;
        }
    }
}
