/*
 * Ties the notification screen together: its presenter adds nothing to IPresenter, and its view
 * takes one page of notifications through showNotifications.
 */
package com.melvinor.android.ui.notification;

import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface NotificationContract {

    interface Presenter extends IPresenter {

    }

    public interface View extends IView<IPresenter> {

        void showNotifications(PaginationAll<NotificationPojo> notifications);

    }
}
