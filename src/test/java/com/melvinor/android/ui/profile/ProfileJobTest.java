/*
 * Drives the edit-profile screen end to end against the test backend. openProfile starts the main
 * activity, logs Sara in through the dialog, and waits for the drawer to show her username. It
 * then fires the drawer's edit-profile item and waits for the form. Every test calls it first, so
 * each one starts from a form prefilled from the stored user and then checks the stored
 * preferences, toasts and field state after a save or phone-change tap.
 */
package com.melvinor.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.melvinor.android.R;
import com.melvinor.android.ui.login.AccountTest;

import java.util.regex.Matcher;

import org.junit.Test;

public class ProfileJobTest extends AccountTest {

    /** Sara logs in from the login dialog and opens "edit profile" from the drawer. */
    private void openProfile() throws Exception {
        main = startMain(null);
        logInThroughDialog("sara", "secret123");
        // The drawer shows "@sara" only once the login has reached the UI, so the edit-profile
        // action fires after the user is stored.
        waitFor(() -> "@sara".equals(drawerUsername().getText().toString()));
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.mnu_editProfile, 0);
        // findViewById returns null until the profile screen is in the layout, so text() and the
        // typing below would fail without this wait.
        waitFor(() -> main.findViewById(R.id.btnSave) != null);
    }

    private String text(int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }

    @Test
    public void savingUpdatesTheStoredUserAndAPhoneChangeReachesTheBackend() throws Exception {
        openProfile();
        assertEquals("Sara", text(R.id.edtName));
        assertEquals("sara@example.com", text(R.id.edtEmail));
        assertEquals("09120000001", text(R.id.edtPhone));
        assertEquals("1370/5/12", text(R.id.edtBirthday));

        type(main.findViewById(R.id.edtName), "Sarah");
        type(main.findViewById(R.id.edtEmail), "sarah@example.com");
        main.findViewById(R.id.btnSave).performClick();
        waitForToast("پروفایل به روز رسانی گردید");
        // The full name follows the edited first name ("Sara" becomes "Sarah", giving "Sarah
        // Ahmadi"), so the whole stored user is replaced after the save, not only the typed
        // fields.
        assertEquals("Sarah", preferences().getUser().getFirst_name());
        assertEquals("sarah@example.com", preferences().getUser().getEmail());
        assertEquals("Sarah Ahmadi", preferences().getUser().getFullName());
        // the birthday goes out as the Persian date shown and comes back as the Gregorian one
        assertEquals("1991-08-03", preferences().getUser().getBirthday());

        type(main.findViewById(R.id.edtPhone), "09127778899");
        // clickForCode captures the request the change button sends; group(1) holds the phone
        // number that went out.
        Matcher sent = clickForCode(main.findViewById(R.id.btnChange));
        assertEquals("09127778899", sent.group(1));
        // The phone field is disabled once a code has been requested, so the number can no longer
        // be edited.
        assertFalse(main.findViewById(R.id.edtPhone).isEnabled());
    }

    @Test
    public void aCodeRequestThatFailsSaysSo() throws Exception {
        openProfile();
        // With the backend stopped, the code request fails and the generic error toast is expected
        // instead of a code.
        backend.stop();
        type(main.findViewById(R.id.edtPhone), "09127778899");
        main.findViewById(R.id.btnChange).performClick();
        waitForToast("خطایی رخ داده است");
    }

    @Test
    public void anInvalidEmailShowsTheServerErrorAndKeepsTheStoredUser() throws Exception {
        openProfile();
        type(main.findViewById(R.id.edtEmail), "not-an-email");
        main.findViewById(R.id.btnSave).performClick();
        waitForToast("The email is not valid.");
        // The server rejected the update, so the stored email keeps its old value.
        assertEquals("sara@example.com", preferences().getUser().getEmail());
    }
}
