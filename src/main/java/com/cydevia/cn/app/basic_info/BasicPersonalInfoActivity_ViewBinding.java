/*
 * Binds BasicPersonalInfoActivity's profile views to its fields with ButterKnife, and sends taps
 * on nine rows and labels to the activity's single onClick(View). Each clickable view is stored
 * twice, once in the activity field and once in a private field here. This lets unbind detach
 * every listener after the activity's fields have been nulled. Lookups throw when an id is missing
 * from the layout, so the constructor must run after the content view is set. unbind works once
 * and throws if called again.
 */
package com.cydevia.cn.app.basic_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class BasicPersonalInfoActivity_ViewBinding implements Unbinder {
  private BasicPersonalInfoActivity target;

  /**
   * Kept so that unbind can still reach this view to remove its listener after
   * target.reUserHeadIcon is cleared; each other *View field below does the same for its own row.
   */
  private View reUserHeadIconView;

  private View reNickNameView;

  private View reEditLoginPsdView;

  private View reEditDealpsdView;

  private View reAddresssView;

  private View userAgreementView;

  private View privacyAgreementView;

  private View loginOutView;

  private View aboutusView;

  public BasicPersonalInfoActivity_ViewBinding(BasicPersonalInfoActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must be in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public BasicPersonalInfoActivity_ViewBinding(final BasicPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views need just one typed lookup; clickable ones use a find-then-cast step so
    // the raw View can also be saved.
    target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.userHeadIcon, "field 'userHeadIcon'", CircleImageView.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.reUserHeadIcon, "field 'reUserHeadIcon' and method 'onClick'");
    target.reUserHeadIcon = Utils.castView(view, R.id.reUserHeadIcon, "field 'reUserHeadIcon'", RelativeLayout.class);
    reUserHeadIconView = view;
    // Every listener passes the tapped view to the same target.onClick, so that view is the only
    // thing telling the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reNickName, "field 'reNickName' and method 'onClick'");
    target.reNickName = Utils.castView(view, R.id.reNickName, "field 'reNickName'", RelativeLayout.class);
    reNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reEditLoginPsd, "field 'reEditLoginPsd' and method 'onClick'");
    target.reEditLoginPsd = Utils.castView(view, R.id.reEditLoginPsd, "field 'reEditLoginPsd'", RelativeLayout.class);
    reEditLoginPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reEditDealpsd, "field 'reEditDealpsd' and method 'onClick'");
    target.reEditDealpsd = Utils.castView(view, R.id.reEditDealpsd, "field 'reEditDealpsd'", RelativeLayout.class);
    reEditDealpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAddresss, "field 'reAddresss' and method 'onClick'");
    target.reAddresss = Utils.castView(view, R.id.reAddresss, "field 'reAddresss'", RelativeLayout.class);
    reAddresssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'onClick'");
    target.userAgreement = Utils.castView(view, R.id.userAgreement, "field 'userAgreement'", RelativeLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyAgreement, "field 'privacyAgreement' and method 'onClick'");
    target.privacyAgreement = Utils.castView(view, R.id.privacyAgreement, "field 'privacyAgreement'", RelativeLayout.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // loginOut is cast to TextView, unlike the RelativeLayout rows, so a different widget type
    // under that id makes castView throw.
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable binding; a new clickable row needs the same three steps here plus
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.aboutus, "field 'aboutus' and method 'onClick'");
    target.aboutus = Utils.castView(view, R.id.aboutus, "field 'aboutus'", RelativeLayout.class);
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicPersonalInfoActivity target = this.target;
    // target is nulled right after this check, so only the first unbind call passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.userHeadIcon = null;
    target.touxiang = null;
    target.reUserHeadIcon = null;
    target.tvNickName = null;
    target.nicheng = null;
    target.reNickName = null;
    target.reEditLoginPsd = null;
    target.reEditDealpsd = null;
    target.reAddresss = null;
    target.userAgreement = null;
    target.privacyAgreement = null;
    target.loginOut = null;
    target.aboutus = null;

    // Listeners are removed through the saved views because the activity fields were already set
    // to null above. Each anonymous listener captures target, so leaving it attached would keep
    // the activity reachable.
    reUserHeadIconView.setOnClickListener(null);
    reUserHeadIconView = null;
    reNickNameView.setOnClickListener(null);
    reNickNameView = null;
    reEditLoginPsdView.setOnClickListener(null);
    reEditLoginPsdView = null;
    reEditDealpsdView.setOnClickListener(null);
    reEditDealpsdView = null;
    reAddresssView.setOnClickListener(null);
    reAddresssView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
  }
}
