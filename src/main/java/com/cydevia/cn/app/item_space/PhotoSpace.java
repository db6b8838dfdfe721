/*
 * Gives every item the same right and bottom spacing, whatever its position.
 */
package com.cydevia.cn.app.item_space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PhotoSpace extends RecyclerView.ItemDecoration {
    private int space;
    public PhotoSpace(int space) {
        this.space=space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The chained assignment sets both sides to space, so with space 6 each item gets right 6
        // and bottom 6, while left and top stay unchanged.
        outRect.right=outRect.bottom=space;
    }
}
