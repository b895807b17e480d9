/*
 * Binds the rest row's label, restaurant name and restaurant image to a RestViewHolder, and unbind
 * releases them. After the first unbind the null target makes later calls return at once.
 */
package com.melvinor.android.ui.planView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PlanAdapter$RestViewHolder_ViewBinding implements Unbinder {

    private PlanAdapter.RestViewHolder target;

    public PlanAdapter$RestViewHolder_ViewBinding(PlanAdapter.RestViewHolder target, View source) {
        this.target = target;

        target.tvRest = Utils.findRequiredViewAsType(source, R.id.tvRest, "field 'tvRest'", TextView.class);
        target.tvResturant = Utils.findRequiredViewAsType(source, R.id.tvResturant, "field 'tvResturant'", TextView.class);
        // imgResturant must be an ImageView in row_reset; both it and tvResturant get click
        // listeners on every bind.
        target.imgResturant = Utils.findRequiredViewAsType(source, R.id.imgResturant, "field 'imgResturant'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlanAdapter.RestViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvRest = null;
        target.tvResturant = null;
        target.imgResturant = null;
    }

}
