/*
 * Binds the eight child views of one plan row to a UserPlanAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id and type, and unbind nulls every field and can
 * run only once per binding.
 */
package com.melvinor.android.ui.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class UserPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserPlanAdapter.ViewHolder target;

    public UserPlanAdapter$ViewHolder_ViewBinding(UserPlanAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row view
        // or the view has another type, so the row layout must hold all eight ids.
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(view, R.id.tvLike, "field 'tvLike'", TextView.class);
        target.tvtvDescription = Utils.findRequiredViewAsType(view, R.id.tvtvDescription, "field 'tvtvDescription'", TextView.class);
        target.imgPlan = Utils.findRequiredViewAsType(view, R.id.imgPlan, "field 'imgPlan'", ImageView.class);
        target.imgLike = Utils.findRequiredViewAsType(view, R.id.imgLike, "field 'imgLike'", ImageView.class);
        target.imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.progressImage = Utils.findRequiredViewAsType(view, R.id.progressImage, "field 'progressImage'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // target is set to null before the fields are cleared, so a second unbind call finds null
        // and throws instead of clearing twice.
        UserPlanAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvCity = null;
        target.tvLike = null;
        target.tvtvDescription = null;
        target.imgPlan = null;
        target.imgLike = null;
        target.imgProfile = null;
        target.progressImage = null;
    }
}
