/*
 * Connects PlanDetailFragment's annotated view fields to the views with matching ids under a given
 * root, and clears them on unbind. The constructor looks up each id and casts it to the field's
 * type. Utils.findRequiredViewAsType fails when a view is missing or has another type, and names
 * the field in its message. The binding holds the fragment until unbind, which nulls every field
 * and drops that reference.
 */
package com.melvinor.android.ui.plandetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class PlanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private PlanDetailFragment target;

  @UiThread
  public PlanDetailFragment_ViewBinding(PlanDetailFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgDetailPlan = Utils.findRequiredViewAsType(source, R.id.imgDetailPlan, "field 'imgDetailPlan'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.btnViewPlan = Utils.findRequiredViewAsType(source, R.id.btnViewPlan, "field 'btnViewPlan'", Button.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.loadingComment = Utils.findRequiredViewAsType(source, R.id.loadingComment, "field 'loadingComment'", LoadingLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", EndlessLinearLayoutRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailFragment target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgDetailPlan = null;
    target.imgProfile = null;
    target.imgLike = null;
    target.tvLike = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvDescription = null;
    target.btnViewPlan = null;
    target.btnSend = null;
    target.edtComment = null;
    target.loadingComment = null;
    target.rvComment = null;
  }
}
