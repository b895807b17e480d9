/*
 * Shows a list of tour leaders as RecyclerView rows, one row per TourLeader in the list it was
 * given. The adapter keeps that list rather than a copy. addLeader both appends to the list and
 * notifies the view, so rows appear one at a time as a caller feeds them in. Each ViewHolder is an
 * inner class and reads the adapter's Picasso, list and listener directly. A tap on a row's button
 * reaches the listener with the row's position and its leader.
 */
package com.melvinor.android.ui.alltourleader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.TourLeader;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllTourLeaderAdapter extends RecyclerView.Adapter<AllTourLeaderAdapter.ViewHolder> {

    /**
     * May stay null; clicks are then ignored.
     */
    OnItemClickListener onItemClickListener;
    private List<TourLeader> leaders;
    private Context context;
    private Picasso picasso;

    AllTourLeaderAdapter(Context context, List<TourLeader> leaders, Picasso picasso) {
        this.context = context;
        this.leaders = leaders;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leader, parent, false);
        return new ViewHolder(view);
    }

    /**
     * After the add, the new item's index is size minus one. For example, a list of 4 grows to 5
     * and position 4 is announced. Without this notify, the RecyclerView would not know the row
     * exists.
     */
    void addLeader(TourLeader leader) {
        leaders.add(leader);
        notifyItemInserted(leaders.size() - 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(leaders.get(position));
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return leaders.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TourLeader tourLeader);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvTourLeadeName)
        TextView tvTourLeadeName;
        @BindView(R.id.tvCertificate)
        TextView tvCertificate;
        @BindView(R.id.imgTourLeader)
        CircleImageView imgTourLeader;
        @BindView(R.id.rateLeader)
        RatingBar rateLeader;
        @BindView(R.id.btnLeader)
        Button btnLeader;

        /**
         * Only the button gets this holder as its click listener, so a tap elsewhere on the row
         * does nothing.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            btnLeader.setOnClickListener(this);
        }

        /**
         * Rows are recycled, so every shown field is set again on each bind. Only the image and
         * name come from the TourLeader; the certificate text and the rating of 3 are the same for
         * every leader.
         */
        void bind(TourLeader tourLeader) {
            picasso.load(Utility.convertImageName2Url(tourLeader.getImage(), 200)).into(imgTourLeader);
            tvTourLeadeName.setText(tourLeader.getFull_name());
            tvCertificate.setText("دارای مدرک ");
            rateLeader.setRating(3f);
        }

        @Override
        public void onClick(View view) {
            // Position and item are read from the adapter at click time rather than stored at bind
            // time, so they reflect any insertions made since the bind.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition(), leaders.get(getAdapterPosition()));
            }
        }
    }

}
