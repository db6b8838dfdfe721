/*
 * Binds the address form's views and the save button's click to the activity. The one-argument
 * constructor searches the activity's whole window. The other constructor looks up each id in the
 * given source view, assigns typed views to the activity's fields, and wires save to onClick.
 * unbind releases all of them.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewSave;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The window's decor view is the root of everything the activity shows, so every id in its
    // layout can be found from there.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so layout
    // mismatches fail at bind time.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputRegion = Utils.findRequiredViewAsType(source, R.id.inputRegion, "field 'inputRegion'", EditText.class);
    target.inputDetailAddress = Utils.findRequiredViewAsType(source, R.id.inputDetailAddress, "field 'inputDetailAddress'", EditText.class);
    target.cbMoren = Utils.findRequiredViewAsType(source, R.id.cbMoren, "field 'cbMoren'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // The save view is kept so unbind can remove its listener even after the field has been
    // nulled.
    viewSave = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap runs onClick once
    // rather than sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputPhone = null;
    target.inputRegion = null;
    target.inputDetailAddress = null;
    target.cbMoren = null;
    target.save = null;

    // Removing the listener drops the reference to the activity held by the click handler.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
