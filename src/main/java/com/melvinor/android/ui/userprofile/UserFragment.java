/*
 * Shows a user profile screen with score, name, picture and paged lists of the user's attractions
 * and plans, either for the signed-in user or, in mode 1, for a username passed in the arguments.
 * onCreateView inflates once, wires adapters and listeners, and asks the injected presenter for
 * profile, attractions, plans and, for the own profile only, the score. Results come back through
 * the show* methods of the view contract, which fill the views and advance the page counters. The
 * load-more listeners reuse those counters and the username field. Changing the picture runs
 * through a permission check, a chooser, onActivityResult and a presenter upload, and showImage
 * stores the user that comes back.
 */
package com.melvinor.android.ui.userprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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

import com.google.gson.Gson;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.Score;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.UserProfile;
import com.melvinor.android.pojo.UserUpdate;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.services.bus.BusProvider;
import com.melvinor.android.services.bus.MessageEvent;
import com.melvinor.android.ui.addAttraction.AddAttractionActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.login.LoginFragment;
import com.melvinor.android.ui.plandetail.PlanDetailFragment;
import com.melvinor.android.ui.register.RegisterFragment;
import com.melvinor.android.utils.RealPathUtil;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.progress.DiffreViewApi19;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Serves as the presenter's view and as the click listener for both adapters, so loaded data and
 * item clicks all return to this one instance.
 */
public class UserFragment extends BaseFragment implements UserAttractionAdapter.OnAttractionClickListener, UserPlanAdapter.OnPlanClickListener, UserProfileContract.UserView {
    @Inject
    public UserProfileContract.UserPresenter presenter;
    @BindView(R.id.rvAttraction)
    EndlessLinearLayoutRecyclerview rvAttraction;
    @BindView(R.id.tvUserAttraction)
    TextView tvUserAttraction;
    @BindView(R.id.tvUserPlan)
    TextView tvUserPlan;
    @BindView(R.id.progreesUserLoad)
    ProgressBar progreesUserLoad;
    @BindView(R.id.tvNameProfile)
    TextView tvNameProfile;
    @BindView(R.id.rvPlan)
    EndlessLinearLayoutRecyclerview rvPlan;
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.btnLoginProfile)
    Button btnLoginProfile;
    @BindView(R.id.btnRegisterProfile)
    Button btnRegisterProfile;
    @BindView(R.id.btnAddAttraction)
    Button btnAddAttraction;
    @BindView(R.id.scrollProfile)
    NestedScrollView scrollProfile;
    @BindView(R.id.layoutLogin)
    RelativeLayout layoutLogin;
    @BindView(R.id.loadinglayoutAttraction)
    LoadingLayout loadinglayoutAttraction;
    @BindView(R.id.loadinglayoutPlan)
    LoadingLayout loadinglayoutPlan;
    @BindView(R.id.progressScore)
    DiffreViewApi19 progressScore;
    @Inject
    PreferenceStore localePreferences;
    @Inject
    PreferenceStore preferences;
    @Inject
    Picasso imageLoader;
    /**
     * Cached inflated layout; once it is set, later onCreateView calls return it instead of
     * inflating and binding again.
     */
    View rootView;
    /**
     * Host activity, set in onAttach; also used for toasts and to find the view pager.
     */
    AppCompatActivity activity;
    UserAttractionAdapter attractionAdapter;
    UserPlanAdapter planAdapter;
    /**
     * 1 means another user's profile named in the arguments; any other value, including the
     * default -1, means the signed-in user. It is read from the arguments on every onCreateView.
     */
    int mode = -1;
    /**
     * Holds the bare image name of the shown profile, not a full URL; showProfile fills it.
     */
    String imageUrl = "";
    String fullName = "";
    /**
     * Pager of the host activity; resetPager moves it to its first page.
     */
    ViewPager viewPager;
    /**
     * These hold the next page to request for each list, starting at 1. They are raised after
     * every response, even on the last page, and go back to 1 when the own profile reloads.
     */
    int attractionPage = 1;
    int planPage = 1;
    /**
     * Username that load-more requests use, so later pages come from the same profile as the first
     * one.
     */
    String username = "";

    /**
     * Arguments are read back in onCreateView: mode on every call, username only when mode is 1.
     */
    public static UserFragment newInstance(int mode, String username) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when no token is stored: disables score, picture and add button, dims the picture, and
     * hides both lists behind zero counts.
     */
    private void showGuestState() {

        progressScore.setEnabled(false);
        imgUserProfile.setEnabled(false);
        btnAddAttraction.setEnabled(false);
        imgUserProfile.setAlpha(0.5f);
        tvNameProfile.setText(getString(R.string.your_name));
        tvUserAttraction.setText("0");
        rvAttraction.setVisibility(View.GONE);
        rvPlan.setVisibility(View.GONE);
        tvUserPlan.setText("0");
    }

    /**
     * Re-enables what showGuestState disabled and shows both lists; names and counts are left for
     * showProfile to fill.
     */
    private void showLoggedInState() {

        progressScore.setEnabled(true);
        imgUserProfile.setEnabled(true);
        btnAddAttraction.setEnabled(true);
        imgUserProfile.setAlpha(1f);
        rvPlan.setVisibility(View.VISIBLE);
        rvAttraction.setVisibility(View.VISIBLE);
    }

    /**
     * The button of the empty plan layout uses this to send the host pager to its first page.
     */
    private void resetPager() {

        viewPager.setCurrentItem(0);
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Without read permission this call only requests it with code 123 and opens nothing.
     * Otherwise the chooser result returns to onActivityResult under request code 100, which reads
     * only the single data URI.
     */
    public void pickImage() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    123);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), 100);
        }
    }

    /**
     * Status 0 shows the under-review toast, 1 opens the attraction detail with its id under
     * itemid, and any other value shows the reject toast, so only status 1 navigates.
     */
    @Override
    public void onItemClick(int position, UserAttraction item) {
        if (item.getStatus() == 0)
            Toast.makeText(activity, getString(R.string.attraction_review), Toast.LENGTH_SHORT).show();
        else if (item.getStatus() == 1) {
            Bundle args = new Bundle();
            args.putInt("itemid", item.getId());
            getNavigationManager().openFragment(AttractionDetailFragment.newInstance(args), true);
        } else
            Toast.makeText(activity, getString(R.string.attraction_reject), Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the whole plan item, serialized under useritem, rather than an id.
     */
    @Override
    public void onPlanClick(int position, UserPlan item) {
        Bundle args = new Bundle();
        args.putSerializable("useritem", item);
        getNavigationManager().openFragment(PlanDetailFragment.newInstance(args), true);
    }

    @Override
    public void showPlans(PaginationPlan<UserPlan> plans) {
        // An empty first page turns the plan loading layout into a prompt whose button calls
        // resetPager; an empty later page changes nothing here.
        if (plans.data.posts.data.size() == 0 && planPage == 1) {
            loadinglayoutPlan.setErrorText("");
            loadinglayoutPlan.setButtonColor(R.color.colorPrimaryDark);
            loadinglayoutPlan.setButtonText(getString(R.string.make_your_plan));
            loadinglayoutPlan.setDrawableImage(R.drawable.no_image, false);
            loadinglayoutPlan.setErrorClickListener(() -> resetPager());
        }
        // The loading flag is cleared only while pages remain: current 2 of last 3 clears it, 3 of
        // 3 leaves it set. The check uses equals, so the page values are objects, not primitives.
        if (!plans.data.posts.current_page.equals(plans.data.posts.last_page))
            rvPlan.setLoading(false);
        // Raised even on the last page, so a further load-more would ask for the page after it.
        planPage = planPage + 1;
        for (UserPlan plan : plans.data.posts.data)
            planAdapter.addPlan(plan);
        // Reapplied after every page so the plans get the name and image name last stored by
        // showProfile; before the profile arrives both are empty strings.
        planAdapter.setUserInfo(fullName, imageUrl);
    }

    @Override
    public void showScore(Score score) {
        // Only the signed-in user's score is saved; a viewed user's score is shown but not stored.
        if (mode != 1) {
            preferences.setScore(score.getData());
        }
        // The float cast comes before the division, so a score of 30 with a maximum of 100 gives
        // 0.3 instead of integer 0, and the text reads 30 /100.
        progressScore.setProgress((float) score.getData() / preferences.getMaxLottery());
        progressScore.setText(score.getData() + " /" + preferences.getMaxLottery());
    }

    @Override
    public void showProfile(UserProfile userProfile) {
        // Kept for the plan pages, which hand it to the plan adapter with imageUrl.
        fullName = userProfile.getData().getProfile().getFull_name();
        // In either mode, the add button shows only when the profile's username equals the stored
        // user's.
        if (userProfile.getData().getProfile().getUsername().equals(preferences.getUser().getUsername()))
            btnAddAttraction.setVisibility(View.VISIBLE);
        else
            btnAddAttraction.setVisibility(View.GONE);
        // Mode 1 swaps the spinner for the content that onCreateView hid, and builds the picture
        // URL through Utility with the argument 400.
        if (mode == 1) {
            progreesUserLoad.setVisibility(View.GONE);
            scrollProfile.setVisibility(View.VISIBLE);
            imageLoader.load(Utility.convertImageName2Url(userProfile.getData().getProfile().getImage(), 400)).placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgUserProfile);
            tvNameProfile.setText(userProfile.getData().getProfile().getFull_name());
            // showPlans later hands this bare image name to the plan adapter too.
            imageUrl = userProfile.getData().getProfile().getImage();
            tvUserAttraction.setText(String.valueOf(userProfile.getData().getProfile().getAttractions_count()));
            tvUserPlan.setText(String.valueOf(userProfile.getData().getProfile().getPlans_count()));
            // Hands the name and image to the plan adapter right away; the other branch leaves
            // this to the next showPlans call.
            planAdapter.setUserInfo(userProfile.getData().getProfile().getFull_name(), userProfile.getData().getProfile().getImage());
        } else {
            // The own profile loads its picture from a fixed image host path plus the image name,
            // with the app icon as placeholder.
            imageUrl = userProfile.getData().getProfile().getImage();
            tvNameProfile.setText(userProfile.getData().getProfile().getFull_name());
            tvUserAttraction.setText(String.valueOf(userProfile.getData().getProfile().getAttractions_count()));
            tvUserPlan.setText(String.valueOf(userProfile.getData().getProfile().getPlans_count()));
            imageLoader.load("https://travelapp.example/fa-IR/image/" + userProfile.getData().getProfile().getImage()).placeholder(R.drawable.icon_app).into(imgUserProfile);
            // The stored user is rebuilt from the server's name and image fields. Token, email,
            // phone number, birthday and gender are kept from preferences because the profile
            // response does not supply them here.
            UserModel user = new UserModel();
            user.setUserToken(preferences.getUserToken());
            user.setEmail(preferences.getUser().getEmail());
            user.setPhone_number(preferences.getUser().getPhone_number());
            user.setFullName(userProfile.getData().getProfile().getFull_name());
            user.setImage(userProfile.getData().getProfile().getImage());
            user.setUsername(userProfile.getData().getProfile().getUsername());
            user.setFullName(userProfile.getData().getProfile().getFull_name());
            user.setFirst_name(userProfile.getData().getProfile().getFirst_name());
            user.setLast_name(userProfile.getData().getProfile().getLast_name());
            user.setBirthday(preferences.getUser().getBirthday());
            user.setGender(preferences.getUser().getGender());
            // Overwrites the stored user, so later preferences.getUser() calls see the server's
            // name and username.
            preferences.saveUser(user);
        }
    }

    @Override
    public void showAttractions(PaginationAttraction<UserAttraction> attractions) {
        // An empty first page makes the attraction layout show its button, state 4, an image and a
        // fixed message.
        if (attractions.data.attractions.data.size() == 0 && attractionPage == 1) {
            loadinglayoutAttraction.setVisibilyButton();
            loadinglayoutAttraction.setState(4);
            loadinglayoutAttraction.setDrawableImage(R.drawable.no_image, true);
            loadinglayoutAttraction.setErrorText("\u062a\u0627 \u0628\u0647 \u062d\u0627\u0644 \u062c\u0627\u0630\u0628\u0647 \u0627\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ");
        }
        // Same page rule as showPlans: the loading flag is cleared only while current_page differs
        // from last_page.
        if (!attractions.data.attractions.current_page.equals(attractions.data.attractions.last_page))
            rvAttraction.setLoading(false);
        // Counts up after every response, even an empty or last page.
        attractionPage = attractionPage + 1;
        for (UserAttraction attraction : attractions.data.attractions.data)
            attractionAdapter.addAttraction(attraction);
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showImage(ResponseBody responseBody) {
        Gson gson = new Gson();
        UserUpdate user = null;
        try {
            // string() reads the whole body, and an OkHttp body can be read only once. If reading
            // fails with IOException, user stays null and neither the stored user nor the picture
            // changes.
            user = gson.fromJson(responseBody.string(), UserUpdate.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (user != null) {
            // The response's user fields replace the stored ones; token, email, phone number,
            // birthday and gender are kept from preferences.
            UserModel userModel = new UserModel();
            userModel.setUserToken(preferences.getUserToken());
            userModel.setEmail(preferences.getUser().getEmail());
            userModel.setPhone_number(preferences.getUser().getPhone_number());
            userModel.setBirthday(preferences.getUser().getBirthday());
            userModel.setGender(preferences.getUser().getGender());
            userModel.setImage(user.getData().getUser().getImage());
            userModel.setUsername(user.getData().getUser().getUsername());
            userModel.setFullName(user.getData().getUser().getFull_name());
            userModel.setFirst_name(user.getData().getUser().getFirst_name());
            userModel.setLast_name(user.getData().getUser().getLast_name());
            preferences.saveUser(userModel);
            // Loads the new picture from the fixed image host path with no placeholder, unlike
            // showProfile.
            imageLoader.load("https://travelapp.example/fa-IR/image/" + user.getData().getUser().getImage()).into(imgUserProfile);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the chooser opened by pickImage (code 100), and only when it finished OK
        // with data.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Any exception from resolving the path or calling the upload is caught below, and
            // handling then ends without any message.
            try {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (data.getData() != null) {

                    Uri selectedImage = data.getData();
                    // Turns the content URI into a file path, which the presenter uploads.
                    String filePath = RealPathUtil.getPathFromUri(getContext(), selectedImage);
                    presenter.uploadImage(filePath);

                }

            } catch (Exception ex) {

            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before onCreateView, which needs presenter, preferences and imageLoader.
        AndroidSupportInjection.inject(this);
        // Any Activity passes this check, but the cast below needs an AppCompatActivity; a plain
        // Activity fails there with ClassCastException.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnUserFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // Java assertions are normally off on Android, so this does not stop a fragment that has
        // no arguments; arguments must be set, as newInstance does.
        assert getArguments() != null;
        mode = getArguments().getInt("mode", -1);
        // Inflating, binding and wiring happen only for the first view; later calls take the else
        // branch with the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
            ButterKnife.bind(this, rootView);
            // Called only on the first inflate; onDestroyView unsubscribes, and the reuse branch
            // does not call this again.
            presenter.onViewAttached(this);
            // Looked up in the activity's layout, not in this fragment's.
            viewPager = activity.findViewById(R.id.viewpager);
            // Mode 1 shows the profile of the user passed in the arguments, otherwise the signed-in user
            if (mode == 1) {
                username = getArguments().getString("username");
                // Content and score stay hidden here; showProfile in mode 1 later reveals the
                // content.
                scrollProfile.setVisibility(View.GONE);
                presenter.loadAttractions(username, attractionPage);
                presenter.loadPlans(username, true, planPage);
                presenter.loadProfile(username);
                progressScore.setVisibility(View.GONE);
                progreesUserLoad.setVisibility(View.VISIBLE);
            } else {
                // Own mode also requests the score; every request uses the stored username, which
                // then becomes the load-more username.
                presenter.loadScore(preferences.getUser().getUsername());
                presenter.loadAttractions(preferences.getUser().getUsername(), attractionPage);
                presenter.loadPlans(preferences.getUser().getUsername(), true, planPage);
                presenter.loadProfile(preferences.getUser().getUsername());
                username = preferences.getUser().getUsername();
            }

            // Both adapters start empty and are filled page by page by showAttractions and
            // showPlans.
            attractionAdapter = new UserAttractionAdapter(getActivity(), new ArrayList<>());
            attractionAdapter.setItemClickListener(this);
            planAdapter = new UserPlanAdapter(getActivity(), new ArrayList<>(), imageLoader);
            planAdapter.setPlanClickListener(this);
            // Attractions scroll horizontally; plans get a vertical manager further down.
            LinearLayoutManager HorizontalLayout
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvAttraction.setLayoutManager(HorizontalLayout);
            rvPlan.setNestedScrollingEnabled(false);
            rvPlan.setHasFixedSize(false);
            rvAttraction.setNestedScrollingEnabled(false);
            rvAttraction.setHasFixedSize(false);
            rvAttraction.setAdapter(attractionAdapter);
            rvPlan.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPlan.setAdapter(planAdapter);
            btnLoginProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getNavigationManager().openFragment(new LoginFragment(), true);
                }
            });

            btnRegisterProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getNavigationManager().openFragment(new RegisterFragment(), true);
                }
            });
            btnAddAttraction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), AddAttractionActivity.class));
                }
            });

            // Only the own profile can change the picture; in guest state the view is disabled, so
            // this click does not fire.
            imgUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mode != 1)
                        pickImage();
                }
            });
            // Both load-more listeners read username and the page counters at call time, so each
            // asks for the page after the last response.
            rvPlan.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadPlans(username, true, planPage);
                }
            });

            rvAttraction.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadAttractions(username, attractionPage);
                }
            });

        } else {
            // On reuse, only the own-profile mode reloads, from the first pages into empty lists. A
            // mode 1 view keeps whatever it already showed.
            if (mode != 1) {
                // Reset so the first response counts as page 1 again, which lets the empty-state
                // checks in showPlans and showAttractions apply.
                attractionPage = 1;
                planPage = 1;
                // New adapters with empty lists drop the items shown before.
                attractionAdapter = new UserAttractionAdapter(getActivity(), new ArrayList<>());
                attractionAdapter.setItemClickListener(this);
                rvAttraction.setAdapter(attractionAdapter);
                planAdapter = new UserPlanAdapter(getActivity(), new ArrayList<>(), imageLoader);
                planAdapter.setPlanClickListener(this);
                rvPlan.setAdapter(planAdapter);
                presenter.loadScore(preferences.getUser().getUsername());
                presenter.loadAttractions(preferences.getUser().getUsername(), attractionPage);
                presenter.loadPlans(preferences.getUser().getUsername(), true, planPage);
                presenter.loadProfile(preferences.getUser().getUsername());
                username = preferences.getUser().getUsername();
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter, while rootView is kept for the next onCreateView.
        presenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so bus events reach this fragment only while it is
        // resumed.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the locale from the stored language on every resume.
        Utility.forceLocale(getActivity(), localePreferences.getLanguage());
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every onCreateView, including reuse, so the guest or signed-in look follows
        // the current token.
        if (preferences.hasUserToken()) {
            showLoggedInState();
            layoutLogin.setVisibility(View.GONE);

        } else {
            showGuestState();
            layoutLogin.setVisibility(View.VISIBLE);

        }
        // Viewing another user never shows the guest layout, with or without a token.
        if (mode == 1) {
            showLoggedInState();
            layoutLogin.setVisibility(View.GONE);
        }

    }

    @Subscribe
    public void receivedMessage(MessageEvent message) {

    }
}
