/*
 * Drives the planner's tours screen in the main activity. It waits for three tours to load, checks
 * the second row's name and price text, and taps that row's detail button. The price is the raw
 * number followed by the currency string resource. The tap must start a view intent for the tour's
 * shop page rather than open an in-app screen.
 */
package com.melvinor.android.ui.alltour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;

import org.junit.Test;

public class TourJobTest extends AppTest {

    /** The planner's tours list the shop's products; a tour's button opens its page. */
    @Test
    public void tourOpensItsProductPage() throws Exception {
        MainActivity main = startMain(null);

        main.findViewById(R.id.imgAllTour).performClick();
        AllTourFragment tours = shown(main, R.id.containerPlanner, AllTourFragment.class);
        // Both conditions are needed: the count can be reached before row 1 is laid out, and
        // findViewHolderForAdapterPosition returns null for a row that is not yet bound.
        waitFor(() -> tours.adapter.getItemCount() == 3 && tours.rvAllTours.findViewHolderForAdapterPosition(1) != null);
        View row = tours.rvAllTours.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("تور سه روزه اصفهان", ((TextView) row.findViewById(R.id.tvNameTour)).getText().toString());
        assertEquals("4800000" + main.getString(R.string.toman), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        row.findViewById(R.id.btnDetailTour).performClick();

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://tourshop.example/market/isfahan-3-days", page.getDataString());
    }
}
