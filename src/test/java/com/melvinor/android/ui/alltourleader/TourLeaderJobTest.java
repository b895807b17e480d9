/*
 * Tests the tour-leader list and profile in the main activity. The first test opens the leaders
 * list and confirms the bottom navigation is hidden while it shows. It then opens the first
 * leader's profile, checks the counters against the loaded attraction and plan lists, and taps the
 * shop link. The second test stops the backend before opening the list and expects the app's error
 * toast.
 */
package com.melvinor.android.ui.alltourleader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TourLeaderJobTest extends AppTest {

    /** The planner's tour leaders, one leader's profile with score, attractions and plans, and the shop link. */
    @Test
    public void leaderProfileAndShop() throws Exception {
        MainActivity main = startMain(null);

        main.findViewById(R.id.imgTourLeader).performClick();
        AllTourLeaderFragment leaders = shown(main, R.id.containerPlanner, AllTourLeaderFragment.class);
        // Waiting for a bound view holder at position 0, not just the count, keeps the test from
        // reading a row that is counted but not yet laid out.
        waitFor(() -> leaders.adapter.getItemCount() == 2 && leaders.rvAllLeader.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());
        View row = leaders.rvAllLeader.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ali Rezaei", ((TextView) row.findViewById(R.id.tvTourLeadeName)).getText().toString());
        row.findViewById(R.id.btnLeader).performClick();

        View profile = shown(main, R.id.containerPlanner, ProfileTourLeaderFragment.class).getView();
        RecyclerView attractions = profile.findViewById(R.id.rvAttractionLeader);
        RecyclerView plans = profile.findViewById(R.id.rvPlanLeader);
        // The profile fills both lists asynchronously, so both counts are awaited together; the
        // counter texts below are only meaningful once the lists hold their 4 and 1 items.
        waitFor(() -> attractions.getAdapter().getItemCount() == 4 && plans.getAdapter().getItemCount() == 1);
        assertEquals("Ali Rezaei", ((TextView) profile.findViewById(R.id.tvNameLeader)).getText().toString());
        assertEquals("4", ((TextView) profile.findViewById(R.id.tvLeaderAttraction)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tvLeaderPlan)).getText().toString());
        assertEquals("Tour leader in Tehran and Kashan", ((TextView) profile.findViewById(R.id.tvBio)).getText().toString());
        profile.findViewById(R.id.tvShop).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://tourshop.example/market/", shop.getDataString());
    }

    /** A list of tour leaders that cannot be loaded says so. */
    @Test
    public void leadersThatDoNotLoadSaySo() throws Exception {
        MainActivity main = startMain(null);
        // The backend is stopped after startup, so the activity starts normally and only the
        // leaders request fails.
        backend.stop();

        main.findViewById(R.id.imgTourLeader).performClick();
        shown(main, R.id.containerPlanner, AllTourLeaderFragment.class);
        waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
    }
}
