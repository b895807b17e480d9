/*
 * Looks up each of TicketFragment's ten bound views by id in the inflated layout and assigns it to
 * the fragment's package-private field. unbind sets all of them back to null.
 */
package com.melvinor.android.ui.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class TicketFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private TicketFragment target;

  public TicketFragment_ViewBinding(TicketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another class. So the layout must contain all ten ids with these view types.
    target.busView = Utils.findRequiredViewAsType(source, R.id.busView, "field 'busView'", RelativeLayout.class);
    target.trainView = Utils.findRequiredViewAsType(source, R.id.trainView, "field 'trainView'", RelativeLayout.class);
    target.planeView = Utils.findRequiredViewAsType(source, R.id.planeView, "field 'planeView'", RelativeLayout.class);
    target.btnPlane = Utils.findRequiredViewAsType(source, R.id.btnPlane, "field 'btnPlane'", Button.class);
    target.btnTrain = Utils.findRequiredViewAsType(source, R.id.btnTrain, "field 'btnTrain'", Button.class);
    target.imgBusTicket = Utils.findRequiredViewAsType(source, R.id.imgBusTicket, "field 'imgBusTicket'", ImageView.class);
    target.btnSearchPlane = Utils.findRequiredViewAsType(source, R.id.btnSearchPlane, "field 'btnSearchPlane'", Button.class);
    target.imgPlaneTicket = Utils.findRequiredViewAsType(source, R.id.imgPlaneTicket, "field 'imgPlaneTicket'", ImageView.class);
    target.imgTrainTicket = Utils.findRequiredViewAsType(source, R.id.imgTrainTicket, "field 'imgTrainTicket'", ImageView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher1, "field 'viewSwitcher'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    TicketFragment target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps any later call on the throwing path above. The
    // fragment then holds no views from the destroyed layout.
    this.target = null;

    target.busView = null;
    target.trainView = null;
    target.planeView = null;
    target.btnPlane = null;
    target.btnTrain = null;
    target.imgBusTicket = null;
    target.btnSearchPlane = null;
    target.imgPlaneTicket = null;
    target.imgTrainTicket = null;
    target.viewSwitcher = null;
  }
}
