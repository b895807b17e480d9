/*
 * Declares the two sides of the tour leader profile screen. The view receives a page of plans, a
 * score, a profile and a page of attractions, and the presenter has no methods beyond its base
 * type.
 */
package com.melvinor.android.ui.profiletourleader;

import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface ProfileTourLeaderContract {
    /**
     * The presenter calls each show method once for every response it receives, so paged lists
     * arrive one page per call.
     */
    interface ProfileTourLeaderView extends IView<IPresenter> {

        void showPlans(PaginationPlan<UserPlan> plan);

        void showScore(Score score);

        void showProfile(UserProfile profile);

        void showAttractions(PaginationAttraction<UserAttraction> attractions);
    }

    interface ProfileTourLeaderPresenter extends IPresenter {

    }
}
