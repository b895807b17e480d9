/*
 * Tests the inbox of a signed-in user. The first test has the guide account comment on and like a
 * post through direct API calls, then signs in as that post's owner. It checks the two
 * notifications and that a tap on the liker's picture opens their profile. The second test expects
 * the empty-inbox message to be shown.
 */
package com.melvinor.android.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.userprofile.UserFragment;

import org.junit.Test;

public class NotificationJobTest extends AppTest {

    /**
     * Assigned only after signIn, so each activity starts with the user already stored.
     */
    private MainActivity main;

    /** The inbox lists what others did on the user's posts; a tap opens the doer's profile. */
    @Test
    public void inboxListsNotificationsAndOpensProfile() throws Exception {
        String ali = backendLogin("ali_guide").get("token").getAsString();
        // The loop keeps the last matching post on page 2 of the feed; if none matches, the id
        // stays 0.
        int saraPost = 0;
        for (JsonElement p : call(null, "posts?page=2")
                .getAsJsonObject("data").getAsJsonObject("posts").getAsJsonArray("data")) {
            if (p.getAsJsonObject().getAsJsonObject("user").get("username").getAsString().equals("sara")) {
                saraPost = p.getAsJsonObject().get("id").getAsInt();
            }
        }
        // The comment and the like create the two notifications; the inbox lists the like at row 0
        // and the comment at row 1.
        call(ali, "comments", "commentableId", String.valueOf(saraPost), "content", "Lovely view", "commentableType", "post");
        call(ali, "likes", "isLike", "1", "likeableType", "post", "likeableId", String.valueOf(saraPost));
        signIn("sara");
        main = startMain(null);

        View inbox = main.findViewById(R.id.imgInbox);
        assertEquals(View.VISIBLE, inbox.getVisibility());
        inbox.performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof NotificationFragment);
        RecyclerView rows = shown(main, R.id.containerPlanner).getView().findViewById(R.id.rvNotification);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        View like = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ali_guide", ((TextView) like.findViewById(R.id.tvUsernameNotification)).getText().toString());
        assertEquals("پست شما را پسندید", ((TextView) like.findViewById(R.id.tvContentNotification)).getText().toString());
        assertEquals("Lovely view", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvContentNotification)).getText().toString());

        like.findViewById(R.id.imgUserProfile).performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof UserFragment);
        assertEquals("ali_guide", shown(main, R.id.containerPlanner).getArguments().getString("username"));
        // A profile opened from a notification receives mode 1 in its arguments along with the
        // username.
        assertEquals(1, shown(main, R.id.containerPlanner).getArguments().getInt("mode"));
    }

    /** An inbox with nothing in it says so. */
    @Test
    public void emptyInboxSaysSo() throws Exception {
        signIn("sara");
        main = startMain(null);
        main.findViewById(R.id.imgInbox).performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof NotificationFragment
                && findText(shown(main, R.id.containerPlanner).getView(), "پیامی ندارید") != null);
        // isShown also requires every ancestor to be visible, so the message is actually on
        // screen, not merely in the view tree.
        assertTrue(findText(shown(main, R.id.containerPlanner).getView(), "پیامی ندارید").isShown());
    }
}
