/*
 * Binds VerifyFragment's button, three text views and code input from the root view, and unbind
 * clears them once; a second unbind throws.
 */
package com.melvinor.android.ui.verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvinor.android.R;

public class VerifyFragment_ViewBinding implements Unbinder {
    private VerifyFragment target;

    public VerifyFragment_ViewBinding(VerifyFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is absent from the bound layout or the
        // view has another type, so the layout must contain all five ids.
        target.btnRegister = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
        target.tvBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.tvEditNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvEditNumber, "field 'tvEditNumber'", TextView.class);
        target.tvPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.edtVerificationCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtVerificationCode, "field 'edtVerificationCode'", EditText.class);
    }

    @Override
    public void unbind() {
        VerifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets the null check above catch repeated calls. The fields
        // are then set to null so the fragment keeps no old views.
        this.target = null;

        target.btnRegister = null;
        target.tvBack = null;
        target.tvEditNumber = null;
        target.tvPhoneNumber = null;
        target.edtVerificationCode = null;
    }
}
