/*
 * Lists place-type tags in a RecyclerView. Each row shows the tag's name and its first image, or a
 * fallback drawable, and a tap is reported to an optional listener with the row position and the
 * tag. The adapter keeps the caller's list, so addTag changes that same list and announces only
 * the single inserted row.
 */
package com.melvinor.android.ui.post;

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
import com.melvinor.android.pojo.PlaceType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.ViewHolder> {

    private List<PlaceType.DataBean> tags;
    private Context context;
    private Picasso picasso;
    /**
     * Optional and package-visible; taps are ignored while it is null.
     */
    OnItemClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.imgTag)
        ImageView imgTag;
        @BindView(R.id.tvTag)
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Only the first image is used. An empty image list loads no_image explicitly, so a
         * recycled row cannot keep the previous tag's picture.
         */
        void bindTag(PlaceType.DataBean tag){

            tvTag.setText(tag.getName());
            if (tag.getImages().size()>0) {
                // The URL is a fixed base followed by the image's relative url, and no_image shows
                // while the download runs.
                picasso.load("https://images.example/fa-IR/image/"+tag.getImages().get(0).getImage_url())
                        .placeholder(R.drawable.no_image)
                        .into(imgTag);
            }else  {
                picasso.load(R.drawable.no_image).into(imgTag);
            }

        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                // The position is read when the tap happens, so it reflects any moves since the
                // row was bound.
                listener.onTagSelected(getAdapterPosition(), tags.get(getAdapterPosition()));
            }
        }
    }

    SearchTagAdapter(Context context, List<PlaceType.DataBean> tags, Picasso picasso) {

        this.context = context;
        // The list is kept by reference, so the caller's list and this adapter change together.
        this.tags = tags;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tag, parent, false);

        return new ViewHolder(view);
    }


    void addTag(PlaceType.DataBean dataBean){
        tags.add(dataBean);
        // Example: with three tags the new one is stored at index 3, and only that row is inserted
        // and animated.
        notifyItemInserted(tags.size() - 1);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bindTag(tags.get(position));
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface OnItemClickListener {
        void onTagSelected(int position, PlaceType.DataBean book);
    }
}
