package com.cydevia.cn.app.sell_xianzhi;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space to the right of and below every photo of the picker grid.
 */
public class CellPhoneItemDecoratin extends RecyclerView.ItemDecoration {
    private int space;

    public CellPhoneItemDecoratin(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = outRect.bottom = space;
    }
}
