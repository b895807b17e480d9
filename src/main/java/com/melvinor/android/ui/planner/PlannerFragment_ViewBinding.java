/*
 * Attaches the planner fragment's views through ButterKnife. The constructor finds each view by id
 * in the inflated layout, casts it to its field type and assigns it to the fragment, then wires
 * three click targets to showManual, showAutomatic and showFilter. unbind reverses this by nulling
 * every view field and removing the three click listeners. The clickable views are kept in their
 * own fields because unbind still needs them after the fragment's fields are cleared. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.melvinor.android.ui.planner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinor.android.R;

import ss.com.bannerslider.Slider;

public class PlannerFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the bindings as cleared.
     */
    private PlannerFragment target;

    /**
     * Kept so unbind can detach the click listener without going through the fragment.
     */
    private View manualView;
    private View automaticView;
    private View filterView;

    /**
     * Each findRequired call throws IllegalStateException when its id is missing from source, and
     * its message names the field. A layout without any of these ids therefore fails at binding
     * time, not later.
     */
    public PlannerFragment_ViewBinding(PlannerFragment target, View source) {
        this.target = target;

        target.filter_section = Utils.findRequiredViewAsType(source, R.id.filter_section, "field 'filter_section'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
        // findRequiredView plus castView is used where the same view also gets a click listener,
        // so the plain View can be stored for unbind.
        View view =  Utils.findRequiredView(source, R.id.tvManual, "field 'tvManual' and method 'showManual'");
        target.tvManual = Utils.castView(view, R.id.tvManual, "field 'tvManual'", Button.class);
        manualView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs,
        // so a double tap calls showManual only once.
        manualView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures the constructor's target parameter, not the
                // field, so it keeps calling the fragment until unbind removes the listener.
                target.showManual();
            }
        });
        view =  Utils.findRequiredView(source, R.id.tvAutomatic, "field 'tvAutomatic' and method 'showAutomatic'");
        target.tvAutomatic = Utils.castView(view, R.id.tvAutomatic, "field 'tvAutomatic'", Button.class);
        automaticView = view;
        // Same debounced pattern as the manual button, calling showAutomatic.
        automaticView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showAutomatic();
            }
        });
        // Fields bound without a click handler use findRequiredViewAsType, which finds and casts
        // in one step; each new one needs a matching null in unbind.
        target.tvMetting = Utils.findRequiredViewAsType(source, R.id.tvMetting, "field 'tvMetting'", TextView.class);
        target.edtPlaceTypeA = Utils.findRequiredViewAsType(source, R.id.edtPlaceTypeA, "field 'edtPlaceTypeA'", EditText.class);
        target.edtDateStartM = Utils.findRequiredViewAsType(source, R.id.edtDateStartM, "field 'edtDateStartM'", EditText.class);
        target.edtDateA = Utils.findRequiredViewAsType(source, R.id.edtDateA, "field 'edtDateA'", EditText.class);
        target.spVisitingSpeedA = Utils.findRequiredViewAsType(source, R.id.spVisitingSpeedA, "field 'spVisitingSpeedA'", Spinner.class);
        target.spiDayA = Utils.findRequiredViewAsType(source, R.id.spiDayA, "field 'spiDayA'", Spinner.class);
        target.spiDayM = Utils.findRequiredViewAsType(source, R.id.spiDayM, "field 'spiDayM'", Spinner.class);
        target.spFameA = Utils.findRequiredViewAsType(source, R.id.spFameA, "field 'spFameA'", Spinner.class);
        target.edtCountryM = Utils.findRequiredViewAsType(source, R.id.edtCountryM, "field 'edtCountryM'", EditText.class);
        target.edtCountryA = Utils.findRequiredViewAsType(source, R.id.edtCountryA, "field 'edtCountryA'", EditText.class);
        // The filter icon is the third and last clickable view, and its click calls showFilter.
        view =  Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'showFilter'");
        target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        filterView = view;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showFilter();
            }
        });
        target.btnChooseAttraction = Utils.findRequiredViewAsType(source, R.id.btnChooseAttraction, "field 'btnChooseAttraction'", Button.class);
        target.rtManual = Utils.findRequiredViewAsType(source, R.id.rtManual, "field 'rtManual'", RelativeLayout.class);
        target.rtAutomatic = Utils.findRequiredViewAsType(source, R.id.rtAutomatic, "field 'rtAutomatic'", RelativeLayout.class);
        target.imgAllAttraction = Utils.findRequiredViewAsType(source, R.id.imgAllAttraction, "field 'imgAllAttraction'", ImageView.class);
        target.imgTourLeader = Utils.findRequiredViewAsType(source, R.id.imgTourLeader, "field 'imgTourLeader'", ImageView.class);
        target.imgAllTour = Utils.findRequiredViewAsType(source, R.id.imgAllTour, "field 'imgAllTour'", ImageView.class);
        target.svManual = Utils.findRequiredViewAsType(source, R.id.svManual, "field 'svManual'", ScrollView.class);
        target.rvMeeting = Utils.findRequiredViewAsType(source, R.id.rvMeeting, "field 'rvMeeting'", RecyclerView.class);
        target.rvPassion = Utils.findRequiredViewAsType(source, R.id.rvPassion, "field 'rvPassion'", RecyclerView.class);
        target.rvSeason = Utils.findRequiredViewAsType(source, R.id.rvSeason, "field 'rvSeason'", RecyclerView.class);
        target.rvCities = Utils.findRequiredViewAsType(source, R.id.rvCities, "field 'rvCities'", RecyclerView.class);
        target.switcherPlanner = Utils.findRequiredViewAsType(source, R.id.switcherPlanner, "field 'switcherPlanner'", ViewSwitcher.class);
        target.edtCityA = Utils.findRequiredViewAsType(source, R.id.edtCityA, "field 'edtCityA'", EditText.class);
        target.edtCityM = Utils.findRequiredViewAsType(source, R.id.edtCityM, "field 'edtCityM'", EditText.class);
        target.imgAddAttraction = Utils.findRequiredViewAsType(source, R.id.imgAddAttraction, "field 'imgAddAttraction'", ImageView.class);
        target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layoutSwitch, "field 'layoutSwitch'", LinearLayout.class);
        // The field name and the id differ here: slider is bound from banner_slider1, so renaming
        // either side means updating this line.
        target.slider = Utils.findRequiredViewAsType(source, R.id.banner_slider1, "field 'slider'", Slider.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second unbind then sees null and
        // throws.
        PlannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared, so the fragment no longer holds
        // views from the destroyed layout.
        target.filter_section = null;
        target.btnSearch = null;
        target.tvManual = null;
        target.tvAutomatic = null;
        target.tvMetting = null;
        target.edtPlaceTypeA = null;
        target.edtDateStartM = null;
        target.edtDateA = null;
        target.spVisitingSpeedA = null;
        target.spiDayA = null;
        target.spiDayM = null;
        target.spFameA = null;
        target.edtCountryM = null;
        target.edtCountryA = null;
        target.imgFilter = null;
        target.btnChooseAttraction = null;
        target.rtManual = null;
        target.rtAutomatic = null;
        target.imgAllAttraction = null;
        target.imgTourLeader = null;
        target.imgAllTour = null;
        target.svManual = null;
        target.rvMeeting = null;
        target.rvPassion = null;
        target.rvSeason = null;
        target.rvCities = null;
        target.switcherPlanner = null;
        target.edtCityA = null;
        target.edtCityM = null;
        target.imgAddAttraction = null;
        target.layoutSwitch = null;
        target.slider = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // can no longer call showManual, showAutomatic or showFilter on it after unbind.
        manualView.setOnClickListener(null);
        manualView = null;
        automaticView.setOnClickListener(null);
        automaticView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
