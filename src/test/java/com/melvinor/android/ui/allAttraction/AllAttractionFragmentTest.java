/*
 * Drives the all-attractions grid opened from the main screen. The first page shows 10 items, and
 * scrolling to the last one loads 5 more. Then the name, country, province, city, type and passion
 * filters are set, and the grid must match the backend's own answer to the same query. The second
 * test starts with the backend stopped so the first page fails, then restarts it on the same port
 * and uses the error layout's retry.
 */
package com.melvinor.android.ui.allAttraction;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AllAttractionFragmentTest extends AttractionJobTest {

    /** The grid pages as it scrolls; the filters return what the backend holds for them. */
    @Test
    public void browseAndFilterAttractions() throws Exception {
        MainActivity main = startMain(null);
        main.findViewById(R.id.imgAllAttraction).performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof AllAttractionFragment);
        AllAttractionFragment fragment = shown(main, R.id.containerPlanner);
        RecyclerView grid = fragment.rvAllAttraction;
        // 10 items after the first page; scrolling to position 9, the last, loads the next page,
        // bringing the total to 15.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        grid.scrollToPosition(9);
        waitFor(() -> grid.getAdapter().getItemCount() == 15);

        fragment.edtName.setText("پل");
        fragment.edtCountry.performClick();
        // These are chips inputs: a choice is made by clicking its text in the filterable list.
        clickText(fragment.edtCountry, "ایران");
        // showList always returns true, so calling it inside the condition reopens the list on
        // each poll until the province entries have loaded.
        waitFor(() -> showList(fragment.edtProvince) && findText(fragment.edtProvince, "اصفهان") != null);
        clickText(fragment.edtProvince, "اصفهان");
        waitFor(() -> showList(fragment.edtCity) && findText(fragment.edtCity, "کاشان") != null);
        // The wait looks for one city of the province as the sign that the list has loaded, then a
        // different city entry is clicked.
        clickText(fragment.edtCity, "اصفهان");
        fragment.edtType.performClick();
        checkInDialog("تاریخی");
        fragment.edtPassion.performClick();
        checkInDialog("معماری");
        // With one passion checked, the field shows just that name.
        assertEquals("معماری", fragment.edtPassion.getText().toString());
        fragment.btnFilter.performClick();

        // The same filter sent straight to the backend, with the ids the chosen names map to; its
        // answer is the expected grid.
        JsonArray expected = call(null, "attractions?search_name=" + enc("پل") + "&countries[]=1&provinces[]=2&cities[]=2"
                + "&placeTypes[]=2&passions[]=3").getAsJsonObject("data").getAsJsonArray("data");
        // Guards that the query matches one attraction, so an empty grid cannot pass the
        // comparison.
        assertEquals(1, expected.size());
        waitFor(() -> grid.getAdapter().getItemCount() == expected.size());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) names.add(expected.get(i).getAsJsonObject().get("name").getAsString());
        // Compares the names in display order against the backend's order.
        assertEquals(names, shownNames(fragment));
    }

    /** A page the server does not answer shows the error, and its retry loads the page again. */
    @Test
    public void failedPageShowsErrorAndRetries() throws Exception {
        MainActivity main = startMain(null);
        // The port is kept so the backend can come back where the client already points.
        int port = backend.getPort();
        backend.stop();
        main.findViewById(R.id.imgAllAttraction).performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof AllAttractionFragment);
        AllAttractionFragment fragment = shown(main, R.id.containerPlanner);
        // Waits for the error text and for state 3 of the loading layout before retrying.
        waitFor(() -> findText(fragment.loadinglayout, "خطا") != null && fragment.loadinglayout.getState() == 3);
        backend.start(port);
        clickText(fragment.loadinglayout, "تلاش مجدد");
        waitFor(() -> fragment.rvAllAttraction.getAdapter().getItemCount() == 10);
    }

    /**
     * Opens the chip list as a side effect and returns true, so it can sit inside a waitFor
     * condition.
     */
    private static boolean showList(com.pchmn.materialchips.ChipsInput chips) {
        chips.showFilterableList();
        return true;
    }

    /**
     * Reads names only from the attached child views, that is, the rows currently laid out.
     */
    private static List<String> shownNames(AllAttractionFragment fragment) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = fragment.rvAllAttraction;
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((AllAttractionAdapter.ViewHolder) grid.getChildViewHolder(grid.getChildAt(i))).tvAllAttraction.getText().toString());
        }
        return names;
    }
}
