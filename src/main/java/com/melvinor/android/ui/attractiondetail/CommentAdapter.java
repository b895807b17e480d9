/*
 * Shows a list of comments in a RecyclerView, one row_comment row per entry. The adapter keeps the
 * list it was given and appends to it in addComment, notifying the view only about the new last
 * slot. Each row fills in the content, the author's name, a Persian calendar date and the author's
 * picture, and passes clicks to listener when one is set.
 */
package com.melvinor.android.ui.attractiondetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.utils.PersianCalendar;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The same list the caller passed in, so additions made here are visible to the caller too.
     */
    private List<Comment> comments;
    OnItemClickListener listener;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, Comment comment);
    }

    @NonNull
    public CommentAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        return new ViewHolder(view);
    }

    public void addComment(Comment comment) {
        comments.add(comment);
        // The new item's index is size minus one after the add, e.g. 4 for a list that grew from 4
        // to 5 comments.
        notifyItemInserted(comments.size() - 1);
    }

    public void bindComment(@NonNull CommentAdapter.ViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgComment)
        ImageView imgComment;

        @BindView(R.id.tvUsername)
        TextView tvUsername;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.tvTimeComment)
        TextView tvTimeComment;


        /**
         * Clicks are routed to onClick on this holder; ButterKnife.bind then fills the four
         * annotated fields from itemView.
         */
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        // Falls back to the current date when the string cannot be parsed
        private Date parseDate(String datestring) {
            // The Z letter expects a numeric offset such as +0330 after the seconds; a new
            // formatter is made on every call.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Date date = null;
            try {
                date = dateFormat.parse(datestring);
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }
            return date;
        }

        public Calendar toCalendar(Date date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        }

        @SuppressLint("SetTextI18n")
        void bind(Comment comment) {
            tvContent.setText(comment.getContent());
            tvUsername.setText(comment.getUser().getFull_name());
            Date date = parseDate(comment.getCreated_at());
            PersianCalendar persianCalendar = new PersianCalendar();
            persianCalendar.setPersianCalendar(toCalendar(date));
            // The date is shown as year/month/day, using PersianCalendar's values converted from
            // the parsed Date.
            tvTimeComment.setText(persianCalendar.getYear() + "/" + persianCalendar.getMonth() + "/" + persianCalendar.getDay());
            // The user's image name is appended to a fixed base address; the placeholder drawable
            // shows while the image loads.
            Picasso.get().load("https://travelsite.example/fa-IR/image/" + comment.getUser().getImage()).placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgComment);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so the comment passed matches the current
                // list order.
                listener.onItemClick(getAdapterPosition(), comments.get(getAdapterPosition()));
            }
        }
    }
}
