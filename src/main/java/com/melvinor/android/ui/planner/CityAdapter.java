/*
 * Feeds a RecyclerView with city rows, each showing the city name cut to 18 characters and the
 * first city image loaded through the shared Picasso instance. The adapter keeps the caller's list
 * itself, so addCity appends to it and announces the one inserted row. Row clicks go from
 * ViewHolder.onClick to the optional OnCityClickListener, with the current adapter position and
 * the city at that position.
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
import com.melvinor.android.pojo.City;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible and may stay null; clicks are ignored until setClickListener runs.
     */
    OnCityClickListener clickListener;
    private List<City.DataBean> cities;
    private Context context;
    private Picasso picasso;

    CityAdapter(Context context, List<City.DataBean> cities, Picasso picasso) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show up here, but only
        // after a notify call refreshes the rows.
        this.cities = cities;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_city, parent, false);
        return new ViewHolder(view);
    }

    void addCity(City.DataBean city) {
        cities.add(city);
        // The new item sits at the last index: a list of 3 cities grows to 4, and row 3 is
        // announced.
        notifyItemInserted(cities.size() - 1);
    }

    public void bindViewHolder(ViewHolder holder, int pos) {
        City.DataBean city = cities.get(pos);
        holder.bindCity(city);
    }

    void setClickListener(OnCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public interface OnCityClickListener {
        void onItemClick(int position, City.DataBean city);
    }

    /**
     * Inner, non-static class so onClick can reach the adapter's cities and clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgCity)
        ImageView imgCity;
        @BindView(R.id.tvCity)
        TextView tvCity;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills imgCity and tvCity through the binding class, and it must run
            // before bindCity touches them.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        void bindCity(City.DataBean city) {
            tvCity.setText(Utility.truncate(city.getName(), 18));
            // Only the first image is loaded. With an empty image list, no load starts and the
            // row shows no_image.
            if (city.getImages().size() > 0) {
                String url = city.getImages().get(0).getImage_url();
                url = Utility.convertImageName2Url(url, 400);
                // Picasso's centerCrop needs the resize target set first; the 400x220 crop fills
                // the view, no_image shows while loading, and each new load into imgCity replaces
                // any earlier request for that view.
                picasso.load(url)
                        .resize(400, 220)
                        .centerCrop()
                        .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context, R.drawable.no_image))
                        .into(imgCity);
            } else {
                // A recycled holder may still have a load pending from an earlier city, and
                // cancelling keeps it from overwriting no_image.
                picasso.cancelRequest(imgCity);
                imgCity.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClick(getAdapterPosition(), cities.get(getAdapterPosition()));
        }
    }

}
