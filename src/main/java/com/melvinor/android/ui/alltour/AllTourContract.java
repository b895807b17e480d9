/*
 * Pairs the tour list screen with its presenter. The view receives a batch of tours, and the
 * presenter adds nothing to IPresenter.
 */
package com.melvinor.android.ui.alltour;

import com.melvinor.android.pojo.DataAll;
import com.melvinor.android.pojo.Tours;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface AllTourContract {

    interface View extends IView<IPresenter> {
        void showTours(DataAll<Tours> tours);

    }

    interface Presenter extends IPresenter {

    }

}
