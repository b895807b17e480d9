/*
 * Drives a push message end to end: with a user signed in and the inbox open and loaded, it checks
 * that the manifest routes the Firebase messaging action to MyFirebaseMessagingService. It then
 * delivers a comment notification to that service from a background thread and waits for
 * MainActivity to show the inbox badge and put the new row at the top of the open list.
 */
package com.melvinor.android.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.utils.customviews.LoadingLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void pushShowsTheInboxBadgeAndAddsTheRowToTheOpenInbox() throws Exception {
        signIn("sara");
        MainActivity main = startMain(null);
        main.findViewById(R.id.imgInbox).performClick();
        // Waits until the loading layout exists and has left state 1, so the row count read below
        // is taken after the load.
        waitFor(() -> main.findViewById(R.id.loadingNotification) != null
                && ((LoadingLayout) main.findViewById(R.id.loadingNotification)).getState() != 1);
        RecyclerView inbox = main.findViewById(R.id.rvNotification);
        View badge = main.findViewById(R.id.imgInboxRecive);
        // Row count before the push; the push must add exactly one row.
        int rows = inbox.getAdapter().getItemCount();
        assertEquals(View.GONE, badge.getVisibility());

        // Data payload of a comment-type notification; the username and comment are the texts the
        // new row is checked for.
        Bundle data = new Bundle();
        data.putString("type", "App\\Notifications\\Comment");
        data.putString("comment", "Nice plan");
        data.putString("username", "ali_guide");
        data.putString("noty_created", "2019-03-10 12:00:00");
        data.putString("user_image", "user-ali.jpg");
        // Firebase hands a message to the service that the manifest declares for its action
        List<ResolveInfo> handlers = main.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName()), 0);
        // The first service resolved for that action must be this class.
        assertEquals(MyFirebaseMessagingService.class.getName(), handlers.get(0).serviceInfo.name);
        // Built through Robolectric so the service's onCreate runs before it receives the message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage(data))); // FCM's worker thread
        delivery.start();
        // join only waits for the handler to return; the badge is still polled below, because the
        // screen may update after that.
        delivery.join();

        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(rows + 1, inbox.getAdapter().getItemCount());
        // Position 0: the new row is expected first, above the rows that were already loaded.
        View row = inbox.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ali_guide", ((TextView) row.findViewById(R.id.tvUsernameNotification)).getText().toString());
        assertEquals("Nice plan", ((TextView) row.findViewById(R.id.tvContentNotification)).getText().toString());
    }
}
