/*
 * Pairs the location-selection presenter with a view that can toggle a loading state and is given
 * the AddAttraction that the interactor returns after a save.
 */
package com.melvinor.android.ui.addAttraction.selectLocation;

import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface SelectLocationContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IView<IPresenter> {

        void showLoading(boolean b);

        void onAttractionAdded(AddAttraction attraction);
    }
}
