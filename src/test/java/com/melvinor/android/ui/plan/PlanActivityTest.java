/*
 * Tests PlanActivity, opened either with a shared plan's id or with the search extras built by
 * search(), on top of the PlannerTestBase helpers. The tests cover the plan rows and their map
 * links, guest login before sharing, export as link and PDF, the ticket buttons, a missing plan,
 * and retrying a manual plan once the backend is back. They also check that the plan returns after
 * the activity is rebuilt. Server state is read through posts(), which calls the feed with the
 * same token choice the app makes.
 */
package com.melvinor.android.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.Meeting;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.export.ExportFragment;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.planFast.FastFragment;
import com.melvinor.android.ui.planView.PlanFragment;
import com.melvinor.android.ui.planner.PlannerTestBase;
import com.melvinor.android.ui.share.ShareDialog;
import com.melvinor.android.ui.ticket.TicketFragment;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlanActivityTest extends PlannerTestBase {

    @Test
    public void planOpenedByIdFromAPost() throws Exception {
        startUp(null);
        // With planId and mode "auto", the activity loads the guide's saved plan instead of
        // building one from search extras.
        PlanActivity activity = start(PlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra("planId", sharedPlanOf("ali_guide")).putExtra("mode", "auto"));

        // Two days in Tehran at the normal speed, four attractions a day; the first day open.
        PlanFragment plan = planShown(activity);
        RecyclerView rows = rows(plan);
        // With the first day expanded, its four attraction rows (1001) show, with a 1002 row at
        // position 3 between them and a 1004 row after them. The second day shows only its 1000
        // header.
        assertEquals(Arrays.asList(1000, 1001, 1001, 1002, 1001, 1001, 1004, 1000), rowTypes(rows));
        assertEquals(View.GONE, plan.getView().findViewById(R.id.btnSharePost).getVisibility());
        // A saved plan has only the plan and quick-view pages; the search-built plan in
        // ticketButtonsOpenTheTicketSite has three.
        assertEquals(2, pages(activity).getCount()); // no tickets for a saved plan
        assertEquals(9, ((FastFragment) pages(activity).getItem(1)).adapter.getItemCount());

        row(rows, 1).findViewById(R.id.imgRoute).performClick();
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=35.68,51.4208",
                started(activity, Intent.ACTION_VIEW).getDataString());
        // Row 3 is the 1002 row, which holds the restaurant search link.
        row(rows, 3).findViewById(R.id.tvResturant).performClick();
        // Only the prefix is checked, because the rest of the address depends on a location.
        assertTrue(started(activity, Intent.ACTION_VIEW).getDataString().startsWith("https://www.google.com/maps/search/restaurant/@"));

        row(rows, 1).findViewById(R.id.btnDetail).performClick();
        AttractionDetailFragment detail = shown(activity, R.id.containerPlan, AttractionDetailFragment.class);
        waitFor(() -> text(detail.getView(), R.id.tvTitle).equals("کاخ گلستان"));
    }

    @Test
    public void shareAsksAGuestToLogInFirst() throws Exception {
        startUp(null);
        PlanActivity activity = start(PlanActivity.class, search());
        PlanFragment plan = planShown(activity);

        plan.getView().findViewById(R.id.btnSharePost).performClick();
        waitFor(() -> true);
        DialogLogin login = dialog(activity, DialogLogin.class);
        ((EditText) login.getView().findViewById(R.id.edtEmail)).setText("sara");
        ((EditText) login.getView().findViewById(R.id.edtPassword)).setText("secret123");
        login.getView().findViewById(R.id.btnLoginDialog).performClick();
        waitFor(() -> preferences().hasUserToken());

        plan.getView().findViewById(R.id.btnSharePost).performClick();
        waitFor(() -> true);
        ShareDialog share = dialog(activity, ShareDialog.class);
        assertEquals("تهران", text(share.getView(), R.id.tvCity));
        assertEquals("Sara Ahmadi", text(share.getView(), R.id.tvName));
        ((EditText) share.getView().findViewById(R.id.edtContent)).setText("A day of palaces");
        share.getView().findViewById(R.id.btnConfirm).performClick();

        // The success dialog is a MaterialDialog; waiting until it shows ensures the post request
        // has finished before newestPost reads the feed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("موفق", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        JsonObject post = newestPost();
        assertEquals("A day of palaces", post.get("content").getAsString());
        assertEquals("sara", post.getAsJsonObject("user").get("username").getAsString());
    }

    @Test
    public void exportCopiesTheLinkAndSavesThePdf() throws Exception {
        // signIn runs before startUp so the export is made for a signed-in user.
        signIn("sara");
        startUp(null);
        PlanActivity activity = start(PlanActivity.class, search());
        PlanFragment plan = planShown(activity);

        plan.getView().findViewById(R.id.btnExport).performClick();
        waitFor(() -> true);
        ExportFragment export = dialog(activity, ExportFragment.class);
        EditText link = export.getView().findViewById(R.id.edtLink);
        waitFor(() -> link.length() > 0);
        // Stripping the shared-link prefix leaves the plan's uuid, 36 characters in the hyphenated
        // form, which also names the PDF file.
        String uuid = link.getText().toString().replace("https://travel-planner.example/fa-IR/social/plan-shared/", "");
        assertEquals(36, uuid.length());

        export.getView().findViewById(R.id.btnCopy).performClick();
        assertEquals(link.getText().toString(),
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // The storage permission is granted before the click, so the PDF can be written to the
        // public Downloads folder without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        export.getView().findViewById(R.id.btnPdf).performClick();
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uuid + ".pdf");
        waitFor(() -> pdf.length() > 0);
        // Decoding as US-ASCII is enough to find the PDF header and the plain text operand checked
        // below.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("(Travel plan: Tehran, 1 day"));

        // a download that fails says so and closes its progress dialog
        backend.stop();
        export.getView().findViewById(R.id.btnPdf).performClick();
        waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must still be the download's progress dialog, now dismissed after the
        // failure.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ticketButtonsOpenTheTicketSite() throws Exception {
        startUp(null);
        PlanActivity activity = start(PlanActivity.class, search());

        assertEquals(3, pages(activity).getCount());
        TicketFragment tickets = (TicketFragment) pages(activity).getItem(2);
        // All three ticket buttons must open the same ticket site.
        for (int button : new int[]{R.id.btnPlane, R.id.btnTrain, R.id.btnSearchPlane}) {
            tickets.getView().findViewById(button).performClick();
            assertEquals("https://tickets.example", started(activity, Intent.ACTION_VIEW).getDataString());
        }
    }

    @Test
    public void aPlanTheServerCannotFindShowsItsError() throws Exception {
        startUp(null);
        PlanActivity activity = start(PlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra("planId", "no-such-plan").putExtra("mode", "auto"));

        PlanFragment plan = shown(activity, R.id.containerPlan, PlanFragment.class);
        View loading = plan.getView().findViewById(R.id.loadinglayout);
        // shows only looks through visible views, so the 404 status text must actually be
        // displayed inside the loading layout.
        waitFor(() -> shows(loading, "StatusCode: 404"));
    }

    /** A manual plan that could not be built is asked for again, as a manual plan, by retry. */
    @Test
    public void retryBuildsTheManualPlanAgain() throws Exception {
        startUp(null);
        // The port is kept so the backend can be restarted at the same address the app already
        // uses.
        int port = backend.getPort();
        backend.stop();
        PlanActivity activity = start(PlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra("mode", "manual").putExtra("duration", 1).putExtra("meeting", new ArrayList<Meeting>())
                .putIntegerArrayListExtra("destination", new ArrayList<>(Arrays.asList(1, 2))));
        PlanFragment plan = shown(activity, R.id.containerPlan, PlanFragment.class);
        waitFor(() -> findText(plan.getView(), "تلاش مجدد") != null && findText(plan.getView(), "تلاش مجدد").isShown());

        backend.start(port);
        findText(plan.getView(), "تلاش مجدد").performClick();
        // Two rows of type 1001 match the two chosen destinations, showing that retry asked for
        // the manual plan again rather than an automatic one.
        assertEquals(2, Collections.frequency(rowTypes(rows(planShown(activity))), 1001)); // the two chosen
    }

    /** Turning the phone builds the screen again; the plan comes again to the plan and quick-view tabs. */
    @Test
    public void planComesAgainAfterTheScreenIsRebuilt() throws Exception {
        startUp(null);
        // The controller is torn down in finally, so the activity is destroyed even when an
        // assertion fails.
        ActivityController<PlanActivity> screen = Robolectric.buildActivity(PlanActivity.class, search()).setup();
        try {
            planShown(screen.get());
            int stops = ((FastFragment) pages(screen.get()).getItem(1)).adapter.getItemCount();
            // recreate destroys and rebuilds the activity; the plan must reach the new instance's
            // tabs with the same quick-view item count.
            screen.recreate();
            planShown(screen.get());
            assertEquals(stops, ((FastFragment) pages(screen.get()).getItem(1)).adapter.getItemCount());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** What the planner's search sends for one day in Tehran. */
    private static Intent search() {
        // placeType is put as a null int array, so the extra is present but carries no types.
        return new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra("desc", 1).putExtra("from_when", "2027/01/05").putExtra("date", "2027/01/05")
                .putExtra("num_of_days", "1").putExtra("visitingSpeed", 1).putExtra("fameLevel", 0)
                .putExtra("placeType", (int[]) null).putExtra("mode", "auto");
    }

    private static FragmentPagerAdapter pages(PlanActivity activity) {
        return (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
    }

    private static boolean shows(View view, String text) {
        // A depth-first search for a visible TextView with exactly this text. A view that is not
        // VISIBLE hides its whole subtree, but ancestors above the starting view are not checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) return text.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The uuid of the user's shared plan, from the feed. */
    private String sharedPlanOf(String username) throws Exception {
        for (JsonElement e : posts()) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("type").getAsString().equals("Plan") && post.getAsJsonObject("user").get("username").getAsString().equals(username)) {
                return post.getAsJsonObject("postable").get("uuid").getAsString();
            }
        }
        // A missing shared plan fails as an assertion naming the user, instead of a null error
        // later.
        throw new AssertionError("no shared plan of " + username);
    }

    private JsonObject newestPost() throws Exception {
        // The feed's first element is taken as the newest post.
        return posts().get(0).getAsJsonObject();
    }

    /** The feed at the stand-in, asked as the app asks it (with the stored token). */
    private com.google.gson.JsonArray posts() throws Exception {
        PreferenceStore store = preferences();
        // Uses the user token when one is stored and the general token otherwise, the same choice
        // the app makes.
        return call(store.hasUserToken() ? store.getUserToken() : store.getToken(), "posts").getAsJsonObject("data")
                .getAsJsonObject("posts").getAsJsonArray("data");
    }
}
