/*
 * Sets the fragment's presenter and picasso fields directly, which works because those fields are
 * package-private and this class shares the package.
 */
package com.melvinor.android.ui.notification;

import com.squareup.picasso.Picasso;

public final class NotificationFragmentInjector {
    public static void injectPresenter(NotificationFragment target, NotificationPresenterImpl value) {
        target.presenter = value;
    }

    public static void injectPicasso(NotificationFragment target, Picasso value) {
        target.picasso = value;
    }
}
