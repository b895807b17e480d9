/*
 * Shows a list of notifications in a RecyclerView, one row_notifiction row each. The framework
 * callbacks onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and
 * bindViewHolder, and each ViewHolder fills its row from the NotificationPojo at its position. The
 * adapter keeps the list it is given and changes it only through addNotification and
 * insertNotification, which notify the view of each single insertion. A tap on a row's profile
 * image goes to the listener set with setOnItemClickListener, along with the item at that
 * position.
 */
package com.melvinor.android.ui.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.utils.PersianCalendar;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NotificationPojo> notifications;
    private Picasso picasso;

    NotificationAdapter(Context context, List<NotificationPojo> notifications, Picasso picasso) {
        this.context = context;
        this.notifications = notifications;
        this.picasso = picasso;
    }

    /**
     * Null until setOnItemClickListener runs; ViewHolder.onClick checks for null, so taps before
     * that are ignored.
     */
    NotificationAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, NotificationPojo pojo);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_notifiction, viewGroup, false);
        return new ViewHolder(itemView);

    }

    void addNotification(NotificationPojo notification) {
        notifications.add(notification);
        // The index is taken after the add, so with 3 items the new one sits at index 3 and
        // position 3 is notified.
        notifyItemInserted(notifications.size() - 1);
    }

    void insertNotification(NotificationPojo notification, int location) {
        // location must lie in 0..size; the fragment passes 0 to put new items at the top.
        notifications.add(location, notification);
        notifyItemInserted(location);
    }


    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    void setOnItemClickListener(NotificationAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvUsernameNotification)
        TextView tvUsernameNotification;
        @BindView(R.id.tvContentNotification)
        TextView tvContentNotification;
        @BindView(R.id.imgAttractionNotification)
        ImageView imgAttractionNotification;
        @BindView(R.id.imgUserProfile)
        ImageView imgUserProfile;
        @BindView(R.id.tvDateNotification)
        TextView tvDateNotification;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the profile image gets the click handler, so taps elsewhere on the row do not
            // reach the listener.
            imgUserProfile.setOnClickListener(this);

        }

        void bind(NotificationPojo notification) {
            // The literal holds single backslashes at run time; any other type shows a fixed
            // Persian text instead of the comment.
            if (notification.getType().equals("App\\Notifications\\Comment"))
                tvContentNotification.setText(notification.getComment());
            else tvContentNotification.setText("پست شما را پسندید");
            tvUsernameNotification.setText(notification.getUsername());

            // Reads year, month and day as characters 0–3, 5–6 and 8–9 of noty_created, so it
            // needs at least ten characters laid out as year, separator, month, separator, day;
            // Integer.valueOf drops leading zeros, so "03" becomes 3.
            String notyDate = PersianCalendar.getPersianDate(Integer.valueOf(notification.getNoty_created().substring(0, 4)),
                    Integer.valueOf(notification.getNoty_created().substring(5, 7)),
                    Integer.valueOf(notification.getNoty_created().substring(8, 10)));

            tvDateNotification.setText(notyDate);
            // Each image shows its placeholder drawable until Picasso finishes the load.
            picasso.load(Utility.convertImageName2Url(notification.getUser_image(),400)).placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgUserProfile);
            picasso.load(Utility.convertImageName2Url(notification.getImages(),400)).placeholder(R.drawable.no_image).into(imgAttractionNotification);
        }




        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reads the item from the adapter's current list, so it matches the row even after
                // inserts above it have shifted positions.
                listener.onItemClick(getAdapterPosition(), notifications.get(getAdapterPosition()));

            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
