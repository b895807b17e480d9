/*
 * Defines the share screen's contract: the presenter adds nothing to the base presenter, and the
 * view also receives the share result.
 */
package com.melvinor.android.ui.share;

import com.melvinor.android.pojo.SharePlan;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface ShareContract {
    interface Presenter extends IPresenter {
    }

    interface View extends IView<IPresenter> {
        void showShareResult(SharePlan sharePlan);
    }
}
