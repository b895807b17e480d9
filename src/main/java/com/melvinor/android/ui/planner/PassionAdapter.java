/*
 * Shows passions as RecyclerView rows, each with the full name and the first image as a 200x200
 * square from the shared Picasso. The adapter holds the caller's list: addPassion appends and
 * announces the inserted last row, and bindViewHolder reads the item at the given position into
 * the holder. Clicks travel from each holder to the optional OnPassionClickListener, with the
 * adapter position and that item.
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
import com.melvinor.android.pojo.Passion;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PassionAdapter extends RecyclerView.Adapter {
    /**
     * May be null; onClick checks it before calling.
     */
    OnPassionClickListener clickListener;
    private List<Passion.DataBean> passions;
    private Context context;
    private Picasso picasso;

    PassionAdapter(Context context, List<Passion.DataBean> passions, Picasso picasso) {
        this.context = context;
        this.passions = passions;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passion, parent, false);
        return new ViewHolder(view);
    }

    void addPassion(Passion.DataBean passion) {
        passions.add(passion);
        // size minus one is the appended item's index; for example, 5 items after adding means row
        // 4.
        notifyItemInserted(passions.size() - 1);
    }

    public void bindViewHolder(ViewHolder holder, int pos) {
        Passion.DataBean passion = passions.get(pos);
        holder.bindPassion(passion);

    }

    void setClickListener(OnPassionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return passions.size();
    }

    public interface OnPassionClickListener {
        void onItemClick(int position, Passion.DataBean passion);
    }

    /**
     * Non-static so its click handler reads passions and clickListener of the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgPassion)
        ImageView imgPassion;
        @BindView(R.id.tvPassion)
        TextView tvPassion;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        void bindPassion(Passion.DataBean passion) {
            // Unlike the city and season rows, the name is set without truncation.
            tvPassion.setText(passion.getName());
            // Only the first image is used. With no images, no load is started and the row shows
            // no_image.
            if (passion.getImages().size() > 0) {
                String url = passion.getImages().get(0).getImage_url();
                // The 200 passed here matches the 200x200 resize below; city rows pass 400 and
                // crop to 400x220.
                url = Utility.convertImageName2Url(url, 200);
                // The placeholder shows until the load finishes; centerCrop after resize fills the
                // square and cuts off any overflow.
                picasso.load(url)
                        .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context, R.drawable.no_image))
                        .centerCrop()
                        .resize(200, 200)
                        .into(imgPassion);
            } else {
                // Stops a load still pending from the item this recycled holder showed before, so
                // it cannot replace no_image.
                picasso.cancelRequest(imgPassion);
                imgPassion.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClick(getAdapterPosition(), passions.get(getAdapterPosition()));
        }

    }

}
