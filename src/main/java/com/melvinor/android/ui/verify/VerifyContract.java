/*
 * Contract for the verification screen: the presenter declares no methods of its own, and the view
 * shows a progress state and receives the registration result.
 */
package com.melvinor.android.ui.verify;

import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface VerifyContract {
    interface VerifyPresenter extends IPresenter {

    }

    interface VerifyView extends IView<IPresenter> {

        void showRegisterResult(UserRegister register);

        void showProgress(boolean show);

    }
}
