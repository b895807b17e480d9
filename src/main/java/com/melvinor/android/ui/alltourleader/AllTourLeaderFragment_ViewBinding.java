/*
 * Looks up the fragment's grid list and loading layout by id in its root view, and sets both back
 * to null on unbind.
 */
package com.melvinor.android.ui.alltourleader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class AllTourLeaderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private AllTourLeaderFragment target;

  public AllTourLeaderFragment_ViewBinding(AllTourLeaderFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the named class; the quoted
    // field name goes into that message.
    target.rvAllLeader = Utils.findRequiredViewAsType(source, R.id.rvAllLeader, "field 'rvAllLeader'", EndlessLinearLayoutRecyclerview.class);
    target.loadingAllLeader = Utils.findRequiredViewAsType(source, R.id.loadingAllLeader, "field 'loadingAllLeader'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AllTourLeaderFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllLeader = null;
    target.loadingAllLeader = null;
  }
}
