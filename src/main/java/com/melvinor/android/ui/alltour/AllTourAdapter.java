/*
 * Shows tours in a RecyclerView, one row_tour row each, and reports taps on a row's detail button
 * to a listener. The adapter keeps the caller's list itself, and addTour appends to that same
 * list.
 */
package com.melvinor.android.ui.alltour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.Tours;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllTourAdapter extends RecyclerView.Adapter {

    private List<Tours> tours;
    /**
     * This may stay null, in which case taps are dropped.
     */
    OnTourClickListener listener;
    private Picasso picasso;

    private Context context;

    AllTourAdapter(Context context, List<Tours> tours, Picasso picasso) {
        this.context = context;
        this.tours = tours;
        this.picasso = picasso;
    }

    @Override
    public int getItemCount() {
        return tours.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tour, parent, false);

        return new ViewHolder(view);
    }

    void addTour(Tours tour) {

        tours.add(tour);
        // Notifying only the new last index, which is size minus one after the add, inserts one
        // row without rebinding the others.
        notifyItemInserted(tours.size() - 1);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(tours.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindString(R.string.toman)
        String toman;
        @BindView(R.id.tvNameTour)
        TextView tvNameTour;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.btnDetailTour)
        Button btnDetailTour;
        @BindView(R.id.imgTour)
        ImageView imgTour;
        @BindView(R.id.rateTour)
        RatingBar rateTour;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnDetailTour.setOnClickListener(this);
        }

        void bind(Tours tour) {
            tvNameTour.setText(tour.getTitle());
            // The price and suffix are joined as text with no separator. For example, price 250
            // and suffix S show as 250S.
            tvPrice.setText(tour.getPrice() + toman);
            // The rating text must parse as a float, such as "4.5". Any other text throws
            // NumberFormatException during binding.
            rateTour.setRating(Float.parseFloat(tour.getAverage_rating()));
            // Only the tour's first image is loaded into the row.
            picasso.load(tour.getImages().get(0).getSrc()).into(imgTour);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the row's current position, which serves both as the
                // reported index and to fetch the tour.
                listener.onTourClick(getAdapterPosition(), tours.get(getAdapterPosition()));
            }
        }
    }

    void setListener(OnTourClickListener listener) {
        this.listener = listener;
    }

    public interface OnTourClickListener {
        void onTourClick(int position, Tours tour);
    }
}
