/*
 * Exercises registration, opened from the login dialog or from the user tab. Each test opens the
 * form, fills it with fillRegisterForm and taps register, then checks the toast, the stored
 * session token and the drawer. Client-side refusals are read from the latest toast right after
 * the click. Server answers arrive later and need waitForToast. backendDevices reads, by
 * reflection on the running BackendServer, the device token the backend received for each session
 * token.
 */
package com.melvinor.android.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melvinor.android.R;
import com.melvinor.android.ui.login.AccountTest;
import com.melvinor.backend.BackendServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterJobTest extends AccountTest {

    private void openRegisterFromLoginDialog() throws Exception {
        openLoginDialog().findViewById(R.id.btnRegisterDialog).performClick();
        waitFor(() -> main.findViewById(R.id.btnRegister) != null);
    }

    /** The device tokens the backend holds, by the session token that sent each. */
    private Map<?, ?> backendDevices() throws Exception {
        // BackendServer's store field and the store's devices map are private. Both are opened
        // with setAccessible, and renaming either one makes getDeclaredField throw
        // NoSuchFieldException.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field devices = store.getType().getDeclaredField("devices");
        devices.setAccessible(true);
        return (Map<?, ?>) devices.get(store.get(backend));
    }

    @Test
    public void registeringWithAnEmailLogsInAndSendsTheDeviceToken() throws Exception {
        main = startMain(null);
        openRegisterFromLoginDialog();
        fillRegisterForm("neda@example.com", "neda", "pass1234", true);
        main.findViewById(R.id.btnRegister).performClick();

        // Both conditions must hold: the register form has gone and the drawer shows "@neda".
        // Together they show that registration ended in a logged-in session.
        waitFor(() -> main.findViewById(R.id.btnRegister) == null && "@neda".equals(drawerUsername().getText().toString()));
        assertEquals("neda@example.com", preferences().getUser().getEmail());
        String userToken = preferences().getUserToken();
        // The device token reaches the backend after login, so the test waits until the map has an
        // entry keyed by this session's token.
        waitFor(() -> backendDevices().containsKey(userToken));
        // The value sent must be the Firebase instance token this app reads, which ties the
        // backend's entry to this device.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), backendDevices().get(userToken));
    }

    @Test
    public void registerRefusesBadFieldsAndShowsServerErrors() throws Exception {
        main = startMain(null);
        openRegisterFromLoginDialog();
        // Each of the four fills below breaks one field of an otherwise valid form. The toast is
        // read right after the click without waiting, so these refusals come from checks made
        // before any request.
        fillRegisterForm("", "neda", "pass1234", true);
        main.findViewById(R.id.btnRegister).performClick();
        assertEquals("از ایمیل یا شماره تلفن استفاده نمایید", ShadowToast.getTextOfLatestToast());
        fillRegisterForm("neda@example.com", "neda", "1234", true);
        main.findViewById(R.id.btnRegister).performClick();
        assertEquals("رمز عبور باید بیشتر از ۶ رقم باشد", ShadowToast.getTextOfLatestToast());
        fillRegisterForm("neda@example.com", "neda", "pass1234", false);
        main.findViewById(R.id.btnRegister).performClick();
        assertEquals("برای ثبت نام نیاز به تایید قوانین می باشد", ShadowToast.getTextOfLatestToast());
        fillRegisterForm("neda@example.com", "ندا", "pass1234", true);
        main.findViewById(R.id.btnRegister).performClick();
        assertEquals("فقط حروف انگلیسی و عدد برای نام کاربری مجاز است", ShadowToast.getTextOfLatestToast());

        // "sara" already exists on the backend, so this otherwise valid form reaches the server
        // and its error arrives asynchronously.
        fillRegisterForm("neda@example.com", "sara", "pass1234", true);
        main.findViewById(R.id.btnRegister).performClick();
        waitForToast("The username has already been taken.");
        // A refused registration must leave no session token stored.
        assertFalse(preferences().hasUserToken());
    }

    @Test
    public void googleSignUpThatIsNotSignedInLogsNobodyIn() throws Exception {
        main = startMain(null);
        openUserTab();
        main.findViewById(R.id.btnRegisterProfile).performClick();
        waitFor(() -> main.findViewById(R.id.btnGoogle) != null);
        main.findViewById(R.id.btnGoogle).performClick();
        // The Google button starts the Google sign-in activity. The test takes that intent and
        // answers it with RESULT_CANCELED and no data.
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(main).receiveResult(signIn, Activity.RESULT_CANCELED, null);

        waitForToast("خطا در دریافت اطلاعات");
        assertFalse(preferences().hasUserToken());
        // The register form stays open after the failed sign-up.
        assertNotNull(main.findViewById(R.id.btnRegister));
    }
}
