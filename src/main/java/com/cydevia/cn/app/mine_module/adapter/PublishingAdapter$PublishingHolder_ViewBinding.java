/*
 * Looks up the eight views of one PublishingAdapter row inside the given source view and stores
 * them in the holder's package-visible fields; unbind clears them again. ButterKnife.bind in the
 * holder finds this class by the holder's binary name, which is why the name contains the dollar
 * sign. Construction must come before unbind, and unbind works only once.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class PublishingAdapter$PublishingHolder_ViewBinding implements Unbinder {
  private PublishingAdapter.PublishingHolder target;

  public PublishingAdapter$PublishingHolder_ViewBinding(PublishingAdapter.PublishingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another class; the quoted string names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // viewline is fetched as a plain View, so any view class in the layout satisfies it.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.gtNum = Utils.findRequiredViewAsType(source, R.id.gtNum, "field 'gtNum'", TextView.class);
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tvStatusOne, "field 'tvStatusOne'", TextView.class);
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tvStatusTwo, "field 'tvStatusTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishingAdapter.PublishingHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.iv = null;
    target.title = null;
    target.money = null;
    target.viewline = null;
    target.gtNum = null;
    target.tvStatusOne = null;
    target.tvStatusTwo = null;
  }
}
