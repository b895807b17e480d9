/*
 * A trip planner screen with two modes that a ViewSwitcher swaps between. In the automatic mode,
 * the user gives a city, a start date, a day count, a speed and place types; the presenter's
 * search then leads to showSearch, which starts PlanActivity. In the manual mode, the user gives a
 * start date, a day count and meetings, and the screen opens an attraction picker. The presenter
 * fills the banners, the spinners and the horizontal city, season and passion lists, and each list
 * click opens a screen in containerPlanner. Country and city picks come back as bus events.
 * onAttach injects and registers, onCreateView builds the adapters once, and onViewCreated binds
 * the views and wires them, so the calls must come in that order.
 */
package com.melvinor.android.ui.planner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.interactors.local.staticparameter.StaticParameter;
import com.melvinor.android.interactors.local.staticparameter.VisitingSpeed;
import com.melvinor.android.pojo.Banner;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.Meeting;
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Season;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.ui.addAttraction.AddAttractionActivity;
import com.melvinor.android.ui.allAttraction.AllAttractionFragment;
import com.melvinor.android.ui.alltour.AllTourFragment;
import com.melvinor.android.ui.alltourleader.AllTourLeaderFragment;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.attractionpicker.AttractionPickerFragment;
import com.melvinor.android.ui.citypicker.CityPickerFragment;
import com.melvinor.android.ui.citypicker.CityPickerModel;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.meetingDialog.MeetingFragment;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.utils.PersianCalendar;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.slider.MainSliderAdapter;
import com.melvinor.android.utils.customviews.slider.PicassoImageLoadingService;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ss.com.bannerslider.Slider;

public class PlannerFragment extends BaseFragment
        implements View.OnClickListener, com.alirezaafkar.sundatepicker.interfaces.DateSetListener, MeetingFragment.MeetingListener,
        CityAdapter.OnCityClickListener, PassionAdapter.OnPassionClickListener,
        SeasonAdapter.OnSeasonClickListener, MeetingAdapter.OnMeetingClickListener,
        PlannerContract.PlannerView {

    /**
     * The static parameter DAO behind this database turns a city's shown name into its id
     * (getCityByName(...).value) for validation and search, and a place type name into its id in
     * the place type dialog.
     */
    @Inject
    PlaceTypeDatabase placeTypeDatabase;


    /**
     * Created once in onCreateView and passed to MeetingAdapter. Its day values seed the meeting
     * dialog, and the whole list is sent as a Serializable to the attraction picker.
     */
    List<Meeting> meetings;
    @BindView(R.id.banner_slider1)
    Slider slider;
    PassionAdapter passionAdapter;
    MeetingAdapter meetingAdapter;
    SeasonAdapter seasonAdapter;
    CityAdapter cityAdapter;
    /**
     * Rebuilt on every showBanners call. A slide click looks up a URL here by slide position, so
     * this list must stay in step with the adapter built from it.
     */
    List<BannerItem> banners;
    /**
     * Set to the current time in onViewCreated. It only supplies the starting year, month and day
     * for the platform date pickers.
     */
    Calendar calendar;
    /**
     * Both are lambdas made in onViewCreated. They forward to setAutoDate and setStartDate.
     */
    DatePickerDialog.OnDateSetListener autoDateListener, manualDateListener;
    @BindView(R.id.edtDateA)
    EditText edtDateA;
    @BindView(R.id.edtPlaceTypeA)
    EditText edtPlaceTypeA;
    @BindView(R.id.tvMetting)
    TextView tvMetting;
    @BindView(R.id.tvManual)
    Button tvManual;
    @BindView(R.id.tvAutomatic)
    Button tvAutomatic;
    @BindView(R.id.switcherPlanner)
    ViewSwitcher switcherPlanner;
    @BindView(R.id.rtAutomatic)
    RelativeLayout rtAutomatic;
    @BindView(R.id.rtManual)
    RelativeLayout rtManual;

    @BindView(R.id.edtDateStartM)
    EditText edtDateStartM;
    @BindView(R.id.svManual)
    ScrollView svManual;
    @BindView(R.id.btnChooseAttraction)
    Button btnChooseAttraction;
    @BindView(R.id.rvMeeting)
    RecyclerView rvMeeting;
    @BindView(R.id.spiDayM)
    Spinner spiDayM;
    @BindView(R.id.spFameA)
    Spinner spFameA;
    @BindView(R.id.spVisitingSpeedA)
    Spinner spVisitingSpeedA;
    @BindView(R.id.rvCities)
    RecyclerView rvCities;
    @BindView(R.id.rvSeason)
    RecyclerView rvSeason;
    @BindView(R.id.rvPassion)
    RecyclerView rvPassion;
    @BindView(R.id.spiDayA)
    Spinner spiDayA;
    @BindView(R.id.edtCountryM)
    EditText edtCountryM;
    @BindView(R.id.edtCityM)
    EditText edtCityM;

    @BindView(R.id.edtCountryA)
    EditText edtCountryA;
    @BindView(R.id.edtCityA)
    EditText edtCityA;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.filter_section)
    LinearLayout filter_section;

    @BindView(R.id.imgAddAttraction)
    ImageView imgAddAttraction;
    @BindView(R.id.imgAllAttraction)
    ImageView imgAllAttraction;
    @BindView(R.id.layoutSwitch)
    LinearLayout layoutSwitch;
    @BindView(R.id.imgTourLeader)
    ImageView imgTourLeader;
    @BindView(R.id.imgAllTour)
    ImageView imgAllTour;

    Picasso picasso;
    /**
     * A Gregorian yyyy/MM/dd string, empty until a picker writes it. Both modes share it: the
     * automatic search and the manual attraction picker each send whatever value was written last.
     */
    String date = "";
    Toolbar toolbar;
    /**
     * Assigned in onAttach only when the context is an Activity. It is used for the toolbar lookup
     * and the search error toast.
     */
    android.support.v7.app.AppCompatActivity activity;
    /**
     * Cached so that a second onCreateView, for example after returning from a fragment opened in
     * containerPlanner, returns the same view without inflating again or reloading data.
     */
    View rootView;
    @Inject
    public PlannerContract.PlannerPresenter presenter;
    @Inject
    PreferenceStore session;
    /**
     * Reused for each meeting dialog and cleared before it is refilled, so days from earlier
     * dialogs don't pile up.
     */
    ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Filled by showPlaceTypes after an automatic city is picked. While it is null, the place type
     * dialog shows a toast instead of opening.
     */
    String[] placeTypeNames;
    /**
     * Ids of the place types confirmed in the dialog, in the order they were chosen. It is null
     * until the first confirmation and is reset when a new automatic country is picked.
     */
    int[] placeTypeIds;
    /**
     * Set only by the COUNTRY and COUNTRYMANUAL bus events. showCityPicker reads it to decide
     * whether the automatic or the manual city picker opens.
     */
    CityPickerFragment.PICKERTYPE pickerType;
    /**
     * Each validator writes this just before returning false. The caller shows it in a toast.
     */
    String errorMessage;
    /**
     * Required: onAttach throws if the host context does not implement PlannerListener.
     */
    private PlannerListener listener;
    private LinearLayoutManager meetingLayoutManager;
    private LinearLayoutManager passionLayoutManager;
    private LinearLayoutManager cityLayoutManager;
    private LinearLayoutManager seasonLayoutManager;


    /**
     * Ten entries, so a spinner position equals a day count. Position 0 is the placeholder and
     * positions 1 to 9 read as the number followed by the day string. For example, position 3
     * shows "3" plus that string and is sent as duration 3. Position 0 fails validation with
     * min_day.
     */
    private ArrayAdapter<String> createDayAdapter(Context context) {
        String[] days = new String[10];
        for (int i = 0; i < 10; i++) {
            // first entry is the "choose" placeholder
            if (i == 0) {
                days[i] = getString(R.string.choose);
            } else {
                days[i] = i + getString(R.string.day);
            }
        }
        return new ArrayAdapter<>(context,
                R.layout.spinner_item,
                days
        );
    }

    /**
     * The labels keep list order, so spinner position i is parameterList.get(i). An empty list
     * gives an empty spinner.
     */
    private ArrayAdapter<String> createNameAdapter(Context context, List<StaticParameter> parameterList) {
        String[] parameters = new String[parameterList.size()];
        for (int i = 0; i < parameterList.size(); i++)
            parameters[i] = parameterList.get(i).label;
        return new ArrayAdapter<>(context,
                R.layout.spinner_item,
                parameters
        );
    }

    public static PlannerFragment newInstance() {
        return new PlannerFragment();
    }

    /**
     * Opens the country picker tagged "countryM" in containerPlanner. setContainer has to run
     * first so openFragment targets this screen's container.
     */
    private void openManualCountryPicker(View view) {
        getNavigationManager().setContainer(R.id.containerPlanner);
        getNavigationManager().openFragment(CityPickerFragment.newInstance("countryM", 0), true);
    }

    /**
     * The platform DatePicker counts months from zero, so month 0 is shown as 1. Only the text is
     * set here. The field "date" is written only in onDateSet(...).
     */
    private void setStartDate(DatePicker view, int year, int month, int day) {
        edtDateStartM.setText(year + "/" + (month + 1) + "/" + day);
    }

    /**
     * The entries come from the R.array.speed resource, not from parameterList. The search sends
     * the chosen position plus one.
     */
    private ArrayAdapter<String> createSpeedAdapter(Context context, List<VisitingSpeed> parameterList) {
        return new ArrayAdapter<>(context,
                R.layout.spinner_item,
                getResources().getStringArray(R.array.speed)
        );
    }

    /**
     * Needs a chosen manual country. The presenter looks the country up by its shown name, and
     * showCityPicker is the view method that opens the city picker from the country's value. The
     * container is set here because showCityPicker does not set it.
     */
    private void loadManualCities(View view) {
        if (!edtCountryM.getText().toString().equals("")) {
            getNavigationManager().setContainer(R.id.containerPlanner);
            presenter.loadCountry(edtCountryM.getText().toString());
        } else {
            // An empty country shows a toast and nothing else happens.
            Toast.makeText(getActivity(), "لطفا ابتدا کشور را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same zero-based month as setStartDate, e.g. (2024, 0, 5) shows as "2024/1/5". The search
     * sends the field "date", so it gets the same day as yyyy/MM/dd.
     */
    private void setAutoDate(DatePicker view, int year, int month, int day) {
        edtDateA.setText(year + "/" + (month + 1) + "/" + day);
        date = String.format(Locale.US, "%d/%02d/%02d", year, month + 1, day);
    }

    /**
     * The automatic twin of loadManualCities. It checks edtCountryA and sets the container before
     * the presenter call.
     */
    private void loadAutoCities(View view) {
        if (!edtCountryA.getText().toString().equals("")) {
            getNavigationManager().setContainer(R.id.containerPlanner);
            presenter.loadCountry(edtCountryA.getText().toString());
        } else {
            Toast.makeText(getActivity(), "لطفا ابتدا کشور را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the city first keeps a city from the previously chosen country from staying in the
     * field.
     */
    private void openAutoCountryPicker(View view) {
        edtCityA.setText("");
        getNavigationManager().setContainer(R.id.containerPlanner);
        getNavigationManager().openFragment(CityPickerFragment.newInstance("countryA", 0), true);
    }

    /**
     * A city card opens the attraction list filtered by the key "cityId".
     */
    @Override
    public void onItemClick(int position, City.DataBean dataBean) {
        getNavigationManager().setContainer(R.id.containerPlanner);
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", dataBean.getId());
        getNavigationManager().openFragment(AllAttractionFragment.newInstance(bundle), true);
    }

    @Override
    public void onItemClick(int position, Meeting meeting) {

    }

    /**
     * A passion card opens the same attraction list, filtered by the key "passionId" instead.
     */
    @Override
    public void onItemClick(int position, Passion.DataBean passion) {
        getNavigationManager().setContainer(R.id.containerPlanner);
        Bundle bundle = new Bundle();
        bundle.putInt("passionId", passion.getId());
        getNavigationManager().openFragment(AllAttractionFragment.newInstance(bundle), true);
    }

    /**
     * A season card opens a single attraction detail screen, passing the season's id under
     * "itemid".
     */
    @Override
    public void onItemClick(int position, Season.DataBean season) {
        getNavigationManager().setContainer(R.id.containerPlanner);

        Bundle bundle = new Bundle();
        bundle.putInt("itemid", Integer.valueOf(season.getId()));
        getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle), true);


    }

    /**
     * The extras are put on a bare Intent and then copied onto the PlanActivity intent. The city
     * id travels under the key "desc", and "mode" is always "auto" here. placeType may be null
     * when no place types were confirmed.
     */
    @Override
    public void showSearch(int city_id, String from_when, String num_of_days, int visitingSpeed, String date, int fameLevel, int[] placeType) {

        Intent i = new Intent();
        i.putExtra("desc", city_id);
        i.putExtra("from_when", from_when);
        i.putExtra("num_of_days", num_of_days);
        i.putExtra("visitingSpeed", visitingSpeed);
        i.putExtra("date", date);
        i.putExtra("fameLevel", fameLevel);
        i.putExtra("placeType", placeType);
        i.putExtra("mode", "auto");

        startActivity(new Intent(getActivity(), PlanActivity.class).putExtras(i));
    }

    /**
     * Callback of the Persian date picker. The Persian year, month and day are turned into a
     * Gregorian calendar and stored in date as yyyy/MM/dd. The visible text keeps the Persian
     * numbers as given, with no +1 on the month as the platform picker needs. Id 1 belongs to the
     * automatic field and id 2 to the manual one, matching the ids set in onClick. Any other id
     * updates only date.
     */
    @Override
    public void onDateSet(int id, Calendar calendar, int day, int month, int year) {
        Calendar calendarGregorian = PersianCalendar.getGregorianCalendar(year, month, day);
        date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendarGregorian.getTime());
        switch (id) {
            case 1:
                edtDateA.setText(year + "/" + month + "/" + day);

                break;
            case 2:
                edtDateStartM.setText(year + "/" + month + "/" + day);
                break;
        }
    }

    /**
     * Missing keys fall back to "error" for the strings and 0 for month and coordinates. A null
     * bundle adds nothing, but the list is still refreshed and the scroll view still moves to the
     * bottom of the choose button, so the meeting list below stays in view.
     */
    @Override
    public void onMeetingSelected(Bundle bundle) {
        if (bundle != null) {
            String day = bundle.getString("day", "error");
            String from = bundle.getString("from", "error");
            String to = bundle.getString("to", "error");
            int month = bundle.getInt("month", 0);
            double lat = bundle.getDouble("lat", 0);
            double lang = bundle.getDouble("lang", 0);

            Meeting meeting = new Meeting(from, to, day, month, lat, lang);

            meetingAdapter.addMeeting(meeting);
        }
        meetingAdapter.notifyDataSetChanged();
        svManual.scrollTo(0, btnChooseAttraction.getBottom());
    }

    /**
     * The COUNTRY branch needs a non-null country and opens the picker tagged "cityA". Otherwise,
     * COUNTRYMANUAL opens "cityM" with the country's value. Neither branch sets the container;
     * both rely on loadAutoCities or loadManualCities having set containerPlanner.
     */
    @Override
    public void showCityPicker(KeyedValue country) {
        if (country != null && pickerType.equals(CityPickerFragment.PICKERTYPE.COUNTRY)) {
            getNavigationManager().openFragment(CityPickerFragment.newInstance("cityA", country.value), true);

        } else if (pickerType.equals(CityPickerFragment.PICKERTYPE.COUNTRYMANUAL)) {
            getNavigationManager().openFragment(CityPickerFragment.newInstance("cityM", country.value), true);
        }
    }

    /**
     * Only adverts whose cover list is non-null get a slide, and each slide uses the first cover.
     * A slide click opens the advert URL with ACTION_VIEW. The slider starts on slide 0 and
     * advances every 5000 ms.
     */
    @Override
    public void showBanners(Banner banner) {
        banners = new ArrayList<>();
        for (Banner.DataBean.AdvertisingBean advertising : banner.getData().getAdvertising()) {
            if (advertising.getImg().getCover() != null)
                banners.add(new BannerItem(advertising.getUrl(), advertising.getImg().getCover().get(0)));
        }


        MainSliderAdapter adapter = new MainSliderAdapter(banners);
        slider.setAdapter(adapter);

        slider.setOnSlideClickListener(new ss.com.bannerslider.event.OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(banners.get(position).getUrl()));
                startActivity(intent);
            }
        });
        slider.setSelectedSlide(0);
        slider.setInterval(5000);

    }

    /**
     * Each city is added through the adapter without clearing it first, so every call appends to
     * what is already shown.
     */
    @Override
    public void showCities(City city) {
        for (City.DataBean dataBean : city.getData()) {
            cityAdapter.addCity(dataBean);
        }
    }

    @Override
    public void showPassions(Passion passion) {
        // Appends in response order, like showCities.
        for (Passion.DataBean dataBean : passion.getData()) {
            passionAdapter.addPassion(dataBean);
        }
    }

    @Override
    public void showPlaceTypes(PlaceType placeType) {
        // Replaces the whole names array. The dialog later maps a chosen name back to an id by
        // looking the name up, not by its position here.
        placeTypeNames = new String[placeType.getData().size()];
        for (int i = 0; i < placeType.getData().size(); i++) {
            placeTypeNames[i] = placeType.getData().get(i).getName();
        }
    }

    @Override
    public void showSeasons(Season season) {
        // Appends in response order, like showCities.
        for (Season.DataBean dataBean : season.getData()) {
            seasonAdapter.addSeason(dataBean);
        }
    }

    @Override
    public void showStaticParameters(List<PlaceTypeRepo> placeTypes, List<StaticParameter> fames, List<VisitingSpeed> speeds) {
        // Each day spinner gets its own adapter from createDayAdapter, so the two selections stay
        // independent. The fame list becomes labels in list order.
        spiDayM.setAdapter(createDayAdapter(getContext()));
        spFameA.setAdapter(createNameAdapter(getContext(), fames));
        spVisitingSpeedA.setAdapter(createSpeedAdapter(getContext(), speeds));
        spiDayA.setAdapter(createDayAdapter(getContext()));
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Checks run in order and the first failure wins: an empty city, empty date text, day 0, then
     * a city name not found locally. For example, a filled city "X", a filled date and day 3, with
     * no "X" in the database, gives no_attraction.
     */
    public boolean validateAuto(String key, String date, int day) {
        if (key.equals("")) {
            errorMessage = getString(R.string.select_city);
            return false;
        } else if (date.equals("")) {
            errorMessage = getString(R.string.select_date);
            return false;
        } else if (day == 0) {
            errorMessage = getString(R.string.min_day);
            return false;
        } else if (placeTypeDatabase.getStaticParameterDao().getCityByName(key) == null) {
            errorMessage = getString(R.string.no_attraction);
            return false;
        }
        return true;
    }

    /**
     * There is no separate empty-city check here. An empty city name goes straight to the database
     * lookup, and if nothing matches it fails with no_attraction.
     */
    public boolean validateManual() {
        if (edtDateStartM.getText().toString().equals("")) {
            errorMessage = getString(R.string.select_date);
            return false;
        } else if (spiDayM.getSelectedItemPosition() == 0) {
            errorMessage = getString(R.string.min_day);
            return false;
        } else if (placeTypeDatabase.getStaticParameterDao().getCityByName(edtCityM.getText().toString()) == null) {
            errorMessage = getString(R.string.no_attraction);
            return false;
        }

        return true;
    }

    /**
     * Opens a multi-choice list of place type names, right-aligned and using the same font for
     * title and content.
     */
    public void showPlaceTypeDialog() {
        if (placeTypeNames != null)
            new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.placetype))
                    .items(placeTypeNames)
                    .typeface(com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"), com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_UltraLight.ttf"))
                    .itemsGravity(com.afollestad.materialdialogs.GravityEnum.END)
                    .itemsCallbackMultiChoice(null, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // Each reported selection rebuilds the text and the ids from scratch,
                            // so a shorter choice replaces a longer one instead of adding to it.
                            edtPlaceTypeA.setText("");
                            placeTypeIds = new int[text.length];
                            for (int i = 0; i < text.length; i++) {
                                // The id comes from looking up the chosen name in the local
                                // database.
                                placeTypeIds[i] = placeTypeDatabase.getStaticParameterDao().getPlaceTypeByName(text[i].toString()).value;
                                // True only for the last index, so the separator goes between
                                // names. For example, A, B and C become "A - B - C".
                                if (i > text.length - 2)
                                    edtPlaceTypeA.append(text[i]);
                                else
                                    edtPlaceTypeA.append(text[i] + " - ");
                            }
                            // Returning true lets the dialog accept this selection.
                            return true;
                        }
                    })
                    .positiveText(getString(R.string.confirm))
                    .show();
        else
            Toast.makeText(getContext(), getString(R.string.first_city), Toast.LENGTH_SHORT).show();
    }

    /**
     * The switcher holds the two mode layouts, so showNext flips between them. The guard stops a
     * second tap from flipping back to manual. Selection and text colours then swap to mark the
     * automatic button.
     */
    @OnClick
    public void showAutomatic() {
        if (switcherPlanner.getCurrentView() != rtAutomatic) {
            switcherPlanner.showNext();
            tvAutomatic.setSelected(true);
            tvManual.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvAutomatic.setTextColor(getResources().getColor(R.color.white));
            tvManual.setSelected(false);
        }
    }

    /**
     * Showing: the section becomes visible at alpha 0 when the animation starts, then fades in and
     * slides to the filter icon's height minus 80 px. A 120 px icon, for example, gives
     * translationY 40. Hiding fades and slides it back to 0 and only sets GONE at the end, so the
     * fade-out stays visible. The arrow icon points the other way in each state.
     */
    @OnClick
    public void showFilter() {
        if (filter_section.getVisibility() == View.GONE) {
            filter_section.animate()
                    .translationY(imgFilter.getHeight() - 80)
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            filter_section.setVisibility(View.VISIBLE);
                            filter_section.setAlpha(0.0f);
                        }
                    });
            imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_grey_600_24dp));
        } else {
            filter_section.animate()
                    .translationY(0)
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            filter_section.setVisibility(View.GONE);
                        }
                    });
            imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_grey_600_24dp));
        }

    }

    /**
     * The mirror of showAutomatic for the manual layout.
     */
    @OnClick
    public void showManual() {
        if (switcherPlanner.getCurrentView() != rtManual) {
            switcherPlanner.showNext();
            tvManual.setSelected(true);
            tvAutomatic.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvManual.setTextColor(getResources().getColor(R.color.white));
            tvAutomatic.setSelected(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to come before the next line, which reads the injected session.
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        Utility.forceLocale(getActivity(), session.getLanguage());

        // Registered here and unregistered in onDetach, so bus events reach the fragment for as
        // long as it is attached.
        BusProvider.getInstance().register(this);
        if (context instanceof Activity) {
            activity = (android.support.v7.app.AppCompatActivity) context;
        }
        if (context instanceof PlannerListener) {
            listener = (PlannerListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PlannerFragmentInteractionListener");
        }
    }

    /**
     * Dispatches clicks by view id for the views wired in onViewCreated. The country and city
     * fields use their own lambdas instead.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Left-to-right locales get the platform picker. Its minimum date is one second before
            // now, so today can still be picked but past days cannot. Other locales get the
            // Persian picker with id 1, whose result arrives in onDateSet(...).
            case R.id.edtDateA:
                if (Utility.isLeftToRight(getActivity())) {
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(), autoDateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    dpd.show();
                } else {
                    // Id 1 routes the result to the automatic date field in onDateSet.
                    new com.alirezaafkar.sundatepicker.DatePicker.Builder()
                            .id(1)
                            .minDate(Calendar.getInstance())
                            .build(this)
                            .show(getFragmentManager(), "");
                }
                break;
            case R.id.edtPlaceTypeA:
                showPlaceTypeDialog();
                break;
            case R.id.imgAllAttraction:
                getNavigationManager().setContainer(R.id.containerPlanner);
                getNavigationManager().openFragment(AllAttractionFragment.newInstance(new Bundle()), true);

                break;
            case R.id.imgAddAttraction:
                // Signed-in users go to the add-attraction screen. Everyone else gets the login
                // dialog.
                if (session.hasUserToken())
                    startActivity(new Intent(getActivity(), AddAttractionActivity.class));
                else {
                    DialogLogin dialogLogin = new DialogLogin();
                    dialogLogin.show(getFragmentManager(), "");
                }
                break;
            case R.id.imgTourLeader:
                // Each navigation case sets containerPlanner before opening, so the new screen
                // replaces the planner's content.
                getNavigationManager().setContainer(R.id.containerPlanner);
                getNavigationManager().openFragment(new AllTourLeaderFragment(), true);
                break;
            case R.id.imgAllTour:
                getNavigationManager().setContainer(R.id.containerPlanner);
                getNavigationManager().openFragment(AllTourFragment.newInstance(), true);
                break;
            case R.id.tvMetting:
                // Any existing "dialog" fragment is removed first so that only one meeting dialog
                // is shown. The transaction goes on the back stack so that back closes it.
                FragmentTransaction fm = getFragmentManager().beginTransaction();
                android.support.v4.app.Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    fm.remove(prev);
                }
                fm.addToBackStack(null);
                selectedDays.clear();
                for (Meeting meeting : meetings) {
                    // Each meeting's day is parsed as an Integer and passed as "days", so the
                    // dialog can see which days already have meetings.
                    selectedDays.add(Integer.valueOf(meeting.getDay()));
                }
                MeetingFragment newFragment = new MeetingFragment();
                Bundle args = new Bundle();
                args.putIntegerArrayList("days", selectedDays);

                newFragment.setArguments(args);

                // This fragment receives the chosen meeting through onMeetingSelected.
                newFragment.setListener(this);
                newFragment.show(fm, "dialog");
                break;
            case R.id.btnChooseAttraction:
                if (validateManual()) {
                    getNavigationManager().setContainer(R.id.containerPlanner);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("meeting", (Serializable) meetings);
                    bundle.putString("date", date);
                    // Safe to look up directly because validateManual has just confirmed that the
                    // name resolves.
                    bundle.putInt("city_id", placeTypeDatabase.getStaticParameterDao().getCityByName(edtCityM.getText().toString()).value);
                    // The spinner position is the day count, e.g. position 2 sends duration 2.
                    bundle.putInt("duration", spiDayM.getSelectedItemPosition());
                    getNavigationManager().openFragment(AttractionPickerFragment.newInstance(bundle), true);

                } else {
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            // The local "date" shadows the field. Validation checks the visible text, while the
            // search sends the Gregorian field value, in both date slots. The visiting speed is
            // the speed spinner's position plus one (1 slow to 3 fast); fame is fixed at 0.
            // placeTypeIds stays null until place types are confirmed in the dialog.
            case R.id.btnSearch:
                // The city is passed to validation and search by its shown name.
                String key = edtCityA.getText().toString();
                String date = edtDateA.getText().toString();
                // Sent as a string, e.g. position 4 becomes "4".
                String day = String.valueOf(spiDayA.getSelectedItemPosition());
                if (validateAuto(key, date, spiDayA.getSelectedItemPosition())) {
                    // The lookup repeats the one validateAuto just passed, so it is non-null here.
                    presenter.search(placeTypeDatabase.getStaticParameterDao().getCityByName(key).value,
                            this.date,
                            day,
                            spVisitingSpeedA.getSelectedItemPosition() + 1,
                            this.date,
                            0, placeTypeIds);
                } else {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            // The manual twin of the edtDateA case. It uses manualDateListener and Persian picker
            // id 2.
            case R.id.edtDateStartM:
                if (Utility.isLeftToRight(getActivity())) {
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(), manualDateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    dpd.show();
                } else {
                    new com.alirezaafkar.sundatepicker.DatePicker.Builder()
                            .id(2)
                            .minDate(Calendar.getInstance())
                            .build(this)
                            .show(getFragmentManager(), "");
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every call, even when the cached view is returned.
        setHasOptionsMenu(true);

        // Everything inside runs only once per instance. Later calls return the cached view with
        // its data and adapters intact.
        if (rootView == null) {
            toolbar = activity.findViewById(R.id.myToolbar);
            presenter.loadBanners();
            presenter.loadCities();
            presenter.loadSeasons();
            presenter.loadPassions();
            passionAdapter = new PassionAdapter(getContext(), new ArrayList<>(), picasso);
            seasonAdapter = new SeasonAdapter(getContext(), new ArrayList<>(), picasso);
            cityAdapter = new CityAdapter(getContext(), new ArrayList<>(), picasso);
            seasonAdapter.setClickListener(this);
            cityAdapter.setClickListener(this);
            passionAdapter.setClickListener(this);

            // Left-to-right locales get the English layout. Other locales get the default layout.
            rootView = inflater.inflate(Utility.isLeftToRight(getContext()) ? R.layout.fragment_planner_en : R.layout.fragment_planner, container, false);

            meetings = new ArrayList<>();
            meetingAdapter = new MeetingAdapter(getActivity(), meetings);
            meetingLayoutManager = new LinearLayoutManager(getContext());
            passionLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            seasonLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Layout managers are built once and attached to the recycler views in onViewCreated.
            cityLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        return rootView;
    }

    /**
     * Only the presenter subscription ends here. rootView stays cached, so onViewCreated runs
     * again on the same view and attaches the presenter once more.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is applied again on each resume, as it was in onAttach.
        Utility.forceLocale(getActivity(), session.getLanguage());
        // onViewCreated always marks the automatic button as selected. When a re-bound view is
        // still on the manual layout, this corrects the buttons to match.
        if (switcherPlanner.getCurrentView() == rtManual) {
            tvAutomatic.setSelected(false);
            tvManual.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding has to happen first: every line below uses bound views.
        ButterKnife.bind(this, view);
        presenter.onViewAttached(this);
        // The slider needs its image loader set before showBanners gives it an adapter.
        Slider.init(new PicassoImageLoadingService(getContext()));
        calendar = Calendar.getInstance();

        autoDateListener = (datePicker, year, month, day) -> setAutoDate(datePicker, year, month, day);
        manualDateListener = (datePicker, year, month, day) -> setStartDate(datePicker, year, month, day);
        // Done here, not in onCreateView, because this fragment receives the meeting clicks.
        meetingAdapter.setClickListener(this);

        rvPassion.setLayoutManager(passionLayoutManager);
        rvMeeting.setLayoutManager(meetingLayoutManager);
        rvCities.setLayoutManager(cityLayoutManager);
        rvSeason.setLayoutManager(seasonLayoutManager);

        rvMeeting.setAdapter(meetingAdapter);
        rvCities.setAdapter(cityAdapter);
        rvSeason.setAdapter(seasonAdapter);
        rvPassion.setAdapter(passionAdapter);

        // Starts in automatic mode, matching the switcher's first child.
        tvAutomatic.setSelected(true);
        tvManual.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        edtDateA.setOnClickListener(this);
        tvMetting.setOnClickListener(this);
        imgAllAttraction.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnChooseAttraction.setOnClickListener(this);
        edtDateStartM.setOnClickListener(this);
        imgAddAttraction.setOnClickListener(this);
        imgTourLeader.setOnClickListener(this);
        imgAllTour.setOnClickListener(this);
        edtPlaceTypeA.setOnClickListener(this);

        // Country and city fields open pickers through lambdas instead of the onClick switch.
        edtCountryA.setOnClickListener(v -> openAutoCountryPicker(v));
        edtCityA.setOnClickListener(v -> loadAutoCities(v));
        edtCityM.setOnClickListener(v -> loadManualCities(v));
        edtCountryM.setOnClickListener(v -> openManualCountryPicker(v));

        // The result comes back in showStaticParameters, which fills the four spinners.
        presenter.loadParameters();


    }

    /**
     * Bus subscriber for picker results. A new automatic country clears the chosen place types,
     * their text and ids. An automatic city triggers the place type load that fills placeTypeNames.
     */
    @com.squareup.otto.Subscribe
    public void receivedMessage(CityPickerModel cityPickerModel) {
        switch (cityPickerModel.getPickertype()) {
            case COUNTRY:
                this.pickerType = cityPickerModel.getPickertype();
                this.edtCountryA.setText(cityPickerModel.getName());
                this.edtPlaceTypeA.setText("");
                this.placeTypeIds = null;
                break;
            case CITY:
                edtCityA.setText(cityPickerModel.getName());
                // The picker's city id is used only to load place types. The search later finds
                // the city id by its name.
                presenter.loadPlaceTypes(cityPickerModel.getId());
                break;
            case COUNTRYMANUAL:
                this.pickerType = cityPickerModel.getPickertype();
                this.edtCountryM.setText(cityPickerModel.getName());
                break;
            case CITYMANUAL:
                // Only the name is kept. The manual flow finds the city id by this name in
                // validateManual and in btnChooseAttraction.
                edtCityM.setText(cityPickerModel.getName());
                break;
        }
    }

    /**
     * A marker that the host must implement. onAttach enforces this by throwing otherwise.
     */
    public interface PlannerListener extends FragmentInteractionListener {
    }


}
