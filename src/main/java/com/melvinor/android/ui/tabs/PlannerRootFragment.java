/*
 * Acts as the root container of the planner tab. onAttach first has Dagger inject the preference
 * store, then forces the activity's locale to the stored language, then keeps the host as
 * MainActivity. The view is inflated only once per fragment instance. On view creation, the
 * fragment either makes PlannerFragment the root of containerPlanner through the navigation
 * manager or, when none is set, hands the activity's manager to the base class.
 */
package com.melvinor.android.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.planner.PlannerFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;

public class PlannerRootFragment extends BaseFragment {

    MainActivity activity;

    View rootView;

    PreferenceStore settings;

    /**
     * The name is stored under the key "fragment" in the arguments bundle.
     */
    public static PlannerRootFragment newInstance(String fragmentName) {
        PlannerRootFragment plannerRootFragment = new PlannerRootFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment",fragmentName);
        plannerRootFragment.setArguments(bundle);
        return plannerRootFragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the locale call, because settings stays null until it is
        // filled.
        dagger.android.support.AndroidSupportInjection.inject(this);
        // getActivity is used here rather than the context parameter. After super.onAttach the
        // fragment is attached, so it refers to the host activity.
        Utility.forceLocale(getActivity(), settings.getLanguage());
        if (context instanceof Activity) {
            // The cast needs a MainActivity, because onViewCreated reads its navigationManager
            // field.
            activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMovieSearchFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the inflated layout is kept and reused when the view is recreated
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_root, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getNavigationManager() != null){
            getNavigationManager().setContainer(R.id.containerPlanner);
            getNavigationManager().openAsRoot(PlannerFragment.newInstance());
            return;
        }
        // Only passes the activity's manager to the base class; this branch sets no container and
        // opens no page.
        setNavigationManagerInner(activity.navigationManager);
    }


}
