/*
 * Fills the view fields of an address row holder from the row's layout and clears them again. The
 * holder's constructor calls ButterKnife.bind, which creates this binder. The binder then looks up
 * each id in the source view and assigns the typed view to the matching holder field. unbind drops
 * the holder reference and nulls every field.
 */
package com.cydevia.cn.app.basic_info.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class AddressListAdapter$AddressHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressHolder target;

  public AddressListAdapter$AddressHolder_ViewBinding(AddressListAdapter.AddressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type. A layout change that renames or retypes one of these views fails when the row
    // is created, not later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llMoren = Utils.findRequiredViewAsType(source, R.id.llMoren, "field 'llMoren'", LinearLayout.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.ivMoren, "field 'ivMoren'", ImageView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tvMoren, "field 'tvMoren'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.AddressHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llMoren = null;
    target.ivMoren = null;
    target.tvMoren = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
