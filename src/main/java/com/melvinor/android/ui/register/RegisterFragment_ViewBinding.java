/*
 * Binds RegisterFragment's eight widget fields to views found by id in the inflated layout and
 * clears them again on unbind. The constructor resolves each id with a required lookup that fails
 * if the view is missing or of the wrong type, naming the field in the error. unbind may run only
 * once: it drops the target reference first and throws on a second call.
 */
package com.melvinor.android.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when R.id.btnRegister is absent or is not
    // a Button.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.btnGoogle = Utils.findRequiredViewAsType(source, R.id.btnGoogle, "field 'btnGoogle'", Button.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvGoToLogin = Utils.findRequiredViewAsType(source, R.id.tvGoToLogin, "field 'tvGoToLogin'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.chkTerm = Utils.findRequiredViewAsType(source, R.id.chkTerm, "field 'chkTerm'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.btnRegister = null;
    target.btnGoogle = null;
    target.edtEmail = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.tvGoToLogin = null;
    target.tvTerms = null;
    target.chkTerm = null;
  }
}
