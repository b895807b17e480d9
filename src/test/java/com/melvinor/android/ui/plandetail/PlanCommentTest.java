package com.melvinor.android.ui.plandetail;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;

import org.junit.Test;

public class PlanCommentTest extends AttractionJobTest {

    /** J13 on a plan post: a logged-in user opens a shared plan from the feed and comments on it. */
    @Test
    public void commentOnSharedPlan() throws Exception {
        signIn("sara");
        MainActivity main = startMain(null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        waitFor(() -> findText(main.findViewById(R.id.rvSearch), "Isfahan in one day.") != null);
        ((View) findText(main.findViewById(R.id.rvSearch), "Isfahan in one day.").getParent()).findViewById(R.id.layoutHead).performClick();
        waitFor(() -> shown(main, R.id.containerPost) instanceof PlanDetailFragment);
        PlanDetailFragment plan = shown(main, R.id.containerPost);
        plan.edtComment.setText("Saved for my spring trip");
        plan.btnSend.performClick();
        waitFor(() -> dialogTitled("موفق"));

        int postId = plan.post.getId();
        JsonObject comment = call(null, "post/" + postId + "/comments").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Saved for my spring trip", comment.get("content").getAsString());
    }
}
