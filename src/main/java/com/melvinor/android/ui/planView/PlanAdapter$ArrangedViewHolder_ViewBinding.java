/*
 * Looks up the start-time, end-time and meeting-location text views in an arranged row and stores
 * them on the holder. unbind later clears those fields and the stored holder, so the views are no
 * longer held after teardown.
 */
package com.melvinor.android.ui.planView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;

public class PlanAdapter$ArrangedViewHolder_ViewBinding implements Unbinder {
    private PlanAdapter.ArrangedViewHolder target;

    public PlanAdapter$ArrangedViewHolder_ViewBinding(PlanAdapter.ArrangedViewHolder target, View source) {
        this.target = target;

        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvMeetingLocation = Utils.findRequiredViewAsType(source, R.id.tvMeetingLocation, "field 'tvMeetingLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanAdapter.ArrangedViewHolder target = this.target;
        // A second call finds target already null and returns, so unbinding twice does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvMeetingLocation = null;
    }

}
