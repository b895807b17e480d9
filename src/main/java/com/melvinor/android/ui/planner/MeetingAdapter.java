/*
 * Lists meetings in a RecyclerView, one text row per meeting built from its day, month name and
 * from/to times. Rows use plain findViewById lookups and load no images. The list is held by
 * reference, addMeeting appends and announces the new last row, and clicks reach the optional
 * OnMeetingClickListener with the adapter position and the meeting there.
 */
package com.melvinor.android.ui.planner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvinor.android.R;
import com.melvinor.android.pojo.Meeting;
import com.melvinor.android.utils.Constants;

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter {
    OnMeetingClickListener clickListener;
    private List<Meeting> meetings;
    private Context context;

    MeetingAdapter(Context context, List<Meeting> meetings) {
        this.context = context;
        this.meetings = meetings;
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MeetingViewHolder) holder, position);
    }

    public MeetingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_meeting, parent, false);
        return new MeetingViewHolder(view);
    }

    void addMeeting(Meeting meeting) {
        meetings.add(meeting);
        // Index of the appended item: with 2 meetings already present, row 2 is inserted.
        notifyItemInserted(meetings.size() - 1);
    }

    public void bindViewHolder(MeetingViewHolder holder, int pos) {
        Meeting meeting = meetings.get(pos);
        holder.bindMeeting(meeting);
    }

    void setClickListener(OnMeetingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public interface OnMeetingClickListener {
        void onItemClick(int position, Meeting meeting);
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView meetingText;

        MeetingViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row only sets text.
            meetingText = view.findViewById(R.id.tvMeeting);
            view.setOnClickListener(this);
        }

        /**
         * Joins the day, two spaces, the month name, then the from and to times with fixed
         * connector words. month is 1-based: month 1 reads Constants.MONTH[0], and a month of 0 or
         * one past the array length throws ArrayIndexOutOfBoundsException.
         */
        String formatMeeting(String day, int month, String from, String to) {
            String separator = "  ";
            return day + separator + Constants.MONTH[month - 1] + " از " + from + " تا " + to;
        }

        void bindMeeting(Meeting meeting) {
            String formatted = formatMeeting(meeting.getDay(), meeting.getMonth(), meeting.getFrom(), meeting.getTo());
            meetingText.setText(formatted);
        }

        @Override
        public void onClick(View view) {
            // Without a listener a click does nothing.
            if (clickListener != null)
                clickListener.onItemClick(getAdapterPosition(), meetings.get(getAdapterPosition()));
        }
    }

}
