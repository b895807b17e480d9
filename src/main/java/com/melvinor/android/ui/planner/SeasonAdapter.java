/*
 * Presents seasons in a RecyclerView, each row with the name cut to 20 characters and the first
 * image loaded by the shared Picasso into a 400x220 crop. The adapter uses the caller's list
 * directly: addSeason appends and announces the new last row, and clicks reach the optional
 * OnSeasonClickListener with the adapter position and that season.
 */
package com.melvinor.android.ui.planner;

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
import com.melvinor.android.pojo.Season;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter {
    /**
     * Null until setClickListener runs, and onClick skips the call while it is null.
     */
    OnSeasonClickListener clickListener;
    private List<Season.DataBean> seasons;
    private Context context;
    private Picasso picasso;

    SeasonAdapter(Context context, List<Season.DataBean> seasons, Picasso picasso) {
        this.context = context;
        this.seasons = seasons;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_season, parent, false);
        return new ViewHolder(view);
    }

    void addSeason(Season.DataBean season) {
        seasons.add(season);
        // Announces the appended index, for example 0 for the first season added to an empty list.
        notifyItemInserted(seasons.size() - 1);
    }

    public void bindViewHolder(ViewHolder holder, int pos) {
        Season.DataBean season = seasons.get(pos);
        holder.bindSeason(season);
    }

    void setClickListener(OnSeasonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    public interface OnSeasonClickListener {
        void onItemClick(int position, Season.DataBean season);
    }

    /**
     * Non-static so onClick can read seasons and clickListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgSeason)
        ImageView imgSeason;
        @BindView(R.id.tvSeason)
        TextView tvSeason;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        void bindSeason(Season.DataBean season) {
            // Truncated to 20 characters, two more than city names allow.
            tvSeason.setText(Utility.truncate(season.getName(), 20));
            // Only the first image is used, and getImages must be non-null since size is called on
            // it.
            if (season.getImages().size() > 0) {
                String url = season.getImages().get(0).getImage_url();
                // The width argument 550 differs from the 400 used for city rows, although both
                // crop to 400x220.
                url = Utility.convertImageName2Url(url, 550);
                // centerCrop is valid only after resize; the no_image placeholder shows during
                // loading, and a new load into imgSeason replaces any earlier request for it.
                picasso.load(url)
                        .resize(400, 220)
                        .centerCrop()
                        .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context, R.drawable.no_image))
                        .into(imgSeason);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClick(getAdapterPosition(), seasons.get(getAdapterPosition()));
        }
    }

}
