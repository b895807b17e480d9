/*
 * Shows a day-by-day plan in a RecyclerView as one flat list of PlanItem rows, read from the
 * visibleItems list of PlanExpandableAdapter. Each PlanItem constructor stamps a view-type code.
 * createHolder inflates the layout and holder for that code, and bindViewHolder casts the holder
 * back by the same code so it can fill its views from visibleItems at that position. Header rows
 * hand their arrow to ToggleViewHolder. Attraction rows load a poster through the shared Picasso,
 * open direction links and report detail taps to an optional ItemClickListener. Rest, arranged and
 * empty rows show times or links.
 */
package com.melvinor.android.ui.planView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.ui.planView.adapter.PlanExpandableAdapter;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PlanAdapter extends PlanExpandableAdapter<PlanAdapter.PlanItem> {
    /**
     * Used for string resources, toasts, starting view intents and the layout-direction check in
     * HeaderViewHolder.
     */
    private Context context;
    /**
     * Image loader supplied by the caller; each attraction bind starts a poster request on it.
     */
    Picasso picasso;
    /**
     * Null until setItemClickListener is called; AttractionViewHolder.onClick checks for null, so
     * detail taps are ignored when no listener is set.
     */
    PlanAdapter.ItemClickListener itemClickListener;

    public PlanAdapter(Context context, Picasso picasso) {
        super(context);
        this.context = context;
        this.picasso = picasso;
    }

    // view types: 1000 header, 1001 plan point, 1002 rest, 1003 arranged, 1004 empty
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Unknown codes fall through to the attraction row, the same holder that case 1001 builds,
        // so bindViewHolder's default cast still matches.
        switch (viewType) {
            case 1000:
                return new PlanAdapter.HeaderViewHolder(inflateItem(R.layout.item_header_expand, parent));
            case 1002:
                return new PlanAdapter.RestViewHolder(inflateItem(R.layout.row_reset, parent));
            case 1003:
                return new PlanAdapter.ArrangedViewHolder(inflateItem(R.layout.row_arranged, parent));
            case 1004:
                return new PlanAdapter.EmptyViewHolder(inflateItem(R.layout.row_empty, parent));
            case 1001:
                return new PlanAdapter.AttractionViewHolder(inflateItem(R.layout.row_plan, parent));
            default:
                return new PlanAdapter.AttractionViewHolder(inflateItem(R.layout.row_plan, parent));
        }

    }

    void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Must switch on the same codes as createHolder. RecyclerView reuses a holder only for its
        // own view type, so each cast here meets the class that was created for that code; a
        // mismatch would throw ClassCastException.
        switch (getItemViewType(position)) {
            case 1000:
                ((HeaderViewHolder) holder).bind(position);
                break;
            case 1002:
                ((RestViewHolder) holder).bind(position);
                break;
            case 1003:
                ((ArrangedViewHolder) holder).bind(position);
                break;
            case 1004:
                ((EmptyViewHolder) holder).bind(position);
                break;
            case 1001:
                ((AttractionViewHolder) holder).bind(position);
                break;
            default:
                ((AttractionViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView entry point; onCreateViewHolder only returns what createHolder builds,
        // which is typed as BaseViewHolder, so this cast holds.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class HeaderViewHolder extends ToggleViewHolder {
        ImageView arrowImage;
        TextView tvHeaderName;

        public HeaderViewHolder(View itemView) {
            // The arrow view is given to ToggleViewHolder's constructor and is also kept in
            // arrowImage for the layout change below.
            super(itemView, itemView.findViewById(R.id.img_arrow));
            arrowImage = itemView.findViewById(R.id.img_arrow);
            // New wrap-content params replace the ones the layout file gave the arrow, so any XML
            // rules or margins on it are dropped. The arrow is aligned to the parent's right only
            // for left-to-right layouts; otherwise it sits at the RelativeLayout's default
            // top-left position.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (Utility.isLeftToRight(context))
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowImage.setLayoutParams(layoutParams);
            tvHeaderName = itemView.findViewById(R.id.txt_header_name);
        }

        @Override
        public void bind(int position) {
            // The ToggleViewHolder bind runs first; then the title built by the two-string
            // PlanItem constructor is shown.
            super.bind(position);
            tvHeaderName.setText(visibleItems.get(position).title);
        }
    }

    public class AttractionViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.tvTimeStart)
        TextView tvTimeStart;
        @BindView(R.id.tvTimeEnd)
        TextView tvTimeEnd;
        @BindView(R.id.tvPlanTitle)
        TextView tvPlanTitle;
        @BindView(R.id.tvOfferTime)
        TextView tvOfferTime;
        @BindView(R.id.tvStep)
        TextView tvStep;
        @BindView(R.id.btnDetail)
        Button btnDetail;
        @BindView(R.id.imgRoute)
        ImageView imgRoute;
        @BindView(R.id.imPoster)
        ImageView imPoster;
        @BindView(R.id.imgType)
        ImageView imgType;
        @BindView(R.id.progressImage)
        ProgressBar progressImage;
        @BindView(R.id.layoutTimeBetween)
        RelativeLayout layoutTimeBetween;

        public AttractionViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. btnDetail is
            // null before this call, so its listener must be set after it. It is set once per
            // holder, not once per bind, and reads the current adapter position on each tap.
            ButterKnife.bind(this, itemView);
            btnDetail.setOnClickListener(this);
        }

        /**
         * Every value is read from visibleItems at the given position. Listeners created here
         * capture that position, whereas onClick reads getAdapterPosition at tap time.
         */
        public void bind(final int position) {

            // The title goes through Utility.truncate with a limit of 25.
            tvPlanTitle.setText(Utility.truncate(visibleItems.get(position).name, 25));
            tvTimeStart.setText(Utility.convertStringToDate(visibleItems.get(position).startTime));
            tvTimeEnd.setText(Utility.convertStringToDate(visibleItems.get(position).endTime));
            // Built as resource text + offeredTime + minutes text; for an offered time of 45, the
            // string "45" sits between the two resource strings.
            tvOfferTime.setText(context.getString(R.string.offer_time) + visibleItems.get(position).offeredTime + context.getString(R.string.minutse));
            // Picasso loads the item's image path appended to a fixed base address. On success the
            // spinner is hidden; onError leaves it showing.
            picasso.load("https://images.example/fa-IR/image/" + visibleItems.get(position).imageUrl).into(imPoster, new Callback() {
                @Override
                public void onSuccess() {
                    progressImage.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // Each bind replaces the previous listener. When there is no direction link, a short
            // toast is shown instead of launching a view intent.
            imgRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (visibleItems.get(position).directionLink != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(visibleItems.get(position).directionLink));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0645\u062e\u062a\u0635\u0627\u062a \u0645\u06a9\u0627\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // With no durationToNext, the whole between-points block is hidden rather than
            // emptied; a recycled row shows it again first.
            layoutTimeBetween.setVisibility(View.VISIBLE);
            if (visibleItems.get(position).durationToNext != null) {
                // Label text, then durationToNext as converted by Utility.offerTimeToHour, then
                // the minutes text.
                tvStep.setText(context.getString(R.string.distance_time) + Utility.offerTimeToHour(visibleItems.get(position).durationToNext) + context.getString(R.string.minutse));
            } else {
                layoutTimeBetween.setVisibility(View.INVISIBLE);
            }
            // Picks the icon by travelMode. Any value other than 1 or 0 hides the block, and
            // INVISIBLE rather than GONE keeps the row's height. For example, a driving leg that
            // has a duration keeps the block visible with the car icon.
            if (visibleItems.get(position).travelMode == 1) {
                imgType.setImageResource(R.drawable.ic_directions_car_black_24dp);
            } else if (visibleItems.get(position).travelMode == 0) {
                imgType.setImageResource(R.drawable.ic_directions_walk_black_24dp);
            } else {
                layoutTimeBetween.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION, for example after the holder's item was
            // removed, so the tap is dropped instead of indexing visibleItems with -1.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (v.getId() == R.id.btnDetail) {
                    // Reports the live position and the attraction's modelId to the listener.
                    itemClickListener.onItemClick(getAdapterPosition(), visibleItems.get(getAdapterPosition()).modelId);
                }
            }
        }
    }

    public class ArrangedViewHolder extends ChildViewHolder {
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R.id.tvMeetingLocation)
        TextView tvMeetingLocation;

        public ArrangedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position) {
            // Runs the ChildViewHolder bind before setting the arranged times.
            super.bind(position);
            tvEndTime.setText(Utility.convertStringToDate(visibleItems.get(position).arrangedEndTime));
            tvStartTime.setText(Utility.convertStringToDate(visibleItems.get(position).arrangedStartTime));
            // Same pattern as the route icon: opens meetingLocationLink in a view intent, or shows
            // the same toast text when the link is null.
            tvMeetingLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (visibleItems.get(position).meetingLocationLink != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(visibleItems.get(position).meetingLocationLink));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0645\u062e\u062a\u0635\u0627\u062a \u0645\u06a9\u0627\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    public class RestViewHolder extends ChildViewHolder {
        @BindView(R.id.tvResturant)
        TextView tvResturant;
        @BindView(R.id.tvRest)
        TextView tvRest;
        @BindView(R.id.imgResturant)
        ImageView imgResturant;

        public RestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int position) {
            super.bind(position);
            // Both the image and the name open restaurantLink in a view intent, reading it from
            // visibleItems at tap time.
            imgResturant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(visibleItems.get(position).restaurantLink));
                    context.startActivity(intent);
                }
            });
            tvResturant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(visibleItems.get(position).restaurantLink));
                    context.startActivity(intent);
                }
            });
            // The rest row reuses the title field: resource text + title + minutes text, with
            // title set by the (title, isRestaurant, restaurantLink) constructor.
            tvRest.setText(context.getString(R.string.rest_launch) + visibleItems.get(position).title + context.getString(R.string.minutse));
        }
    }

    public class EmptyViewHolder extends ChildViewHolder {
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.tvStartTime)
        TextView tvStartTime;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Shows the empty-slot times stored by the (startTime, endTime, isEmpty) constructor,
            // formatted by Utility.convertStringToDate.
            tvEndTime.setText(Utility.convertStringToDate(visibleItems.get(position).emptyEndTime));
            tvStartTime.setText(Utility.convertStringToDate(visibleItems.get(position).emptyStartTime));
        }
    }

    /**
     * One class carries the fields of all five row kinds. Each constructor passes its view-type
     * code to Item and fills only its own fields; the rest stay null, and travelMode stays 0
     * unless it is assigned.
     */
    public static class PlanItem extends Item {
        public String startTime;
        public String endTime;
        public String name;
        public String modelId;
        public String offeredTime;
        public String title;
        public String restaurantLink;
        public String arrangedStartTime;
        public String arrangedEndTime;
        public String meetingLocationLink;
        public String emptyStartTime;
        public String emptyEndTime;
        public String imageUrl;
        public String directionLink;
        public String durationToNext;
        public int travelMode;

        /**
         * Empty-slot row (1004). The boolean parameter keeps this overload apart from the
         * two-string header constructor. A call with a null third argument picks the three-string
         * arranged constructor instead, because null cannot be a boolean.
         */
        public PlanItem(String startTime, String endTime, boolean isEmpty) {
            super(1004);
            this.emptyEndTime = endTime;
            this.emptyStartTime = startTime;

        }

        /**
         * Used for headers (type 1000). For example, "First day" and "2024-03-01" give the title
         * "First day  2024-03-01", with two spaces.
         */
        public PlanItem(String day, String date) {
            super(1000);
            this.title = day + "  " + date;
        }

        /**
         * Rest row (1002); RestViewHolder shows title between the rest and minutes strings.
         */
        public PlanItem(String title, boolean isRestaurant, String restaurantLink) {
            super(1002);
            this.title = title;
            this.restaurantLink = restaurantLink;
        }

        /**
         * Arranged row (1003); a null meetingLocationLink makes the holder show a toast instead of
         * opening a link.
         */
        public PlanItem(String arrangedStartTime, String arrangedEndTime, String meetingLocationLink) {
            super(1003);
            this.arrangedStartTime = arrangedStartTime;
            this.arrangedEndTime = arrangedEndTime;
            this.meetingLocationLink = meetingLocationLink;
        }

        /**
         * Attraction row (1001) built from plan data; getModel() is called with no null check, so
         * every PlanBean passed here needs a model.
         */
        public PlanItem(PlanModel.DataBean.PlanBean planBean) {
            super(1001);
            this.name = planBean.getModel().getName();
            this.modelId = planBean.getModel().getId();
            this.endTime = planBean.getEndTime();
            this.startTime = planBean.getStartTime();
            // String.valueOf turns the offered time into text for the offer label, so 45 becomes
            // "45".
            this.offeredTime = String.valueOf(planBean.getModel().getOffered_time());
            // Only the first image is used, and only when the list is non-null and non-empty;
            // otherwise imageUrl stays null.
            if (planBean.getModel().getImages() != null && planBean.getModel().getImages().size() > 0)
                this.imageUrl = planBean.getModel().getImages().get(0).getImage_url();
            if (planBean.getDurationToNext() != null)
                this.durationToNext = planBean.getDurationToNext().getDuration();
            // Maps the mode string to the codes AttractionViewHolder.bind checks: "driving" gives
            // 1 (car icon) and "walking" gives 0 (walk icon). When durationToNext or its mode is
            // missing, -1 makes bind hide the between-points block.
            if (planBean.getDurationToNext() != null && planBean.getDurationToNext().getMode() != null) {
                if (planBean.getDurationToNext().getMode().equals("driving"))
                    this.travelMode = 1;
                else if (planBean.getDurationToNext().getMode().equals("walking"))
                    this.travelMode = 0;
            } else {
                this.travelMode = -1;
            }
            if (planBean.getGoogleDirectionLink() != null) {
                this.directionLink = planBean.getGoogleDirectionLink();
            }
        }
    }

    public interface ItemClickListener {

        /**
         * Receives the row's adapter position and the attraction's modelId when its detail button
         * is tapped.
         */
        void onItemClick(int position, String attractionId);
    }

}
