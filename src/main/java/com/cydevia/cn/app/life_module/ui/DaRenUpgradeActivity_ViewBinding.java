/*
 * Connects a DaRenUpgradeActivity to its layout. The constructor looks up ten TextViews by id
 * under a root view and stores them in the activity's fields. Five of them also get a click
 * listener that forwards to the activity's single onClick method. Those five views are kept here
 * so that unbind can detach their listeners. The activity's view fields are set only once the
 * constructor has run, and unbind may be called once.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class DaRenUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DaRenUpgradeActivity target;

  /**
   * Held only so unbind can remove this view's listener; the activity's own field for the same
   * view is cleared separately.
   */
  private View sjiOneClick;
  private View sjiTwoClick;
  private View sjiThreeClick;
  private View sjiFourClick;
  private View sjiFiveClick;

  public DaRenUpgradeActivity_ViewBinding(DaRenUpgradeActivity target) {
    // With only the activity given, the window's decor view is the search root, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DaRenUpgradeActivity_ViewBinding(final DaRenUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvone = Utils.findRequiredViewAsType(source, R.id.tvone, "field 'tvone'", TextView.class);
    // The lookup throws if the id is missing from the layout, and castView throws if the view is
    // not a TextView, so a layout change fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tvSjiOne, "field 'tvSjiOne' and method 'onClick'");
    target.tvSjiOne = Utils.castView(view, R.id.tvSjiOne, "field 'tvSjiOne'", TextView.class);
    sjiOneClick = view;
    // All five listeners call the same onClick with the clicked view, so the activity has to tell
    // the buttons apart by id. The debouncing base drops further debounced clicks until a
    // re-enable task it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvtwo = Utils.findRequiredViewAsType(source, R.id.tvtwo, "field 'tvtwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSjiTwo, "field 'tvSjiTwo' and method 'onClick'");
    target.tvSjiTwo = Utils.castView(view, R.id.tvSjiTwo, "field 'tvSjiTwo'", TextView.class);
    sjiTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvthree = Utils.findRequiredViewAsType(source, R.id.tvthree, "field 'tvthree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSjiThree, "field 'tvSjiThree' and method 'onClick'");
    target.tvSjiThree = Utils.castView(view, R.id.tvSjiThree, "field 'tvSjiThree'", TextView.class);
    sjiThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvfour = Utils.findRequiredViewAsType(source, R.id.tvfour, "field 'tvfour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSjiFour, "field 'tvSjiFour' and method 'onClick'");
    target.tvSjiFour = Utils.castView(view, R.id.tvSjiFour, "field 'tvSjiFour'", TextView.class);
    sjiFourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvfive = Utils.findRequiredViewAsType(source, R.id.tvfive, "field 'tvfive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSjiFive, "field 'tvSjiFive' and method 'onClick'");
    target.tvSjiFive = Utils.castView(view, R.id.tvSjiFive, "field 'tvSjiFive'", TextView.class);
    sjiFiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DaRenUpgradeActivity target = this.target;
    // Because target was cleared by the first call, a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvone = null;
    target.tvSjiOne = null;
    target.tvtwo = null;
    target.tvSjiTwo = null;
    target.tvthree = null;
    target.tvSjiThree = null;
    target.tvfour = null;
    target.tvSjiFour = null;
    target.tvfive = null;
    target.tvSjiFive = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners keep
    // through the views.
    sjiOneClick.setOnClickListener(null);
    sjiOneClick = null;
    sjiTwoClick.setOnClickListener(null);
    sjiTwoClick = null;
    sjiThreeClick.setOnClickListener(null);
    sjiThreeClick = null;
    sjiFourClick.setOnClickListener(null);
    sjiFourClick = null;
    sjiFiveClick.setOnClickListener(null);
    sjiFiveClick = null;
  }
}
