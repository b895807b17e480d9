/*
 * Looks up the three ExportFragment views in a layout and assigns them to its fields, then clears
 * them again on unbind.
 */
package com.melvinor.android.ui.export;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class ExportFragment_ViewBinding implements Unbinder {
  private ExportFragment target;

  public ExportFragment_ViewBinding(ExportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type.
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", Button.class);
    target.btnPdf = Utils.findRequiredViewAsType(source, R.id.btnPdf, "field 'btnPdf'", Button.class);
    target.edtLink = Utils.findRequiredViewAsType(source, R.id.edtLink, "field 'edtLink'", EditText.class);
  }

  @Override
  public void unbind() {
    ExportFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCopy = null;
    target.btnPdf = null;
    target.edtLink = null;
  }
}
