/*
 * Assigns the title and play views from the activity's window and forwards play clicks to onClick;
 * unbind clears both and detaches the listener.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Binds the lesson title and the play/pause button, whose click goes to onClick.
 */
public class Mp3Activity_ViewBinding implements Unbinder {
  private Mp3Activity target;

  private View viewPlay;

  public Mp3Activity_ViewBinding(Mp3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mp3Activity_ViewBinding(final Mp3Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The play view is fetched once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", TextView.class);
    viewPlay = view;
    // Quick repeat taps are dropped, so a double tap cannot pause and resume in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Mp3Activity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.play = null;

    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}
