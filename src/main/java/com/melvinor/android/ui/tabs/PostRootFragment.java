/*
 * Acts as the root container of the post tab. onAttach keeps the host as MainActivity. When the
 * view is created and a navigation manager exists, the fragment sets its container to
 * containerPost and opens PostFragment as the root. Without a manager, it hands the activity's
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
import com.melvinor.android.ui.post.PostFragment;
import com.melvinor.android.utils.bases.BaseFragment;

public class PostRootFragment extends BaseFragment {

    MainActivity activity;

    public static PostRootFragment newInstance() {
        return new PostRootFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // A host that is an Activity but not a MainActivity fails this cast with
            // ClassCastException, not the RuntimeException below.
            activity = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root_post, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getNavigationManager() != null){
            getNavigationManager().setContainer(R.id.containerPost);
            // A new empty Bundle is passed, so PostFragment gets no arguments from this root.
            getNavigationManager().openAsRoot(PostFragment.newInstance(new Bundle()));
            return;
        }
        // This branch only stores the manager; it opens no page and sets no container.
        setNavigationManagerInner(activity.navigationManager);
    }

}
