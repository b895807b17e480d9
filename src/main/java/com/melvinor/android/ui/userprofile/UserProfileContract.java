/*
 * Pairs the presenter and view contracts for the user profile screen. The presenter starts loads
 * keyed by username, and the view receives each result or message through its show methods.
 */
package com.melvinor.android.ui.userprofile;

import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import okhttp3.ResponseBody;

public interface UserProfileContract {
    interface UserPresenter extends IPresenter<UserView> {
        void loadProfile(String username);

        /**
         * The page number is passed through unchanged to the interactor's paged attractions
         * request.
         */
        void loadAttractions(String username, int page);

        void loadPlans(String username, boolean more, int page);

        void uploadImage(String path);

        void loadScore(String username);
    }

    interface UserView extends IView<IPresenter> {
        void showProfile(UserProfile profile);

        void showAttractions(PaginationAttraction<UserAttraction> attractions);

        void showError(String message);

        void showPlans(PaginationPlan<UserPlan> plans);

        void showMessage(String message);

        /**
         * Receives the raw response body produced by an image upload.
         */
        void showImage(ResponseBody file);

        void showScore(Score score);
    }

}
