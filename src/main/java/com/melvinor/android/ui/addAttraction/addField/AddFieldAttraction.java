/*
 * Drives a one-page form that creates a new attraction or edits an existing one, chosen by the
 * "mode" argument. onAttach injects the local database and presenter, then onViewCreated binds the
 * widgets and asks the presenter for countries and place types. The presenter answers through the
 * show and nextWizard callbacks. Picking a country runs findCountry, then onCountryFound, then
 * loadCities, then showCities, and that fills the city spinner. selectPlaceType, city_id and
 * location are shared between the callbacks and the submit handlers. On submit, names are turned
 * into ids through the local DAO, and nextWizard either moves the wizard pager forward or returns
 * after an edit.
 */
package com.melvinor.android.ui.addAttraction.addField;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvinor.android.R;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.City;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.ui.addAttraction.AddAttractionActivity;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import java.util.Calendar;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;

public class AddFieldAttraction extends Fragment implements AddFiledContract.View, OnMapReadyCallback {
  /**
   * Host activity, stored in onAttach; initAdd uses it to find the wizard ViewPager.
   */
  AppCompatActivity activity;
  /**
   * Injected; looks up place-type and city names to get the ids the presenter sends.
   */
  PlaceTypeDatabase mDatabase;
  AddFiledPresenter mPresenter;
  @BindView(R.id.edtCountry) Spinner edtCountry;
  @BindView(R.id.edtCity) Spinner edtCity;
  @BindView(R.id.edtPlaceName) EditText edtPlaceName;
  @BindView(R.id.edtAddress) EditText edtAddress;
  @BindView(R.id.edtCategory) EditText edtCategory;
  @BindView(R.id.edtDescription) EditText edtDescription;
  @BindView(R.id.edtOffer) EditText edtOffer;
  @BindView(R.id.edtTimeWatch) EditText edtTimeWatch;
  @BindView(R.id.edtTimeWatch2) EditText edtTimeWatch2;
  @BindView(R.id.edtPrice) EditText edtPrice;
  @BindView(R.id.btnNext) Button btnNext;
  @BindView(R.id.scrollAttraction) ScrollView scrollAttraction;
  @BindView(R.id.map_layout) RelativeLayout map_layout;
  Post model;
  /**
   * Written by validation just before it returns false, then shown in a toast by the add button.
   */
  String errorMessage;
  /**
   * Only "edit" selects the edit path; any other value, including the default "add", takes the add
   * path.
   */
  String mode;
  /**
   * Cached so onCreateView inflates the layout only once and returns the same view after that.
   */
  View view;
  /**
   * Country keys in spinner order; the selected text is passed to findCountry.
   */
  String[] addresses;
  /**
   * Place-type names from showTypes, used as the items of the category dialog.
   */
  String[] checkBox;
  /**
   * Place-type ids sent on submit. onViewCreated starts it empty, so validation rejects the form
   * until a category is chosen or showAttraction fills it.
   */
  int[] selectPlaceType;
  /**
   * attractionId comes from the "id" argument; city_id is set only by showAttraction and is read
   * by showCities.
   */
  int attractionId, city_id;
  /**
   * Set only in initAdd, so nextWizard may move the pager only in add mode.
   */
  ViewPager pager;
  CustomProgressDialog dialog;
  City city;
  /**
   * Set by showAttraction; read by onMapReady and by the edit submit handler.
   */
  LatLng location;
  /**
   * Stays null until onMapReady. Whichever of showAttraction and onMapReady runs second draws the
   * marker.
   */
  GoogleMap mGoogleMap;
  SupportMapFragment mapFragment;

  /**
   * Builds the multi-choice list from checkBox, so showTypes must have filled it first. On confirm,
   * edtCategory is rebuilt and selectPlaceType is replaced with the ids of the chosen labels, in
   * the order they arrive.
   */
  @Override public void typeChoose() {
    new MaterialDialog.Builder(getActivity()).title("شهرت مکان")
        .items(checkBox)
        .typeface(com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_Light"),
            com.afollestad.materialdialogs.util.TypefaceHelper.get(getContext(), "fonts/IRANSansWeb_Light"))
        .itemsGravity(GravityEnum.END)
        .titleGravity(GravityEnum.END)
        .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
          @Override
          public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] strings) {
            edtCategory.setText("");
            selectPlaceType = new int[strings.length];
            for (int i = 0; i < strings.length; i++) {
              // Each chosen label is mapped back to its id through the local DAO, so the ids keep
              // the dialog's order.
              selectPlaceType[i] = mDatabase.getStaticParameterDao()
                  .findPlaceTypeByName(strings[i].toString())
                  .id;
              // The condition holds only for the last index, so separators go between names: A, B
              // and C become "A - B - C".
              if (i > strings.length - 2) {
                edtCategory.append(strings[i]);
              } else {
                edtCategory.append(strings[i] + " - ");
              }
            }

            // Returning true lets the dialog accept the selection.
            return true;
          }
        })
        .positiveText("تایید")
        .show();
  }

  /**
   * Keeps only the names, in list order; typeChoose needs this to have run first.
   */
  @Override public void showTypes(List<PlaceTypeRepo> data) {
    checkBox = new String[data.size()];
    for (int i = 0; i < data.size(); i++) {
      checkBox[i] = data.get(i).name;
    }
  }

  /**
   * Passes the country's value to loadCities as its id, which continues the chain started by the
   * country spinner.
   */
  @Override public void onCountryFound(KeyedValue country) {
    mPresenter.loadCities(country.value);
  }

  @Override public void showAttraction(Attraction attraction) {
    // Compares each spinner label with the attraction's country name; each match sets the
    // selection, so the last match wins.
    for (int i = 0; i < edtCountry.getAdapter().getCount(); i++) {
      if (edtCountry.getAdapter()
          .getItem(i)
          .equals(attraction.getData().getCity().getProvince().getCountry().getName())) {
        edtCountry.setSelection(i);
      }
    }
    // Latitude and longitude are parsed from the attraction data, and the result is stored for
    // onMapReady and the edit submit.
    location = new LatLng(Double.valueOf(attraction.getData().getLatitude()),
        Double.valueOf(attraction.getData().getLongitude()));
    // If the map is not ready yet, onMapReady later moves the camera to zoom 12 and adds the same
    // red marker.
    if (mGoogleMap != null) {
      mGoogleMap.moveCamera(
          CameraUpdateFactory.newLatLngZoom(location, 12));
      mGoogleMap.addMarker(new MarkerOptions().position(location)
          .title("مکان انتخابی")
          .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }
    // Stored so that showCities can preselect this city when the city list arrives.
    city_id = attraction.getData().getCity().getId();
    edtAddress.setText(attraction.getData().getAddress());
    edtDescription.setText(attraction.getData().getFormatted_description());
    edtOffer.setText(attraction.getData().getOffered_time());
    edtPlaceName.setText(attraction.getData().getName());
    edtTimeWatch.setText(attraction.getData().getStart_from_first_half());
    edtTimeWatch2.setText(attraction.getData().getEnd_at_first_half());
    // Every name gets a leading "-", e.g. an empty field with A and B becomes "-A-B". The ids
    // are kept, so saving without opening the category dialog sends the same place types.
    selectPlaceType = new int[attraction.getData().getPlace_types().size()];
    int i = 0;
    for (Attraction.DataBean.PlaceTypesBean bean : attraction.getData().getPlace_types()) {
      edtCategory.setText(edtCategory.getText().toString() + "-" + bean.getName());
      selectPlaceType[i++] = mDatabase.getStaticParameterDao().findPlaceTypeByName(bean.getName()).id;
    }
  }

  /**
   * Does nothing unless the response reports success.
   */
  @Override public void nextWizard(AddAttraction addAttraction) {
    if (addAttraction.isSuccess()) {
      // The returned id goes into the activity's static field, where other code can read it.
      AddAttractionActivity.attractionId = Integer.valueOf(addAttraction.getData().getId());
      Log.i("Attraction ID", AddAttractionActivity.attractionId + "");
      // In edit mode it confirms with a toast and leaves through the back action; in add mode it
      // slides to pager page 1.
      if (mode.equals("edit")) {
        Toast.makeText(getContext(), "جاذبه بروزرسانی گردید", Toast.LENGTH_SHORT).show();
        getActivity().onBackPressed();
      } else {
        pager.setCurrentItem(1, true);
      }
    }
  }

  @Override public void showCountry(List<KeyedValue> countries) {
    edtCountry.setAdapter(getAdapterCountries(getContext(), countries));
  }

  /**
   * Preselects the city whose id equals city_id. city_id is only assigned by showAttraction and
   * stays 0 otherwise.
   */
  @Override public void showCities(City city) {
    // Keeps the last city list received; the spinner positions match its data indexes.
    this.city = city;
    edtCity.setAdapter(getAdapterCities(getContext(), city));
    // Each entry whose id equals city_id sets the selection; with city_id 0 the spinner keeps its
    // default.
    for (int i = 0; i < city.getData().size(); i++) {
      if (city.getData().get(i).getId() == city_id) {
        edtCity.setSelection(i);
      }
    }
  }

  private ArrayAdapter<String> getAdapterCountries(Context c, List<KeyedValue> countries) {

    // Spinner labels are the country keys, in list order; the selected key is later sent back to
    // findCountry.
    addresses = new String[countries.size()];

    for (int i = 0; i < countries.size(); i++) {
      addresses[i] = countries.get(i).key;
    }
    return new ArrayAdapter<String>(c, R.layout.spinner_item, addresses);
  }

  /**
   * Labels are the city names in list order, so spinner position i matches city.getData() index i.
   */
  private ArrayAdapter<String> getAdapterCities(Context c, City city) {

    String[] cities = new String[city.getData().size()];

    for (int i = 0; i < city.getData().size(); i++) {
      cities[i] = city.getData().get(i).getName();
    }
    return new ArrayAdapter<String>(c, R.layout.spinner_item, cities);
  }

  /**
   * Shows or dismisses the single progress dialog made in onViewCreated, so it must not be called
   * before that.
   */
  @Override public void showLoading(boolean active) {
    if (active) {
      dialog.show();
    } else {
      dialog.dismiss();
    }
  }

  @Override public void showError(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override public void showToast(String toast) {

  }

  /**
   * Requests still pending when the view goes are dropped; onViewCreated starts the loads again.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    mPresenter.unsubscribe();
  }

  /**
   * The arguments should carry "mode" and "id", which onViewCreated reads.
   */
  public static AddFieldAttraction newInstance(Bundle args) {
    AddFieldAttraction fragment = new AddFieldAttraction();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Injection runs here, before onViewCreated uses mDatabase and mPresenter.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    AndroidSupportInjection.inject(this);
    // A non-Activity context throws; an Activity is cast to AppCompatActivity.
    if (context instanceof Activity) {
      this.activity = (AppCompatActivity) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnAddFieldFragmentInteractionListener");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_add_attration_field, container, false);
    }
    return view;
  }

  /**
   * Checks run in order and stop at the first failure: address, at least one category, place name,
   * then visit time.
   */
  private boolean validation() {
    if (edtAddress.getText().toString().equals("")) {
      errorMessage = "وارد کردن آدرس اجباری می باشد";
      return false;
    } else if (selectPlaceType.length == 0) {
      errorMessage = "وارد کردن حداقل یک مورد دسته بندی اجباری می باشد";
      return false;
    } else if (edtPlaceName.getText().toString().equals("")) {
      errorMessage = "وارد کردن نام مکان اجباری می باشد";
      return false;
    } else if (!edtOffer.getText().toString().equals("")
        && Integer.valueOf(edtOffer.getText().toString()) < 30) {
      // Reached only for non-empty text below 30: "20" fails, while "45" or an empty field passes.
      errorMessage = "حداقل زمان بازدید ۳۰ دقیقه می باشد";
      return false;
    }
    return true;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is given the view first, so its callbacks have a target when the loads below
    // finish.
    mPresenter.onViewAttached(this);
    selectPlaceType = new int[0];
    dialog = new CustomProgressDialog(getActivity());
    // Binding must come before any use of the bound widgets, such as the listeners set below.
    ButterKnife.bind(this, view);
    // getInt returns 0 when "id" is missing.
    mode = getArguments().getString("mode", "add");
    attractionId = getArguments().getInt("id");
    mPresenter.loadCountry();
    mPresenter.loadTypes();
    edtCategory.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        typeChoose();
      }
    });
    mPresenter.loadCountry();
    // Edit mode asks for the map asynchronously and loads the attraction; add mode hides the map
    // layout.
    if (mode.equals("edit")) {
      mapFragment =
          (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapAttraction);
      mapFragment.getMapAsync(this);
      initEdit();
    } else {
      initAdd();
    }
    // The picker opens at the current time in 24-hour form. The result is zero-padded, so 9:05 is
    // written as "09:05".
    edtTimeWatch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
              @Override public void onTimeSet(TimePicker view, int hour, int minute) {
                String hourLabel = hour < 10 ? "0" + hour : String.valueOf(hour);
                String minuteLabel = minute < 10 ? "0" + minute : String.valueOf(minute);

                edtTimeWatch.setText(hourLabel + ":" + minuteLabel);
              }
            };

        android.app.TimePickerDialog timePickerDialog =
            new TimePickerDialog(getActivity(), timePickerListener, hour, minute, true);

        // The dialog is its own listener for both relabeled buttons.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "تایید", timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "انصراف", timePickerDialog);
        timePickerDialog.setTitle("انتخاب ساعت");
        timePickerDialog.show();
      }
    });
    // Same picker as above, but it fills the second time field.
    edtTimeWatch2.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
              @Override
              public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                String hourLabel = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                String minuteLabel =
                    selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);

                edtTimeWatch2.setText(hourLabel + ":" + minuteLabel);
              }
            };

        android.app.TimePickerDialog timePickerDialog =
            new TimePickerDialog(getActivity(), timePickerListener, hour, minute, true);

        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "تایید", timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "انصراف", timePickerDialog);
        timePickerDialog.setTitle("انتخاب ساعت");
        timePickerDialog.show();
      }
    });
    // Each country selection triggers a city reload through findCountry, onCountryFound and then
    // loadCities.
    edtCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mPresenter.findCountry(edtCountry.getSelectedItem().toString());
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // Touches on this image hold back the ScrollView on down and move, and release it on up. Down
    // and move events are not consumed here, so they reach the views beneath.
    ImageView transparentImageView = (ImageView) view.findViewById(R.id.transparent_image);
    transparentImageView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            // Disallow ScrollView to intercept touch events.
            scrollAttraction.requestDisallowInterceptTouchEvent(true);
            return false;

          case MotionEvent.ACTION_UP:
            // Allow ScrollView to intercept touch events.
            scrollAttraction.requestDisallowInterceptTouchEvent(false);
            return true;

          case MotionEvent.ACTION_MOVE:
            scrollAttraction.requestDisallowInterceptTouchEvent(true);
            return false;

          default:
            return true;
        }
      }
    });
  }

  private void initAdd() {
    // The pager belongs to the host activity's layout.
    pager = (ViewPager) activity.findViewById(R.id.viewPager);
    map_layout.setVisibility(View.GONE);
    btnNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (validation()) {
          // The city id comes from looking up the selected spinner text in the local DAO, not from
          // the city list.
          int id = mDatabase.getStaticParameterDao()
              .findCityByName(edtCity.getSelectedItem().toString()).id;
          mPresenter.createAttraction(1, id, edtPlaceName.getText().toString(),
              edtAddress.getText().toString(), selectPlaceType,
              edtTimeWatch.getText().toString(), edtTimeWatch2.getText().toString(),
              edtOffer.getText().toString(), edtPrice.getText().toString(),
              edtDescription.getText().toString());
        } else {
          Toast.makeText(getContext(), errorMessage + "", Toast.LENGTH_SHORT).show();
        }
      }
    });
    // Replaces the listener set in onViewCreated with one that has the same behavior.
    edtCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mPresenter.findCountry(edtCountry.getSelectedItem().toString());
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  /**
   * Submission reads the chosen city as initAdd does, and location, which showAttraction must have
   * set before the button is pressed.
   */
  private void initEdit() {
    btnNext.setText("تایید");
    // The result arrives through showAttraction, which fills the form, city_id and location.
    mPresenter.loadAttraction(attractionId);
    btnNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mPresenter.editAttraction(attractionId, mDatabase.getStaticParameterDao()
            .findCityByName(edtCity.getSelectedItem().toString()).id, edtPlaceName.getText().toString(),
            edtAddress.getText().toString(), selectPlaceType,
            edtTimeWatch.getText().toString(), edtTimeWatch2.getText().toString(),
            edtOffer.getText().toString(), edtPrice.getText().toString(),
            edtDescription.getText().toString(), location.latitude, location.longitude);
      }
    });
  }

  /**
   * Stores the map. If location is already set, it centers the map on it at zoom 12 with a red
   * marker; otherwise showAttraction draws it later.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    mGoogleMap = googleMap;
    if (location != null) {
      mGoogleMap.moveCamera(
          CameraUpdateFactory.newLatLngZoom(location, 12));
      mGoogleMap.addMarker(new MarkerOptions().position(location)
          .title("مکان انتخابی")
          .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }
  }
}
