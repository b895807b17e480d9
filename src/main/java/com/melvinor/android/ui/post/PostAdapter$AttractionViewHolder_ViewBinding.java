/*
 * Binds the attraction row's three views onto the holder's fields when constructed and clears them
 * on unbind. Each lookup is required, so a layout lacking any of these ids, or holding a view of
 * another class there, fails at construction with the field named in the message.
 */
package com.melvinor.android.ui.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PostAdapter$AttractionViewHolder_ViewBinding implements Unbinder {
  private PostAdapter.AttractionViewHolder target;

  public PostAdapter$AttractionViewHolder_ViewBinding(PostAdapter.AttractionViewHolder target, View source) {
    this.target = target;

    target.imgAttraction = Utils.findRequiredViewAsType(source, R.id.imgAttraction, "field 'imgAttraction'", ImageView.class);
    target.imgAttractionUser = Utils.findRequiredViewAsType(source, R.id.imgAttractionUser, "field 'imgAttractionUser'", ImageView.class);
    target.tvAttractionUser = Utils.findRequiredViewAsType(source, R.id.tvAttractionUser, "field 'tvAttractionUser'", TextView.class);
  }

  @Override
  public void unbind() {
    PostAdapter.AttractionViewHolder target = this.target;
    // A second unbind call throws rather than doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAttraction = null;
    target.imgAttractionUser = null;
    target.tvAttractionUser = null;
  }
}
