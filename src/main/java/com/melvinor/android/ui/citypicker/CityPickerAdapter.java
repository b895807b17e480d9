/*
 * Fills a RecyclerView with CityPickerModel rows. Each row inflates row_city_picker and shows the
 * model's name. A tap reports the adapter position and the model to the listener set through
 * setItemClickListener. The adapter holds its list by reference: addAllItem swaps that list,
 * addItem appends to it and clear empties it.
 */
package com.melvinor.android.ui.citypicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.ViewHolder> {
    private Context mContext;
    private List<CityPickerModel> itemsData;
    ItemClickListener itemClickListener ;

    /**
     * Stores the given list itself, not a copy, so a later addItem or clear changes the caller's
     * list. The fragment's filter passes a fresh list each time.
     */
    void addAllItem(List<CityPickerModel> cityPickerModelArrayList){
        this.itemsData = cityPickerModelArrayList;
        notifyDataSetChanged();
    }
    /**
     * Announces only the new last index. For example, a list of 3 grows to 4 and index 3 is
     * reported as inserted.
     */
    void addItem(CityPickerModel cityPickerModel){
        itemsData.add(cityPickerModel);
        notifyItemInserted(itemsData.size()-1);
    }

    void clear(){
        itemsData.clear();
        notifyDataSetChanged();
    }

    /**
     * mContext is stored but never read here, because rows are inflated from the parent's context.
     */
    CityPickerAdapter(Context context, List<CityPickerModel> itemsData) {
        this.itemsData = itemsData;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_city_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index straight into itemsData, which is whatever list addAllItem last set.
        holder.bind(itemsData.get(position));
    }

    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tvCityPicker)
        TextView tvCityPicker;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder and reused as the holder is recycled for other
            // positions.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(CityPickerModel cityPickerModel){
            tvCityPicker.setText(cityPickerModel.getName());
        }

        @Override
        public void onClick(View view) {
            // Taps made before a listener is set are ignored.
            if (itemClickListener != null){
                // The position is read at tap time, so the model comes from the current itemsData,
                // including a filtered list swapped in after the row was bound.
                itemClickListener.ItemClicked(getAdapterPosition(), itemsData.get(getAdapterPosition()));
            }
        }
    }

    void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void ItemClicked(int position, CityPickerModel cityPickerModel);
    }
}
