/*
 * Connects PlanFragment's four view fields to views found by id in the inflated layout, and
 * releases them again on unbind.
 */
package com.melvinor.android.ui.planView;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class PlanFragment_ViewBinding implements Unbinder {
    private PlanFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
     * type, so the layout must contain all four views.
     */
    public PlanFragment_ViewBinding(PlanFragment target, View source) {
        this.target = target;

        target.rvMovies = Utils.findRequiredViewAsType(source, R.id.rvMovies, "field 'rvMovies'", EndlessLinearLayoutRecyclerview.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.btnSharePost = Utils.findRequiredViewAsType(source, R.id.btnSharePost, "field 'btnSharePost'", Button.class);
        target.btnExport = Utils.findRequiredViewAsType(source, R.id.btnExport, "field 'btnExport'", Button.class);
    }

    @Override
    public void unbind() {
        PlanFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMovies = null;
        target.loadinglayout = null;
        target.btnSharePost = null;
        target.btnExport = null;
    }
}
