/*
 * Shows a travel plan as a vertical list of its attraction and rest events, with a day label on
 * the first such event of each day. Dagger fills the presenter and Picasso fields on attach, and
 * onViewCreated then binds the presenter and builds an empty FastViewAdapter. Rows arrive only
 * through onPlanLoaded, the PlanFragment listener callback, which flattens the model into the
 * adapter. The presenter's requestData round trip ends in the empty onDataReady.
 */
package com.melvinor.android.ui.planFast;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.ui.planView.PlanFragment;
import com.melvinor.android.utils.Constants;
import com.melvinor.android.utils.bases.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the View contract for the MVP
 */

public class FastFragment extends BaseFragment implements FastContract.View, PlanFragment.OnPlanModelListener {


    FastPresenter presenter;
    Picasso picasso;

    RecyclerView recyclerView;

    public FastViewAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that presenter and picasso are set before onViewCreated reads
        // them.
        dagger.android.support.AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_fast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Don't forget to unsubscribe when the view is destroyed!
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);
        // The presenter must hold this view before requestData, which calls straight back into it.
        presenter.setView(this);
        recyclerView = view.findViewById(R.id.rvFastView);
        // The adapter gets two fresh, empty lists that it appends to in step, one label per plan
        // row.
        adapter = new FastViewAdapter(
                getContext(), new ArrayList<PlanModel.DataBean.PlanBean>(),
                new ArrayList<String>(), picasso);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        presenter.requestData();
    }


    @Override
    public void onDataReady() {
    }

    @Override
    public void onPlanLoaded(PlanModel model) {
        populateAdapter(model);
    }

    /**
     * Appends rows for each day's AttractionEvent and RestEvent entries and skips every other
     * type. For days [[AttractionEvent, X, RestEvent], [RestEvent]], this adds three rows labelled
     * with day 0's label, "" and day 1's label. The day index advances for each inner list, even
     * when that day adds no rows. Rows go after any already present, so a second call repeats the
     * plan; a null model does nothing.
     */
    public void populateAdapter(PlanModel model) {
        if (model != null) {
            List<List<PlanModel.DataBean.PlanBean>> plans = model.getData().getPlan();
            int day = 0;
            for (List<PlanModel.DataBean.PlanBean> plan : plans) {
                boolean isFirst = true;
                for (PlanModel.DataBean.PlanBean planBean : plan) {
                    if (planBean.getType().equals("AttractionEvent") ||
                            planBean.getType().equals("RestEvent")) {
                        adapter.addPlan(
                                planBean,
                                isFirst ? "روز " + Constants.days[day] : "");
                        isFirst = false;
                    }
                }
                day++;
            }
            adapter.notifyDataSetChanged();
        }
    }

}
