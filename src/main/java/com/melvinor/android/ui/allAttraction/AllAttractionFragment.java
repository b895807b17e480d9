/*
 * Shows a paged grid of attractions with a collapsible filter panel, and acts as the view side of
 * a presenter contract. initUi starts the first page load and the loads of passions, countries and
 * place types. The presenter answers through the show* callbacks, which fill the grid, the dialog
 * name arrays and the chip lists. Choosing countries reloads provinces and choosing provinces
 * reloads cities, clearing the lower chip lists first. page and filterApplied decide whether
 * load-more calls and error retries go to filterAttractions or to loadAttractions.
 */
package com.melvinor.android.ui.allAttraction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.chuross.library.ExpandableLayout;
import com.pchmn.materialchips.ChipsInput;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.Province;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class AllAttractionFragment extends BaseFragment implements AllAttractionAdapter.OnItemClickListener, AllAttractionContract.View{
    AppCompatActivity activity;
    View rootView;
    AllAttractionPresenter presenter;
    PlaceTypeDatabase placeTypeDatabase;
    PreferenceStore languageStore;
    /**
     * cityId and passionId are read from the arguments in initUi and stay 0 when none are given.
     * Only loadAttractions uses them, never filterAttractions.
     */
    int cityId = 0;
    /**
     * cityIds, provinceIds and countryIds are rebuilt from the chip selections each time the
     * filter button is pressed. They are null before the first press.
     */
    int[] cityIds;
    /**
     * passionFilterIds and typeIds start as empty arrays in initUi and are replaced by the
     * dialogs. Each confirm overwrites the earlier choice instead of adding to it.
     */
    int[] passionFilterIds;
    int[] provinceIds;
    int[] countryIds;
    int passionId = 0;
    int[] typeIds;
    FragmentInteractionListener listener;
    String[] typeNames;
    String[] passionNames;
    Picasso picasso;
    AllAttractionAdapter adapter;
    /**
     * Next page to request. It starts at 1, goes up in showAttractions after each page arrives,
     * and returns to 1 when a filter is applied.
     */
    int page = 1;
    /**
     * Set to true only by the filter button. From then on, load-more and error retries call
     * filterAttractions.
     */
    boolean filterApplied = false;
    @BindView(R.id.rvAllAttraction)
    EndlessLinearLayoutRecyclerview rvAllAttraction;
    /**
     * Each chip list stays null until its show* callback runs. The field click handlers and chip
     * listeners check for null before using it.
     */
    private List<AttractionChip> cityChips;
    private List<ProvinceChip> provinceChips;
    private List<CountryChip> countryChips;
    @BindView(R.id.loadinglayout)
    LoadingLayout loadinglayout;
    @BindView(R.id.edtCountry)
    ChipsInput edtCountry;
    @BindView(R.id.edtCity)
    ChipsInput edtCity;
    @BindView(R.id.edtProvince)
    ChipsInput edtProvince;
    @BindView(R.id.imgExpand)
    ImageView imgExpand;
    @BindView(R.id.expandLayout)
    ExpandableLayout expandLayout;
    @BindView(R.id.btnFilter)
    Button btnFilter;
    @BindView(R.id.edtType)
    EditText edtType;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtPassion)
    EditText edtPassion;

    /**
     * The bundle may carry passionId and cityId, which initUi reads.
     */
    public static AllAttractionFragment newInstance(Bundle bundle)
    {
        AllAttractionFragment fragment = new AllAttractionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lists passionNames, which showPassion fills. positions and checkedItems run in parallel, so
     * passionFilterIds[i] is the database id of the name checked at index i.
     */
    private void showPassionDialog() {
        new MaterialDialog.Builder(getActivity()).title("شهرت مکان").items(passionNames)
                .typeface (com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"),com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"))
                .itemsGravity(GravityEnum.END)
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] positions, CharSequence[] checkedItems) {
                        // A confirm with nothing checked leaves an empty array, which clears the
                        // passion filter for the next filter press.
                        passionFilterIds = new int[positions.length];
                        for (int i = 0; i < positions.length; i++) {

                            passionFilterIds[i] = placeTypeDatabase.getStaticParameterDao().findPassionByName(checkedItems[i].toString()).id;
                            // The first checked name replaces the field text and later ones are
                            // joined with " - ", as in the place-type dialog.
                            edtPassion.setText((i == 0 ? "" : edtPassion.getText() + " - ") + placeTypeDatabase.getStaticParameterDao().findPassionByName(checkedItems[i].toString()).name);
                        }
                        for (int i = 0; i < passionFilterIds.length; i++) {
                            Log.i("Error", passionFilterIds[i] + "");
                        }

                        return true;
                    }
                }).positiveText("تایید").show();
    }
    /**
     * Keeps the arrow in step with expandLayout: 0 degrees after collapse(), 180 degrees after
     * expand().
     */
    private void toggleExpand(View view) {
        if (expandLayout.isExpanded()) {
            expandLayout.collapse();
            imgExpand.setRotation(0);
        } else {
            expandLayout.expand();
            imgExpand.setRotation(180);
        }
    }

    /**
     * Works like the passion dialog, but ids come from findPlaceTypeByName and the field text
     * comes from typeNames by position. Example: names A, B, C with positions 0 and 2 checked give
     * the text "A - C" and a typeIds array of length 2.
     */
    private void showTypeDialog() {
        new MaterialDialog.Builder(getActivity()).title("شهرت مکان").items(typeNames)
                .typeface (com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"),com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"))
                .itemsGravity(GravityEnum.END)
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] positions, CharSequence[] checkedItems) {
                        typeIds = new int[positions.length];
                        for (int i = 0; i < positions.length; i++) {

                            typeIds[i] = placeTypeDatabase.getStaticParameterDao().findPlaceTypeByName(checkedItems[i].toString()).id;

                            if(i ==0)
                                edtType.setText(typeNames[positions[i]]);
                            else
                                edtType.setText(edtType.getText() + " - " + typeNames[positions[i]]);

                        }

                        return true;
                    }
                }).positiveText("تایید").show();
    }
    private void onTypeFieldClick(View view) {
        showTypeDialog();
    }
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Opens AttractionDetailFragment through the navigation manager, passing the tapped item's id
     * under the key itemid.
     */
    @Override
    public void onItemClick(int pos, AllAttraction item) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemid",Integer.valueOf(item.getId()));
        getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle),true);
    }

    /**
     * Builds a new list rather than refilling the old one, so the country and province chip
     * listeners clear this list on their next run.
     */
    @Override
    public void showCity(City city) {
        cityChips = new ArrayList<>();
        for (int i = 0; i < city.getData().size(); i++) {
            cityChips.add(new AttractionChip(city.getData().get(i).getId(), city.getData().get(i).getName()));
        }

        edtCity.setFilterableList(cityChips);
    }
    @Override
    public void showAttractions(PaginationAll<AllAttraction> pagination) {
        // Sets state 2 once a page arrives. initUi sets state 1 before the first load, and
        // showError sets state 3.
        if (loadinglayout.getState() != 2)
            loadinglayout.setState(2);

        // page goes up before the items are added, so the next load-more asks for the following
        // page.
        page++;
        // Example: total 45 and per_page 20 give 45/20 = 2 by integer division, plus 1, so maxPage
        // is 3.
        int maxPage = (pagination.data.total / pagination.data.per_page)+1;
        // further pages may still be loaded unless this was the last one
        if (pagination.data.current_page != maxPage) {
            rvAllAttraction.setLoading(false);
        }
        // Items are added one by one, and each sends its own insert notice.
        for (AllAttraction attraction : pagination.data.data)
            adapter.addAttraction(attraction);
    }
    @Override
    public void showPassion(Passion passion) {
        // Rebuilt from each response. Only showPassionDialog reads it.
        passionNames = new String[passion.getData().size()];
        for (int i = 0; i < passion.getData().size(); i++) passionNames[i] = passion.getData().get(i).getName();
    }
    @Override
    public void showProvince(Province province) {
        provinceChips = new ArrayList<>();
        for (int i = 0; i < province.getData().size(); i++) {
            provinceChips.add(new ProvinceChip(province.getData().get(i).getId(), province.getData().get(i).getName()));
        }

        edtProvince.setFilterableList(provinceChips);
    }
    @Override
    public void showError(String message) {
        // Shows the message in the loading layout. Its error click listener, set in onViewCreated,
        // retries the last request.
        loadinglayout.setState(3);
        loadinglayout.setErrorText(message);
    }
    @Override
    public void showToast(String message) {
    }
    /**
     * Countries fill the edtCountry chips as CountryChip entries, keyed by country id.
     */
    @Override
    public void showCountries(List<KeyedValue> keyedValues) {
        countryChips = new ArrayList<>();
        for (KeyedValue keyedValue : keyedValues) {
            countryChips.add(new CountryChip(keyedValue.value,keyedValue.key));
        }
        edtCountry.setFilterableList(countryChips);
    }
    @Override
    public void showStaticParameters(List<PlaceTypeRepo> placeTypes) {
        // The order follows placeTypes, and showTypeDialog relies on dialog positions matching
        // this array.
        typeNames = new String[placeTypes.size()];
        for (int i = 0; i < placeTypes.size(); i++) typeNames[i] = placeTypes.get(i).name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView first uses presenter and before initUi passes
        // picasso to the adapter.
        AndroidSupportInjection.inject(this);
        // listener and activity are set only when the context has the matching type.
        if (context instanceof FragmentInteractionListener) {
            this.listener = (FragmentInteractionListener) context;
        }
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setView runs on every call, but inflating, binding and initUi happen only once. A later
        // call reuses rootView, so the grid and filters keep their contents and no new first-page
        // load starts.
        presenter.setView(this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_attraction, container, false);
            ButterKnife.bind(this, rootView);
            initUi();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter work is released when the fragment is destroyed, not when its view is, which
        // matches keeping rootView across view recreations.
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
       listener.setBottomBarHide(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language's locale on each resume.
        Utility.forceLocale(getActivity(),languageStore.getLanguage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom bar is hidden while this fragment is started and shown again in onDetach.
        listener.setBottomBarHide(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtPassion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassionDialog();
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is emptied first, so only the filtered page 1 results appear.
                adapter.clear();
                page = 1;
                filterApplied = true;
                // Each array is sized to the current selection. With nothing selected it is empty,
                // not null.
                countryIds = new int[edtCountry.getSelectedChipList().size()];
                provinceIds = new int[edtProvince.getSelectedChipList().size()];
                cityIds = new int[edtCity.getSelectedChipList().size()];

                for (int i = 0; i < edtProvince.getSelectedChipList().size(); i++) {
                    provinceIds[i] = (Integer) edtProvince.getSelectedChipList().get(i).getId();
                }
                for (int i = 0; i < edtCountry.getSelectedChipList().size(); i++) {
                    countryIds[i] = (Integer) edtCountry.getSelectedChipList().get(i).getId();
                }
                for(int i=0;i<edtCity.getSelectedChipList().size();i++){
                    cityIds[i] = (Integer)edtCity.getSelectedChipList().get(i).getId();
                }
                // typeIds and passionFilterIds are sent as the dialogs last left them, or as the
                // empty arrays from initUi.
                presenter.filterAttractions(page,edtName.getText().toString(),countryIds,provinceIds,cityIds,typeIds,passionFilterIds);
                // Resets the arrow and collapses the panel, like the collapse branch of
                // toggleExpand.
                imgExpand.setRotation(0);
                expandLayout.collapse();
            }
        });

        edtCountry.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                Utility.hideKeyboardFrom(getContext(),view);
                // Gathers the ids of every selected country, not just the added chip, so provinces
                // are requested for the whole selection.
                int[] countryId = new int[edtCountry.getSelectedChipList().size()];
                for (int i = 0; i < edtCountry.getSelectedChipList().size(); i++) {
                    countryId[i] = (Integer) edtCountry.getSelectedChipList().get(i).getId();
                }
                // Clears the existing province and city lists in place and refreshes the fields.
                // New lists come later through showProvince and showCity. The clear runs only when
                // both lists exist.
                if(cityChips!=null && provinceChips!=null) {
                    cityChips.clear();
                    provinceChips.clear();
                    edtCity.refreshFilterableList();
                    edtProvince.refreshFilterableList();
                }
                presenter.loadProvinces(countryId);
            }

            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void onChipRemoved(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                // Same as onChipAdded, without hiding the keyboard. With no countries left,
                // loadProvinces receives an empty array.
                int[] countryId = new int[edtCountry.getSelectedChipList().size()];
                for (int i = 0; i < edtCountry.getSelectedChipList().size(); i++) {
                    countryId[i] = (Integer) edtCountry.getSelectedChipList().get(i).getId();
                }
                if(cityChips!=null && provinceChips!=null) {
                    cityChips.clear();
                    provinceChips.clear();
                    edtCity.refreshFilterableList();
                    edtProvince.refreshFilterableList();
                }
                presenter.loadProvinces(countryId);
                edtCountry.hideFilterableList();

            }
        });
        imgExpand.setOnClickListener(this::toggleExpand);
        loadinglayout.setErrorClickListener(new LoadingLayout.onErrorClickListener() {
            @Override
            public void onClick() {
                // Retries in the current mode with the same page. page did not advance because
                // showAttractions never ran for the failed request.
                if (filterApplied) {
                    presenter.filterAttractions(page,edtName.getText().toString(),countryIds,provinceIds,cityIds,typeIds,passionFilterIds);
                }else
                    presenter.loadAttractions(page, cityId, passionId);
            }
        });
        rvAllAttraction.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page != 1 checks block load-more until the first page has arrived and moved
                // page to 2. After a filter resets page to 1, they wait for the filtered first
                // page in the same way.
                if (filterApplied && page!=1)
                    presenter.filterAttractions(page,edtName.getText().toString(),countryIds,provinceIds,cityIds,typeIds,passionFilterIds);
                else
                if(page!=1)
                    presenter.loadAttractions(page,cityId,passionId);
            }
        });
        rvAllAttraction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // On a downward scroll (dy > 0), this does what toggleExpand does when isExpanded()
                // is true: it calls collapse() and turns the arrow back to 0.
                if (dy > 0) {
                    if (expandLayout.isExpanded()) {
                        imgExpand.setRotation(0);
                        expandLayout.collapse();
                    }
                }
            }
        });
        edtProvince.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                Utility.hideKeyboardFrom(getContext(),view);
                // Same chain one level down: only the city list is cleared, then cities are
                // requested for every selected province.
                int[] provinceId = new int[edtProvince.getSelectedChipList().size()];
                for (int i = 0; i < provinceId.length; i++) {
                    provinceId[i] = (Integer) edtProvince.getSelectedChipList().get(i).getId();
                }
                if(cityChips!=null) {
                    cityChips.clear();
                    edtCity.refreshFilterableList();
                }
                presenter.loadCities(provinceId);
            }

            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void onChipRemoved(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                int[] provinceId = new int[edtProvince.getSelectedChipList().size()];
                for (int i = 0; i < provinceId.length; i++) {
                    provinceId[i] = (Integer) edtProvince.getSelectedChipList().get(i).getId();
                }
                if(cityChips!=null) {
                    cityChips.clear();
                    edtCity.refreshFilterableList();
                }
                presenter.loadCities(provinceId);
                edtProvince.hideFilterableList();
            }
        });
        // Choosing cities starts no load. The filter button reads the city selection only when it
        // is pressed.
        edtCity.addChipsListener(new ChipsInput.ChipsListener() {
            @Override
            public void onChipAdded(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                Utility.hideKeyboardFrom(getContext(),view);
            }

            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void onChipRemoved(com.pchmn.materialchips.model.ChipInterface chip, int index) {
                edtCity.hideFilterableList();
            }
        });
        edtCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion list opens only after the presenter has delivered countries. The
                // same holds for cities and provinces below.
                if(countryChips!=null){
                    edtCountry.showFilterableList();
                }
            }
        });
        edtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cityChips!=null){
                    edtCity.showFilterableList();
                }
            }
        });
        edtProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(provinceChips!=null){
                    edtProvince.showFilterableList();
                }
            }
        });
    }

    private void initUi() {
        // Arguments are read before the first loadAttractions so that cityId and passionId apply
        // to it.
        if(getArguments()!=null) {
            passionId = getArguments().getInt("passionId");
            cityId = getArguments().getInt("cityId");
        }
        presenter.loadPassions();
        presenter.loadCountries();

        presenter.loadStaticParameters();
        loadinglayout.setState(1);
        // Empty arrays mean filterAttractions gets no nulls for type and passion, even if those
        // dialogs are never opened.
        typeIds = new int[]{};
        passionFilterIds = new int[]{};
        edtType.setOnClickListener(view -> onTypeFieldClick(view));
        presenter.loadAttractions(page,cityId,passionId);
        adapter = new AllAttractionAdapter(getContext(), new ArrayList<>(),picasso);
        adapter.setListener(this);
        // Two columns per row.
        rvAllAttraction.setLayoutManager(new GridLayoutManager(getContext(),2));
        rvAllAttraction.setAdapter(adapter);
    }
}
