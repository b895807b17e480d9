/*
 * Fills the five view fields of an AllTourLeaderAdapter.ViewHolder from a row's views and empties
 * them again. The constructor does every lookup at once, and unbind may then run only once.
 */
package com.melvinor.android.ui.alltourleader;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllTourLeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private AllTourLeaderAdapter.ViewHolder target;

  public AllTourLeaderAdapter$ViewHolder_ViewBinding(AllTourLeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. If the view
    // is absent or of another type, the lookup throws, and its message names the quoted field.
    target.tvTourLeadeName = Utils.findRequiredViewAsType(source, R.id.tvTourLeadeName, "field 'tvTourLeadeName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    target.imgTourLeader = Utils.findRequiredViewAsType(source, R.id.imgTourLeader, "field 'imgTourLeader'", CircleImageView.class);
    target.rateLeader = Utils.findRequiredViewAsType(source, R.id.rateLeader, "field 'rateLeader'", RatingBar.class);
    target.btnLeader = Utils.findRequiredViewAsType(source, R.id.btnLeader, "field 'btnLeader'", Button.class);
  }

  @Override
  public void unbind() {
    AllTourLeaderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTourLeadeName = null;
    target.tvCertificate = null;
    target.imgTourLeader = null;
    target.rateLeader = null;
    target.btnLeader = null;
  }
}
