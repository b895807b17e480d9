package com.melvinor.android.ui.planView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.Meeting;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.manual.Datum;
import com.melvinor.android.pojo.manual.ManualPlan;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.export.ExportFragment;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.planFast.FastPresenter;
import com.melvinor.android.ui.share.ShareDialog;
import com.melvinor.android.utils.Constants;
import com.melvinor.android.utils.PersianCalendar;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class PlanFragment extends BaseFragment implements PlanAdapter.ItemClickListener, PlanContract.View {

    /**
     * Stays null when the host activity does not implement OnPlanModelListener, so every use must
     * check for null.
     */
    OnPlanModelListener listener;


    public interface OnPlanModelListener {
        void onPlanLoaded(PlanModel planModel);
    }


    @Inject
    public PlanContract.Presenter presenter;

    @Inject
    FastPresenter planFastPresenter;

    @Inject
    Picasso picasso;


    @Inject
    PreferenceStore loginSession;
    @BindView(R.id.btnSharePost)
    Button btnSharePost;
    @BindView(R.id.btnExport)
    Button btnExport;

    String date;
    String numOfDays;
    @BindView(R.id.loadinglayout)
    LoadingLayout loadinglayout;
    public String planTag = "";
    @BindView(R.id.rvMovies)
    EndlessLinearLayoutRecyclerview rvMovies;


    ManualPlan manualPlan;
    private PlanAdapter adapter;
    int cityId;
    int fameLevel;
    int visitingSpeed;
    int[] placeTypes;
    String mode;
    String planId;
    /**
     * Cached so that a later onCreateView returns the same view without binding again or issuing a
     * second request.
     */
    View rootView;
    String city;
    /**
     * Flat list in display order: each day's header item followed by that day's events. The share
     * and export handlers read fixed positions in it.
     */
    List<PlanAdapter.PlanItem> planItems;

    public PlanFragment() {
        // Required empty public constructor
    }


    /**
     * The bundle is read in onCreateView under the keys "desc", "date", "num_of_days",
     * "fameLevel", "visitingSpeed", "placeType", "mode", "planId", "duration", "destination" and
     * "meeting".
     */
    public static PlanFragment newInstance(Bundle bundle) {
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns each meeting into a Datum holding its start and end instants plus its coordinates,
     * then stores the result in the manualPlan field that requestPlan reuses on retry.
     */
    private void buildManualPlan(List<Meeting> meetingsList, List<Integer> attractions, List<Integer> restaurants, int planDuration) {

        // The trailing Z writes the zone offset as digits, for example +0000, after the local date
        // and time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        ArrayList<Datum> timesToArrive = new ArrayList<>();
        // A meeting has a day and month only; it falls in the current Persian year.
        PersianCalendar today = new PersianCalendar();
        today.setPersianCalendar(Calendar.getInstance());

        // One entry per meeting.
        for (Meeting meeting : meetingsList) {

            // Times are read as "HH:mm": characters 0–1 give the hour and the rest from index 3
            // give the minute, so "09:30" becomes 9 and 30. A one-digit hour or a non-digit
            // character makes Integer.valueOf throw NumberFormatException.
            Calendar fromDate = PersianCalendar.getGregorainCalendar(today.getYear(), meeting.getMonth(), Integer.valueOf(meeting.getDay()),
                    Integer.valueOf(meeting.getFrom().substring(0, 2)),
                    Integer.valueOf(meeting.getFrom().substring(3, meeting.getFrom().length())), 0);
            Calendar toDate = PersianCalendar.getGregorainCalendar(today.getYear(), meeting.getMonth(), Integer.valueOf(meeting.getDay()),
                    Integer.valueOf(meeting.getTo().substring(0, 2)),
                    Integer.valueOf(meeting.getTo().substring(3, meeting.getFrom().length())), 0);


            // Argument order matters: the end time is passed first, then latitude and longitude,
            // and the start time last.
            timesToArrive.add(new Datum(dateFormat.format(toDate.getTime()), String.valueOf(meeting.getLat()),
                    String.valueOf(meeting.getLang()), dateFormat.format(fromDate.getTime())));

        }

        // With no meetings the list is empty, so the empty case below uses the constructor that
        // takes no times.
        if (meetingsList.size() == 0)
            manualPlan = new ManualPlan(attractions, planDuration, restaurants);
        else manualPlan = new ManualPlan(timesToArrive, attractions, planDuration, restaurants);
    }


    /**
     * Repeats the request that onCreateView made for this mode: the manual plan, the stored plan,
     * or an auto plan from the stored arguments.
     */
    private void requestPlan() {
        if (!mode.equals("auto"))
            presenter.loadManualPlan(manualPlan);
        else if (!planId.equals(""))
            presenter.loadPlan(planId);
        else
            presenter.loadAutoPlan(String.valueOf(cityId), date, numOfDays, String.valueOf(visitingSpeed), placeTypes);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter and the other fields are set before onCreateView
        // uses them.
        AndroidSupportInjection.inject(this);
        try {
            listener = (OnPlanModelListener) context;
        } catch (ClassCastException e) {
            // The hosting Activity does not implement the listener
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Everything below runs only on the first call, because rootView is kept for the
        // fragment's lifetime.
        if (rootView == null) {
            //allow injection of views
            rootView = inflater.inflate(R.layout.fragment_movie_search, container, false);
            ButterKnife.bind(this, rootView);
            // Attached before any load call, since the presenter's loaders call back into the
            // view.
            presenter.onViewAttached(this);

            // Absent keys fall back to 0 or an empty string. placeTypes stays null if "placeType"
            // is missing, and the presenter turns null into an empty list.
            if (getArguments() != null) {
                 cityId = getArguments().getInt("desc",0);
                 date = getArguments().getString("date","");
                 numOfDays = getArguments().getString("num_of_days","");
                 fameLevel = getArguments().getInt("fameLevel",0);
                 visitingSpeed = getArguments().getInt("visitingSpeed",0);
                 placeTypes = getArguments().getIntArray("placeType");
                 mode = getArguments().getString("mode");
                 planId = getArguments().getString("planId","");
            }


            // "mode" has no default, so the arguments must contain it. Any value other than "auto"
            // takes the manual branch.
            if (mode.equals("auto")) {

                if (planId.equals(""))
                    presenter.loadAutoPlan(String.valueOf(cityId), date, numOfDays,String.valueOf(visitingSpeed), placeTypes);
                else {
                    presenter.loadPlan(planId);
                    // A plan opened by id hides the share button. Export stays visible.
                    btnSharePost.setVisibility(View.GONE);
                }
            }
            else {
                // In manual mode the restaurants list is always empty, and a missing "duration"
                // reads as 0.
                int duration = getArguments().getInt("duration");
                ArrayList<Integer> place = getArguments().getIntegerArrayList("destination");

                List<Integer> restaurants = new ArrayList<>();

                List<Meeting> meetingList = (List<Meeting>) getArguments().getSerializable("meeting");
                buildManualPlan(meetingList, place, restaurants, duration);
                presenter.loadManualPlan(manualPlan);
            }


            // The list is filled later by showPlan. The adapter gets the same list object through
            // setItems.
            planItems = new ArrayList<>();
            adapter = new PlanAdapter(getContext(), picasso);
            adapter.setExpandMode(1);
            adapter.setItemClickListener(this);
            rvMovies.setLayoutManager(new LinearLayoutManager(getContext()));
            rvMovies.setAdapter(adapter);
            btnSharePost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both buttons require a stored user token. Without one they open the login
                    // dialog instead.
                    if (loginSession.hasUserToken()) {
                        if (planItems.size() > 0) {


                            // Removing a "dialog" fragment left from an earlier tap keeps only one
                            // share dialog open. addToBackStack lets Back dismiss it.
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            ShareDialog df;
                            Bundle bundle = new Bundle();
                            // Position 1 is the first entry after the first day's header, so its
                            // image becomes the share image.
                            bundle.putString("imageProfile", planItems.get(1).imageUrl);
                            bundle.putString("city", city);
                            df = new ShareDialog();
                            df.setArguments(bundle);
                            df.show(ft, "dialog");

                        }
                    }
                    else
                    {
                        DialogLogin dialog = new DialogLogin();
                        dialog.show(getFragmentManager(), "");
                    }
                }
            });

            btnExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginSession.hasUserToken())
                    {
                    if (planItems.size() > 0) {
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        Fragment prev = getFragmentManager().findFragmentByTag("dialogExport");
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        Bundle bundle = new Bundle();
                        // Position 0 is the first day's header item, and its modelId is sent to
                        // the export dialog.
                        bundle.putString("id", planItems.get(0).modelId);
                        ExportFragment exportFragment = new ExportFragment();
                        exportFragment.setArguments(bundle);
                        exportFragment.show(ft, "dialogExport");
                    }}

                    else
                    {
                        DialogLogin dialog = new DialogLogin();
                        dialog.show(getFragmentManager(), "");
                    }


                }
            });

        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {


    }


    /**
     * The view is kept for reuse and nothing requests the plan again when it comes back, so the
     * request is released only with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }


    @Override
    public void showLoading() {
        loadinglayout.setState(1);
    }

    @Override
    public void onItemClick(int position, String attractionId) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemid", Integer.valueOf(attractionId));
        getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle), true);

    }


    public Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Reads the server's timestamp format. If parsing fails, it logs the error and falls back to
     * the current time, so a bad start time shows today's date rather than failing.
     */
    private Date parseDate(String dateS) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date date;
        try {
            date = dateFormat.parse(dateS);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    @Override
    public void showPlan(PlanModel planModel) {
        // Builds planItems day by day, hands them to the adapter, and opens the first item.
        city = planModel.getData().getCity().getName();
        // The host need not implement the listener (see onAttach).
        if (listener != null)
            listener.onPlanLoaded(planModel);
            int counter = 0;
        for (List<PlanModel.DataBean.PlanBean> day : planModel.getData().getPlan()) {
            String dayTitle;
            PersianCalendar per = new PersianCalendar();

            // Each day must contain at least one event. Its first event's start time dates the
            // whole day.
            per.setPersianCalendar(toCalendar(parseDate(day.get(0).getStartTime())));

            String persianMonthString = PersianCalendar.getMonthName(per.getMonth());

            String date;

            // Left-to-right layouts show an English ordinal title and the raw date. Otherwise the
            // title and date are built in Persian from the same start time.
            if (Utility.isLeftToRight(getContext())) {
                 dayTitle = Constants.daysEn[counter] + " day";
                 // The first ten characters of a timestamp such as "yyyy-MM-ddTHH:mm:ss+zzzz" are
                 // the yyyy-MM-dd part.
                 date = day.get(0).getStartTime().substring(0, 10);
            } else {
                date = PersianCalendar.getDayOfWeek(parseDate(day.get(0).getStartTime())) + PersianCalendar.getPersianDayOfMonth(parseDate(day.get(0).getStartTime())) + persianMonthString;
                dayTitle = " روز " + Constants.days[counter];
            }
            planItems.add(new PlanAdapter.PlanItem(dayTitle, date));

            for (PlanModel.DataBean.PlanBean event : day) {
                // Event types not listed here add no item, so they are silently left out of the
                // list.
                switch (event.getType()) {
                    case "ArrangedEvent":
                        planItems.add(new PlanAdapter.PlanItem(event.getStartTime(), event.getEndTime(), event.getGoogleDirectionLink()));
                        break;
                    case "RestEvent":
                        planItems.add(new PlanAdapter.PlanItem(String.valueOf(event.getModel().getOffered_time()), true, event.getModel().getGoogleLink()));
                        break;
                    case "AttractionEvent":
                        planItems.add(new PlanAdapter.PlanItem(event));
                        break;
                    case "EmptyEvent":
                        planItems.add(new PlanAdapter.PlanItem(event.getStartTime(), event.getEndTime(), true));
                        break;
                }

            }

            // counter indexes Constants.days and Constants.daysEn, so a plan with more days than
            // those arrays hold throws ArrayIndexOutOfBoundsException.
            counter++;

        }
        adapter.setItems(planItems);
        adapter.expandItem(0, true);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        loadinglayout.setErrorText(msg);
        // Retry runs requestPlan, which repeats the request of this plan's mode.
        loadinglayout.setErrorClickListener(() -> requestPlan());
    }

    @Override
    public void hideLoading() {
        // Sets the state only when it differs, so a repeated hide does not reset the layout.
        if (loadinglayout.getState() != 2)
            loadinglayout.setState(2);
    }


}
