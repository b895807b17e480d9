/*
 * Acts as the root container of the user tab. onAttach keeps the host as MainActivity. When the
 * view is created and a navigation manager is present, the fragment points it at containerUser and
 * opens UserFragment as the root of that stack. Otherwise it hands the activity's
 * navigationManager to the base class.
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
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.utils.bases.BaseFragment;

public class UserRootFragment extends BaseFragment {


    MainActivity activity;

    public static UserRootFragment newInstance() {
        return new UserRootFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast requires a MainActivity because its navigationManager field is read in
            // onViewCreated.
            activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMovieSearchFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if(getNavigationManager() != null){
            getNavigationManager().setContainer(R.id.containerUser);
            // UserFragment is opened with the fixed arguments 0 and an empty string.
            getNavigationManager().openAsRoot(UserFragment.newInstance(0,""));
            return;
        }
        // Reached only when the base class has no manager yet; this branch sets no container and
        // opens no page.
        setNavigationManagerInner(activity.navigationManager);
    }

}
