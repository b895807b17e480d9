/*
 * Maps the concrete UserPresenterImpl to the UserPresenter interface by returning the same
 * instance unchanged.
 */
package com.melvinor.android.ui.userprofile;

public class UserPresenterModule {
    public UserProfileContract.UserPresenter providePresenter(UserPresenterImpl presenter) {
        return presenter;
    }

}
