/*
 * Shows all tour leaders in a two-column grid and opens a leader's profile when that row's button
 * is tapped. On first view creation it hands itself to the injected presenter, starts the load and
 * builds the adapter. The presenter later calls showLeaders, which pushes each leader into the
 * adapter. The root view, the adapter and the loaded rows are kept when the view is requested
 * again, so returning to this screen does not reload. The host must implement
 * FragmentInteractionListener, which hides the bottom bar while the screen is started and shows it
 * again on detach.
 */
package com.melvinor.android.ui.alltourleader;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.TourLeader;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllTourLeaderFragment extends BaseFragment implements AllTourLeaderAdapter.OnItemClickListener, AllTourLeaderContract.View {
    @BindView(R.id.rvAllLeader)
    EndlessLinearLayoutRecyclerview rvAllLeader;
    @BindView(R.id.loadingAllLeader)
    LoadingLayout loadingAllLeader;
    @Inject
    AllTourLeaderPresenter presenter;
    @Inject
    PreferenceStore localeManager;
    @Inject
    Picasso picasso;

    FragmentInteractionListener listener;
    View rootView;
    AllTourLeaderAdapter adapter;

    public AllTourLeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onItemClick(int position, TourLeader tourLeader) {

        // The profile is opened by the leader's username; the position argument is not used.
        getNavigationManager().openFragment(ProfileTourLeaderFragment.newInstance(tourLeader.getUsername()), true);
    }

    @Override
    public void showLeaders(PaginationAll<TourLeader> tourLeaders) {
        // State 2 replaces the state 1 set in onCreateView once data arrives. Leaders are added
        // one by one, so each row gets its own insert notice.
        loadingAllLeader.setState(2);
        for (TourLeader tourLeader : tourLeaders.data.data) {
            adapter.addLeader(tourLeader);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before onCreateView, because that method uses presenter and picasso.
        AndroidSupportInjection.inject(this);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            // Fails at once when the host lacks the listener, since onStart and onDetach call it
            // without a check.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built only once per fragment instance. Later calls return the same rootView,
        // so loadLeaders is not called again and the grid keeps its rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_tour_leader, container, false);
            presenter.setView(this);
            presenter.loadLeaders();
            adapter = new AllTourLeaderAdapter(getContext(), new ArrayList<>(), picasso);
            adapter.setOnItemClickListener(this);
            // Binding must come before rvAllLeader and loadingAllLeader are used below, because
            // both are null until then.
            ButterKnife.bind(this, rootView);
            rvAllLeader.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvAllLeader.setAdapter(adapter);
            loadingAllLeader.setState(1);

        }
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener.setBottomBarHide(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        listener.setBottomBarHide(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored language each time a view is created, including when the kept
        // rootView is returned.
        Utility.forceLocale(getContext(), localeManager.getLanguage());

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
