/*
 * Keeps track of which RecyclerView row is expanded and shows or hides each row's expand view to
 * match. Row holders implement Expandable to supply that view and their own animation. A
 * KeepOneHolder remembers one open adapter position: bind restores each rebound row without
 * animation, and toggle changes the state, closing the previously open row only if it still has a
 * holder on screen. The shared instance also offers a 200 ms rotation animation for an expand
 * icon.
 */
package com.cydevia.cn.app.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Expand/collapse rows of a list, at most one open at a time (KeepOneHolder).
 */
public class ExpandableViewHoldersUtil {
    private static final ExpandableViewHoldersUtil INSTANCE = new ExpandableViewHoldersUtil();

    public static ExpandableViewHoldersUtil getInstance() {
        return INSTANCE;
    }

    public KeepOneHolder getKeepOneHolder() {
        // Each call makes a holder with its own state, so an adapter should keep and reuse a
        // single one.
        return new KeepOneHolder();
    }

    public void rotateExpandIcon(View view, float from, float to) {
        ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(200).start();
    }

    public interface Expandable {
        View getExpandView();

        void doCustomAnim(boolean open);
    }

    private static void open(Expandable holder, boolean animate) {
        View v = holder.getExpandView();
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1);
        if (animate) holder.doCustomAnim(true);
    }

    private static void close(Expandable holder, boolean animate) {
        View v = holder.getExpandView();
        v.setVisibility(View.GONE);
        v.setAlpha(0);
        if (animate) holder.doCustomAnim(false);
    }

    public static class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {
        /**
         * Adapter position of the open row; -1 means none is open.
         */
        private int opened = -1;

        /** Shows a (re)bound row open or closed as it was left. */
        public void bind(VH holder, int pos) {
            if (pos == opened) open(holder, false);
            else close(holder, false);
        }

        /** Opens the row (closing the open one) or closes it if it is the open one. */
        @SuppressWarnings("unchecked")
        public void toggle(VH holder) {
            int pos = holder.getAdapterPosition();
            if (opened == pos) {
                opened = -1;
                close(holder, true);
                return;
            }
            int previous = opened;
            opened = pos;
            open(holder, true);
            ViewParent parent = holder.itemView.getParent();
            if (previous != -1 && parent instanceof RecyclerView) {
                // A previous row scrolled off screen has no holder here and is skipped; bind
                // closes it when it is shown again.
                RecyclerView.ViewHolder old = ((RecyclerView) parent).findViewHolderForAdapterPosition(previous);
                if (old != null) close((VH) old, true);
            }
        }
    }
}
