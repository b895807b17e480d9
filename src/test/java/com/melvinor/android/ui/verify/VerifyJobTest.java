/*
 * Tests phone registration followed by code verification, driven through the main activity with
 * helpers and the shared main field from AccountTest. registerWithPhone opens the user tab as a
 * guest, fills the register form and returns the code taken from the register click, and both
 * tests then type a code into the verification field. The first test types the right code and
 * follows the login through the drawer, stored preferences, the user tab and the profile editor.
 * The second types a different code and expects the server's error with no token saved.
 */
package com.melvinor.android.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.melvinor.android.R;
import com.melvinor.android.ui.login.AccountTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VerifyJobTest extends AccountTest {

    /** A guest registers with a phone number from the user tab; gives the code the backend sent. */
    private String registerWithPhone() throws Exception {
        // startMain(null) starts the activity as a guest, so the user tab offers registration;
        // main is reassigned here and read by verifyButton and both tests.
        main = startMain(null);
        openUserTab();
        main.findViewById(R.id.btnRegisterProfile).performClick();
        waitFor(() -> main.findViewById(R.id.chkTerm) != null);
        fillRegisterForm("09125556677", "neda", "pass1234", true);
        // clickForCode clicks the button and returns a match whose second group is the code,
        // because the tests need the real code to type later.
        String code = clickForCode(main.findViewById(R.id.btnRegister)).group(2);
        // Waiting for the verification field ensures the form has changed before a caller types
        // into it.
        waitFor(() -> main.findViewById(R.id.edtVerificationCode) != null);
        return code;
    }

    private View verifyButton() {
        // Searching from the verification field's parent finds its own btnRegister, since the
        // register form's button has the same id and may still be in the activity until login
        // completes.
        return ((View) main.findViewById(R.id.edtVerificationCode).getParent()).findViewById(R.id.btnRegister);
    }

    @Test
    public void theCodeSentAtRegistrationLogsTheUserIn() throws Exception {
        String code = registerWithPhone();
        // the progress ends with the device token request that follows registration
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The verification screen shows the number given in the register form.
        assertEquals("09125556677", ((TextView) main.findViewById(R.id.tvPhoneNumber)).getText().toString());
        type(main.findViewById(R.id.edtVerificationCode), code);
        verifyButton().performClick();

        // The drawer shows the username with an @ prefix only once the login has completed.
        waitFor(() -> "@neda".equals(drawerUsername().getText().toString()));
        assertEquals("neda", preferences().getUser().getUsername());
        assertTrue(preferences().hasUserToken());
        // Both the verification field and the register form must be gone after a successful login.
        waitFor(() -> main.findViewById(R.id.edtVerificationCode) == null && main.findViewById(R.id.chkTerm) == null);
        // the user tab shows its placeholder name until the profile arrives
        waitFor(() -> main.findViewById(R.id.tvNameProfile) != null
                && "neda".equals(((TextView) main.findViewById(R.id.tvNameProfile)).getText().toString()));

        // the profile refresh keeps the phone number; the form saves with no email
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.mnu_editProfile, 0);
        waitFor(() -> main.findViewById(R.id.btnSave) != null);
        assertEquals("09125556677", ((TextView) main.findViewById(R.id.edtPhone)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.edtEmail)).getText().toString());
        main.findViewById(R.id.btnSave).performClick();
        waitForToast("پروفایل به روز رسانی گردید");
    }

    @Test
    public void aWrongCodeShowsTheServerError() throws Exception {
        String code = registerWithPhone();
        // Any six-digit value other than the real code works; the choice between two values keeps
        // it wrong even when the backend sent 000000.
        type(main.findViewById(R.id.edtVerificationCode), code.equals("000000") ? "111111" : "000000");
        verifyButton().performClick();
        waitForToast("Wrong verification code.");
        // A rejected code must not store a token, and the field stays visible so the user can try
        // again.
        assertFalse(preferences().hasUserToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.edtVerificationCode).getVisibility());
    }
}
