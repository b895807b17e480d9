/*
 * Shows a paged feed of posts in rvSearch, with a horizontal row of place-type tags that filter it
 * and a collapsible user search that opens profiles. onCreateView builds everything once and keeps
 * rootView, so returning to the fragment reuses the same views, list and page counter. The
 * presenter calls back into the PostView methods. showPosts appends to the items list that
 * PostAdapter shares by reference and advances page. Load-more, tag taps and the error retry all
 * pick loadPosts or loadPostsByPlace from the filtered and placeId state.
 */
package com.melvinor.android.ui.post;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chuross.library.ExpandableLayout;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.pojo.Likes;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.search.UserSearchModel;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.plandetail.PlanDetailFragment;
import com.melvinor.android.ui.profiletourleader.ProfileTourLeaderFragment;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends BaseFragment implements PostAdapter.OnItemClickListener, PostAdapter.OnLikeClickListener, SearchTagAdapter.OnItemClickListener, PostContract.PostView {


    PreferenceStore session;
    Picasso picasso;
    ArrayList<PostEvent> items;
    PostAdapter adapter;
    View rootView;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    SearchTagAdapter tagAdapter;
    @BindView(R.id.rvSearch)
    EndlessLinearLayoutRecyclerview rvSearch;
    Toolbar toolbar;
    AppCompatActivity activity;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    private Autocomplete searchWatcher;
    PostPresenterImpl presenter;
    @BindView(R.id.loadingPost)
    LoadingLayout loadingLayout;

    @BindView(R.id.expandableLayout)
    ExpandableLayout expandableLayout;
    SocialInteractor interactor;
    /**
     * filtered and placeId decide which presenter call load-more and reload make; placeId is used
     * only while filtered is true.
     */
    boolean filtered = false;
    int placeId = 0;
    /**
     * The next page to request. It starts at 1, goes back to 1 on a tag change or reload, and goes
     * up by one in showPosts each time a page arrives.
     */
    int page = 1;

    public static PostFragment newInstance(Bundle bundle) {
        PostFragment fragment = new PostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    private void setupSearch() {
        ColorDrawable cd = new ColorDrawable(Color.WHITE);

        UserSearchAdapter adapter = new UserSearchAdapter(getContext(), interactor, picasso);
        AutocompleteCallback<UserSearchModel> listener = new AutocompleteCallback<UserSearchModel>() {
            @Override
            public void onPopupVisibilityChanged(boolean search) {

            }

            @Override
            public boolean onPopupItemClicked(Editable editable, UserSearchModel model) {
                Utility.hideKeyboardFrom(getContext(), getView());
                // Profiles open inside containerPost, so the container is set before opening
                // either fragment.
                getNavigationManager().setContainer(R.id.containerPost);
                // users without jobs open the plain profile, others the tour leader profile
                if (model.getJobs().size() == 0) {
                    getNavigationManager().openFragment(UserFragment.newInstance(1, model.getUsername()), true);
                } else {
                    getNavigationManager().openFragment(ProfileTourLeaderFragment.newInstance(model.getUsername()), true);
                }
                return true;
            }
        };

        // The builder gets the popup settings, the white background, the suggestion adapter and
        // the callback above; searchWatcher keeps the built instance.
        searchWatcher = Autocomplete.<UserSearchModel>on(edtSearch)
                .with(6.0F)
                .with(cd)
                .with(adapter)
                .with(listener)
                .build();
    }

    /**
     * Clears the shared items list and loads page 1 of the feed that is shown, filtered by the
     * chosen tag or not, as load-more goes on with it.
     */
    private void reloadFeed() {
        page = 1;
        // Clearing before the call keeps the page 1 results from being appended after the old
        // rows.
        adapter.clearItems();
        if (filtered)
            presenter.loadPostsByPlace(page, placeId);
        else
            presenter.loadPosts(page);
    }

    @Override
    public void showLoading() {
        loadingLayout.setState(1);
    }

    @Override
    public void onTagSelected(int position, PlaceType.DataBean item) {
        page = 1;
        // Id 0 is the "all" tag that showPlaceTypes adds first, so it drops the filter; any other
        // id filters by that place.
        if (item.getId() == 0) {
            adapter.clearItems();
            presenter.loadPosts(page);
            filtered = false;
        } else {
            adapter.clearItems();
            placeId = item.getId();
            filtered = true;
            presenter.loadPostsByPlace(page, item.getId());
        }
    }


    @Override
    public void onLikeClick(int position, PostEvent item) {
        if (session.hasUserToken()) {
            // The post id is sent as a string, and position is carried along so showLike can
            // update that row.
            presenter.likePost(String.valueOf(item.post.getId()), position);
        } else {
            DialogLogin f = new DialogLogin();
            // Without a user token a login dialog shows instead and no like request is made.
            f.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onItemClick(int position, PostEvent item, ImageView imgEvent) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("item", item.post);

        // Type 0 opens attraction detail, and type 1 opens plan detail with the tapped image as
        // shared element; other types do nothing.
        if (item.type == 0) {
            getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle), true);

        } else if (item.type == 1) {

            getNavigationManager().openFragmentWithSharedElement(PlanDetailFragment.newInstance(bundle), true, imgEvent);
        }
    }

    @Override
    public void showLike(Likes likes, int position) {
        // The local count is adjusted by one without refetching: a post at 4 likes goes to 5 when
        // isLike is true and back to 4 when it is false.
        if (likes.getData().isIsLike()) {
            // a non-empty likes list marks the post as liked in the adapter
            List<String> likeList = new ArrayList<>();
            likeList.add("user add");
            items.get(position).post.setLikes(likeList);
            items.get(position).post.setLikesCount(items.get(position).post.getLikesCount() + 1);
        } else {
            items.get(position).post.setLikes(new ArrayList());
            items.get(position).post.setLikesCount(items.get(position).post.getLikesCount() - 1);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showPlaceTypes(PlaceType placeType) {
        // A made-up "all" tag with id 0 goes first, so onTagSelected can tell it apart from the
        // real place types.
        PlaceType.DataBean dataBean = new PlaceType.DataBean();
        dataBean.setId(0);
        dataBean.setName(getString(R.string.all));
        dataBean.setImages(new ArrayList<>());
        tagAdapter.addTag(dataBean);
        for (PlaceType.DataBean item :
                placeType.getData()) {
            tagAdapter.addTag(item);
        }
    }

    @Override
    public void showPosts(PaginationPlan<Post> posts) {
        // With total 45 and per_page 20, integer division gives 2, plus 1 makes 3, so
        // setLoading(false) runs for current_page 1 and 2 but not for 3. A per_page of 0 throws
        // ArithmeticException.
        int pageTotal = (posts.data.posts.total / posts.data.posts.per_page) + 1;
        if (posts.data.posts.current_page != pageTotal) {
            rvSearch.setLoading(false);
        }
        // page advances whatever the page held, so the next load-more asks for the following page.
        page++;
        for (Post item :
                posts.data.posts.data) {
            // Only "Attraction" and "Plan" posts are added, as types 0 and 1 to match PostAdapter;
            // any other type string is dropped.
            switch (item.getType()) {
                case "Attraction":
                    this.items.add(new PostEvent(0, item, 1));
                    break;
                case "Plan":
                    this.items.add(new PostEvent(1, item, 1));
                    break;
            }
        }
        // Appending to items alone does not refresh the list; this call makes the adapter redraw
        // with the new rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        loadingLayout.setErrorText(message);
        // The retry reloads from page 1 with the current filter.
        loadingLayout.setErrorClickListener(() -> reloadFeed());
    }

    @Override
    public void hideLoading() {
        if (loadingLayout.getState() != 2) {
            loadingLayout.setState(2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView reads session and presenter.
        AndroidSupportInjection.inject(this);
        if (context instanceof AppCompatActivity) {
            // activity is left null when the host is not an AppCompatActivity; the toolbar lookup
            // in onCreateView needs it.
            activity = (AppCompatActivity) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The locale is forced on every call, even when the saved rootView is returned.
        Utility.forceLocale(getContext(), session.getLanguage());
        // The view and its state are built only the first time; later calls return the same
        // rootView with its list, page and filter intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            presenter.setView(this);
            // ButterKnife.bind must come before every use of rvTag, rvSearch, edtSearch and
            // expandableLayout below.
            ButterKnife.bind(this, rootView);
            // items is created before the adapter, so PostAdapter holds this same list that
            // showPosts and showLike change directly.
            items = new ArrayList<>();
            // The search icon lives in the activity's toolbar, not in this fragment's layout.
            toolbar = (Toolbar) activity.findViewById(R.id.myToolbar);
            ImageView imgSearch = (ImageView) toolbar.findViewById(R.id.imgSearch);
            imgSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                    } else {
                        expandableLayout.expand();
                        // Opening the search bar clears any earlier text.
                        edtSearch.setText("");
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            tagAdapter = new SearchTagAdapter(getContext(), new ArrayList<>(), picasso);
            adapter = new PostAdapter(items, getContext(), picasso);
            tagAdapter.setListener(this);
            rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSearch.setAdapter(adapter);
            rvTag.setAdapter(tagAdapter);
            rvTag.setLayoutManager(linearLayoutManager);
            setupSearch();

            rvSearch.setNestedScrollingEnabled(false);
            adapter.setClickListener(this);
            adapter.setLikeListener(this);
            rvSearch.setHasFixedSize(false);
            // The first page load starts here with page 1.
            presenter.loadPosts(page);
            rvSearch.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (filtered) {
                        // page here is the value showPosts already advanced.
                        presenter.loadPostsByPlace(page, placeId);
                    } else {
                        presenter.loadPosts(page);
                    }
                }
            });

            presenter.loadPlaceTypes();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed when the view goes away, although rootView is kept for
        // reuse.
        presenter.unsubscribe();

    }

    @Override
    public void onResume() {
        super.onResume();


        Utility.forceLocale(getActivity(), session.getLanguage());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showToast(String message) {
        // Prefixing "" turns a null message into the text "null" instead of passing null.
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }
}
