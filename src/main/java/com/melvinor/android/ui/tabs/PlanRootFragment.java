/*
 * Acts as the root container of the plan tab. onAttach keeps the host cast to AppCompatActivity.
 * When the view is created, the fragment sets the navigation manager's container to containerPlan
 * and opens PlanFragment as the root, passing on the bundle that newInstance stored as this
 * fragment's arguments.
 */
package com.melvinor.android.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvinor.android.R;
import com.melvinor.android.ui.planView.PlanFragment;
import com.melvinor.android.utils.bases.BaseFragment;

public class PlanRootFragment extends BaseFragment {

    android.support.v7.app.AppCompatActivity activity;

    public static PlanRootFragment newInstance(Bundle bundle) {
        PlanRootFragment planRootFragment = new PlanRootFragment();
        planRootFragment.setArguments(bundle);
        return planRootFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity passes the instanceof test, but the cast needs an AppCompatActivity, so
            // a plain Activity throws ClassCastException.
            activity = (android.support.v7.app.AppCompatActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMovieSearchFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is no null check here, unlike the other tab roots, so the base class must already
        // hold a navigation manager when the view is created.
        getNavigationManager().setContainer(R.id.containerPlan);
        // getArguments returns the bundle given to newInstance, which may be null, and
        // PlanFragment receives it as is.
        getNavigationManager().openAsRoot(PlanFragment.newInstance(getArguments()));
    }

}
