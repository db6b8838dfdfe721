/*
 * Binds the shop page's views: each annotated view is looked up in the given root and cast to its
 * field's type. The back button also gets a debounced listener that forwards to
 * OtherShopCentryActivity.onClick. unbind reverses this by clearing every field and that listener,
 * and it may run only once per binding.
 */
package com.cydevia.cn.app.good_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class OtherShopCentryActivity_ViewBinding implements Unbinder {
  private OtherShopCentryActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View viewIvBack;

  public OtherShopCentryActivity_ViewBinding(OtherShopCentryActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherShopCentryActivity_ViewBinding(final OtherShopCentryActivity target, View source) {
    this.target = target;

    View view;
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    // The description string is what ButterKnife reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circleimageview = Utils.findRequiredViewAsType(source, R.id.circleimageview, "field 'circleimageview'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.baobei = Utils.findRequiredViewAsType(source, R.id.baobei, "field 'baobei'", TextView.class);
    target.jiaoyi = Utils.findRequiredViewAsType(source, R.id.jiaoyi, "field 'jiaoyi'", TextView.class);
    target.tuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherShopCentryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.ivBack = null;
    target.circleimageview = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.baobei = null;
    target.jiaoyi = null;
    target.tuikuan = null;
    target.xrecyclerview = null;
    target.swiperefreshlayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
