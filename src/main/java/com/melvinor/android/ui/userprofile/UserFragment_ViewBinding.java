/*
 * Connects each view field of UserFragment to the view with the matching id inside the given root
 * view, and clears those fields again on unbind. UserFragment's ButterKnife.bind(this, rootView)
 * call leads to this class. After unbind every bound field is null, and this binding cannot be
 * unbound a second time.
 */
package com.melvinor.android.ui.userprofile;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.progress.DiffreViewApi19;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private UserFragment target;

    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.rvAttraction = Utils.findRequiredViewAsType(source, R.id.rvAttraction, "field 'rvAttraction'", EndlessLinearLayoutRecyclerview.class);
        target.tvUserAttraction = Utils.findRequiredViewAsType(source, R.id.tvUserAttraction, "field 'tvUserAttraction'", TextView.class);
        target.tvUserPlan = Utils.findRequiredViewAsType(source, R.id.tvUserPlan, "field 'tvUserPlan'", TextView.class);
        target.progreesUserLoad = Utils.findRequiredViewAsType(source, R.id.progreesUserLoad, "field 'progreesUserLoad'", ProgressBar.class);
        target.tvNameProfile = Utils.findRequiredViewAsType(source, R.id.tvNameProfile, "field 'tvNameProfile'", TextView.class);
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rvPlan, "field 'rvPlan'", EndlessLinearLayoutRecyclerview.class);
        target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
        target.btnLoginProfile = Utils.findRequiredViewAsType(source, R.id.btnLoginProfile, "field 'btnLoginProfile'", Button.class);
        target.btnRegisterProfile = Utils.findRequiredViewAsType(source, R.id.btnRegisterProfile, "field 'btnRegisterProfile'", Button.class);
        target.btnAddAttraction = Utils.findRequiredViewAsType(source, R.id.btnAddAttraction, "field 'btnAddAttraction'", Button.class);
        target.scrollProfile = Utils.findRequiredViewAsType(source, R.id.scrollProfile, "field 'scrollProfile'", NestedScrollView.class);
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", RelativeLayout.class);
        target.loadinglayoutAttraction = Utils.findRequiredViewAsType(source, R.id.loadinglayoutAttraction, "field 'loadinglayoutAttraction'", LoadingLayout.class);
        target.loadinglayoutPlan = Utils.findRequiredViewAsType(source, R.id.loadinglayoutPlan, "field 'loadinglayoutPlan'", LoadingLayout.class);
        target.progressScore = Utils.findRequiredViewAsType(source, R.id.progressScore, "field 'progressScore'", DiffreViewApi19.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding drops its reference to the fragment.
        this.target = null;

        // Every field set in the constructor is set back to null, so the fragment holds no bound
        // views after this.
        target.rvAttraction = null;
        target.tvUserAttraction = null;
        target.tvUserPlan = null;
        target.progreesUserLoad = null;
        target.tvNameProfile = null;
        target.rvPlan = null;
        target.imgUserProfile = null;
        target.btnLoginProfile = null;
        target.btnRegisterProfile = null;
        target.btnAddAttraction = null;
        target.scrollProfile = null;
        target.layoutLogin = null;
        target.loadinglayoutAttraction = null;
        target.loadinglayoutPlan = null;
        target.progressScore = null;
    }
}
