/*
 * Exercises the attraction detail screen against the test backend. Comments are created through
 * direct API calls before the UI opens the attraction from the list or from the feed. postOf and
 * commentsOf read the backend's own JSON, so some checks confirm server state rather than only
 * what the screen shows. Other tests cover the guest login prompts, load failures, refused
 * comments, and leaving before comments arrive. That last test installs an RxJava error handler
 * and resets it in a finally block.
 */
package com.melvinor.android.ui.attractiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.allAttraction.AllAttractionFragment;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.userprofile.UserFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AttractionDetailFragmentTest extends AttractionJobTest {

    /**
     * Comments hang on the attraction's post, not on the attraction itself, so every comment call
     * and check first turns the attraction id into its post id with a call made without a token.
     */
    private int postOf(int attractionId) throws Exception {
        return call(null, "attractions/" + attractionId).getAsJsonObject("data")
                .getAsJsonObject("posts").get("id").getAsInt();
    }

    /**
     * Returns the inner data array of the post's comments response; guestLogsInThenComments reads
     * element 0 as the comment it has just sent.
     */
    private JsonArray commentsOf(int postId) throws Exception {
        return call(null, "post/" + postId + "/comments").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The attraction opened by id shows its data, author and comments (one full page); the author opens the profile. */
    @Test
    public void detailShowsAttractionAndCommentsAndOpensAuthor() throws Exception {
        String maryam = backendLogin("maryam_tours").get("token").getAsString();
        // Nine numbered comments plus the one below make ten, exactly one full page. The wait for
        // 10 items, followed by assertNoPagePastTheLast, checks that no further page is loaded.
        for (int i = 1; i < 10; i++) {
            call(maryam, "comments", "commentableType", "post", "commentableId", String.valueOf(postOf(2)), "content", "Note " + i);
        }
        call(maryam, "comments", "commentableType", "post", "commentableId", String.valueOf(postOf(2)), "content", "Lovely mirrors");
        MainActivity main = startMain(null);
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        waitFor(() -> findText(detail.rvComment, "Lovely mirrors") != null && detail.rvComment.getAdapter().getItemCount() == 10);
        assertNoPagePastTheLast(detail.loadingComment);
        assertEquals("Ali Rezaei", detail.tvAttractionUser.getText().toString());
        assertEquals("The Qajar royal palace, a world heritage site.", detail.tvDescription.getText().toString());

        detail.tvAttractionUser.performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof UserFragment);
        assertEquals("ali_guide", shown(main, R.id.containerPlanner).getArguments().getString("username"));
        // Back pops the profile, and the wait requires the very same detail instance to return
        // with its comments still shown.
        main.onBackPressed();
        waitFor(() -> shown(main, R.id.containerPlanner) == detail && findText(detail.rvComment, "Lovely mirrors") != null);
    }

    /**
     * Leaving an attraction with no comments before its comments arrive: their answer is dropped,
     * not shown on the detached detail. The main looper runs one due task at a time, so back comes
     * in the task right after the attraction is shown, before the comments' answer.
     */
    @Test
    public void leavingBeforeCommentsArriveDropsThem() throws Exception {
        MainActivity main = startMain(null);
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of the default handling. The
        // empty-list check below therefore catches any problem with a late comments answer.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            main.findViewById(R.id.imgAllAttraction).performClick();
            waitFor(() -> findText(main.findViewById(R.id.rvAllAttraction), "کاخ گلستان") != null);
            clickText(main.findViewById(R.id.rvAllAttraction), "کاخ گلستان");
            // This loop replaces waitFor and steps the main looper one task at a time. It stops as
            // soon as the detail shows its title, so the comments response is still pending when
            // back is pressed.
            long end = System.currentTimeMillis() + 30000;
            while (!(shown(main, R.id.containerPlanner) instanceof AttractionDetailFragment)
                    || findText(shown(main, R.id.containerPlanner).getView(), "کاخ گلستان") == null) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Sleeping only when the looper is idle lets background threads post their
                // results; otherwise exactly one queued task runs per pass.
                if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
                else shadowOf(Looper.getMainLooper()).runOneTask();
            }
            main.onBackPressed();
            // A fixed two-second wait gives a late comments answer time to arrive before the error
            // list is checked.
            long until = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > until);
            assertEquals("[]", crashes.toString());
            assertTrue(shown(main, R.id.containerPlanner) instanceof AllAttractionFragment);
        } finally {
            // Resetting in finally keeps the custom handler out of later tests even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /** An attraction opened from the feed shows the post's attraction, author and comments. */
    @Test
    public void detailOpenedFromFeedPost() throws Exception {
        String maryam = backendLogin("maryam_tours").get("token").getAsString();
        // The comment goes on attraction 15's post, which is the attraction the feed row below is
        // expected to open.
        call(maryam, "comments", "commentableType", "post", "commentableId", String.valueOf(postOf(15)), "content", "Go in spring");
        MainActivity main = startMain(null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Menu item 1 is the feed tab that holds rvSearch.
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        RecyclerView feed = main.findViewById(R.id.rvSearch);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 2);
        int row = 0;
        while (feed.getAdapter().getItemViewType(row) != 0) row++;
        feed.scrollToPosition(row);
        // A copy is needed because the lambdas below can only capture effectively final locals,
        // and row changed in the loop.
        int attractionRow = row;
        waitFor(() -> feed.findViewHolderForAdapterPosition(attractionRow) != null);
        feed.findViewHolderForAdapterPosition(attractionRow).itemView.performClick();
        // Opened from the feed, the detail lands in containerPost rather than the planner
        // container the other tests use.
        waitFor(() -> shown(main, R.id.containerPost) instanceof AttractionDetailFragment);
        AttractionDetailFragment detail = shown(main, R.id.containerPost);
        waitFor(() -> findText(detail.rvComment, "Go in spring") != null);
        assertEquals("باغ فین", detail.tvTitle.getText().toString());
        assertEquals("Ali Rezaei", detail.tvAttractionUser.getText().toString());
    }

    /** A guest who sends a comment logs in first; the comment then reaches the attraction's post. */
    @Test
    public void guestLogsInThenComments() throws Exception {
        MainActivity main = startMain(null);
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.edtComment.setText("Go early in the morning");
        detail.btnSend.performClick();
        // A guest's send shows the login dialog through the detail's child fragment manager under
        // the tag "login"; the tag disappearing confirms the dialog closed after login.
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("login") != null);
        DialogLogin login = (DialogLogin) detail.getChildFragmentManager().findFragmentByTag("login");
        ((EditText) login.getView().findViewById(R.id.edtEmail)).setText("sara");
        ((EditText) login.getView().findViewById(R.id.edtPassword)).setText("secret123");
        login.getView().findViewById(R.id.btnLoginDialog).performClick();
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("login") == null);

        // The text typed before login is still in the field, so this second send posts it with the
        // new token.
        detail.btnSend.performClick();
        waitFor(() -> dialogTitled(main.getString(R.string.success)));
        // Element 0 is taken as the comment just sent, since this test adds no other comment to
        // the post.
        JsonObject comment = commentsOf(postOf(2)).get(0).getAsJsonObject();
        assertEquals("Go early in the morning", comment.get("content").getAsString());
        assertEquals("sara", comment.getAsJsonObject("user").get("username").getAsString());
    }

    /** A guest who asks to edit the attraction or add photos gets the login dialog instead. */
    @Test
    public void guestIsAskedToLogInToEditOrAddPhotos() throws Exception {
        MainActivity main = startMain(null);
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.btnEditAttraction.performClick();
        // Unlike the comment send, these buttons show the login dialog through the detail's own
        // fragment manager, not its child manager.
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("login") instanceof DialogLogin);
        ((DialogLogin) detail.getFragmentManager().findFragmentByTag("login")).dismiss();
        // Waiting for removal first makes sure the later lookup finds a new dialog opened by
        // btnAddImage, not the first one.
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("login") == null);
        detail.btnAddImage.performClick();
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("login") instanceof DialogLogin);
        assertTrue(shown(main, R.id.containerPlanner) == detail);
    }

    /** An attraction that cannot be loaded says so. */
    @Test
    public void attractionThatDoesNotLoadSaysSo() throws Exception {
        MainActivity main = startMain(null);
        main.findViewById(R.id.imgAllAttraction).performClick();
        waitFor(() -> findText(main.findViewById(R.id.rvAllAttraction), "کاخ گلستان") != null);
        // Stopped after the list has loaded, so only the detail request fails.
        backend.stop();

        clickText(main.findViewById(R.id.rvAllAttraction), "کاخ گلستان");
        waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An empty comment is refused on the phone; a comment the server refuses shows its reason. */
    @Test
    public void refusedCommentsAreShown() throws Exception {
        MainActivity main = startMain(null);
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        // Saving a user whose token the backend does not know makes the send go to the server
        // instead of opening the login dialog.
        UserModel stale = new UserModel();
        stale.setUserToken("expired-token");
        detail.localeManager.saveUser(stale);

        detail.btnSend.performClick();
        // The empty-comment refusal is checked without waiting, so it must be shown synchronously,
        // before any request.
        assertEquals("لطفا نظر خود را درج نمایید", ShadowToast.getTextOfLatestToast());

        detail.edtComment.setText("Hello");
        detail.btnSend.performClick();
        waitFor(() -> "The token in the Authorization header is unknown.".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal left the post with no comments at all.
        assertTrue(commentsOf(postOf(2)).size() == 0);
    }
}
