/*
 * Shows attractions as picker rows, each with a title, its first picture and a selection mark, and
 * reports row clicks to a listener. addAttraction appends one item and notifies only that slot.
 * replaceAttractions swaps the whole contents for a filtered list and redraws everything.
 * Selection is stored on each AttsOfCity object, so the rows only read it and the listener decides
 * how to change it.
 */
package com.melvinor.android.ui.attractionpicker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvinor.android.R;
import com.melvinor.android.pojo.AttsOfCity;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Works on the list it is given. replaceAttractions empties and refills that same list, so callers
 * should pass a list they do not need afterwards.
 */
public class AttractionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * All list changes here happen in place on this list.
     */
    private List<AttsOfCity> attractions;
    OnItemClickListener listener;

    AttractionAdapter(Context context, List<AttsOfCity> attractions) {
        this.context = context;
        this.attractions = attractions;
    }

    public AttractionAdapter.AttractionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attraction_pick, parent, false);
        return new AttractionViewHolder(view);
    }

    void addAttraction(AttsOfCity attraction) {
        attractions.add(attraction);
        notifyItemInserted(attractions.size() - 1);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindAttraction(@NonNull AttractionAdapter.AttractionViewHolder holder, int position) {
        holder.bind(attractions.get(position));
    }

    void replaceAttractions(List<AttsOfCity> attractions) {
        // Clearing before addAll gives a full swap; notifyDataSetChanged is used because positions
        // are not tracked across the change.
        this.attractions.clear();
        this.attractions.addAll(attractions);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attractions.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttraction((AttractionAdapter.AttractionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class AttractionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText;
        ImageView pictureImage, selectImage;

        AttractionViewHolder(View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(R.id.imgSelect);
            pictureImage = itemView.findViewById(R.id.imgAttractionPick);
            titleText = itemView.findViewById(R.id.tvAttractionPick);
            itemView.setOnClickListener(this);
        }

        void bind(AttsOfCity attraction) {
            // Selected rows show the mark; unselected rows also get zero padding on the row view.
            if (attraction.getSelect()) {
                selectImage.setVisibility(View.VISIBLE);
            } else {
                itemView.setPadding(0, 0, 0, 0);
                selectImage.setVisibility(View.GONE);
            }
            // The name passes through Utility.truncate with 20 as its limit.
            titleText.setText(Utility.truncate(attraction.getName(), 20));
            // With no images, no load starts and the row shows no_image.
            if (attraction.getImages().size() > 0) {
                // Only the first image's url is used; any later images are ignored.
                Picasso.get().load("https://travelsite.example/fa-IR/image/" + attraction.getImages().get(0).getImage_url()).into(pictureImage);
            } else {
                // Rows are reused, so cancelling stops a load started for an earlier item from
                // finishing into this row after no_image is set.
                Picasso.get().cancelRequest(pictureImage);
                pictureImage.setImageResource(R.drawable.no_image);
            }

        }

        @Override
        public void onClick(View v) {
            // A click that lands while the row has no adapter position, as during removal or a
            // full refresh, is dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(getAdapterPosition(), attractions.get(getAdapterPosition()));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AttsOfCity attraction);
    }
}
