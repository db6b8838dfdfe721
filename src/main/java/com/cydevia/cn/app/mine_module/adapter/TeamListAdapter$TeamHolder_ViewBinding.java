/*
 * Connects the eight view fields of a TeamListAdapter.TeamHolder to views found by id in one row
 * layout, and clears them on unbind. userHeadIcon must be a CircleImageView in the layout, and the
 * other fields a TextView or ImageView as declared, or the lookup throws.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class TeamListAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamListAdapter.TeamHolder target;

  /**
   * ButterKnife.bind in the holder constructor reaches this constructor with the inflated row, so
   * the fields are set before onBindViewHolder reads them.
   */
  public TeamListAdapter$TeamHolder_ViewBinding(TeamListAdapter.TeamHolder target, View source) {
    this.target = target;

    target.shimingStatus = Utils.findRequiredViewAsType(source, R.id.shimingStatus, "field 'shimingStatus'", TextView.class);
    target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.userHeadIcon, "field 'userHeadIcon'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.teamNum, "field 'teamNum'", TextView.class);
    target.teamActive = Utils.findRequiredViewAsType(source, R.id.teamActive, "field 'teamActive'", TextView.class);
    target.teamLevel = Utils.findRequiredViewAsType(source, R.id.teamLevel, "field 'teamLevel'", TextView.class);
    target.ivcallphone = Utils.findRequiredViewAsType(source, R.id.ivcallphone, "field 'ivcallphone'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamListAdapter.TeamHolder target = this.target;
    // The target reference is cleared first, so a repeated unbind throws instead of clearing
    // twice. Afterwards every view field of the holder is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimingStatus = null;
    target.userHeadIcon = null;
    target.tvNick = null;
    target.tvTime = null;
    target.teamNum = null;
    target.teamActive = null;
    target.teamLevel = null;
    target.ivcallphone = null;
  }
}
