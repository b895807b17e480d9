/*
 * Shows one attraction with its title, description, author and image, plus a paged comment list
 * and a box for sending a comment. It starts in one of two ways. If the arguments carry a Post,
 * the header is filled at once. If they carry only an item id, the presenter loads the attraction
 * and calls showAttraction. Either way the post id ends up in itemId and drives loadComments,
 * whose results return through showComments, which raises page for the next load-more. Edit,
 * add-image and send check for a user token and open the login dialog when there is none; the
 * presenter is unsubscribed when the view or the fragment is destroyed.
 */
package com.melvinor.android.ui.attractiondetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.ui.addAttraction.addField.AddFieldAttraction;
import com.melvinor.android.ui.addAttraction.addimage.AddImageAttraction;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.customviews.CustomProgressDialog;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.melvinor.android.utils.customviews.TouchDetectableScrollView;
import com.melvinor.android.utils.customviews.justify.TextViewEx;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.util.ArrayList;

public class AttractionDetailFragment extends BaseFragment implements View.OnClickListener, AttractionDetailContract.View {

    @BindView(R.id.rvComment)
    EndlessLinearLayoutRecyclerview rvComment;
    @BindView(R.id.btnEditAttraction)
    Button btnEditAttraction;
    @BindView(R.id.btnAddImage)
    Button btnAddImage;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.imgAttractionDetail)
    ImageView imgAttractionDetail;
    @BindView(R.id.tvDescription)
    TextViewEx tvDescription;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAttractionUser)
    TextView tvAttractionUser;
    @BindView(R.id.loadingComment)
    LoadingLayout loadingComment;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.scrollview)
    TouchDetectableScrollView scroll;
    @Inject
    AttractionDetailPresenter presenter;
    @Inject
    PreferenceStore localeManager;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;

    CommentAdapter commentAdapter;
    CustomProgressDialog progressDialog;

    /**
     * Set only when the arguments carry an item; null means the attraction must be fetched by id.
     */
    Post post;
    /**
     * The next comment page to request. It starts at 1 and goes up by one after each page arrives.
     */
    int page = 1;
    /**
     * Recomputed in showComments from the total and per_page of the latest page.
     */
    int totalPages;
    /**
     * The post id used for loading and sending comments. It stays 0 until known, and sending is
     * skipped while it is 0 and there is no post.
     */
    int itemId;
    /**
     * The attraction id passed to the edit and add-image screens; it stays 0 until onViewCreated
     * or showAttraction sets it.
     */
    int attractionId;
    /**
     * The author's username, opened by tapping the author's name or avatar.
     */
    String username;

    /**
     * Keys read later from the bundle are item (a serialized Post) and itemid (an int); either may
     * be missing.
     */
    public static AttractionDetailFragment newInstance(Bundle bundle) {

        AttractionDetailFragment fragment = new AttractionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * This and openNameProfile open the same profile screen for username; the view parameter is
     * not used.
     */
    private void openAvatarProfile(View view) {
        getNavigationManager().openFragment(UserFragment.newInstance(1, username), true);

    }

    private void openNameProfile(View view) {
        getNavigationManager().openFragment(UserFragment.newInstance(1, username), true);

    }

    /**
     * Reached through presenter.openEditAttraction from the edit button. It opens the edit form
     * for this attraction when a user token exists, otherwise the login dialog.
     */
    @Override
    public void openEditAttraction() {
        if (localeManager.hasUserToken()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", attractionId);
            bundle.putString("mode", "edit");
            getNavigationManager().openFragment(AddFieldAttraction.newInstance(bundle), true);
        } else {
            DialogLogin dialogLogin = new DialogLogin();
            dialogLogin.show(getFragmentManager(), "login");
        }
    }

    @Override
    public void showToast(String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNewComment(AddComment addComment) {
        // Nothing is shown when the response reports failure. On success, the input is cleared
        // only when the user confirms the dialog.
        if (addComment.isSuccess()) {
            new MaterialDialog.Builder(getContext())
                    .title(getString(R.string.success))
                    .content(getString(R.string.send_comment))
                    .positiveText(getString(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            edtComment.setText("");
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    @Override
    public void showAttraction(Attraction attraction) {
        contentLayout.setVisibility(View.VISIBLE);
        progressBar3.setVisibility(View.GONE);
        // Comments are fetched, paged and sent by the attraction's post id, not by the attraction id.
        itemId = attraction.getData().getPosts().getId();
        presenter.loadComments(itemId, page);
        tvTitle.setText(attraction.getData().getName());
        tvAttractionUser.setText(attraction.getData().getUser().getFull_name());
        // Until this line runs, openEditAttraction and openAddImage would pass 0 for a fetched
        // attraction.
        attractionId = Integer.valueOf(attraction.getData().getId());
        tvDescription.setText(attraction.getData().getFormatted_description(), true);
        username = attraction.getData().getUser().getUsername();
        // Only the first confirmed image is loaded, and only if at least one exists.
        if (attraction.getData().getConfirm_images().size() > 0) {
            Picasso.get().load("https://tourapp.example/fa-IR/image/" + attraction.getData().getConfirm_images().get(0).getImage_url()).placeholder(R.drawable.no_image).into(imgAttractionDetail);
        }
        Picasso.get().load("https://tourapp.example/fa-IR/image/" + attraction.getData().getUser().getImage()).into(imgProfile);

    }

    @Override
    public void showComments(PaginationAll<Comment> commentPagination) {
        loadingComment.setState(2);
        // Rounded up. For example, total 25 and per_page 10 give 3 pages, and total 20 gives 2.
        totalPages = (commentPagination.data.total + commentPagination.data.per_page - 1) / commentPagination.data.per_page;
        // setLoading(false) is called only while the current page is not the last. With 3 pages,
        // for example, it runs after pages 1 and 2 but is skipped after page 3.
        if (commentPagination.data.current_page != totalPages) {
            rvComment.setLoading(false);
        }
        // page goes up even for an empty page. After page 1 it becomes 2, the page that onLoadMore
        // asks for next.
        page += 1;
        // An empty page sets the loading layout to state 3, shows the no-comments text and makes
        // its button visible.
        if (commentPagination.data.data.size() == 0) {
            loadingComment.setState(3);
            loadingComment.setErrorText(getString(R.string.no_comment));
            loadingComment.setVisibilyButton();
        }
        for (Comment comment : commentPagination.data.data) {
            commentAdapter.addComment(comment);
        }
    }

    @Override
    public void showProgress(boolean flag) {
        // The dialog is created in onViewCreated, so this must not be called before then.
        if (flag) progressDialog.show();
        else progressDialog.dismiss();
    }

    /**
     * Reached through presenter.openAddImage from the add-image button. It opens the add-image
     * screen in edit mode when a user token exists, otherwise the login dialog.
     */
    @Override
    public void openAddImage() {
        if (localeManager.hasUserToken()) {
            getNavigationManager().openFragment(AddImageAttraction.newInstance("edit", attractionId), true);
        } else {
            DialogLogin dialogLogin = new DialogLogin();
            dialogLogin.show(getFragmentManager(), "login");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_attraction_detail, container, false);
    }

    @Override
    public void onClick(View v) {
        // Only the add-image and edit buttons are routed here; any other id does nothing.
        switch (v.getId()){
            case R.id.btnAddImage:
                presenter.openAddImage();
                break;
            case R.id.btnEditAttraction:
                presenter.openEditAttraction();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed both here and in onDestroy. If the view is later created
        // again, onViewCreated resets page and starts loading anew.
        presenter.unsubscribe();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored language each time the view is created.
        Utility.forceLocale(getContext(), localeManager.getLanguage());

        // The presenter gets this view before any load below is started.
        presenter.setView(this);
        progressDialog = new CustomProgressDialog(getContext());


        // Binding must come before any bound field is touched, because the post branch below
        // writes to several of them.
        ButterKnife.bind(this, view);
        // With no arguments, post is null and itemId is 0, so the else branch below asks for item
        // 0.
        post = (Post) (getArguments() != null ? getArguments().getSerializable("item") : null);
        itemId = getArguments() != null ? getArguments().getInt("itemid", 0) : 0;
        // A view made again (after back from a later screen) has a new, empty comment list.
        page = 1;
        if (post != null) {

            tvDescription.setText(post.getPostable().getFormatted_description(), true);
            tvTitle.setText(post.getPostable().getName());
            Picasso.get().load(Utility.convertImageName2Url(post.getImage(), 400)).into(imgAttractionDetail);
            Picasso.get().load(Utility.convertImageName2Url(post.getUser().getImage(), 100)).placeholder(R.drawable.ic_account_circle_grey_600_48dp).into(imgProfile);
            // itemId takes the post's own id here, replacing any itemid argument.
            itemId = post.getId();
            contentLayout.setVisibility(View.VISIBLE);
            tvAttractionUser.setText(post.getUser().getFull_name());
            progressBar3.setVisibility(View.GONE);
            // Comments load at once because the post id is already known; in the else branch they
            // wait for showAttraction.
            presenter.loadComments(itemId, page);
            attractionId = post.getPostable_id();
            username = post.getUser().getUsername();
        } else {
            // The header, itemId, attractionId and username are filled later, when showAttraction
            // runs.
            presenter.loadAttraction(itemId);
        }
        tvAttractionUser.setOnClickListener(v -> openNameProfile(v));
        imgProfile.setOnClickListener(v -> openAvatarProfile(v));

        btnAddImage.setOnClickListener(this);
        btnEditAttraction.setOnClickListener(this);
        commentAdapter = new CommentAdapter(getContext(), new ArrayList<>());
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setHasFixedSize(false);
        // With nested scrolling off, the list moves with the surrounding scroll view instead of
        // scrolling on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        // State 1 is set here; showComments later moves it to 2, or to 3 for an empty page.
        loadingComment.setState(1);
        // Each load-more requests the current page for the current itemId; showComments has
        // already advanced page.
        rvComment.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComments(itemId, page);
            }
        });

        this.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localeManager.hasUserToken()) {
                    // An empty comment shows a toast and sends nothing; text made only of spaces
                    // is still sent.
                    if (edtComment.getText().toString().equals("")) {
                        Toast.makeText(getContext(), "لطفا نظر خود را درج نمایید", Toast.LENGTH_SHORT).show();
                    } else {
                        // With a post, the post's id is used. Without one, itemId is used, which
                        // stays 0 until showAttraction sets it; a 0 id returns silently.
                        if (post != null) {
                            presenter.addComment(edtComment.getText().toString(), post.getId());
                        } else {
                            if (itemId == 0) {
                                return;
                            }
                            presenter.addComment(edtComment.getText().toString(), itemId);
                        }
                    }
                } else {
                    DialogLogin dialogLogin = new DialogLogin();
                    // The login dialog goes to the child fragment manager here, but to
                    // getFragmentManager in openEditAttraction and openAddImage.
                    dialogLogin.show(getChildFragmentManager(), "login");
                }
            }
        });


    }
}
