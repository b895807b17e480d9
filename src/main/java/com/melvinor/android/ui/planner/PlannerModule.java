/*
 * Returns the given PlannerPresenterImpl unchanged, exposed as the PlannerPresenter contract type.
 */
package com.melvinor.android.ui.planner;

public class PlannerModule {
    public PlannerContract.PlannerPresenter providePresenter(PlannerPresenterImpl presenter) {
        return presenter;
    }
}
