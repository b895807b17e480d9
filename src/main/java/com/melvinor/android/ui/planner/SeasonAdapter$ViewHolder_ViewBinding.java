/*
 * Looks up a season row's imgSeason and tvSeason in the row view for ButterKnife and assigns them
 * onto the holder, and unbind clears both fields. A missing id makes the constructor throw, with
 * the field description in the message.
 */
package com.melvinor.android.ui.planner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeasonAdapter.ViewHolder target;

    public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgSeason = Utils.findRequiredViewAsType(source, R.id.imgSeason, "field 'imgSeason'", ImageView.class);
        target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", TextView.class);
    }

    @Override
    public void unbind() {
        SeasonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw above.
        this.target = null;

        target.imgSeason = null;
        target.tvSeason = null;
    }
}
