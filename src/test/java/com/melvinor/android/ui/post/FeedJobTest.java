/*
 * Tests the posts tab against the backend: paging and tag filtering, liking and unliking, opening
 * attraction and plan posts, user search, guest and refused likes, and retry after load failures.
 * openFeed fills the main, feed and posts fields that most tests read. failedFeedOffersRetry sets
 * them itself, because the backend must be down before the tab opens. Server state is checked with
 * call, and failures are produced by stopping the backend and restarting it on the same port.
 */
package com.melvinor.android.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chuross.library.ExpandableLayout;
import com.google.gson.JsonObject;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.ui.plandetail.PlanDetailFragment;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.utils.customviews.LoadingLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FeedJobTest extends AppTest {

    /**
     * Null until openFeed or failedFeedOffersRetry assigns it, so helpers that use these fields
     * must run after that.
     */
    private MainActivity main;
    private PostFragment feed;
    private RecyclerView posts;

    /** Opens the posts tab and waits for the first page. */
    private void openFeed() throws Exception {
        main = startMain(null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.action_wall);
        waitFor(() -> shown(main, R.id.containerPost) instanceof PostFragment);
        feed = (PostFragment) shown(main, R.id.containerPost);
        posts = feed.getView().findViewById(R.id.rvSearch);
        // Ten is the first page's size, so this wait also confirms that the first load has
        // finished.
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
    }

    /**
     * Scrolls first and waits for the holder, because a position off screen has no view holder
     * until it is laid out.
     */
    private View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The feed pages as it scrolls; a place-type tag filters it. */
    @Test
    public void feedPagesAndFiltersByTag() throws Exception {
        openFeed();
        posts.scrollToPosition(9);
        // Scrolling to the last of the ten rows loads more, and the count reaching 17 shows a
        // second page of seven was appended.
        waitFor(() -> posts.getAdapter().getItemCount() == 17);

        RecyclerView tags = feed.getView().findViewById(R.id.rvTag);
        waitFor(() -> tags.getAdapter().getItemCount() == 7);
        View shopping = row(tags, 4);
        assertEquals("خرید", ((TextView) shopping.findViewById(R.id.tvTag)).getText().toString());
        // The expected count comes from the backend with filter 4, the same index as the tapped
        // tag row, so the assertion follows the backend's data rather than a fixed number.
        int expected = call(null, "posts?filter[]=4")
                .getAsJsonObject("data").getAsJsonObject("posts").get("total").getAsInt();
        shopping.performClick();
        waitFor(() -> posts.getAdapter().getItemCount() == expected);
        // The bounds prove the filter actually narrowed the feed to less than one page.
        assertTrue(expected > 0 && expected < 10);

        // a filtered first page that fails comes again, still filtered, from its retry
        int port = backend.getPort();
        // The port is kept so the restarted backend listens where the app still sends requests.
        backend.stop();
        row(tags, 4).performClick();
        waitFor(() -> findText(feed.getView(), "تلاش مجدد") != null && findText(feed.getView(), "تلاش مجدد").isShown());
        backend.start(port);
        findText(feed.getView(), "تلاش مجدد").performClick();
        // The same expected count after the retry shows the reload kept the tag filter.
        waitFor(() -> posts.getAdapter().getItemCount() == expected);
    }

    /** Liking a plan post counts it, here and at the stand-in; a second tap takes it back. */
    @Test
    public void likeAndUnlikeAPlanPost() throws Exception {
        signIn("sara");
        openFeed();
        assertEquals("0", likes());
        row(posts, 0).findViewById(R.id.layoutLike).performClick();
        waitFor(() -> likes().equals("1"));
        // The count is checked both in the row label and at the backend, so a change made only on
        // screen would fail.
        assertEquals(1, firstPostAtBackend().get("likes_count").getAsInt());

        row(posts, 0).findViewById(R.id.layoutLike).performClick();
        waitFor(() -> likes().equals("0"));
        assertEquals(0, firstPostAtBackend().get("likes_count").getAsInt());
    }

    /** The like count the first post shows. */
    private String likes() throws Exception {
        return ((TextView) row(posts, 0).findViewById(R.id.tvLike)).getText().toString();
    }

    private JsonObject firstPostAtBackend() throws Exception {
        return call(null, "posts").getAsJsonObject("data").getAsJsonObject("posts")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** An attraction post opens its detail; a plan post opens PlanDetail, whose button opens the plan. */
    @Test
    public void openAttractionAndPlanPosts() throws Exception {
        openFeed();
        // Row 2 is an attraction post; tapping the whole row opens its detail in the posts
        // container.
        row(posts, 2).performClick();
        waitFor(() -> shown(main, R.id.containerPost) instanceof AttractionDetailFragment);
        assertEquals("باغ فین", ((TextView) shown(main, R.id.containerPost).getView().findViewById(R.id.tvTitle)).getText().toString());
        main.onBackPressed();
        waitFor(() -> shown(main, R.id.containerPost) instanceof PostFragment);

        // A plan post opens PlanDetailFragment from its head view, not from a tap on the row.
        row(posts, 0).findViewById(R.id.layoutHead).performClick();
        waitFor(() -> shown(main, R.id.containerPost) instanceof PlanDetailFragment);
        assertEquals("Isfahan in one day.", ((TextView) shown(main, R.id.containerPost).getView().findViewById(R.id.tvDescription)).getText().toString());
        String uuid = call(null, "posts").getAsJsonObject("data").getAsJsonObject("posts")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("postable").get("uuid").getAsString();
        shown(main, R.id.containerPost).getView().findViewById(R.id.btnViewPlan).performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), plan.getComponent().getClassName());
        // The planId extra must equal the uuid of the post's postable object as the backend
        // reports it.
        assertEquals(uuid, plan.getStringExtra("planId"));
        PlanActivity planScreen = start(PlanActivity.class, plan);
        // The list and its adapter may not exist yet, hence the null checks before counting rows.
        waitFor(() -> {
            RecyclerView days = planScreen.findViewById(R.id.rvMovies);
            return days != null && days.getAdapter() != null && days.getAdapter().getItemCount() > 0;
        });
    }

    /** The suggestion list under the search box, once its first row shows the given name. */
    private View suggestion(String name) throws Exception {
        RecyclerView users = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The wait requires a single result whose name matches, so a suggestion left from an
        // earlier query is never clicked.
        waitFor(() -> users.isShown() && users.getAdapter().getItemCount() == 1 && users.findViewHolderForAdapterPosition(0) != null
                && name.equals(((TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString()));
        return users.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The toolbar's search icon opens the box; a suggestion opens that user's profile, a tour leader's own. */
    @Test
    public void searchUsersOpensProfiles() throws Exception {
        openFeed();
        View searchIcon = main.findViewById(R.id.imgSearch);
        assertEquals(View.VISIBLE, searchIcon.getVisibility());
        searchIcon.performClick();
        assertTrue(((ExpandableLayout) feed.getView().findViewById(R.id.expandableLayout)).isExpanded());
        EditText search = feed.getView().findViewById(R.id.edtSearch);
        search.setText("sar");
        suggestion("sara").performClick();
        waitFor(() -> shown(main, R.id.containerPost) instanceof UserFragment);
        assertEquals("sara", shown(main, R.id.containerPost).getArguments().getString("username"));

        // back restores "sar" in the box, which searches again (the list changes at once and with the
        // answer); that answer comes in before the next search
        int[] changes = {0};
        ((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        changes[0]++;
                    }
                });
        // Back must both reach PostFragment and see two change notifications. Without the count,
        // the reply to the restored query could arrive after the next query's and replace its
        // suggestions.
        main.onBackPressed();
        waitFor(() -> shown(main, R.id.containerPost) instanceof PostFragment && changes[0] >= 2);
        search.setText("ali");
        suggestion("ali_guide").performClick();
        // A tour leader's suggestion opens ProfileTourLeaderFragment instead of UserFragment, with
        // the username passed in its arguments.
        waitFor(() -> shown(main, R.id.containerPost) instanceof ProfileTourLeaderFragment);
        assertEquals("ali_guide", shown(main, R.id.containerPost).getArguments().getString("username"));
    }

    /** A guest's like opens the login dialog and sends nothing; a guest has no inbox. */
    @Test
    public void guestLikeAsksToLogIn() throws Exception {
        openFeed();
        // The inbox icon is hidden when nobody is signed in.
        assertEquals(View.GONE, main.findViewById(R.id.imgInbox).getVisibility());
        row(posts, 0).findViewById(R.id.layoutLike).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof DialogLogin);
        // The backend count stays 0, showing the guest's tap sent no like.
        assertEquals(0, firstPostAtBackend().get("likes_count").getAsInt());
    }

    /** A like the server refuses shows its detail and leaves the count. */
    @Test
    public void refusedLikeShowsServerDetail() throws Exception {
        // A saved user whose token the server never issued makes the like request reach the server
        // and be refused. The toast then carries the server's own message, and the label stays at
        // 0.
        UserModel stale = new UserModel();
        stale.setUserToken("a-token-the-server-never-gave");
        stale.setUsername("sara");
        preferences().saveUser(stale);
        openFeed();
        row(posts, 0).findViewById(R.id.layoutLike).performClick();
        waitFor(() -> "The token in the Authorization header is unknown.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", likes());
    }

    /** A feed that fails to load says so, and its retry loads it again. */
    @Test
    public void failedFeedOffersRetry() throws Exception {
        // The start-up intent is built while the backend is still up, and the backend is stopped
        // before MainActivity starts, so the feed's first load fails.
        Intent start = startUp(null);
        int port = backend.getPort();
        backend.stop();
        main = start(MainActivity.class, start);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_wall);
        // The wait needs both the PostFragment and its loading layout in state 3 before the error
        // text is checked.
        waitFor(() -> shown(main, R.id.containerPost) instanceof PostFragment && ((LoadingLayout) shown(main, R.id.containerPost).getView().findViewById(R.id.loadingPost)).getState() == 3);
        feed = (PostFragment) shown(main, R.id.containerPost);
        assertTrue(findText(feed.getView(), "متاسفانه خطایی رخ داده است").isShown());

        backend.start(port);
        findText(feed.getView(), "تلاش مجدد").performClick();
        // posts is looked up here because openFeed, which normally sets it, is not used in this
        // test.
        posts = feed.getView().findViewById(R.id.rvSearch);
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
    }
}
