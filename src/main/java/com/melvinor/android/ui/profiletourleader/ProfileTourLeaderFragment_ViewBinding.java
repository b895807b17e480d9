/*
 * Binds the fragment's fourteen view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor looks each view up in the source view with
 * ButterKnife's required lookup. unbind sets the same fields back to null and drops the reference
 * to the fragment. An instance can be unbound only once.
 */
package com.melvinor.android.ui.profiletourleader;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.progress.DiffreViewApi19;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileTourLeaderFragment_ViewBinding implements Unbinder {
    private ProfileTourLeaderFragment target;

    /**
     * Each lookup is required: a missing id, or a view that is not of the stated class, makes the
     * lookup fail and stops the binding. The quoted field name appears in that failure message.
     */
    public ProfileTourLeaderFragment_ViewBinding(ProfileTourLeaderFragment target, View source) {
        this.target = target;

        target.tvLeaderAttraction = Utils.findRequiredViewAsType(source, R.id.tvLeaderAttraction, "field 'tvLeaderAttraction'", TextView.class);
        target.tvLeaderPlan = Utils.findRequiredViewAsType(source, R.id.tvLeaderPlan, "field 'tvLeaderPlan'", TextView.class);
        target.imgLeaderProfile = Utils.findRequiredViewAsType(source, R.id.imgLeaderProfile, "field 'imgLeaderProfile'", CircleImageView.class);
        target.tvNameLeader = Utils.findRequiredViewAsType(source, R.id.tvNameLeader, "field 'tvNameLeader'", TextView.class);
        target.scoreLeader = Utils.findRequiredViewAsType(source, R.id.scoreLeader, "field 'scoreLeader'", DiffreViewApi19.class);
        target.rvTours = Utils.findRequiredViewAsType(source, R.id.rvTours, "field 'rvTours'", EndlessLinearLayoutRecyclerview.class);
        target.rvPlanLeader = Utils.findRequiredViewAsType(source, R.id.rvPlanLeader, "field 'rvPlanLeader'", EndlessLinearLayoutRecyclerview.class);
        target.rvAttractionLeader = Utils.findRequiredViewAsType(source, R.id.rvAttractionLeader, "field 'rvAttractionLeader'", EndlessLinearLayoutRecyclerview.class);
        target.loadinglayoutTour = Utils.findRequiredViewAsType(source, R.id.loadinglayoutTour, "field 'loadinglayoutTour'", LoadingLayout.class);
        target.loadinglayoutAttraction = Utils.findRequiredViewAsType(source, R.id.loadinglayoutAttraction, "field 'loadinglayoutAttraction'", LoadingLayout.class);
        target.loadinglayoutPlanLeader = Utils.findRequiredViewAsType(source, R.id.loadinglayoutPlanLeader, "field 'loadinglayoutPlanLeader'", LoadingLayout.class);
        target.loadingLayoutLeader = Utils.findRequiredViewAsType(source, R.id.loadingLayoutLeader, "field 'loadingLayoutLeader'", LoadingLayout.class);
        target.tvBio = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBio'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileTourLeaderFragment target = this.target;
        // A second unbind call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the fragment while the fields
        // are reset.
        this.target = null;

        // Nulls the same fourteen fields set in the constructor, so the fragment keeps no views
        // after unbind.
        target.tvLeaderAttraction = null;
        target.tvLeaderPlan = null;
        target.imgLeaderProfile = null;
        target.tvNameLeader = null;
        target.scoreLeader = null;
        target.rvTours = null;
        target.rvPlanLeader = null;
        target.rvAttractionLeader = null;
        target.loadinglayoutTour = null;
        target.loadinglayoutAttraction = null;
        target.loadinglayoutPlanLeader = null;
        target.loadingLayoutLeader = null;
        target.tvBio = null;
        target.tvShop = null;
    }
}
