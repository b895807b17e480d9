/*
 * Binds a LoginFragment's six widget fields to views found by id in a given root view, and later
 * clears them. The constructor does every lookup at once, so a missing id or a wrong widget type
 * fails there. unbind drops its own fragment reference first and then nulls each field, so a
 * second unbind throws IllegalStateException.
 */
package com.melvinor.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvinor.android.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.btnLogin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.btnLoginGoogle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLoginGoogle, "field 'btnLoginGoogle'", Button.class);
    target.tvRegister = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    // edtEmail and edtPassword are read from the edtEmailLogin and edtPasswordLogin ids, so
    // renaming either layout id must be mirrored here.
    target.edtEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtEmailLogin, "field 'edtEmail'", EditText.class);
    target.edtPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtPasswordLogin, "field 'edtPassword'", EditText.class);
    target.tvForgetPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnLoginGoogle = null;
    target.tvRegister = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.tvForgetPassword = null;
  }
}
