/*
 * Binds AddOrEditAddressActivity's ten view fields to their views by id when ButterKnife.bind
 * runs, and clears them on unbind. Each lookup throws if the id is missing or the view has another
 * type, and the error message names the field. No click handlers are attached here.
 */
package com.evdarex.smartcampus.ui.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // Binding to an activity searches the whole window through its decor view, so every id must be
    // in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target, View source) {
    this.target = target;

    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.manRb, "field 'manRb'", RadioButton.class);
    target.womanRb = Utils.findRequiredViewAsType(source, R.id.womanRb, "field 'womanRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sexRg, "field 'sexRg'", RadioGroup.class);
    target.userPhoneEdit = Utils.findRequiredViewAsType(source, R.id.userPhoneEdit, "field 'userPhoneEdit'", EditText.class);
    target.adderssDetailEdit = Utils.findRequiredViewAsType(source, R.id.adderssDetailEdit, "field 'adderssDetailEdit'", EditText.class);
    target.manAddrRb = Utils.findRequiredViewAsType(source, R.id.manAddrRb, "field 'manAddrRb'", RadioButton.class);
    target.womanAddrRb = Utils.findRequiredViewAsType(source, R.id.womanAddrRb, "field 'womanAddrRb'", RadioButton.class);
    target.otherAddrRb = Utils.findRequiredViewAsType(source, R.id.otherAddrRb, "field 'otherAddrRb'", RadioButton.class);
    target.addressRg = Utils.findRequiredViewAsType(source, R.id.addressRg, "field 'addressRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of repeating the
    // work; afterwards the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.manRb = null;
    target.womanRb = null;
    target.sexRg = null;
    target.userPhoneEdit = null;
    target.adderssDetailEdit = null;
    target.manAddrRb = null;
    target.womanAddrRb = null;
    target.otherAddrRb = null;
    target.addressRg = null;
  }
}
