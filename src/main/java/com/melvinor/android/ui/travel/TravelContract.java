/*
 * Pairs the travel screen's view and presenter interfaces. The view must be able to show a Banner,
 * and the presenter adds nothing to the base IPresenter.
 */
package com.melvinor.android.ui.travel;

import com.melvinor.android.pojo.Banner;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface TravelContract {
    interface TravelViewContract extends IView<IPresenter> {
        void showBanners(Banner banner);
    }

    interface TravelPresenterContract extends IPresenter {

    }
}
