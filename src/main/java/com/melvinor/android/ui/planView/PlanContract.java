package com.melvinor.android.ui.planView;

import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.manual.ManualPlan;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface PlanContract {
    /**
     * Callbacks the presenter drives while a plan loads.
     */
    interface View extends IView<Presenter> {

        void showLoading();

        //a loaded plan is handed to the view to be displayed
        void showPlan(PlanModel model);

        void showError(String msg);

        void hideLoading();
    }

    //presenter interface
    interface Presenter extends IPresenter<View> {
        //load Manual plan
        void loadManualPlan(ManualPlan manualPlan);

        void loadPlan(String planId);

        /**
         * Arguments are positional. The fragment passes the city id, date, number of days,
         * visiting speed, then place types.
         */
        void loadAutoPlan(String cityId, String date, String day, String visitingSpeed, int[] attractionType);


    }
}
