/*
 * Declares the two sides of the all-tour-leaders screen: a view that receives a page of leaders,
 * and a presenter that adds nothing to IPresenter.
 */
package com.melvinor.android.ui.alltourleader;

import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.TourLeader;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface AllTourLeaderContract {
    interface View extends IView<IPresenter> {
        void showLeaders(PaginationAll<TourLeader> tourLeaders);
    }

    interface Presenter extends IPresenter {
    }
}
