/*
 * Feeds a RecyclerView from two parallel lists, plan entries and their day labels, both indexed by
 * adapter position. addPlan appends to both lists and announces the insert. onBindViewHolder has
 * the ViewHolder fill the texts and images, then lays the row out in a zigzag: the card sits at
 * the end on even positions and at the start on odd ones. The inner ViewHolder reads the adapter's
 * Picasso, context, listener and plan list, and reports clicks to the optional ItemClickListener.
 */
package com.melvinor.android.ui.planFast;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FastViewAdapter extends RecyclerView.Adapter<FastViewAdapter.ViewHolder> {
    /**
     * addPlan keeps this list the same length as dayLabels, and getItemCount counts this list
     * alone.
     */
    private List<PlanModel.DataBean.PlanBean> plans;
    private List<String> dayLabels;
    ItemClickListener listener;
    private Picasso picasso;
    private Context context;

    /**
     * The lists are stored rather than copied, so rows added later also grow the caller's lists.
     */
    FastViewAdapter(Context context, List<PlanModel.DataBean.PlanBean> plans,
                    List<String> dayLabels, Picasso picasso) {
        this.context = context;
        this.plans = plans;
        this.dayLabels = dayLabels;
        this.picasso = picasso;
    }

    void addPlan(PlanModel.DataBean.PlanBean modelBean, String dayLable) {
        plans.add(modelBean);
        dayLabels.add(dayLable);
        // Only the new last row is announced, since addPlan always appends.
        notifyItemInserted(plans.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fast_plan, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The content is bound first. The layout params are then built fresh each time, so a
        // recycled holder keeps no alignment rules from its previous position.
        holder.bind(plans.get(position), dayLabels.get(position));

        RelativeLayout.LayoutParams horizontalParams = null;
        // Rows 0, 2 and 4 put the card at the parent's end, with the horizontal divider spanning
        // from the vertical divider to the card. Rows 1, 3 and 5 mirror that, which gives an
        // alternating zigzag.
        if (position % 2 == 0) {
            RelativeLayout.LayoutParams forItem =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the alignment rule on; the 100 in setMargins
            // is a top margin in pixels.
            forItem.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            forItem.setMargins(0, 100, 0, 0);
            holder.relitiveFast.setLayoutParams(forItem);
            horizontalParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            horizontalParams.addRule(RelativeLayout.END_OF, holder.vertical_divider.getId());
            // These rules refer to the card's id, so the card must be a sibling of the divider in
            // the row layout.
            horizontalParams.addRule(RelativeLayout.START_OF, R.id.relitiveFast);
        } else {
            RelativeLayout.LayoutParams forItem =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            forItem.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
            forItem.setMargins(0, 100, 0, 0);
            holder.relitiveFast.setLayoutParams(forItem);
            horizontalParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            horizontalParams.addRule(RelativeLayout.START_OF, holder.vertical_divider.getId());
            horizontalParams.addRule(RelativeLayout.END_OF, R.id.relitiveFast);
        }
        holder.horizontal_divider.setLayoutParams(horizontalParams);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public interface ItemClickListener {
        void onItemClick(int index, PlanModel.DataBean.PlanBean plan);
    }

    /**
     * The holder is non-static so that bind and onClick can reach the adapter's Picasso, context,
     * listener and plan list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.relitiveFast)
        RelativeLayout relitiveFast;
        @BindView(R.id.horizontal_divider)
        View horizontal_divider;
        @BindView(R.id.vertical_divider)
        View vertical_divider;
        @BindView(R.id.txtFast)
        TextView txtFast;
        @BindView(R.id.imgFast)
        ImageView imgFast;
        @BindView(R.id.imgType)
        ImageView imgType;
        @BindView(R.id.txtTimeBetween)
        TextView txtTimeBetween;
        @BindView(R.id.txtDay)
        TextView txtDay;

        ViewHolder(View view) {
            super(view);
            // The whole row is clickable, and ButterKnife then fills the @BindView fields from the
            // inflated row.
            view.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each text and image is set only when the plan supplies it; a recycled row first loses
         * the image, travel time and mode icon of the plan it showed. Only the first image is used.
         */
        void bind(PlanModel.DataBean.PlanBean plan, String dayLable) {
            // Only the first image's path is appended to a fixed base URL, and the placeholder
            // shows until Picasso finishes.
            if (plan.getModel().getImages() != null && plan.getModel().getImages().size() > 0) {
                String url = "https://trips.example/fa-IR/image/" +
                        plan.getModel().getImages().get(0).getImage_url();
                picasso.load(url)
                        .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context, R.drawable.no_image))
                        .into(imgFast);
            } else {
                // Cancelling stops a load still pending for the row's previous plan from
                // overwriting the placeholder.
                picasso.cancelRequest(imgFast);
                imgFast.setImageResource(R.drawable.no_image);
            }
            // A null name leaves whatever text the recycled row showed before.
            if (plan.getModel().getName() != null) {
                txtFast.setText(plan.getModel().getName());
            }
            txtTimeBetween.setText("");
            imgType.setImageDrawable(null);
            // The duration string is converted by Utility.offerTimeToHour and a fixed suffix is
            // appended; an empty duration keeps the cleared text.
            if (plan.getDurationToNext() != null && (!plan.getDurationToNext().getDuration().equals(""))) {
                txtTimeBetween.setText(
                        Utility.offerTimeToHour(plan.getDurationToNext().getDuration())
                                + " \u062f\u0642\u06cc\u0642\u0647");
            }
            if (plan.getDurationToNext() != null && plan.getDurationToNext().getMode() != null) {
                // Modes other than driving and walking keep the icon that was cleared above.
                if (plan.getDurationToNext().getMode().equals("driving")) {
                    imgType.setImageResource(R.drawable.ic_directions_car_black_24dp);
                } else if (plan.getDurationToNext().getMode().equals("walking")) {
                    imgType.setImageResource(R.drawable.ic_directions_walk_black_24dp);
                }
            }
            // Visibility is set both ways because a recycled row may have been hidden for an
            // unlabelled plan.
            if (dayLable.equals("")) {
                txtDay.setVisibility(View.GONE);
            } else {
                txtDay.setVisibility(View.VISIBLE);
                txtDay.setText(dayLable);
            }
        }

        @Override
        public void onClick(View view) {
            // A click does nothing until a listener is set, or while the holder has no adapter
            // position. The plan is looked up at the holder's current adapter position.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(
                        getAdapterPosition(),
                        plans.get(getAdapterPosition()));
            }
        }
    }
}
