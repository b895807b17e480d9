/*
 * Shows a flat list in a RecyclerView as collapsible groups: an item with viewType 1000 is a group
 * header, and the items after it up to the next header are its children. setItems shows only the
 * headers and records, for each visible row, its index in the full list. expandItem and
 * collapseItem insert or remove a header's children right after it, keeping visibleItems and
 * sourceIndexes aligned row for row. expandedStates marks which headers are open, keyed by their
 * index in the full list. The view holders call toggleItem from their click listeners, and
 * subclasses supply the holder creation and binding.
 */
package com.melvinor.android.ui.planView.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class PlanExpandableAdapter<T extends PlanExpandableAdapter.Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Full list of headers and children, in order; expanding and collapsing read from it but never
     * change it.
     */
    protected List<T> items = new ArrayList<>();
    protected List<T> visibleItems = new ArrayList<>();
    /**
     * Parallel to visibleItems: entry i is the index in items of visible row i, so both lists must
     * be changed together.
     */
    private List<Integer> sourceIndexes = new ArrayList<>();
    /**
     * Keyed by a header's index in items; a key is present (value 1) only while that header is
     * expanded.
     */
    private SparseIntArray expandedStates = new SparseIntArray();
    /**
     * When 1, toggleItem collapses every other group after expanding one; any other value leaves
     * other groups open.
     */
    private int expandMode;

    public PlanExpandableAdapter(Context context) {
        this.context= context;
    }


    /**
     * Sets an absolute rotation of 180 degrees over 150 ms, so calling it again on a view already
     * at 180 does not spin it further.
     */
    public static void rotateArrowUp(View v){
        v.animate().setDuration(150).rotation(180);
    }

    public static void rotateArrowDown(View v){
        v.animate().setDuration(150).rotation(0);
    }

    protected View inflateItem(@LayoutRes int resId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(resId, parent, false);
    }

    /**
     * Resets every group to collapsed, and only headers become visible. Example: types [1000, 5,
     * 5, 1000, 5] give two visible rows with sourceIndexes [0, 3]; items before the first header
     * are never shown.
     */
    public void setItems(List<T> items) {
        this.items = items;

        // Built in a local list and swapped in at the end, so the field holds either the old rows
        // or the complete new set.
        List<T> visibleItems = new ArrayList<>();
        expandedStates.clear();
        sourceIndexes.clear();

        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);

            if (item.viewType == 1000) {
                sourceIndexes.add(i);
                visibleItems.add(items.get(i));
            }
        }

        this.visibleItems = visibleItems;
        notifyDataSetChanged();
    }

    /**
     * Works for any visible row: a child's source index is never a key, so the -1 default makes it
     * read as collapsed. visibleIndex must be within the visible list.
     */
    protected boolean isExpanded(int visibleIndex) {
        int sourceIndex = sourceIndexes.get(visibleIndex);
        return expandedStates.get(sourceIndex, -1) >= 0;
    }

    /**
     * Returns the new state: true if the group is now expanded.
     */
    public boolean toggleItem(int visibleIndex, boolean collapseOthers) {
        if (isExpanded(visibleIndex)) {
            collapseItem(visibleIndex, collapseOthers);
            return false;
        } else {
            expandItem(visibleIndex, collapseOthers);
            // mode 1 keeps only one group expanded
            if(expandMode==1){
                collapseOthers(visibleIndex);}
            return true;
        }
    }

    /**
     * Walks from the end so that collapsing row i only removes rows after i, which were already
     * visited, and the indexes still to be checked, including exceptIndex, stay valid.
     */
    public void collapseOthers(int exceptIndex) {
        for (int i = visibleItems.size() - 1; i >= 0; i--) {
            if (i != exceptIndex && getItemViewType(i) == 1000 && isExpanded(i)) {
                collapseItem(i, true);
            }
        }
    }

    /**
     * Copies the header's children from items into the visible list right after it, stopping at
     * the next header or the end. Example: sourceIndexes [0, 3] and types [1000, 5, 5, 1000, 5];
     * expandItem(0) inserts items 1 and 2 at rows 1 and 2, giving [0, 1, 2, 3], and reports 2 rows
     * inserted from row 1.
     */
    public void expandItem(int visibleIndex, boolean collapseOthers) {
        int sourceIndex = sourceIndexes.get(visibleIndex) + 1;
        int visibleIndexOffset = 0;
        int posCount = visibleIndex;

        while (sourceIndex < items.size() && items.get(sourceIndex).viewType != 1000) {
            posCount = posCount + 1;
            visibleIndexOffset = visibleIndexOffset + 1;
            visibleItems.add(posCount, items.get(sourceIndex));
            sourceIndexes.add(posCount, sourceIndex);
            sourceIndex++;
        }

        // Sent after both lists are updated so the adapter's count already matches; a header
        // without children reports an empty range.
        notifyItemRangeInserted(visibleIndex + 1, visibleIndexOffset);
        // visibleIndex still points at the header because every insert went after it.
        int s = sourceIndexes.get(visibleIndex);
        expandedStates.put(s,1);
        // This flag only makes the header row rebind, for example to redraw its arrow; it does not
        // collapse other groups.
        if (collapseOthers) {
            notifyItemChanged(visibleIndex);
        }
    }

    public void setExpandMode(int mode){
        expandMode = mode;
    }

    /**
     * Removes the children that follow the header at visibleIndex from the visible list.
     */
    public void collapseItem(int visibleIndex, boolean collapseOthers) {
        int sourceIndex = sourceIndexes.get(visibleIndex) + 1;
        int visibleIndexOffset = 0;

        while (sourceIndex < items.size() && items.get(sourceIndex).viewType != 1000) {
            visibleIndexOffset = visibleIndexOffset + 1;
            visibleItems.remove(visibleIndex + 1);
            sourceIndexes.remove(visibleIndex + 1);
            sourceIndex = sourceIndex + 1;
        }

        notifyItemRangeRemoved(visibleIndex + 1, visibleIndexOffset);
        int s = sourceIndexes.get(visibleIndex);
        expandedStates.delete(s);

        if (collapseOthers) {
            notifyItemChanged(visibleIndex);
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems == null ? 0 : visibleItems.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever a group above opens or closes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Taken from the visible row, so a subclass can tell headers (1000) from children when
        // creating holders.
        return visibleItems.get(position).viewType;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {}

    }


    /**
     * ViewHolder capable of expanding/collapsing by clicking on itemView*/
    public class ToggleViewHolder extends BaseViewHolder {
        /**
         * Both the arrow and the whole row toggle the group.
         */
        ImageView arrow;
        public ToggleViewHolder(View itemView, ImageView imageView) {
            super(itemView);
            arrow = imageView;
            this.arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToggleClick();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToggleClick();
                }
            });
        }

        /**
         * Passes false, so the row is not rebound and the arrow is animated directly instead; with
         * expandMode 1, other groups still collapse.
         */
        protected void onToggleClick() {
            if(toggleItem(getLayoutPosition(), false))
                rotateArrowUp(arrow);
            else
                rotateArrowDown(arrow);

        }

        /**
         * Sets the rotation without animation, to 90 degrees when the group is expanded and 0
         * otherwise.
         */
        public void bind(int position) {
            arrow.setRotation(isExpanded(position) ? 90 : 0);
        }
    }


    public class ChildViewHolder extends BaseViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
        public void bind(int position) {}
    }


    /**
     * viewType 1000 marks a header; any other value makes the item a child of the nearest header
     * before it.
     */
    public static class Item {
        public int viewType;

        public Item(int viewType) {
            this.viewType = viewType;
        }
    }
}
