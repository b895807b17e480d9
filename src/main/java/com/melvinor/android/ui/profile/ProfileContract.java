/*
 * Defines what the profile screen and its presenter exchange: the presenter adds nothing beyond
 * IPresenter, and the view receives the server's answer after a profile update.
 */
package com.melvinor.android.ui.profile;

import com.melvinor.android.pojo.UserUpdate;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface ProfileContract {
    interface ProfilePresenter extends IPresenter{

    }

    interface ProfileView extends IView<IPresenter> {

        void showUpdatedProfile(UserUpdate data);
    }

}
