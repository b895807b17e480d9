/*
 * Notification screen: it loads a page of notifications through the presenter, lists them with
 * NotificationAdapter, and adds new ones at the top as they arrive on the Otto bus. onAttach
 * injects dependencies and registers with the bus, onCreateView builds the view once and starts
 * the load, the presenter calls back into showNotifications, and onDetach unregisters. Tapping a
 * row's profile image opens that user's profile through the navigation manager.
 */
package com.melvinor.android.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dagger.android.support.AndroidSupportInjection;

public class NotificationFragment extends BaseFragment
        implements NotificationAdapter.OnItemClickListener, NotificationContract.View {


    View rootView;
    AppCompatActivity activity;
    NotificationAdapter adapter;
    ImageView imgInbox;
    NotificationPresenterImpl presenter;
    Picasso picasso;
    @BindView(R.id.rvNotification)
    EndlessLinearLayoutRecyclerview rvNotification;
    @BindView(R.id.loadingNotification)
    LoadingLayout loadingNotification;

    /**
     * The arguments are an empty Bundle; nothing in this class reads them.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onItemClick(int position, NotificationPojo pojo) {

        // Only the username from the pojo is used; the position is ignored.
        getNavigationManager().openFragment(UserFragment.newInstance(1, pojo.getUsername()), true);

    }

    @Override
    public void showNotifications(PaginationAll<NotificationPojo> notifications) {
       // Items come from the inner list of the page; an empty page sets state 3 with the
       // no_message text and mail icon, any other page sets state 2.
       if (notifications.data.data.size() == 0 ){
           loadingNotification.setState(3);
           loadingNotification.setErrorText(getString(R.string.no_message));
           loadingNotification.setDrawableImage(R.drawable.ic_mail_outline_black_48dp , true);
           loadingNotification.setVisibilyButton();
       } else
       {
           loadingNotification.setState(2);
       }

        // Each item is appended separately, so the adapter sends one insert notice per row; an
        // empty page appends nothing.
        for (NotificationPojo notification : notifications.data.data) {
            adapter.addNotification(notification);


        }
    }

    @Override
    public void showToast(String message) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which uses the presenter and picasso fields.
        AndroidSupportInjection.inject(this);
        // Registered here and unregistered in onDetach, so bus events reach receivedMessage only
        // while the fragment is attached.
        BusProvider.getBus().register(this);
        // activity stays null for any other host, and onCreateView reads it, so this screen needs
        // a MainActivity host.
        if (context instanceof MainActivity)
            activity = (AppCompatActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // rootView is kept across view rebuilds, so this block, and with it the load, runs only on
        // the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
            // Attached before loadNotifications so the presenter has a view when results arrive.
            presenter.attachView(this);
            // Binding has to come before rvNotification and loadingNotification are used below.
            ButterKnife.bind(this, rootView);
            // The inbox icon lives in the activity's layout, not this fragment's, so it is found
            // through the host activity and then hidden.
            imgInbox = (ImageView) activity.findViewById(R.id.imgInboxRecive);
            rvNotification.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new NotificationAdapter(getContext(), new ArrayList<NotificationPojo>(), picasso);
            rvNotification.setAdapter(adapter);
            imgInbox.setVisibility(View.GONE);
            presenter.loadNotifications();
            loadingNotification.setState(1);
            adapter.setOnItemClickListener(this);

        }
        return rootView;
    }

    /**
     * The view is kept and loads only once, so a pending load is dropped only with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the register call in onAttach.
        BusProvider.getBus().unregister(this);

    }


    @Subscribe
    public void receivedMessage(NotificationPojo notification) {
        // Relies on the adapter created in onCreateView. The list is shown (an empty inbox showed
        // its message instead) and scrolls to the top so the new row is in view.
        adapter.insertNotification(notification, 0);
        loadingNotification.setState(2);
        rvNotification.scrollToPosition(0);


    }


}
