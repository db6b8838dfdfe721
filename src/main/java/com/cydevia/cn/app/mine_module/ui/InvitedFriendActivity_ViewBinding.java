/*
 * Finds the activity's five display views and the copy button, storing the views in its fields and
 * routing the button's clicks to onClick. unbind clears the fields and removes the click listener,
 * and it works only once.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

/**
 * Wires InvitedFriendActivity's views and the copy button.
 */
public class InvitedFriendActivity_ViewBinding implements Unbinder {
    private InvitedFriendActivity target;

    /**
     * Kept only so unbind can remove the listener; the button has no field in the activity.
     */
    private View viewCopy;

    public InvitedFriendActivity_ViewBinding(InvitedFriendActivity target) {
        // Searches the whole window decor view, so this must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public InvitedFriendActivity_ViewBinding(final InvitedFriendActivity target, View source) {
        this.target = target;

        View view;
        target.ivhead = Utils.findRequiredViewAsType(source, R.id.ivhead, "field 'ivhead'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.ivqrcode = Utils.findRequiredViewAsType(source, R.id.ivqrcode, "field 'ivqrcode'", ImageView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
        // Looked up as a plain View, since it is used only as a click target.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        viewCopy = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset runs on the
        // main thread's next loop, so a quick double tap copies once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitedFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivhead = null;
        target.tvNickName = null;
        target.tvMobile = null;
        target.ivqrcode = null;
        target.tvLink = null;

        // The anonymous listener holds target, so removing it stops the button from keeping the
        // activity reachable after unbind.
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
