/*
 * RecyclerView adapter that shows a user's plans as rows. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands the plan at that position to the ViewHolder, which fills the
 * texts, loads images through the shared Picasso and reports clicks. The list passed to the
 * constructor is kept by reference, so addPlan appends to the caller's list. Rows also read the
 * adapter's profileImage, set through setUserInfo, and the optional click listener.
 */
package com.melvinor.android.ui.userprofile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.utils.Utility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserPlanAdapter extends RecyclerView.Adapter {
    /**
     * bindPlan reads profileImage for every row, so setUserInfo must be called before rows are
     * bound.
     */
    String profileImage;
    String userName;
    Picasso picasso;
    OnPlanClickListener planClickListener;
    private List<UserPlan> plans;
    private Context context;


    public UserPlanAdapter(Context context, List<UserPlan> plans, Picasso picasso) {
        this.context = context;
        this.plans = plans;
        this.picasso = picasso;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Appends to the backing list and announces only the new last index; with 3 plans the new one
     * goes to index 3, and just that row is bound.
     */
    public void addPlan(UserPlan plan) {
        plans.add(plan);
        notifyItemInserted(plans.size() - 1);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_plan, parent, false);

        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindPlan(plans.get(position));
    }

    public void setPlanClickListener(OnPlanClickListener planClickListener) {
        this.planClickListener = planClickListener;
    }

    /**
     * Redraws all rows, because every bound row shows the profile image.
     */
    public void setUserInfo(String userName, String profileImage) {
        this.userName = userName;
        this.profileImage = profileImage;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.tvtvDescription)
        TextView tvtvDescription;
        @BindView(R.id.imgPlan)
        ImageView imgPlan;
        @BindView(R.id.imgLike)
        ImageView imgLike;
        @BindView(R.id.imgProfile)
        ImageView imgProfile;
        @BindView(R.id.progressImage)
        ProgressBar progressImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

        }

        void bindPlan(UserPlan plan) {
            tvCity.setText(plan.getPostable().getCity().getName());
            tvName.setText(plan.getUser().getFull_name());
            // Loads the avatar only when the name is non-empty, converting it to a URL at size 400
            // and showing a placeholder while it loads.
            if (!profileImage.equals(""))
                picasso.load(Utility.convertImageName2Url(profileImage, 400))
                        .placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgProfile);
            tvtvDescription.setText(plan.getContent());
            // The plan image URL is a fixed prefix followed by plan.getImage(). The spinner hides
            // on success, while on error only the fallback image is set.
            picasso.load("https://melvinor.com/fa-IR/image/" + plan.getImage()).into(imgPlan, new Callback() {
                @Override
                public void onSuccess() {
                    progressImage.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    imgPlan.setImageResource(R.drawable.no_image);
                }
            });
            // The heart icon is filled when the likes list has any entry and outlined when it is
            // empty; the number shown comes from getLikesCount, not from that list's size.
            if (plan.getLikes().size() == 0)
                imgLike.setImageResource(R.drawable.ic_favorite_border_grey_700_24dp);
            else
                imgLike.setImageResource(R.drawable.ic_favorite_red_700_24dp);
            tvLike.setText(String.valueOf(plan.getLikesCount()));

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's index at click time, and the plan passed on is
            // looked up again from the list at that index.
            if (planClickListener != null)
                planClickListener.onPlanClick(getAdapterPosition(), plans.get(getAdapterPosition()));

        }
    }

    public interface OnPlanClickListener {
        void onPlanClick(int adapterPosition, UserPlan plan);
    }
}
