/*
 * Connects the fourteen view fields of AttractionDetailFragment to views found by id in the given
 * root view, and clears them on unbind. All lookups happen in the constructor, so a layout missing
 * any one of these ids fails when the binding is made, not later when the field is used. unbind
 * may be called once; it sets target to null first, then every field.
 */
package com.melvinor.android.ui.attractiondetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.TouchDetectableScrollView;
import com.melvinor.android.utils.customviews.justify.TextViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttractionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private AttractionDetailFragment target;

  public AttractionDetailFragment_ViewBinding(AttractionDetailFragment target, View source) {
    this.target = target;

    // Each call finds the id in source and checks the view's class. If either check fails, it
    // throws with a message naming the quoted field.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", EndlessLinearLayoutRecyclerview.class);
    target.btnEditAttraction = Utils.findRequiredViewAsType(source, R.id.btnEditAttraction, "field 'btnEditAttraction'", Button.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btnAddImage, "field 'btnAddImage'", Button.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.imgAttractionDetail = Utils.findRequiredViewAsType(source, R.id.imgAttractionDetail, "field 'imgAttractionDetail'", ImageView.class);
    // Cast to TextViewEx, whose two-argument setText the fragment calls.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextViewEx.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAttractionUser = Utils.findRequiredViewAsType(source, R.id.tvAttractionUser, "field 'tvAttractionUser'", TextView.class);
    target.loadingComment = Utils.findRequiredViewAsType(source, R.id.loadingComment, "field 'loadingComment'", LoadingLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    // The field scroll is filled from the id scrollview; the quoted name in the message is the
    // field's name, not the id's.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scroll'", TouchDetectableScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AttractionDetailFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment no longer holds the old views.
    target.rvComment = null;
    target.btnEditAttraction = null;
    target.btnAddImage = null;
    target.btnSend = null;
    target.edtComment = null;
    target.imgAttractionDetail = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvAttractionUser = null;
    target.loadingComment = null;
    target.imgProfile = null;
    target.scroll = null;
    target.contentLayout = null;
    target.progressBar3 = null;
  }
}
