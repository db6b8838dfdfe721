/*
 * Connects the rank number, nickname, count, medal image and avatar views of a RankingListAdapter
 * row to its holder, and clears them on unbind. Each view is found by id under the row root and
 * stored on the target. The avatar is typed as the app's CircleImageView. unbind nulls the target
 * and all five fields, and it can run only once.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class RankingListAdapter$RankingListHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.RankingListHolder target;

  @UiThread
  public RankingListAdapter$RankingListHolder_ViewBinding(RankingListAdapter.RankingListHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if its id is missing or the view
    // has the wrong type.
    target.tvone = Utils.findRequiredViewAsType(source, R.id.tvone, "field 'tvone'", TextView.class);
    target.tvtwo = Utils.findRequiredViewAsType(source, R.id.tvtwo, "field 'tvtwo'", TextView.class);
    target.tvthree = Utils.findRequiredViewAsType(source, R.id.tvthree, "field 'tvthree'", TextView.class);
    target.ivone = Utils.findRequiredViewAsType(source, R.id.ivone, "field 'ivone'", ImageView.class);
    target.circleimageview = Utils.findRequiredViewAsType(source, R.id.circleimageview, "field 'circleimageview'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RankingListAdapter.RankingListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.tvone = null;
    target.tvtwo = null;
    target.tvthree = null;
    target.ivone = null;
    target.circleimageview = null;
  }
}
