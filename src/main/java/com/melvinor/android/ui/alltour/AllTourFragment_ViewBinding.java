/*
 * Binds the tour grid and its loading layout from the fragment's view, and clears both on unbind.
 * A repeated unbind throws, because target is cleared first.
 */
package com.melvinor.android.ui.alltour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinor.android.R;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

public class AllTourFragment_ViewBinding implements Unbinder {
    private AllTourFragment target;

    public AllTourFragment_ViewBinding(AllTourFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks either id or holds a different view type there.
        target.rvAllTours = Utils.findRequiredViewAsType(source, R.id.rvAllTours, "field 'rvAllTours'", EndlessLinearLayoutRecyclerview.class);
        target.loadingAllTour = Utils.findRequiredViewAsType(source, R.id.loadingAllTour, "field 'loadingAllTour'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        AllTourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllTours = null;
        target.loadingAllTour = null;
    }
}
