/*
 * Connects MyTeamActivity's annotated view fields to the views in its layout and sends clicks on
 * the back and referee-dial icons to its onClick. The constructor finds each view by id under the
 * source view and assigns it to the matching field. It also keeps the two clickable views so
 * unbind can detach their listeners, and unbind then nulls every field. ButterKnife.bind(this) in
 * the activity creates this object.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View viewIvBack;

  private View viewIvcallphone;

  /**
   * The one-argument form searches the activity's whole window, starting from its decor view.
   */
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout, so a renamed or removed view fails at bind time rather than on first use.
    target.viewHight = Utils.findRequiredView(source, R.id.viewHight, "field 'viewHight'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can remove this listener after the activity's field has been nulled.
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.reTitle, "field 'reTitle'", RelativeLayout.class);
    target.teamNum = Utils.findRequiredViewAsType(source, R.id.teamNum, "field 'teamNum'", TextView.class);
    target.totalHuoyuedu = Utils.findRequiredViewAsType(source, R.id.totalHuoyuedu, "field 'totalHuoyuedu'", TextView.class);
    target.zhituiNum = Utils.findRequiredViewAsType(source, R.id.zhituiNum, "field 'zhituiNum'", TextView.class);
    target.llnum = Utils.findRequiredViewAsType(source, R.id.llnum, "field 'llnum'", LinearLayout.class);
    target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.userHeadIcon, "field 'userHeadIcon'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivcallphone, "field 'ivcallphone' and method 'onClick'");
    target.ivcallphone = Utils.castView(view, R.id.ivcallphone, "field 'ivcallphone'", ImageView.class);
    viewIvcallphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llsearch = Utils.findRequiredViewAsType(source, R.id.llsearch, "field 'llsearch'", LinearLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws instead of repeating silently; target is cleared first so this object
    // holds no reference to the activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHight = null;
    target.ivBack = null;
    target.reTitle = null;
    target.teamNum = null;
    target.totalHuoyuedu = null;
    target.zhituiNum = null;
    target.llnum = null;
    target.userHeadIcon = null;
    target.tvNick = null;
    target.ivcallphone = null;
    target.llsearch = null;
    target.xrecyclerview = null;
    target.nodata = null;
    target.swiperefreshlayout = null;
    target.edPhone = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvcallphone.setOnClickListener(null);
    viewIvcallphone = null;
  }
}
