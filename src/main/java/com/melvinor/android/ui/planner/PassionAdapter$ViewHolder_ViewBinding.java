/*
 * Connects a passion row's imgPassion and tvPassion to the holder through ButterKnife lookups in
 * the constructor, and unbind nulls them again. Each lookup throws if its id is absent from the
 * row view.
 */
package com.melvinor.android.ui.planner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PassionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PassionAdapter.ViewHolder target;

    public PassionAdapter$ViewHolder_ViewBinding(PassionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgPassion = Utils.findRequiredViewAsType(source, R.id.imgPassion, "field 'imgPassion'", ImageView.class);
        target.tvPassion = Utils.findRequiredViewAsType(source, R.id.tvPassion, "field 'tvPassion'", TextView.class);
    }

    @Override
    public void unbind() {
        PassionAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPassion = null;
        target.tvPassion = null;
    }
}
