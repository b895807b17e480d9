/*
 * Declares the login screen's MVP pair: a view that can show a registered user and toggle a
 * loading indicator, plus a presenter marker type.
 */
package com.melvinor.android.ui.login;

import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

/**
 * MVP Contract
 *
 */
public interface LoginContract {

    interface LoginContractView extends IView<IPresenter> {
        void showUser(UserRegister userRegister);
        void showLoading(boolean show);


    }

    interface LoginContractPresenter extends IPresenter {

    }
}
