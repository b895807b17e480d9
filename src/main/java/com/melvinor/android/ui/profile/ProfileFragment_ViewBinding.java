/*
 * Links each view field of ProfileFragment to the matching view in the inflated layout, and clears
 * them all on unbind. ButterKnife.bind in the fragment's onViewCreated builds this binding, so
 * every field is set before that method adds its listeners.
 */
package com.melvinor.android.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view is not of the stated class, so
    // every id below must exist in fragment_new_profile with that widget type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtBirthday = Utils.findRequiredViewAsType(source, R.id.edtBirthday, "field 'edtBirthday'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    // edtVerify and btnVerify must be in the layout even though the fragment makes them visible
    // only after a Change click.
    target.edtVerify = Utils.findRequiredViewAsType(source, R.id.edtVerify, "field 'edtVerify'", EditText.class);
    target.btnFemale = Utils.findRequiredViewAsType(source, R.id.btnFemale, "field 'btnFemale'", RadioButton.class);
    target.btnMale = Utils.findRequiredViewAsType(source, R.id.btnMale, "field 'btnMale'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", Button.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled before the views are released; a second
    // call finds null and throws.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment lives on;
    // the fragment must not use these fields after unbind.
    target.edtName = null;
    target.edtFamily = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtBirthday = null;
    target.edtUsername = null;
    target.edtVerify = null;
    target.btnFemale = null;
    target.btnMale = null;
    target.radioGroup = null;
    target.btnSave = null;
    target.btnChange = null;
    target.btnVerify = null;
  }
}
