/*
 * Connects a comment row's four views to its ViewHolder fields and later releases them. The
 * constructor looks up each view by id and checks its type, failing with an error that names the
 * field if any view is absent. unbind clears the fields and may run only once.
 */
package com.melvinor.android.ui.attractiondetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvinor.android.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
    target.tvUsername = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTimeComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTimeComment, "field 'tvTimeComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComment = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.tvTimeComment = null;
  }
}
