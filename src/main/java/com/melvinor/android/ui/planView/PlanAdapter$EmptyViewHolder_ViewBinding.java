/*
 * Binds the start and end time text views of an empty-slot row to an EmptyViewHolder and clears
 * them again in unbind, which does nothing once target has been nulled.
 */
package com.melvinor.android.ui.planView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PlanAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private PlanAdapter.EmptyViewHolder target;

    public PlanAdapter$EmptyViewHolder_ViewBinding(PlanAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in row_empty and be TextViews, or the lookup throws while the holder
        // is being built.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanAdapter.EmptyViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
    }

}
