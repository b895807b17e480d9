/*
 * Finds the six DialogLogin widgets in a layout by id and assigns them to its fields, then nulls
 * them again on unbind.
 */
package com.melvinor.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

/**
 * Keeps the fragment only until unbind, which drops the reference.
 */
public class DialogLogin_ViewBinding implements Unbinder {
  private DialogLogin target;

  public DialogLogin_ViewBinding(DialogLogin target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is of another type, so
    // the layout must hold all six.
    target.btnLoginDialog = Utils.findRequiredViewAsType(source, R.id.btnLoginDialog, "field 'btnLoginDialog'", Button.class);
    target.btnRegisterDialog = Utils.findRequiredViewAsType(source, R.id.btnRegisterDialog, "field 'btnRegisterDialog'", Button.class);
    target.btnLoginGoogle = Utils.findRequiredViewAsType(source, R.id.btnLoginGoogle, "field 'btnLoginGoogle'", Button.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLogin target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginDialog = null;
    target.btnRegisterDialog = null;
    target.btnLoginGoogle = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.tvForgetPassword = null;
  }
}
