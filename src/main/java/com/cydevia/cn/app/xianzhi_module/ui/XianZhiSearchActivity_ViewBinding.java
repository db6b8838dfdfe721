/*
 * Links XianZhiSearchActivity to its layout: each bound id is looked up under a source view, cast
 * and assigned to the matching activity field. The cancel and search-type views also get click
 * listeners that forward to the activity's single onClick. unbind clears every field, detaches
 * both listeners and releases the activity, and a second call throws.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XianZhiSearchActivity_ViewBinding implements Unbinder {
  private XianZhiSearchActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners after the activity
   * fields are cleared.
   */
  private View viewTvcancel;

  private View viewLlupdown;

  public XianZhiSearchActivity_ViewBinding(XianZhiSearchActivity target) {
    // With no source given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XianZhiSearchActivity_ViewBinding(final XianZhiSearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // findRequiredView throws when the id is absent from the source view, so a missing view fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.tvcancel, "field 'tvcancel' and method 'onClick'");
    target.tvcancel = Utils.castView(view, R.id.tvcancel, "field 'tvcancel'", TextView.class);
    viewTvcancel = view;
    // DebouncingOnClickListener forwards the click to target.onClick. Both bound views share that
    // method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivupdown = Utils.findRequiredViewAsType(source, R.id.ivupdown, "field 'ivupdown'", ImageView.class);
    target.viewlineTwo = Utils.findRequiredView(source, R.id.viewlineTwo, "field 'viewlineTwo'");
    target.edname = Utils.findRequiredViewAsType(source, R.id.edname, "field 'edname'", EditText.class);
    target.reTop = Utils.findRequiredViewAsType(source, R.id.reTop, "field 'reTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llupdown, "field 'llupdown' and method 'onClick'");
    target.llupdown = Utils.castView(view, R.id.llupdown, "field 'llupdown'", LinearLayout.class);
    viewLlupdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    XianZhiSearchActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.tvcancel = null;
    target.ivupdown = null;
    target.viewlineTwo = null;
    target.edname = null;
    target.reTop = null;
    target.llupdown = null;
    target.tvName = null;
    target.smartrefreshlayout = null;
    target.xrecyclerview = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewTvcancel.setOnClickListener(null);
    viewTvcancel = null;
    viewLlupdown.setOnClickListener(null);
    viewLlupdown = null;
  }
}
