/*
 * Screenshot run of the app: it draws the splash screen, waits until the splash asks for the next
 * activity, and builds the main activity from that intent. It then selects every bottom-navigation
 * tab in turn and draws the window after each selection. Files are numbered in visiting order,
 * starting from 0 for the splash.
 */
package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher activity against the backend
 * stand-in and writes each screen it reaches as a PNG to the folder named by -Dscreens
 * (target/screens by default).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // Without -Dscreens the relative folder resolves against the working directory; mkdirs
        // leaves an existing folder as it is.
        File folder = new File(System.getProperty("screens", "target/screens"));
        folder.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        draw(splash, new File(folder, "0-splash.png"));
        // The splash asks for the main screen only after its start-up requests have answered; peek
        // leaves the intent queued for the next line to take.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            // Answers arrive on other threads, so the fixed pause gives them time, and waitFor(()
            // -> true) then runs the main looper once to apply them.
            Thread.sleep(1500);
            waitFor(() -> true);
            // The tab at index 0 titled T is written as "1-T.png", after the splash's 0.
            draw(activity, new File(folder, (i + 1) + "-" + tabs.getMenu().getItem(i).getTitle() + ".png"));
        }
        System.out.println("Screens written to " + folder.getAbsolutePath());
    }

    private static void draw(Activity activity, File file) throws Exception {
        // Queued main-thread work runs first, so the picture shows the latest layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
