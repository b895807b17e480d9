/*
 * Binds PostFragment's five layout views from the inflated root onto its fields and nulls them
 * again on unbind. PostFragment calls ButterKnife.bind on rootView, which builds this object. The
 * ids must exist in fragment_search with matching classes, or construction fails naming the field.
 */
package com.melvinor.android.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chuross.library.ExpandableLayout;
import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  public PostFragment_ViewBinding(PostFragment target, View source) {
    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", EndlessLinearLayoutRecyclerview.class);
    // The loadingLayout field is filled from the id loadingPost, so the field name and the id
    // differ here.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPost, "field 'loadingLayout'", LoadingLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    PostFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.edtSearch = null;
    target.rvSearch = null;
    target.loadingLayout = null;
    target.expandableLayout = null;
  }
}
