/*
 * Shows a searchable list of countries or cities and reports the one chosen. The mode argument
 * sets the PICKERTYPE, which decides whether the injected presenter loads countries or the cities
 * of the countryId argument. Results arrive through showCountry or showCities, and these fill both
 * the adapter and the unfiltered items list. Each change to the search text filters items into a
 * new list for the adapter. A tap posts the chosen CityPickerModel on the bus and goes back.
 */
package com.melvinor.android.ui.citypicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.pojo.City;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.LoadingLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class CityPickerFragment extends BaseFragment implements CityPickerAdapter.ItemClickListener, CityPickerContract.View {

    @BindView(R.id.rvCityPicker)
    RecyclerView rvCityPicker;
    @BindView(R.id.edtSearchCityPicker)
    EditText edtSearchCityPicker;
    @BindView(R.id.loadingLayoutCityPicker)
    LoadingLayout loadingLayoutCityPicker;

    FragmentInteractionListener mListener;

    CityPickerAdapter adapter;
    /**
     * Full unfiltered list of loaded models. Filtering always reads from here, so widening or
     * clearing the query brings rows back.
     */
    ArrayList<CityPickerModel> items;

    /**
     * Set from the mode argument in onViewCreated and copied into every model that showCountry or
     * showCities creates.
     */
    PICKERTYPE picker;

    CityPickerPresenter presenter;

    public enum PICKERTYPE {
        CITY,
        COUNTRY,
        COUNTRYMANUAL,
        CITYMANUAL
    }

    public CityPickerFragment() {
    }

    /**
     * mode must be one of countryM, countryA, cityM or cityA. countryId is read only by the two
     * city modes.
     */
    public static CityPickerFragment newInstance(String mode, int id) {
        Bundle args = new Bundle();
        CityPickerFragment fragment = new CityPickerFragment();
        args.putString("mode", mode);
        args.putInt("countryId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void ItemClicked(int position, final CityPickerModel cityPickerModel) {
        // The keyboard is hidden before the fragment leaves, while its view is still available.
        Utility.hideKeyboardFrom(getContext(), getView());

        // Posting through the main looper puts off the bus event until the current click handling,
        // including onBackPressed below, has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getBus().post(cityPickerModel);
            }
        });
        getActivity().onBackPressed();
    }

    /**
     * Matches names case-insensitively by substring and keeps the input order. For example, "AN"
     * becomes "an", which keeps Iran and Japan and drops Chile.
     */
    private List<CityPickerModel> filter(List<CityPickerModel> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<CityPickerModel> filteredModelList = new ArrayList<>();
        for (CityPickerModel model : models) {
            final String modelTitle = model.getName().toLowerCase();
            if (modelTitle.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs first so that presenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);

        // The host activity must implement FragmentInteractionListener, or attaching throws.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRegisterFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_picker, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Shows the toolbar and bottom bar again that onStart hid.
        mListener.setToolbarHide(false);
        mListener.setBottomBarHide(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        mListener.setToolbarHide(true);
        mListener.setBottomBarHide(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before any load call, so the presenter's callbacks have a target.
        presenter.onViewAttached(this);

        // Binding must come before any use of rvCityPicker, edtSearchCityPicker or
        // loadingLayoutCityPicker below.
        ButterKnife.bind(this, view);

        // The adapter starts with its own empty list, separate from items. Both are filled side by
        // side as results arrive.
        adapter = new CityPickerAdapter(getContext(), new ArrayList<>());
        rvCityPicker.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCityPicker.setAdapter(adapter);
        items = new ArrayList<>();

        adapter.setItemClickListener(this);

        // State 1 is set before loading, and showCountry and showCities switch to state 2 when
        // results arrive.
        loadingLayoutCityPicker.setState(1);

        String mode = getArguments().getString("mode");
        int id = getArguments().getInt("countryId");

        // Maps the mode string to a picker type: the country modes give COUNTRYMANUAL or COUNTRY,
        // and the city modes give CITYMANUAL or CITY.
        switch (mode) {
            case "countryM":
                picker = PICKERTYPE.COUNTRYMANUAL;
                break;
            case "countryA":
                picker = PICKERTYPE.COUNTRY;
                break;
            case "cityM":
                picker = PICKERTYPE.CITYMANUAL;
                break;
            case "cityA":
                picker = PICKERTYPE.CITY;
                break;
        }

        // Both country types load the country list. Both city types load the cities for id.
        switch (picker) {
            case COUNTRYMANUAL:
            case COUNTRY:
                presenter.loadCountry();
                break;
            case CITY:
            case CITYMANUAL:
                presenter.loadCities(id);
                break;
        }

        edtSearchCityPicker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and replaces the adapter's list with a fresh filtered
                // copy, leaving items untouched.
                List<CityPickerModel> model = filter(items, s.toString());
                adapter.addAllItem(model);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * A KeyedValue's key becomes the name and its value becomes the id, following the model's
     * constructor order.
     */
    @Override
    public void showCountry(List<KeyedValue> country) {
        loadingLayoutCityPicker.setState(2);
        for (KeyedValue keyedValue : country) {
            CityPickerModel model = new CityPickerModel(keyedValue.key, keyedValue.value, picker);
            adapter.addItem(model);
            items.add(model);
        }
    }

    @Override
    public void showCities(City city) {
        loadingLayoutCityPicker.setState(2);
        // Each city is added to the adapter and to items, so a later search covers it.
        for (City.DataBean dataBean : city.getData()) {
            CityPickerModel model = new CityPickerModel(dataBean.getName(), dataBean.getId(), picker);
            adapter.addItem(model);
            items.add(model);
        }
    }
}
