package com.melvinor.android.ui.planner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.citypicker.CityPickerFragment;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.ui.planView.PlanFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;

/**
 * Helpers for the planner and plan tests. The phone is set to Tehran time, as the stand-in plans
 * days in it.
 */
public abstract class PlannerTestBase extends AppTest {
    private TimeZone zone;

    @Before
    public void tehranTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /** Start-up, then the planner tab once its banners and city and passion lists are in. */
    protected PlannerFragment openPlanner() throws Exception {
        MainActivity main = start(MainActivity.class, startUp(null));
        PlannerFragment planner = shown(main, R.id.containerPlanner, PlannerFragment.class);
        waitFor(() -> planner.banners != null && planner.cityAdapter.getItemCount() > 0
                && planner.passionAdapter.getItemCount() > 0);
        return planner;
    }

    /** Taps the field, picks the row of the country or city picker it opens and returns to the planner. */
    protected static void pick(PlannerFragment planner, View field, int row) throws Exception {
        FragmentActivity activity = planner.getActivity();
        field.performClick();
        CityPickerFragment picker = shown(activity, R.id.containerPlanner, CityPickerFragment.class);
        RecyclerView rows = picker.getView().findViewById(R.id.rvCityPicker);
        waitFor(() -> rows.getAdapter().getItemCount() > row);
        clickRow(rows, row);
        shown(activity, R.id.containerPlanner, PlannerFragment.class);
    }

    /** The plan screen's plan tab once its rows are in. */
    protected static PlanFragment planShown(PlanActivity activity) throws Exception {
        PlanFragment plan = shown(activity, R.id.containerPlan, PlanFragment.class);
        RecyclerView rows = rows(plan);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return plan;
    }

    protected static RecyclerView rows(PlanFragment plan) {
        return plan.getView().findViewById(R.id.rvMovies);
    }

    /** The view type of each row: 1000 day, 1001 attraction, 1002 rest, 1003 meeting, 1004 free time. */
    protected static List<Integer> rowTypes(RecyclerView rows) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) types.add(rows.getAdapter().getItemViewType(i));
        return types;
    }

    /** The row at the position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps the row at the position. */
    protected static void clickRow(RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        waitFor(() -> true);
    }

    /** The first activity the screen started with the action. */
    protected static Intent started(Activity activity, String action) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    /** The dialog fragment of the type the activity shows, if any. */
    protected static <F extends Fragment> F dialog(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
