/*
 * Lets the user pick attractions in one city and sends the chosen ids on to PlanActivity. Pages
 * arrive from the presenter as the list scrolls. Every loaded item goes into attractions, the full
 * list, while the adapter holds only the items that match the search text. Row clicks flip the
 * selected flag on the shared objects, and the pick button collects flagged ids from the full
 * list, so hidden selections still count. page is the next page to request and advances only after
 * a page arrives, so a retry after an error asks for the same page again.
 */
package com.melvinor.android.ui.attractionpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.pojo.Meeting;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AttractionPickerFragment extends BaseFragment implements AttractionAdapter.OnItemClickListener, AttractionPickerContract.View {

    /**
     * Filled in onAttach by AndroidSupportInjection before any view callback uses it.
     */
    AttractionPickerPresenter presenter;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.btnPickAttraction)
    Button btnPickAttraction;

    @BindView(R.id.rvAttractionPick)
    EndlessLinearLayoutRecyclerview rvAttractionPick;

    @BindView(R.id.loadingAttraction)
    LoadingLayout loadingAttraction;

    AttractionAdapter adapter;
    /**
     * Every attraction loaded so far, in arrival order, whatever the current search text.
     */
    List<AttsOfCity> attractions = new ArrayList<>();

    int cityId = 0;
    int page = 1;

    List<Meeting> meetings = new ArrayList<>();

    public AttractionPickerFragment() {
    }

    public static AttractionPickerFragment newInstance(Bundle bundle) {
        AttractionPickerFragment fragment = new AttractionPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the view before the first load below, so its callbacks have a target.
        presenter.setView(this);
        ButterKnife.bind(this, view);
        // Arguments must hold meeting as a serializable list, plus city_id; city_id reads as 0
        // when absent.
        assert getArguments() != null;
        this.meetings = (List<Meeting>) getArguments().getSerializable("meeting");
        assert meetings != null;
        this.cityId = getArguments().getInt("city_id");
        // The adapter gets its own list, separate from attractions, so search can replace its
        // contents without losing loaded items.
        adapter = new AttractionAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        rvAttractionPick.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Each load-more event requests the current page, which showAttractions advances.
        rvAttractionPick.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadAttractions(page, cityId);
            }
        });
        rvAttractionPick.setLayoutManager(gridLayoutManager);
        // Starts the first load with page, which is 1 on a new fragment.
        presenter.loadAttractions(page, cityId);
        // 1: loading
        loadingAttraction.setState(1);
        btnPickAttraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This bare Intent only gathers extras (mode, every fragment argument and
                // destination), which putExtras then copies onto the PlanActivity intent.
                Intent intent = new Intent();
                intent.putExtra("mode", "manual");
                intent.putExtras(getArguments());
                ArrayList<Integer> destination = new ArrayList<>();
                // Reads the full list, not the filtered adapter list, so attractions hidden by the
                // search stay selected. Example: with ids 3 and 8 flagged, destination becomes [3,
                // 8] in load order.
                for (AttsOfCity attraction : attractions) {
                    if (attraction.getSelect() == true) {
                        destination.add(attraction.getId());
                    }
                }
                intent.putIntegerArrayListExtra("destination", destination);
                startActivity(new Intent(getActivity(), PlanActivity.class).putExtras(intent));
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change against the full list; an empty query
                // matches every name, since contains of an empty string is true.
                List<AttsOfCity> filteredAttractions = filterAttractions(attractions, s.toString());
                adapter.replaceAttractions(filteredAttractions);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private List<AttsOfCity> filterAttractions(List<AttsOfCity> attractions, String query) {
        // Both sides are lowercased with the default locale, so matching ignores case: the query
        // Park matches the name Old park.
        query = query.toLowerCase();
        final List<AttsOfCity> filterAttractions = new ArrayList<>();
        for (AttsOfCity attraction : attractions) {
            if (attraction.getName().toLowerCase().contains(query)) {
                filterAttractions.add(attraction);
            }
        }
        return filterAttractions;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dagger.android.support.AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attraction_picker, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's requests when the view goes, so pending loads stop before the
        // bound views are released.
        presenter.unsubscribe();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showProgress(boolean isLoading) {
        // 1: loading, 2: content
        loadingAttraction.setState(isLoading ? 1 : 2);
    }

    @Override
    public void showError() {
        // 3: error
        loadingAttraction.setState(3);
        loadingAttraction.setErrorText("خطا در دریافت اطلاعات");
        loadingAttraction.setErrorClickListener(new LoadingLayout.onErrorClickListener() {
            @Override
            public void onClick() {
                presenter.loadAttractions(page, cityId);
            }
        });
    }

    @Override
    public void showAttractions(PaginationAll<AttsOfCity> data) {
        // Only the first page switches the layout to content; later pages arrive while content is
        // already shown.
        if (page == 1) {
            loadingAttraction.setState(2);
        }
        // Integer division: a total of 45 with 20 per page gives 1 + 2 = 3 pages.
        int total_page = 1 + (data.data.total / data.data.per_page);

        // setLoading(false) is called only while pages remain; after the last page it is left
        // unchanged.
        if (data.data.current_page != total_page) {
            this.rvAttractionPick.setLoading(false);
        }
        page++;
        // New items start unselected and go into the full list, and into the adapter when they
        // match the search text as filterAttractions matches it.
        for (AttsOfCity attsOfCity : data.data.data) {
            attsOfCity.setSelect(false);
            this.attractions.add(attsOfCity);
            if (attsOfCity.getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase()))
                adapter.addAttraction(attsOfCity);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, AttsOfCity attraction) {
        // Toggles the shared object, so the flag is visible in attractions, which the pick button
        // reads.
        attraction.setSelect(!attraction.getSelect());
        // Redraws all rows so the toggled row shows or hides its mark.
        adapter.notifyDataSetChanged();
    }
}
