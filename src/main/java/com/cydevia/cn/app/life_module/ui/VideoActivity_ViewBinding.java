/*
 * Connects VideoActivity's fields to its layout by id and forwards back-button clicks to
 * VideoActivity.onClick. unbind reverses this and may run only once.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Held so unbind can detach the click listener, which would otherwise keep target reachable from
   * the view.
   */
  private View viewIvback;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the decor view as the root for lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws an exception naming videoview if the id is absent or the view is not a VideoView.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivback = null;
    target.videoview = null;

    viewIvback.setOnClickListener(null);
    viewIvback = null;
  }
}
