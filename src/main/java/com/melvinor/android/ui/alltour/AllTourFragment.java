/*
 * Shows all tours in a two-column grid that fills as the presenter delivers them, and opens a
 * tapped tour's permalink through an ACTION_VIEW intent. onAttach injects the dependencies and
 * requires the host to implement FragmentInteractionListener. onViewCreated then binds the views,
 * builds the adapter and starts the load. The host's bottom bar is hidden in onStart and shown
 * again on detach.
 */
package com.melvinor.android.ui.alltour;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.DataAll;
import com.melvinor.android.pojo.Tours;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dagger.android.support.AndroidSupportInjection;

public class AllTourFragment extends BaseFragment implements AllTourAdapter.OnTourClickListener, AllTourContract.View {

    @BindView(R.id.rvAllTours)
    EndlessLinearLayoutRecyclerview rvAllTours;
    @BindView(R.id.loadingAllTour)
    LoadingLayout loadingAllTour;

    AllTourPresenter presenter;
    Picasso picasso;
    FragmentInteractionListener listener;
    AllTourAdapter adapter;

    public static AllTourFragment newInstance(){
        Bundle args = new Bundle();
        AllTourFragment fragment = new AllTourFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tour, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // picasso must already be injected here. onAttach ensures this, because it runs before the
        // view is created.
        adapter = new AllTourAdapter(getContext(), new ArrayList<>(), picasso);
        rvAllTours.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvAllTours.setAdapter(adapter);
        // The view is set before loadTours, so the presenter's callback has a view to call.
        presenter.setView(this);
        presenter.loadTours();
        adapter.setListener(this);
        // State 1 is set after the load starts, and showTours switches it to 2 once data arrives.
        loadingAllTour.setState(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onTourClick(int position, Tours tours) {
        // The permalink string is parsed as a URI, and the system picks the app that handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tours.getPermalink())));
    }

    @Override
    public void showTours(DataAll<Tours> tours) {

        loadingAllTour.setState(2);

        // Tours are added one at a time, so each gets its own insert notification and earlier rows
        // stay in place.
        for (Tours tour : tours.data) {
            adapter.addTour(tour);
        }
    }

    @Override
    public void showToast(String error) {

    }

    @Override
    public void onStart() {
        super.onStart();
        listener.setBottomBarHide(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener.setBottomBarHide(false);
    }
}
