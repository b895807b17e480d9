/*
 * Connects a FastViewAdapter.ViewHolder to the views in its row layout and later releases them.
 * The constructor looks up each of the eight ids in the source view and writes the result into the
 * holder's matching field. unbind nulls those fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.melvinor.android.ui.planFast;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvinor.android.R;

public class FastViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FastViewAdapter.ViewHolder target;

  public FastViewAdapter$ViewHolder_ViewBinding(FastViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here rather than
    // leaving a null field. The typed lookups also check the view's class.
    target.relitiveFast = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relitiveFast, "field 'relitiveFast'", RelativeLayout.class);
    target.horizontal_divider = butterknife.internal.Utils.findRequiredView(source, R.id.horizontal_divider, "field 'horizontal_divider'");
    target.vertical_divider = butterknife.internal.Utils.findRequiredView(source, R.id.vertical_divider, "field 'vertical_divider'");
    target.txtFast = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFast, "field 'txtFast'", TextView.class);
    target.imgFast = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgFast, "field 'imgFast'", ImageView.class);
    target.imgType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    target.txtTimeBetween = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTimeBetween, "field 'txtTimeBetween'", TextView.class);
    target.txtDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
  }

  @Override
  public void unbind() {
    FastViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relitiveFast = null;
    target.horizontal_divider = null;
    target.vertical_divider = null;
    target.txtFast = null;
    target.imgFast = null;
    target.imgType = null;
    target.txtTimeBetween = null;
    target.txtDay = null;
  }
}
