/*
 * Connects AddressListActivity's annotated fields to views from a source view and routes clicks on
 * the add button to the activity's onClick. The constructor looks up each required view by id,
 * casts it, and assigns it to the target. unbind then clears those fields and the click listener,
 * and it may run only once.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewAddresssButton;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The button view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.addresssButton, "field 'addresssButton' and method 'onClick'");
    target.addresssButton = Utils.castView(view, R.id.addresssButton, "field 'addresssButton'", TextView.class);
    viewAddresssButton = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.recyclerview = null;
    target.addresssButton = null;
    target.nodata = null;

    viewAddresssButton.setOnClickListener(null);
    viewAddresssButton = null;
  }
}
