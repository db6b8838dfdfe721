/*
 * Binds MainActivity's layout views to its fields through ButterKnife lookups and sends taps on
 * the publish image to the activity's onClick, and unbind undoes both. The constructor has to run
 * after the activity's content view is set, because each lookup throws when its id is missing.
 * unbind works once, and a second call throws.
 */
package com.cydevia.cn.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivPublishView;

  /**
   * Searches from the window's decor view, so every bound id has to be somewhere in the activity's
   * current view tree.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radioButtonHome = Utils.findRequiredViewAsType(source, R.id.radioButtonHome, "field 'radioButtonHome'", RadioButton.class);
    target.radioButtonXianzhi = Utils.findRequiredViewAsType(source, R.id.radioButtonXianzhi, "field 'radioButtonXianzhi'", RadioButton.class);
    // The publish image is found as a plain View first, so the same reference can also be kept in
    // ivPublishView and its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onClick'");
    target.ivPublish = Utils.castView(view, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    // The debouncing wrapper suppresses rapid repeat taps before it forwards the tapped view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioButtonLife = Utils.findRequiredViewAsType(source, R.id.radioButtonLife, "field 'radioButtonLife'", RadioButton.class);
    target.radioButtonMine = Utils.findRequiredViewAsType(source, R.id.radioButtonMine, "field 'radioButtonMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here and does not touch
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.radiogroup = null;
    target.radioButtonHome = null;
    target.radioButtonXianzhi = null;
    target.ivPublish = null;
    target.radioButtonLife = null;
    target.radioButtonMine = null;

    // Removing the listener drops the anonymous class's hold on the activity, which would
    // otherwise stay reachable through the view.
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
