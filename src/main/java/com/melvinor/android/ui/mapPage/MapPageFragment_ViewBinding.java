/*
 * Connects MapPageFragment's seven view fields to views found by id in a root view, and releases
 * them again. Every lookup happens in the constructor, where a missing id or a view of another
 * type fails at once. unbind first drops its own fragment reference, so a repeated call throws
 * IllegalStateException, and then nulls every field so the fragment no longer holds the views.
 */
package com.melvinor.android.ui.mapPage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvinor.android.R;

public class MapPageFragment_ViewBinding implements Unbinder {
  private MapPageFragment target;

  public MapPageFragment_ViewBinding(MapPageFragment target, View source) {
    this.target = target;

    // The quoted field text is used only to describe the failure when a lookup fails.
    target.imgMyLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgMyLocation, "field 'imgMyLocation'", ImageView.class);
    target.tvDetailAttraction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDetailAttraction, "field 'tvDetailAttraction'", TextView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.btnDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnDetail, "field 'btnDetail'", Button.class);
    target.btnRoute = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnRoute, "field 'btnRoute'", Button.class);
    target.imgAttraction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgAttraction, "field 'imgAttraction'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyLocation = null;
    target.tvDetailAttraction = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnDetail = null;
    target.btnRoute = null;
    target.imgAttraction = null;
  }
}
