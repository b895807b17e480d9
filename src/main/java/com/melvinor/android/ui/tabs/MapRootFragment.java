/*
 * Acts as the root container of the map tab. onAttach keeps the host as MainActivity. When the
 * view is created and a navigation manager is present, the fragment points the manager at
 * containerMap and opens the map page as the root of that stack. With no manager, it hands the
 * activity's navigationManager to the base class instead.
 */
package com.melvinor.android.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.mapPage.MapPageFragment;
import com.melvinor.android.utils.bases.BaseFragment;

public class MapRootFragment extends BaseFragment {

    MainActivity activity;

    public static MapRootFragment newInstance() {
        return new MapRootFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity passes the check above, but the cast then needs a MainActivity, so
            // another host type throws ClassCastException here.
            activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMovieSearchFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getNavigationManager() != null){
            getNavigationManager().setContainer(R.id.containerMap);
            getNavigationManager().openAsRoot(MapPageFragment.newInstance());
            return;
        }
        // Unlike the branch above, this one calls neither setContainer nor openAsRoot itself.
        setNavigationManagerInner(activity.navigationManager);
    }
}
