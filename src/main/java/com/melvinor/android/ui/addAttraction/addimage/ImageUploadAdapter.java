/*
 * Shows each ImageItem as a row with a thumbnail, a done mark and a progress bar, and reports row
 * taps to an optional listener. addItem appends to the caller's list, and refreshItem makes the
 * RecyclerView rebind a row through onBindViewHolder and ViewHolder.bind, using the item's current
 * state. ViewHolder is an inner class, so its click handler reads the adapter's listener and items
 * directly.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy; rows reflect changes to it only after a
     * notify call, such as those in addItem or refreshItem.
     */
    private List<ImageItem> items;
    private Context context;
    OnItemClickListener listener;

    ImageUploadAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ImageUploadAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        holder.bind(item);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    void addItem(ImageItem item) {
        items.add(item);
        // After the append the new item is last. With three items before, size becomes 4 and
        // position 3 is announced as inserted.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.imgUpload)
        ImageView imaUpload;
        @BindView(R.id.imgDone)
        ImageView imgDone;
        @BindView(R.id.progressUpload)
        ProgressBar progressUpload;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(ImageItem item) {
            // Both branches set visibility on every bind, so a recycled row view never keeps the
            // previous item's marks.
            if (item.uploaded)
                imgDone.setVisibility(View.VISIBLE);
            else
                imgDone.setVisibility(View.GONE);
            if (item.isUploading()) {
                progressUpload.setVisibility(View.VISIBLE);
            } else {
                progressUpload.setVisibility(View.GONE);
            }
            // Picasso shows the placeholder drawable until the image at the item's uri has loaded,
            // then scales it to 200 by 200 pixels.
            Picasso.get().load(item.getUri())
                    .placeholder(R.drawable.progress_picasoo)
                    .resize(200, 200)
                    .into(imaUpload);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, ImageItem item);

    }
}
