package com.melvinor.android.ui.login;

import android.app.Dialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs' common steps: on the main screen a test started, open the login and register screens. */
public abstract class AccountTest extends AppTest {
    /** The main screen, once the test has started the app. */
    protected MainActivity main;

    /** A guest taps "add attraction" on the planner, which opens the login dialog. */
    protected Dialog openLoginDialog() throws Exception {
        main.findViewById(R.id.imgAddAttraction).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    protected void logInThroughDialog(String credential, String password) throws Exception {
        Dialog dialog = openLoginDialog();
        type(dialog.findViewById(R.id.edtEmail), credential);
        type(dialog.findViewById(R.id.edtPassword), password);
        dialog.findViewById(R.id.btnLoginDialog).performClick();
        waitFor(() -> preferences().hasUserToken());
    }

    /** A guest opens the user tab, whose profile screen offers login and register buttons. */
    protected void openUserTab() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_user);
        waitFor(() -> main.findViewById(R.id.btnLoginProfile) != null);
    }

    protected void fillRegisterForm(String credential, String username, String password, boolean terms) {
        type(main.findViewById(R.id.edtEmail), credential);
        type(main.findViewById(R.id.edtUsername), username);
        type(main.findViewById(R.id.edtPassword), password);
        ((CheckBox) main.findViewById(R.id.chkTerm)).setChecked(terms);
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    protected TextView drawerUsername() {
        return main.findViewById(R.id.navigationView).findViewById(R.id.tvUsernameMenu);
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks the view and waits until the backend prints a verification code; gives the phone
     * number (group 1) and the code (group 2).
     */
    protected static Matcher clickForCode(View button) throws Exception {
        Pattern sent = Pattern.compile("verification code for (\\S+) .*: (\\d+)");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            button.performClick();
            waitFor(() -> sent.matcher(log.toString()).find());
        } finally {
            System.setOut(out);
        }
        Matcher found = sent.matcher(log.toString());
        found.find();
        return found;
    }
}
