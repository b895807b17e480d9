/*
 * Shows one tour leader's profile: name, counts, bio, photo, a score gauge and two paged lists of
 * attractions and plans. The view is built once in onCreateView, which attaches itself to the
 * injected presenter and starts four requests. The presenter later calls back into the show
 * methods. Each list keeps its own page counter, and every response bumps that counter. The list's
 * load-more listener then requests the next page with the counter's current value. Taps on list
 * items open the attraction or plan detail screen through the navigation manager.
 */
package com.melvinor.android.ui.profiletourleader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.plandetail.PlanDetailFragment;
import com.melvinor.android.ui.userprofile.UserAttractionAdapter;
import com.melvinor.android.ui.userprofile.UserPlanAdapter;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.progress.DiffreViewApi19;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfileTourLeaderFragment extends BaseFragment implements ProfileTourLeaderContract.ProfileTourLeaderView,
        UserAttractionAdapter.OnAttractionClickListener, UserPlanAdapter.OnPlanClickListener{

    @BindView(R.id.tvLeaderAttraction)
    TextView tvLeaderAttraction;

    @BindView(R.id.tvLeaderPlan)
    TextView tvLeaderPlan;

    @BindView(R.id.imgLeaderProfile)
    CircleImageView imgLeaderProfile;

    @BindView(R.id.tvNameLeader)
    TextView tvNameLeader;

    @BindView(R.id.tvBio)
    TextView tvBio;

    @BindView(R.id.tvShop)
    TextView tvShop;

    @BindView(R.id.scoreLeader)
    DiffreViewApi19 scoreLeader;

    @BindView(R.id.rvTours)
    EndlessLinearLayoutRecyclerview rvTours;

    @BindView(R.id.rvPlanLeader)
    EndlessLinearLayoutRecyclerview rvPlanLeader;

    @BindView(R.id.rvAttractionLeader)
    EndlessLinearLayoutRecyclerview rvAttractionLeader;

    @BindView(R.id.loadinglayoutTour)
    LoadingLayout loadinglayoutTour;

    @BindView(R.id.loadinglayoutAttraction)
    LoadingLayout loadinglayoutAttraction;

    @BindView(R.id.loadinglayoutPlanLeader)
    LoadingLayout loadinglayoutPlanLeader;

    @BindView(R.id.loadingLayoutLeader)
    LoadingLayout loadingLayoutLeader;


    @Inject
    ProfileTourLeaderPresenterImpl presenter;

    @Inject
    Picasso picasso;

    @Inject
    PreferenceStore scoreConfig;

    /**
     * Read once from the fragment arguments and reused for every request, including the load-more
     * requests.
     */
    String username;

    View rootView;

    UserAttractionAdapter attractionAdapter;
    UserPlanAdapter planAdapter;

    /**
     * Next page to request for each list. Each starts at 1 and goes up by one per response, so the
     * first load-more after page 1 asks for page 2.
     */
    int attractionPage = 1;
    int planPage = 1;

    /**
     * Stores the name under the "username" key, which onCreateView reads back, defaulting to
     * "none" when the key is absent.
     */
    public static ProfileTourLeaderFragment newInstance(String username) {
        Bundle args = new Bundle();
        args.putString("username", username);

        ProfileTourLeaderFragment fragment = new ProfileTourLeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The shop text view opens this fixed web address through a generic VIEW intent; the view
     * argument is not used.
     */
    private void openMarket(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://tourshop.example/market/"));
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position, UserAttraction item) {
        // Only status 1 opens the attraction detail, passing the item id under "itemid". Status 0
        // and every other value each show their own short toast instead.
        if (item.getStatus() == 0) {
            Toast.makeText(getContext(), "جاذبه در دست بررسی\u200c است ", Toast.LENGTH_SHORT).show();
        } else if (item.getStatus() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("itemid", item.getId());
            getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle), true);
        } else {
            Toast.makeText(getContext(), "جاذبه تایید نشده \u200cاست ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlanClick(int position, UserPlan item) {
        // The whole plan is passed as a Serializable under "useritem", so the detail screen gets
        // the object rather than an id.
        Bundle bundle = new Bundle();
        bundle.putSerializable("useritem", item);
        getNavigationManager().openFragment(PlanDetailFragment.newInstance(bundle), true);
    }

    @Override
    public void showToast(String message) {

    }


    @Override
    public void showPlans(PaginationPlan<UserPlan> plans) {
        // The empty-state text, image and button appear only when the first page is empty. An
        // empty later page adds nothing and changes nothing here. With a non-empty first page, the
        // adapter takes its header name and image from the first plan's user.
        if (plans.data.posts.data.size() == 0 && planPage == 1) {
            loadinglayoutPlanLeader.setErrorText("این تور لیدر تا به حال پلن سفری ارائه نداده است");
            loadinglayoutPlanLeader.setDrawableImage(R.drawable.no_image, true);
            loadinglayoutPlanLeader.setVisibilyButton();
        }else if (planPage == 1)
            planAdapter.setUserInfo(plans.data.posts.data.get(0).getUser().getFull_name(), plans.data.posts.data.get(0).getUser().getImage());

        // Loading is reset only while current_page differs from last_page. On the last page it is
        // left unchanged, so the list's loading state from that point is whatever it was before
        // this call.
        if (!plans.data.posts.current_page.equals(plans.data.posts.last_page))
            rvPlanLeader.setLoading(false);

        // Incremented for every response, even an empty one, so planPage always names the page
        // after the last one received.
        planPage++;

        for (UserPlan plan : plans.data.posts.data)
            planAdapter.addPlan(plan);
    }


    @Override
    public void showScore(Score score) {
        // Only the score is cast, so the division is done in floating point. For example, a score
        // of 30 with a maximum of 100 gives progress 0.3 and the text "30 /100".
        scoreLeader.setProgress((float) score.getData() / scoreConfig.getMaxLottery());
        scoreLeader.setText(score.getData()+ " /" + scoreConfig.getMaxLottery());
    }

    @Override
    public void showProfile(UserProfile profile) {
        // Moves the header out of state 1, which onCreateView sets when it starts the requests,
        // once profile data is here.
        loadingLayoutLeader.setState(2);
        tvNameLeader.setText(profile.getData().getProfile().getFull_name());
        tvLeaderPlan.setText(String.valueOf(profile.getData().getProfile().getPlans_count()));
        tvLeaderAttraction.setText(String.valueOf(profile.getData().getProfile().getAttractions_count()));
        // The bio is set only when user info exists; otherwise tvBio keeps its layout text.
        if (profile.getData().getProfile().getUser_info()!=null)
            tvBio.setText(profile.getData().getProfile().getUser_info().getBio());
        tvShop.setOnClickListener(view -> {
            openMarket(view);
        });


        // Requests the image at size 200 via the utility converter; the grey account icon shows
        // until Picasso finishes loading.
        picasso.load(Utility.convertImageName2Url(profile.getData().getProfile().getImage(),200))
                .placeholder(R.drawable.ic_account_circle_grey_600_48dp)
                .into(imgLeaderProfile);
    }

    @Override
    public void showAttractions(PaginationAttraction<UserAttraction> attractions) {
        // An empty first page hides the whole attraction list rather than showing an empty state,
        // unlike the plan list.
        if (attractions.data.attractions.data.size() == 0 && attractionPage == 1)
            rvAttractionLeader.setVisibility(View.GONE);
        if (!attractions.data.attractions.current_page.equals(attractions.data.attractions.last_page))
            rvAttractionLeader.setLoading(false);

        attractionPage++;
        for (UserAttraction attraction : attractions.data.attractions.data) {
            attractionAdapter.addAttraction(attraction);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached, so when the fragment's view is created again the same view is
        // returned. Binding, requests and adapter setup then run only once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_profile_tour_leader, container, false);

            ButterKnife.bind(this, rootView);

            // The presenter needs this view before any load call, because every response is
            // forwarded to it.
            presenter.attachView(this);
            assert getArguments() != null;
            // A missing "username" key falls back to "none", which is then sent in all four
            // requests.
            username = getArguments().getString("username", "none");

            presenter.loadScore(username);
            presenter.loadProfile(username);
            presenter.loadAttractions(username, attractionPage);
            presenter.loadPlans(username, planPage);

            loadinglayoutTour.setVisibility(View.GONE);
            loadingLayoutLeader.setState(1);

            // Both adapters start with empty lists; rows arrive only through addAttraction and
            // addPlan in the show methods.
            attractionAdapter = new UserAttractionAdapter(getActivity(), new ArrayList<>());
            planAdapter = new UserPlanAdapter(getActivity(), new ArrayList<>(), picasso);

            // The attraction list scrolls horizontally, while the plan list gets a default
            // vertical manager below.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            rvAttractionLeader.setLayoutManager(linearLayoutManager);

            rvPlanLeader.setNestedScrollingEnabled(false);
            rvPlanLeader.setHasFixedSize(false);

            rvAttractionLeader.setNestedScrollingEnabled(false);
            rvAttractionLeader.setHasFixedSize(false);

            rvAttractionLeader.setAdapter(attractionAdapter);
            rvPlanLeader.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPlanLeader.setAdapter(planAdapter);

            // Both listeners read the page field at call time, so they always request the page
            // after the last response counted by the show methods.
            rvPlanLeader.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadPlans(username, planPage);
                }
            });

            rvAttractionLeader.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadAttractions(username, attractionPage);
                }
            });

            planAdapter.setPlanClickListener(this);
            attractionAdapter.setItemClickListener(this);


        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
