/*
 * Binds the ten views of the plan row onto PlanViewHolder's fields from the given root view and
 * releases them again in unbind. Each lookup is required, so a missing id or a view of the wrong
 * class in the row layout fails at binding time, naming the field in the message. The holder's
 * constructor attaches click listeners to layoutHead and layoutLike, so those two must already be
 * set here when it does.
 */
package com.melvinor.android.ui.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PostAdapter$PlanViewHolder_ViewBinding implements Unbinder {
  private PostAdapter.PlanViewHolder target;

  public PostAdapter$PlanViewHolder_ViewBinding(PostAdapter.PlanViewHolder target, View source) {
    this.target = target;

    target.imgPlan = Utils.findRequiredViewAsType(source, R.id.imgPlan, "field 'imgPlan'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layoutLike, "field 'layoutLike'", LinearLayout.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
    target.tvtvDescription = Utils.findRequiredViewAsType(source, R.id.tvtvDescription, "field 'tvtvDescription'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'progressImage'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostAdapter.PlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the IllegalStateException above instead
    // of nulling the fields twice.
    this.target = null;

    // Nulling the fields drops the holder's references to these views, so the view tree is no
    // longer reachable through it.
    target.imgPlan = null;
    target.imgProfile = null;
    target.imgLike = null;
    target.layoutLike = null;
    target.layoutHead = null;
    target.tvtvDescription = null;
    target.tvLike = null;
    target.tvCity = null;
    target.tvName = null;
    target.progressImage = null;
  }
}
