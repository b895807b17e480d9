/*
 * Feeds a two-column RecyclerView of attraction rows from a list the adapter keeps and changes in
 * place. The fragment appends rows one at a time with addAttraction or empties the list with
 * clear, and each call sends the matching change notice so the view redraws. Each ViewHolder binds
 * its views when created, fills in the name and first image when bound to a position, and passes
 * taps to the listener given through setListener.
 */
package com.melvinor.android.ui.allAttraction;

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
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllAttractionAdapter extends RecyclerView.Adapter<AllAttractionAdapter.ViewHolder> {

    private Context context;
    private List<AllAttraction> attractions;
    private Picasso picasso;
    /**
     * Null until setListener is called, and until then ViewHolder.onClick ignores taps.
     */
    OnItemClickListener listener;

    AllAttractionAdapter(Context context, List<AllAttraction> attractions, Picasso picasso) {
        this.context = context;
        this.attractions = attractions;
        this.picasso = picasso;
    }

    @Override
    public AllAttractionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_attraction, parent, false);
        return new AllAttractionAdapter.ViewHolder(view);
    }

    /**
     * Removes every item and redraws the whole list. The fragment calls this before a filtered
     * load restarts from page 1.
     */
    void clear()
    {
        attractions.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so the new position is the old size. With 3 items the new one lands at
     * index 3, which is size()-1 after the add.
     */
    void addAttraction(AllAttraction attraction)
    {
        attractions.add(attraction);
        notifyItemInserted(attractions.size()-1);
    }

    @Override
    public void onBindViewHolder(AllAttractionAdapter.ViewHolder holder, int position) {
        AllAttraction attraction = attractions.get(position);
        holder.bind(attraction);
    }

    void setListener(OnItemClickListener itemClickListener){
        this.listener =itemClickListener;
    }

    @Override
    public int getItemCount() {
        return attractions.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int pos,AllAttraction item);
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgAllAttraction)
        ImageView imgAllAttraction;
        @BindView(R.id.tvAllAttraction)
        TextView tvAllAttraction;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The whole row is the click target, and this holder handles the click itself.
            view.setOnClickListener(this);
        }
        /**
         * Text goes through Utility.truncate with a limit of 22. No image load is started when
         * confirm_images is empty; the row then shows no_image.
         */
        void bind(AllAttraction attraction)
        {
            tvAllAttraction.setText(Utility.truncate(attraction.getName(),22));

            if(attraction.getConfirm_images().size()>0)
                picasso.load("https://travel-site.example/fa-IR/image/"+attraction.getConfirm_images().get(0).getImage_url()+"?h=200")
                        .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context,R.drawable.no_image))
                        .into(imgAllAttraction);
            else {
                // Holders are reused, so a load started for an earlier item could finish later and
                // put that item's image on this row. Cancelling stops that.
                picasso.cancelRequest(imgAllAttraction);
                imgAllAttraction.setImageResource(R.drawable.no_image);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or the data was
            // just reset. The check keeps attractions.get from receiving -1.
            if(listener!=null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onItemClick(getAdapterPosition(),attractions.get(getAdapterPosition()));
        }
    }
}
