/*
 * Pairs a view that receives the saved plan and the downloaded PDF body with a presenter that adds
 * nothing to IPresenter.
 */
package com.melvinor.android.ui.export;

import com.melvinor.android.pojo.SavePlan;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

import okhttp3.ResponseBody;

public interface ExportContract {

    interface ExportView extends IView<IPresenter> {
        void showPlan(SavePlan plan);
        void showPdf(ResponseBody pdf);
        }

    interface ExportPresenter extends IPresenter {
        }
}
