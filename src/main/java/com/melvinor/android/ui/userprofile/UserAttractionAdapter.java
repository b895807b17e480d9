/*
 * RecyclerView adapter for a user's attractions. Each row shows the name passed through
 * Utility.truncate with a limit of 20, a status label and the first image. The list given to the
 * constructor is used directly, and addAttraction appends to it and notifies the insert. Each
 * ViewHolder reports taps, with position and item, to the optional OnAttractionClickListener.
 */
package com.melvinor.android.ui.userprofile;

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
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserAttractionAdapter extends RecyclerView.Adapter{

    /**
     * Shared with the caller, not copied. Changes made outside without a notify call leave the
     * RecyclerView out of step with the list.
     */
    private List<UserAttraction> attractions;
    private Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    OnAttractionClickListener itemClickListener;

    public UserAttractionAdapter(Context context, List<UserAttraction> attractions) {
        this.context = context;
        this.attractions = attractions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Every row uses the row_user_attration layout; viewType does not affect the choice.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_attration, parent, false);
        return new ViewHolder(view);

    }

    public void addAttraction(UserAttraction attraction){
        this.attractions.add(attraction);
        // The new item sits at the last index. For example, a list of 3 becomes 4 and index 3 is
        // notified.
        this.notifyItemInserted(this.attractions.size() -1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }


    public void bindItem(ViewHolder holder, int position) {
        holder.bind(attractions.get(position));
    }

    public void setItemClickListener(OnAttractionClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return attractions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvAttractionName)
        TextView tvAttractionName;
        @BindView(R.id.imgAttraction)
                ImageView imgAttraction;
        @BindView(R.id.tvStatus)
        TextView tvStatus;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

        }

        /**
         * Holders are recycled, so every view is set again on each call. A status outside 0 to 2
         * matches no case and keeps the label left from the item the holder showed before.
         */
        void bind(UserAttraction attraction) {

            tvAttractionName.setText(Utility.truncate(attraction.getName(), 20));
            // Status 0 and 2 show the label and 1 hides it. 0 reads under review, 2 not accepted.
            switch (attraction.getStatus()){
                case 0:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.under_review);
                    break;
                case 1:
                    tvStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("تایید نشده");
                    break;
            }


            // The first image name is turned into a URL with the size argument 400, and the loaded
            // image is resized to 200 by 200.
            if(attraction.getImages().size() > 0) {
                Picasso.get().load(Utility.convertImageName2Url(attraction.getImages().get(0).getImage_url(), 400))
                        .resize(200, 200)
                        .into(imgAttraction);
            } else {
                // Cancelling first stops a load started for an earlier item in this recycled
                // holder from later replacing the placeholder.
                Picasso.get().cancelRequest(imgAttraction);
                imgAttraction.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects items inserted after the row was
            // bound.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition(), attractions.get(getAdapterPosition()));
            }
        }
    }


    public interface OnAttractionClickListener {
        void onItemClick(int position, UserAttraction attraction);
    }
}
