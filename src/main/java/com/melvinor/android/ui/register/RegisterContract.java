/*
 * Declares the view and presenter pair for registration: the presenter reports register and login
 * results, progress visibility and screen closing back through the view's callbacks.
 */
package com.melvinor.android.ui.register;

import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface RegisterContract {

    interface RegisterContractView extends IView<IPresenter> {
        void onRegisterSuccess(UserRegister user);
        void onLoginSuccess(UserRegister register);
        void showProgress(boolean isShow);
        void closeScreen();
    }


    interface RegisterContractPresenter extends IPresenter<RegisterContractView> {

    }

}
