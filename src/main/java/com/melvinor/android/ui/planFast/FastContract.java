package com.melvinor.android.ui.planFast;

import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

/**
 * Specifies the Contract between the view and the presenter
 */
public interface FastContract {

    interface Presenter extends IPresenter {

    }

    /**
     * The presenter calls onDataReady once requestData has run.
     */
    interface View extends IView<IPresenter> {

        void onDataReady();
    }
}
