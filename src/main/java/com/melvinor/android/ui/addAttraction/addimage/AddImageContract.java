/*
 * Pairs the add-image presenter with a view that shows upload progress and is told which list
 * index finished uploading.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface AddImageContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IView<IPresenter> {

        void showUploadComplete(int index);

        void showProgress(double progress);

    }
}
