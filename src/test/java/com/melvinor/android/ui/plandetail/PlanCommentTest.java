/*
 * Drives commenting on a plan post from end to end. Backend calls seed ten comments on the first
 * plan post of one account. A second user is then signed in, opens that post from the second
 * bottom-navigation tab and sends a comment from the detail screen. Finally, the post's comments
 * are read back from the backend, and the first one returned must carry the typed text.
 */
package com.melvinor.android.ui.plandetail;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;

import org.junit.Test;

public class PlanCommentTest extends AttractionJobTest {

    /** Commenting on a plan post: a logged-in user opens a shared plan (with one full page of comments) from the feed and comments on it. */
    @Test
    public void commentOnSharedPlan() throws Exception {
        String ali = backendLogin("ali_guide").get("token").getAsString();
        String post = call(null, "user/maryam_tours/postable/plans").getAsJsonObject("data").getAsJsonObject("posts")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Ten comments are seeded because both the wait for ten adapter items and the check that
        // no further page loads depend on that exact count.
        for (int i = 1; i <= 10; i++) call(ali, "comments", "commentableType", "post", "commentableId", post, "content", "Note " + i);
        signIn("sara");
        MainActivity main = startMain(null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // The tab is chosen by its menu position, index 1, so reordering the menu would change
        // which screen opens.
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        waitFor(() -> findText(main.findViewById(R.id.rvSearch), "Isfahan in one day.") != null);
        ((View) findText(main.findViewById(R.id.rvSearch), "Isfahan in one day.").getParent()).findViewById(R.id.layoutHead).performClick();
        waitFor(() -> shown(main, R.id.containerPost) instanceof PlanDetailFragment);
        PlanDetailFragment plan = shown(main, R.id.containerPost);
        waitFor(() -> plan.rvComment.getAdapter().getItemCount() == 10);
        assertNoPagePastTheLast(plan.loadingComment);
        plan.edtComment.setText("Saved for my spring trip");
        plan.btnSend.performClick();
        waitFor(() -> dialogTitled("موفق"));

        // The id comes from the post the fragment loaded, so the read-back queries the post that
        // was actually opened and commented on.
        int postId = plan.post.getId();
        JsonObject comment = call(null, "post/" + postId + "/comments").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Saved for my spring trip", comment.get("content").getAsString());
    }
}
