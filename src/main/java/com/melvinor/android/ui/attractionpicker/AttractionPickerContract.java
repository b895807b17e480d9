package com.melvinor.android.ui.attractionpicker;

import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface AttractionPickerContract {

    interface Presenter extends IPresenter {

    }


    /**
     * showAttractions runs once for each loaded page, and showError runs after a failed load.
     */
    interface View extends IView<IPresenter> {

        void showProgress(boolean show);

        void showError();

        void showAttractions(PaginationAll<AttsOfCity> data);

    }
}
