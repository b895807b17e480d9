/*
 * Declares the inject call that PlanActivity.onCreate makes through the application component.
 */
package com.melvinor.android.ui.plan;

public interface PlanActivityComponent {

    void inject(PlanActivity planActivity);
}
