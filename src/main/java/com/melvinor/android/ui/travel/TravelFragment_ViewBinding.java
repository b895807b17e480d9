/*
 * Binds TravelFragment's slider and four image views by id and sends clicks on the imgPlanner view
 * to the fragment's planner method. unbind undoes both and may run only once.
 */
package com.melvinor.android.ui.travel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinor.android.R;

import ss.com.bannerslider.Slider;

public class TravelFragment_ViewBinding implements Unbinder {
  private TravelFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View plannerView;

  public TravelFragment_ViewBinding(final TravelFragment target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.banner_slider1, "field 'slider'", Slider.class);
    target.imgBus = Utils.findRequiredViewAsType(source, R.id.imgBus, "field 'imgBus'", ImageView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.imgHotel, "field 'imgHotel'", ImageView.class);
    target.imgPlane = Utils.findRequiredViewAsType(source, R.id.imgPlane, "field 'imgPlane'", ImageView.class);
    target.imgTrain = Utils.findRequiredViewAsType(source, R.id.imgTrain, "field 'imgTrain'", ImageView.class);
    // Only the click is needed from imgPlanner, so the view is not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.imgPlanner, "method 'planner'");
    plannerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls planner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.planner();
      }
    });
  }

  @Override
  public void unbind() {
    TravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.imgBus = null;
    target.imgHotel = null;
    target.imgPlane = null;
    target.imgTrain = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    plannerView.setOnClickListener(null);
    plannerView = null;
  }
}
