/*
 * Exercises the planner tab through its UI: banners, the city, passion and seasonal carousels, the
 * automatic and manual plan forms, and validation. Each test starts from openPlanner. Choices are
 * made through pick, dialogs and spinners, a button is tapped, and the intent recorded for
 * PlanActivity is checked extra by extra. Two tests then start PlanActivity with that same intent
 * and compare the plan rows by view type and by text, so the extras and the rendered plan are
 * checked together.
 */
package com.melvinor.android.ui.planner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.DatePicker;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.allAttraction.AllAttractionFragment;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.attractionpicker.AttractionPickerFragment;
import com.melvinor.android.ui.meetingDialog.MeetingFragment;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.ui.planFast.FastFragment;
import com.melvinor.android.utils.PersianCalendar;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extending PlannerTestBase makes every test run with Tehran as the default time zone, and the
 * previous zone is restored afterwards.
 */
public class PlannerFragmentTest extends PlannerTestBase {

    @Test
    public void bannerSlideOpensItsLink() throws Exception {
        PlannerFragment planner = openPlanner();
        // The slider's first child is its ViewPager, and its adapter must hold two slides before
        // the second child is tapped.
        ViewPager slides = (ViewPager) planner.slider.getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());

        slides.getChildAt(1).performClick();

        // started consumes the activity's recorded intents until one with ACTION_VIEW appears, so
        // any earlier starts are skipped and lost to later lookups.
        Intent link = started(planner.getActivity(), Intent.ACTION_VIEW);
        assertEquals("https://tickets.example/", link.getDataString());
    }

    @Test
    public void cityCarouselOpensTheCitysAttractions() throws Exception {
        PlannerFragment planner = openPlanner();
        // Row 0's city label is checked before the tap, so the seven grid items below belong to
        // that city.
        assertEquals("تهران", text(row(planner.rvCities, 0), R.id.tvCity));

        clickRow(planner.rvCities, 0);

        // shown yields the fragment once it is in the planner container, but its grid can still be
        // empty, hence the wait for a non-zero count before the exact count.
        RecyclerView grid = grid(shown(planner.getActivity(), R.id.containerPlanner, AllAttractionFragment.class));
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(7, grid.getAdapter().getItemCount()); // Tehran's accepted attractions
        assertEquals("کاخ گلستان", text(row(grid, 0), R.id.tvAllAttraction)); // the most famous first
    }

    @Test
    public void passionCarouselOpensThePassionsAttractions() throws Exception {
        PlannerFragment planner = openPlanner();

        clickRow(planner.rvPassion, 1); // nature

        RecyclerView grid = grid(shown(planner.getActivity(), R.id.containerPlanner, AllAttractionFragment.class));
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("باغ فین", text(row(grid, 0), R.id.tvAllAttraction));
    }

    @Test
    public void seasonalAttractionOpensItsDetail() throws Exception {
        PlannerFragment planner = openPlanner();
        waitFor(() -> planner.seasonAdapter.getItemCount() > 0);
        // The name is read before the tap and compared in the wait, so the test works whichever
        // seasonal attraction comes first.
        String name = text(row(planner.rvSeason, 0), R.id.tvSeason);

        clickRow(planner.rvSeason, 0);

        AttractionDetailFragment detail = shown(planner.getActivity(), R.id.containerPlanner, AttractionDetailFragment.class);
        waitFor(() -> text(detail.getView(), R.id.tvTitle).equals(name));
    }

    @Test
    public void automaticPlanFromTheChoices() throws Exception {
        PlannerFragment planner = openPlanner();
        // pick opens the picker, taps the row and waits until the planner is back, so the field
        // text can be asserted right away.
        pick(planner, planner.edtCountryA, 0);
        assertEquals("ایران", planner.edtCountryA.getText().toString());
        pick(planner, planner.edtCityA, 0);
        assertEquals("تهران", planner.edtCityA.getText().toString());
        // The place-type names are waited for here because the place-type dialog is opened further
        // down and lists them.
        waitFor(() -> planner.placeTypeNames != null);
        planner.edtDateA.performClick();
        waitFor(() -> true);
        ((AlertDialog) dialog(planner.getActivity(), DatePicker.class).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // today
        waitFor(() -> true);
        // Spinner positions are not the values sent: day position 1 arrives as "1", speed position
        // 2 as visitingSpeed 3, and place-type index 1 as id 2.
        planner.spiDayA.setSelection(1);
        planner.imgFilter.performClick();
        planner.edtPlaceTypeA.performClick();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is selected in the multi-choice list, and the positive action commits it, giving
        // one type name in the field and the array {2} in the placeType extra.
        types.setSelectedIndices(new Integer[]{1});
        types.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("تاریخی", planner.edtPlaceTypeA.getText().toString());
        planner.spVisitingSpeedA.setSelection(2); // fast

        planner.btnSearch.performClick();

        Intent search = started(planner.getActivity(), PlanActivity.class);
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        assertEquals(1, search.getIntExtra("desc", 0));
        assertEquals(today, search.getStringExtra("date"));
        assertEquals("1", search.getStringExtra("num_of_days"));
        assertEquals(3, search.getIntExtra("visitingSpeed", 0));
        assertArrayEquals(new int[]{2}, search.getIntArrayExtra("placeType"));
        // picking the country again drops the chosen place types, their text and their ids
        pick(planner, planner.edtCountryA, 0);
        assertEquals("", planner.edtPlaceTypeA.getText().toString());
        pick(planner, planner.edtCityA, 0);
        planner.btnSearch.performClick();
        // With no type chosen, the intent has no placeType array at all rather than an empty one.
        assertNull(started(planner.getActivity(), PlanActivity.class).getIntArrayExtra("placeType"));

        // Fast is five a day, and Tehran has four historical attractions: all of them, the most
        // famous first, with lunch among them.
        PlanActivity plan = start(PlanActivity.class, search);
        RecyclerView rows = rows(planShown(plan));
        // There are seven rows: a day header, then four attractions with the rest row after the
        // second, then free time. The quick view's five items are the four attractions plus lunch.
        assertEquals(Arrays.asList(1000, 1001, 1001, 1002, 1001, 1001, 1004), rowTypes(rows));
        assertEquals("کاخ گلستان", text(row(rows, 1), R.id.tvPlanTitle));
        // the way to the next stop takes the minutes between the two visits
        long way = Duration.between(LocalTime.parse(text(row(rows, 1), R.id.tvTimeEnd)),
                LocalTime.parse(text(row(rows, 2), R.id.tvTimeStart))).toMinutes();
        assertTrue(way > 0);
        assertEquals(planner.getString(R.string.distance_time) + way + planner.getString(R.string.minutse),
                text(row(rows, 1), R.id.tvStep));
        assertEquals(5, quickView(plan).adapter.getItemCount());
    }

    @Test
    public void manualPlanFromMeetingsAndChosenAttractions() throws Exception {
        PlannerFragment planner = openPlanner();
        // The manual link switches the form to its manual fields, and those fields replace the
        // automatic ones for the rest of the test.
        planner.tvManual.performClick();
        pick(planner, planner.edtCountryM, 0);
        pick(planner, planner.edtCityM, 0);
        planner.edtDateStartM.performClick();
        waitFor(() -> true);
        ((AlertDialog) dialog(planner.getActivity(), DatePicker.class).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Day spinner position 2 is what arrives below as the duration extra 2.
        planner.spiDayM.setSelection(2);
        // Today and tomorrow are converted to Persian dates because the meeting dialog's pickers
        // take a Persian day and month.
        PersianCalendar today = new PersianCalendar();
        today.setPersianCalendar(Calendar.getInstance());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.setPersianCalendar(next);
        // One meeting is added per plan day, each through a new dialog opened from the meeting
        // link.
        for (PersianCalendar day : new PersianCalendar[]{today, tomorrow}) {
            planner.tvMetting.performClick();
            waitFor(() -> true);
            meeting(dialog(planner.getActivity(), MeetingFragment.class), day.getDay(), day.getMonth());
            waitFor(() -> true);
        }
        assertEquals(2, planner.meetingAdapter.getItemCount());

        planner.btnChooseAttraction.performClick();
        AttractionPickerFragment picker = shown(planner.getActivity(), R.id.containerPlanner, AttractionPickerFragment.class);
        RecyclerView grid = picker.getView().findViewById(R.id.rvAttractionPick);
        // Seven items matches Tehran's grid in the carousel test. Rows 0 and 1 are tapped and
        // arrive as destination ids 1 and 2.
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        clickRow(grid, 0); // Milad Tower
        clickRow(grid, 1); // Golestan Palace
        picker.getView().findViewById(R.id.btnPickAttraction).performClick();

        Intent chosen = started(planner.getActivity(), PlanActivity.class);
        assertEquals("manual", chosen.getStringExtra("mode"));
        assertEquals(new ArrayList<>(Arrays.asList(1, 2)), chosen.getIntegerArrayListExtra("destination"));
        assertEquals(2, chosen.getIntExtra("duration", 0));

        // Each day from 9: free time until its meeting at 10, the meeting, one attraction and
        // free time until 21; the plan starts today, and the second day opens (closing the
        // first) from its header.
        PlanActivity plan = start(PlanActivity.class, chosen);
        RecyclerView rows = rows(planShown(plan));
        // Only the first day is expanded: header, free time, meeting, attraction and free time,
        // followed by the second day's header at index 5.
        assertEquals(Arrays.asList(1000, 1004, 1003, 1001, 1004, 1000), rowTypes(rows));
        clickRow(rows, 5);
        // Tapping row 5 closes the first day down to its header and expands the second, so the
        // same five rows shift down by one.
        assertEquals(Arrays.asList(1000, 1000, 1004, 1003, 1001, 1004), rowTypes(rows));
        Date now = new Date();
        // The header ends with today's weekday, Persian day of month and month name, which shows
        // the plan starts on the chosen date.
        assertTrue(text(row(rows, 0), R.id.txt_header_name).endsWith(PersianCalendar.getDayOfWeek(now)
                + PersianCalendar.getPersianDayOfMonth(now) + PersianCalendar.getMonthName(today.getMonth())));
        // Row 3 is now the meeting, showing the 10:00 to 11:00 times set in meeting.
        assertEquals("10:00", text(row(rows, 3), R.id.tvStartTime));
        assertEquals("11:00", text(row(rows, 3), R.id.tvEndTime));
        assertEquals(2, quickView(plan).adapter.getItemCount()); // one attraction a day, no lunch
    }

    @Test
    public void searchRefusesIncompleteChoices() throws Exception {
        PlannerFragment planner = openPlanner();

        // With nothing chosen, the search stops at the city check, shows the select_city toast and
        // starts no PlanActivity.
        planner.btnSearch.performClick();

        assertEquals(planner.getString(R.string.select_city), ShadowToast.getTextOfLatestToast());
        assertNull(started(planner.getActivity(), PlanActivity.class));
        // validateAuto is called directly with city, date and day count. Each failing case leaves
        // its message in errorMessage: an empty date, zero days, and a city with no attractions.
        assertFalse(planner.validateAuto("تهران", "", 2));
        assertEquals(planner.getString(R.string.select_date), planner.errorMessage);
        assertFalse(planner.validateAuto("تهران", "1405/9/25", 0));
        assertEquals(planner.getString(R.string.min_day), planner.errorMessage);
        assertFalse(planner.validateAuto("آتلانتیس", "1405/9/25", 2));
        assertEquals(planner.getString(R.string.no_attraction), planner.errorMessage);
        assertTrue(planner.validateAuto("تهران", "1405/9/25", 2));
    }

    @Test
    public void inEnglishThePickedDateIsSearched() throws Exception {
        preferences().setLanguage("en");
        PlannerFragment planner = openPlanner();
        pick(planner, planner.edtCountryA, 0);
        pick(planner, planner.edtCityA, 0);
        assertEquals("Tehran", planner.edtCityA.getText().toString());
        planner.edtDateA.performClick();
        waitFor(() -> true);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so 0 is January. The field shows 2027/1/5 unpadded,
        // the extra is padded to 2027/01/05, and the plan header ends in the 2027-01-05 form.
        date.getDatePicker().updateDate(2027, 0, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("2027/1/5", planner.edtDateA.getText().toString());
        planner.spiDayA.setSelection(1);

        planner.btnSearch.performClick();

        Intent search = started(planner.getActivity(), PlanActivity.class);
        assertEquals("2027/01/05", search.getStringExtra("date"));
        RecyclerView rows = rows(planShown(start(PlanActivity.class, search)));
        assertTrue(text(row(rows, 0), R.id.txt_header_name).endsWith("2027-01-05"));
        assertEquals("Golestan Palace", text(row(rows, 1), R.id.tvPlanTitle));
    }

    private static RecyclerView grid(AllAttractionFragment fragment) {
        return fragment.getView().findViewById(R.id.rvAllAttraction);
    }

    private static FastFragment quickView(PlanActivity plan) {
        // The quick view is the pager adapter's item at position 1, cast to FastFragment, and its
        // adapter is what the tests count.
        return (FastFragment) ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) plan.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
    }

    /** Fills the meeting dialog: on the day and month, from 10:00 to 11:00, in central Tehran. */
    private static void meeting(MeetingFragment fragment, int day, int month) {
        // Fields are reached by child index in the dialog's custom view: child 0 holds the day and
        // month NumberPickers, children 2 and 4 are the start and end TimePickers, and children 5
        // and 6 take the location text. Changing the layout order breaks these casts.
        MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
        ViewGroup form = (ViewGroup) dialog.getCustomView();
        ViewGroup date = (ViewGroup) form.getChildAt(0);
        ((NumberPicker) date.getChildAt(0)).setValue(day);
        ((NumberPicker) date.getChildAt(1)).setValue(month);
        ((TimePicker) form.getChildAt(2)).setHour(10);
        ((TimePicker) form.getChildAt(2)).setMinute(0);
        ((TimePicker) form.getChildAt(4)).setHour(11);
        ((TimePicker) form.getChildAt(4)).setMinute(0);
        ((EditText) form.getChildAt(5)).setText("35.70");
        ((EditText) form.getChildAt(6)).setText("51.40");
        // The positive action submits the form, which adds the meeting to the planner's meeting
        // list.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }
}
