/*
 * Binds the publish form's views to SellXianZhiActivity at construction and releases them in
 * unbind. Each view is looked up by id in the source view and cast to its field type. ButterKnife
 * throws an exception naming the field if an id is missing or has the wrong type. Views that take
 * clicks are also kept in this class's own fields, so unbind can detach their listeners. unbind is
 * valid once.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * ButterKnife binding for the publish form: fifteen views, with clicks on back, sure, cancel,
 * the price row and the category row routed to onClick.
 */
public class SellXianZhiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; from then on, null marks the binding as used.
   */
  private SellXianZhiActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.ivBack.
   */
  private View ivBackView;

  private View sureView;

  private View cancelView;

  private View reTitleView;

  private View reClassifyView;

  public SellXianZhiActivity_ViewBinding(SellXianZhiActivity target) {
    // Searching the decor view lets ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public SellXianZhiActivity_ViewBinding(final SellXianZhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click listener here forwards to the single onClick, which tells the views apart by the
    // view passed in. The debouncing base ignores further clicks until the main thread enables
    // them again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without clicks use findRequiredViewAsType, which does the lookup and the cast in one
    // step.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_two, "field 'ivRightTwo'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.inputTitle, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.xzLocationName = Utils.findRequiredViewAsType(source, R.id.xz_location_name, "field 'xzLocationName'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
    // sure and cancel follow the same steps as ivBack: find, cast, keep the view, set the
    // listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The whole row layout takes the tap, not only its text.
    view = Utils.findRequiredView(source, R.id.reTitle, "field 'reTitle' and method 'onClick'");
    target.reTitle = Utils.castView(view, R.id.reTitle, "field 'reTitle'", RelativeLayout.class);
    reTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tvClassifyName, "field 'tvClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reClassify, "field 'reClassify' and method 'onClick'");
    target.reClassify = Utils.castView(view, R.id.reClassify, "field 'reClassify'", RelativeLayout.class);
    reClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast check applies.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  public void unbind() {
    SellXianZhiActivity target = this.target;
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after teardown.
    target.ivBack = null;
    target.ivRight = null;
    target.ivRightTwo = null;
    target.recyclerview = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.xzLocationName = null;
    target.locationIcon = null;
    target.sure = null;
    target.cancel = null;
    target.tvPrice = null;
    target.reTitle = null;
    target.tvClassifyName = null;
    target.reClassify = null;
    target.viewline = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    reTitleView.setOnClickListener(null);
    reTitleView = null;
    reClassifyView.setOnClickListener(null);
    reClassifyView = null;
  }
}
