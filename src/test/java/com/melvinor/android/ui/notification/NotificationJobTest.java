package com.melvinor.android.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.post.FeedScreens;
import com.melvinor.android.ui.userprofile.UserFragment;

import okhttp3.FormBody;

import org.junit.Test;

public class NotificationJobTest extends AppTest {

    private MainActivity main;

    /** What the planner tab, shown first, shows. */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.containerPlanner);
    }

    /** J32: the inbox lists what others did on the user's posts; a tap opens the doer's profile. */
    @Test
    public void inboxListsNotificationsAndOpensProfile() throws Exception {
        String ali = FeedScreens.token(backend, "ali_guide");
        int saraPost = 0;
        for (JsonElement p : FeedScreens.call(backend, "posts?page=2", null, null)
                .getAsJsonObject("data").getAsJsonObject("posts").getAsJsonArray("data")) {
            if (p.getAsJsonObject().getAsJsonObject("user").get("username").getAsString().equals("sara")) {
                saraPost = p.getAsJsonObject().get("id").getAsInt();
            }
        }
        FeedScreens.call(backend, "comments", ali, new FormBody.Builder().add("commentableId", String.valueOf(saraPost))
                .add("content", "Lovely view").add("commentableType", "post").build());
        FeedScreens.call(backend, "likes", ali, new FormBody.Builder().add("isLike", "1").add("likeableType", "post")
                .add("likeableId", String.valueOf(saraPost)).build());
        FeedScreens.signIn(backend, "sara");
        main = FeedScreens.startMain();

        View inbox = main.findViewById(R.id.imgInbox);
        assertEquals(View.VISIBLE, inbox.getVisibility());
        inbox.performClick();
        waitFor(() -> shown() instanceof NotificationFragment);
        RecyclerView rows = shown().getView().findViewById(R.id.rvNotification);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        View like = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ali_guide", ((TextView) like.findViewById(R.id.tvUsernameNotification)).getText().toString());
        assertEquals("پست شما را پسندید", ((TextView) like.findViewById(R.id.tvContentNotification)).getText().toString());
        assertEquals("Lovely view", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvContentNotification)).getText().toString());

        like.findViewById(R.id.imgUserProfile).performClick();
        waitFor(() -> shown() instanceof UserFragment);
        assertEquals("ali_guide", shown().getArguments().getString("username"));
        assertEquals(1, shown().getArguments().getInt("mode"));
    }

    /** An inbox with nothing in it says so. */
    @Test
    public void emptyInboxSaysSo() throws Exception {
        FeedScreens.signIn(backend, "sara");
        main = FeedScreens.startMain();
        main.findViewById(R.id.imgInbox).performClick();
        waitFor(() -> shown() instanceof NotificationFragment
                && FeedScreens.findText(shown().getView(), "پیامی ندارید") != null);
        assertTrue(FeedScreens.findText(shown().getView(), "پیامی ندارید").isShown());
    }
}
