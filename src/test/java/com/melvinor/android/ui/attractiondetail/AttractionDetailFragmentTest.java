package com.melvinor.android.ui.attractiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.userprofile.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AttractionDetailFragmentTest extends AttractionJobTest {

    private int postOf(int attractionId) throws Exception {
        return call("GET", "attractions/" + attractionId, null, null).getAsJsonObject("data")
                .getAsJsonObject("posts").get("id").getAsInt();
    }

    private JsonArray commentsOf(int postId) throws Exception {
        return call("GET", "post/" + postId + "/comments", null, null).getAsJsonObject("data").getAsJsonArray("data");
    }

    /** J12: the attraction opened by id shows its data, author and comments; the author opens the profile. */
    @Test
    public void detailShowsAttractionAndCommentsAndOpensAuthor() throws Exception {
        String maryam = backendLogin("maryam_tours").get("token").getAsString();
        call("POST", "comments", "commentableType=post&commentableId=" + postOf(2) + "&content=" + enc("Lovely mirrors"), maryam);
        MainActivity main = startMain();
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        waitFor(() -> findText(detail.rvComment, "Lovely mirrors") != null);
        assertEquals("Ali Rezaei", detail.tvAttractionUser.getText().toString());
        assertEquals("The Qajar royal palace, a world heritage site.", detail.tvDescription.getText().toString());

        detail.tvAttractionUser.performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof UserFragment);
        assertEquals("ali_guide", shown(main, R.id.containerPlanner).getArguments().getString("username"));
    }

    /** J13: a guest who sends a comment logs in first; the comment then reaches the attraction's post. */
    @Test
    public void guestLogsInThenComments() throws Exception {
        MainActivity main = startMain();
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.edtComment.setText("Go early in the morning");
        detail.btnSend.performClick();
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("login") != null);
        DialogLogin login = (DialogLogin) detail.getChildFragmentManager().findFragmentByTag("login");
        ((EditText) login.getView().findViewById(R.id.edtEmail)).setText("sara");
        ((EditText) login.getView().findViewById(R.id.edtPassword)).setText("secret123");
        login.getView().findViewById(R.id.btnLoginDialog).performClick();
        waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("login") == null);

        detail.btnSend.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && main.getString(R.string.send_comment).equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        JsonObject comment = commentsOf(postOf(2)).get(0).getAsJsonObject();
        assertEquals("Go early in the morning", comment.get("content").getAsString());
        assertEquals("sara", comment.getAsJsonObject("user").get("username").getAsString());
    }

    /** An empty comment is refused on the phone; a comment the server refuses shows its reason. */
    @Test
    public void refusedCommentsAreShown() throws Exception {
        MainActivity main = startMain();
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        com.melvinor.android.pojo.UserModel stale = new com.melvinor.android.pojo.UserModel();
        stale.setUserToken("expired-token");
        detail.localeManager.saveUser(stale);

        detail.btnSend.performClick();
        assertEquals("لطفا نظر خود را درج نمایید", ShadowToast.getTextOfLatestToast());

        detail.edtComment.setText("Hello");
        detail.btnSend.performClick();
        waitFor(() -> "The token in the Authorization header is unknown.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(commentsOf(postOf(2)).size() == 0);
    }
}
