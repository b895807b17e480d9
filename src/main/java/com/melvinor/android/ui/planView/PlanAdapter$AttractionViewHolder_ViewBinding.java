/*
 * Fills the view fields of an AttractionViewHolder by id when ButterKnife.bind runs in that
 * holder's constructor, and unbind nulls them again. The holder's constructor sets btnDetail's
 * click listener right after bind, so it relies on this lookup having already run.
 */
package com.melvinor.android.ui.planView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

/**
 * Binds all eleven AttractionViewHolder fields from a row_plan view.
 */
public class PlanAdapter$AttractionViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields were filled; unbind sets it to null so that a repeat call stops early.
     */
    private PlanAdapter.AttractionViewHolder target;

    public PlanAdapter$AttractionViewHolder_ViewBinding(PlanAdapter.AttractionViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the inflated row_plan layout or
        // names a view of another class; the quoted field name only labels that error.
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tvTimeStart, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
        target.tvOfferTime = Utils.findRequiredViewAsType(source, R.id.tvOfferTime, "field 'tvOfferTime'", TextView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btnDetail, "field 'btnDetail'", Button.class);
        target.imgRoute = Utils.findRequiredViewAsType(source, R.id.imgRoute, "field 'imgRoute'", ImageView.class);
        target.imPoster = Utils.findRequiredViewAsType(source, R.id.imPoster, "field 'imPoster'", ImageView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
        // progressImage must resolve here as a ProgressBar; the adapter hides it once Picasso has
        // loaded the poster.
        target.progressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'progressImage'", ProgressBar.class);
        target.layoutTimeBetween = Utils.findRequiredViewAsType(source, R.id.layoutTimeBetween, "field 'layoutTimeBetween'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PlanAdapter.AttractionViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // Cleared before the fields, so a later unbind call returns at the null check above.
        this.target = null;

        target.tvPlanTitle = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvOfferTime = null;
        target.tvStep = null;
        target.btnDetail = null;
        target.imgRoute = null;
        target.imPoster = null;
        target.imgType = null;
        target.progressImage = null;
        target.layoutTimeBetween = null;
    }

}
