/*
 * Binds the five views of one tour row to the holder's fields and loads its currency suffix string
 * from resources. unbind nulls the views but leaves that string in place.
 */
package com.melvinor.android.ui.alltour;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class AllTourAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllTourAdapter.ViewHolder target;

    public AllTourAdapter$ViewHolder_ViewBinding(AllTourAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a different view type there.
        target.tvNameTour = Utils.findRequiredViewAsType(source, R.id.tvNameTour, "field 'tvNameTour'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.btnDetailTour = Utils.findRequiredViewAsType(source, R.id.btnDetailTour, "field 'btnDetailTour'", Button.class);
        target.rateTour = Utils.findRequiredViewAsType(source, R.id.rateTour, "field 'rateTour'", RatingBar.class);
        target.imgTour = Utils.findRequiredViewAsType(source, R.id.imgTour, "field 'imgTour'", ImageView.class);
        // The string is read through the row view's context, so it follows that context's
        // resources, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.toman = res.getString(R.string.toman);
    }

    @Override
    public void unbind() {
        AllTourAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameTour = null;
        target.tvPrice = null;
        target.btnDetailTour = null;
        target.rateTour = null;
        target.imgTour = null;
    }
}
