/*
 * Covers logging in from the dialog and from the login screen, plus the browser links those
 * screens offer, using AccountTest's helpers. After a dialog login, the test checks the stored
 * user and token, the drawer header and menu items, and the user tab, which updates without being
 * reopened. The login-screen test first sends a wrong password and expects the server's message as
 * a toast with no token stored. It then succeeds on the same form.
 */
package com.melvinor.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.melvinor.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends AccountTest {

    @Test
    public void loginDialogSavesTheUserAndUpdatesTheDrawer() throws Exception {
        main = startMain(null);
        Dialog dialog = openLoginDialog();
        type(dialog.findViewById(R.id.edtEmail), "sara@example.com");
        type(dialog.findViewById(R.id.edtPassword), "secret123");
        dialog.findViewById(R.id.btnLoginDialog).performClick();

        // Waiting on the drawer header means the login answer has been handled; the checks that
        // follow read state without waiting.
        waitFor(() -> "@sara".equals(drawerUsername().getText().toString()));
        assertEquals("sara", preferences().getUser().getUsername());
        assertTrue(preferences().hasUserToken());
        NavigationView drawer = main.findViewById(R.id.navigationView);
        assertEquals("Sara Ahmadi", ((TextView) drawer.findViewById(R.id.tvFullNameMenu)).getText().toString());
        assertTrue(drawer.getMenu().findItem(R.id.mnu_editProfile).isVisible());
        assertTrue(drawer.getMenu().findItem(R.id.mnu_logout).isVisible());
        assertEquals(main.getString(R.string.success_login), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // the user tab, kept alive by the pager, shows the profile instead of the guest box
        waitFor(() -> main.findViewById(R.id.layoutLogin).getVisibility() == View.GONE
                && "Sara Ahmadi".equals(((TextView) main.findViewById(R.id.tvNameProfile)).getText().toString()));
    }

    @Test
    public void loginScreenShowsTheServerErrorForAWrongPassword() throws Exception {
        main = startMain(null);
        openUserTab();
        main.findViewById(R.id.btnLoginProfile).performClick();
        // The login screen uses its own field and button ids, not the dialog's; btnLogin being
        // found shows the screen is attached.
        waitFor(() -> main.findViewById(R.id.btnLogin) != null);
        type(main.findViewById(R.id.edtEmailLogin), "09120000001");
        type(main.findViewById(R.id.edtPasswordLogin), "wrong");
        main.findViewById(R.id.btnLogin).performClick();
        waitForToast("Wrong password.");
        // A refused login must leave no token behind, so the retry below starts from a guest
        // state.
        assertFalse(preferences().hasUserToken());

        type(main.findViewById(R.id.edtPasswordLogin), "secret123");
        main.findViewById(R.id.btnLogin).performClick();
        // btnLogin disappearing shows the login screen closed after the successful attempt.
        waitFor(() -> main.findViewById(R.id.btnLogin) == null);
        assertEquals("@sara", drawerUsername().getText().toString());
        assertEquals("Sara Ahmadi", ((TextView) main.findViewById(R.id.tvNameProfile)).getText().toString());
    }

    @Test
    public void forgotPasswordAndTermsOpenTheBrowser() throws Exception {
        main = startMain(null);
        Dialog dialog = openLoginDialog();
        dialog.findViewById(R.id.tvForgetPassword).performClick();
        // Forget password starts a browser intent but leaves the dialog open, so the register
        // button below is clicked on the same dialog.
        Intent reset = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reset.getAction());
        assertEquals("https://travel-planner.example/fa-IR/password/reset", reset.getDataString());

        dialog.findViewById(R.id.btnRegisterDialog).performClick();
        waitFor(() -> main.findViewById(R.id.tvTerms) != null);
        main.findViewById(R.id.tvTerms).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        // Asserting non-null first gives a clear failure if the terms link started nothing, before
        // its fields are read.
        assertNotNull(terms);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://travelapp.example/terms", terms.getDataString());
    }
}
