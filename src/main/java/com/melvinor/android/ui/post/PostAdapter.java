/*
 * Feeds a RecyclerView with a list of PostEvent rows, turning type 0 into an attraction card and
 * type 1 into a plan card. getItemViewType and onCreateViewHolder pick the layout and holder from
 * the same number, and onBindViewHolder then casts the holder back by the event's type. Holders
 * load images with the shared Picasso instance and report taps through the two listener
 * interfaces. The owner sets these listeners after construction, and until then taps are ignored.
 */
package com.melvinor.android.ui.post;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows PostEvent rows of two kinds, chosen by PostEvent.type. The list is held by reference,
 * so rows the owner adds show up after a notify call.
 */
public class PostAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Holds the list size taken at construction; later changes to the list do not update it.
     */
    int cachedCount;
    OnItemClickListener clickListener;
    OnLikeClickListener likeListener;
    private ArrayList<PostEvent> items;
    Picasso picasso;

    public PostAdapter(ArrayList<PostEvent> items, Context context, Picasso picasso) {
        this.items = items;
        this.context = context;
        cachedCount = this.items.size();
        this.picasso = picasso;
    }

    /**
     * Empties the list the owner also holds, so the owner's reference sees the cleared list too,
     * then redraws every row.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    void setClickListener(OnItemClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    void setLikeListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count follows adds and clears made through the shared
        // reference.
        return this.items.size();
    }

    // 0 = attraction row, 1 = plan row
    @Override
    public int getItemViewType(int position) {
        switch (this.items.get(position).type) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                // Any other type value maps to -1, which falls to the default branch of
                // onCreateViewHolder.
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        PostEvent event = items.get(position);
        if (event != null) {
            // The casts rely on getItemViewType mapping the same type value to the holder made
            // in onCreateViewHolder, so the two switches must stay in step.
            switch (event.type) {
                case 0:
                    ((AttractionViewHolder) vh).bind(items.get(position));
                    break;
                case 1:
                    ((PlanViewHolder) vh).bind(items.get(position));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType is the value getItemViewType returned for the position being created.
        switch (viewType) {
            case 0:
                // Inflating with attachToRoot false lets RecyclerView add the row itself while the
                // row still takes its layout params from parent.
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_attraction, parent, false);
                vh = new AttractionViewHolder(v);
                break;
            case 1:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_user_plan, parent, false);
                vh = new PlanViewHolder(v1);
                break;
            default:
                vh = null;
                break;
        }
        return vh;
    }

    public interface OnItemClickListener {
        /**
         * The ImageView is passed so the receiver can use it; PostFragment uses it as the shared
         * element when opening a plan.
         */
        void onItemClick(int position, PostEvent item, ImageView imageView);
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, PostEvent item);
    }

    public class AttractionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgAttraction)
        ImageView imgAttraction;
        @BindView(R.id.imgAttractionUser)
        ImageView imgAttractionUser;
        @BindView(R.id.tvAttractionUser)
        TextView tvAttractionUser;

        public AttractionViewHolder(View view) {
            super(view);
            // Binding fills the three @BindView fields from this row view; bind relies on them
            // being set.
            ButterKnife.bind(this, view);

            // For attraction cards the whole row is clickable. For plan cards only the head and
            // like areas react.
            view.setOnClickListener(this);
        }

        void bind(PostEvent item) {
            // Builds the post image URL from its name and 400, fits it to 1024 by 600 with
            // centerCrop, and shows the no_image drawable if loading fails.
            picasso.load(Utility.convertImageName2Url(item.post.getImage(), 400))
                    .resize(1024, 600).centerCrop()
                    .into(imgAttraction, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            imgAttraction.setImageResource(R.drawable.no_image);
                        }
                    });
            tvAttractionUser.setText(item.post.getUser().getFull_name());
            // The avatar is drawn at 100 by 100, with a grey account icon while it loads.
            picasso.load(Utility.convertImageName2Url(item.post.getUser().getImage(), 100))
                    .resize(100, 100)
                    .placeholder(R.drawable.ic_account_circle_grey_600_48dp)
                    .into(imgAttractionUser);
        }

        @Override
        public void onClick(View v) {
            if (PostAdapter.this.clickListener != null) {
                PostAdapter.this.clickListener
                        .onItemClick(getAdapterPosition(), items.get(getAdapterPosition()), imgAttraction);
            }
        }
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgPlan)
        ImageView imgPlan;
        @BindView(R.id.imgProfile)
        ImageView imgProfile;
        @BindView(R.id.imgLike)
        ImageView imgLike;
        @BindView(R.id.layoutLike)
        LinearLayout layoutLike;
        @BindView(R.id.layoutHead)
        RelativeLayout layoutHead;
        @BindView(R.id.tvtvDescription)
        TextView tvtvDescription;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.progressImage)
        ProgressBar progressImage;

        public PlanViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the two listeners are attached, since layoutHead and
            // layoutLike are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            layoutHead.setOnClickListener(this);
            layoutLike.setOnClickListener(this);

        }

        void bind(final PostEvent item) {
            picasso.load(Utility.convertImageName2Url(item.post.getImage(), 400))
                    .centerCrop()
                    .resize(1024, 600)
                    .into(imgPlan, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The progress spinner hides only on success; on error the no_image
                            // drawable shows and the spinner's visibility is left as it was.
                            progressImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            imgPlan.setImageResource(R.drawable.no_image);
                        }
                    });
            tvtvDescription.setText(item.post.getContent());
            tvLike.setText(String.valueOf(item.post.getLikesCount()));

            tvCity.setText(item.post.getPostable().getCity().getName());
            tvName.setText(item.post.getUser().getFirst_name() + " " + item.post.getUser().getLast_name());
            // The heart is filled when the likes list has any entry and outlined when it is empty;
            // PostFragment.showLike swaps this list after a like call to flip the icon.
            if (item.post.getLikes().size() == 0) {
                imgLike.setImageResource(R.drawable.ic_favorite_border_grey_700_24dp);
            } else {
                imgLike.setImageResource(R.drawable.ic_favorite_red_700_24dp);
            }


            picasso.load(Utility.convertImageName2Url(item.post.getUser().getImage(), 100))
                    .resize(100, 100)
                    .placeholder(R.drawable.ic_account_circle_grey_600_48dp)
                    .into(imgProfile);
        }

        @Override
        public void onClick(View v) {

            // Both checks use the clicked view's id. A tap on the head reports an item click with
            // imgPlan, and a tap on the like area reports a like; each fires only if its listener
            // is set.
            if (PostAdapter.this.clickListener != null && v.getId() == R.id.layoutHead) {
                PostAdapter.this.clickListener.onItemClick(getAdapterPosition(), items.get(getAdapterPosition()), imgPlan);
            }

            if (PostAdapter.this.likeListener != null && v.getId() == R.id.layoutLike) {
                PostAdapter.this.likeListener.onLikeClick(getAdapterPosition(), items.get(getAdapterPosition()));
            }
        }
    }
}
