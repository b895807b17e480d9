/*
 * Shows one plan post, given either as a Post or as a UserPlan in the arguments, with its image,
 * author, city, like count and a paged comment list, and lets a signed-in user add a comment.
 * onViewCreated fills the header from whichever argument is present and asks the presenter for
 * comment page 1. Each delivered page comes back through showComments, which appends it and
 * advances page, and the list's load-more listener requests the next page. The host activity must
 * implement FragmentInteractionListener; the toolbar and bottom bar are hidden from onStart and
 * shown again on detach.
 */
package com.melvinor.android.ui.plandetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.ui.attractiondetail.CommentAdapter;
import com.melvinor.android.ui.login.DialogLogin;
import com.melvinor.android.ui.plan.PlanActivity;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.melvinor.android.utils.bases.FragmentInteractionListener;
import com.melvinor.android.utils.customviews.CustomProgressDialog;
import com.melvinor.android.utils.customviews.EndlessLinearLayoutRecyclerview;
import com.melvinor.android.utils.customviews.LoadingLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlanDetailFragment extends BaseFragment implements View.OnClickListener, PlanDetailContract.View {

    @Inject
    PreferenceStore session;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgDetailPlan)
    ImageView imgDetailPlan;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnViewPlan)
    Button btnViewPlan;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.loadingComment)
    LoadingLayout loadingComment;
    @BindView(R.id.rvComment)
    EndlessLinearLayoutRecyclerview rvComment;
    /**
     * At most one of post and userPlan drives the screen; post wins when both are present.
     */
    Post post;
    UserPlan userPlan;
    @Inject
    PlanDetailPresenter presenter;
    @Inject
    Picasso picasso;
    CommentAdapter commentAdapter;
    /**
     * Id from post or userPlan; it stays 0 when neither argument is present.
     */
    int postId;
    FragmentInteractionListener listener;
    /**
     * Next comment page to request: starts at 1 and is incremented after each delivered page,
     * including an empty one.
     */
    int page = 1;
    int totalPages;
    CustomProgressDialog progressDialog;

    /**
     * The arguments may hold a Serializable Post under "item" or a UserPlan under "useritem".
     */
    public static PlanDetailFragment newInstance(Bundle args) {
        PlanDetailFragment fragment = new PlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCommentSubmitted(final AddComment comment) {
        // The dialog appears only when the response reports success; a failed response gets no
        // feedback here. Its button clears the comment field and closes the dialog.
        if(comment.isSuccess()) {
            new MaterialDialog.Builder(getContext())
                    .title("\u0645\u0648\u0641\u0642")
                    .titleGravity(GravityEnum.END)
                    .contentGravity(GravityEnum.END)
                    .typeface(com.afollestad.materialdialogs.util.TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb_Light")
                            , com.afollestad.materialdialogs.util.TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb_Light") )
                    .content("\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f \u0628\u0639\u062f \u0627\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0638\u0631 \u0634\u0645\u0627 \u062f\u0631\u062c \u0645\u06cc \u06af\u0631\u062f\u062f")
                    .positiveText("\u062e\u0628")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                            edtComment.setText("");
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    @Override
    public void showComments(PaginationAll<Comment> comments) {
        loadingComment.setState(2);
        // Rounded up: total 25 with per_page 10 gives 3, and total 20 gives 2. A per_page of 0
        // throws ArithmeticException.
        totalPages = (comments.data.total+comments.data.per_page-1)/comments.data.per_page;
        // setLoading(false) is skipped on the last page. Example: total 25 and per_page 10 give 3
        // pages, so it runs for pages 1 and 2 but not 3.
        if(comments.data.current_page!=totalPages) {
            rvComment.setLoading(false);
            loadingComment.setState(2);
        }
        for(Comment comment:comments.data.data) {
            commentAdapter.addComment(comment);
        }
        page++;
        // An empty page puts loadingComment into state 3 with an error text and a visible button.
        if(comments.data.data.size()==0) {
            loadingComment.setState(3);
            loadingComment.setErrorText("\u062a\u0627 \u0628\u0647 \u062d\u0627\u0644 \u0646\u0638\u0631\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ");
            loadingComment.setVisibilyButton();
        }

    }

    @Override
    public void showLoading(boolean show) {
        // progressDialog is created in onViewCreated, so this must not be called before that.
        if(show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills session, presenter and picasso; they must be set before onViewCreated uses them.
        dagger.android.support.AndroidSupportInjection.inject(this);

        // The listener is kept for onStart and onDetach, which show and hide the bars through it.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMovieSearchFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                getActivity().onBackPressed();
                break;
            // planId comes from post when present, otherwise from userPlan; with neither, the
            // bundle holds only mode "auto".
            case R.id.btnViewPlan:

                Bundle bundle = new Bundle();
                if(post!=null) {
                    bundle.putString("planId", post.getPostable().getUuid());
                }
                else if(userPlan!=null){
                    bundle.putString("planId", userPlan.getPostable().getUuid());
                }

                bundle.putString("mode","auto");
                startActivity(new Intent(getActivity(),PlanActivity.class).putExtras(bundle));
                break;
            case R.id.btnSend:
                // Order matters: without a user token a login dialog opens and the text is not
                // checked; an exactly empty text shows a toast, while whitespace-only text is
                // still sent.
                if(!session.hasUserToken())
                    new DialogLogin().show(getFragmentManager(), "login");
                else if(edtComment.getText().toString().equals("")) {
                    Toast.makeText(getContext(),"\u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",Toast.LENGTH_SHORT).show();
                }
                else {
                    // Comments go to post's id first, otherwise to userPlan's; with neither,
                    // nothing is sent.
                    if(post!=null)
                        presenter.postComment(edtComment.getText().toString(),post.getId());
                    else if(userPlan!=null)
                        presenter.postComment(edtComment.getText().toString(),userPlan.getId());
                    else
                        return;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's requests so pending comment or submit results stop reaching this
        // fragment once its views are gone.
        presenter.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the bars hidden in onStart, here on detach rather than on stop.
        listener.setToolbarHide(false);
        listener.setBottomBarHide(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        listener.setToolbarHide(true);
        listener.setBottomBarHide(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because everything below reads the bound views, and the presenter is
        // attached before the first load so its callbacks have a view.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        progressDialog = new CustomProgressDialog(getContext());
        // Both keys are read; a value of another type under either key fails the cast with
        // ClassCastException.
        post = (Post) (getArguments() != null ? getArguments().getSerializable("item"):null);
        userPlan = (UserPlan)(getArguments() != null ? getArguments().getSerializable("useritem"):null);
        if(post!=null) {
            tvDescription.setText(post.getContent());
            picasso.load(Utility.convertImageName2Url(post.getImage(),400)).into(imgDetailPlan);
            // The profile image URL is a fixed base plus the author's image name; the UserPlan
            // branch below uses the signed-in user from session instead.
            picasso.load("https://travel-app.example/fa-IR/image/"+post.getUser().getImage())
                    .placeholder(R.drawable.ic_account_circle_grey_600_48dp)
                    .into(imgProfile);
            tvCity.setText(post.getPostable().getCity().getName());
            tvLike.setText(String.valueOf(post.getLikesCount()));
            // An empty likes list shows the outline icon; any like shows the filled one.
            if (post.getLikes().size() == 0)
                imgLike.setImageResource(R.drawable.ic_favorite_border_grey_700_24dp);
            else
                imgLike.setImageResource(R.drawable.ic_favorite_red_700_24dp);
            tvName.setText(post.getUser().getFirst_name() + " " + post.getUser().getLast_name());
            postId = post.getId();
        }else if(userPlan!=null) {
            tvDescription.setText(userPlan.getContent());
            picasso.load(Utility.convertImageName2Url(userPlan.getImage(),400)).into(imgDetailPlan);
            picasso.load("https://travel-app.example/fa-IR/image/"+session.getUser().getImage())
                    .placeholder(R.drawable.ic_account_circle_grey_600_48dp)
                    .into(imgProfile);
            tvCity.setText(userPlan.getPostable().getCity().getName());
            tvLike.setText(String.valueOf(userPlan.getLikesCount()));
            if (userPlan.getLikes().size() == 0)
                imgLike.setImageResource(R.drawable.ic_favorite_border_grey_700_24dp);
            else
                imgLike.setImageResource(R.drawable.ic_favorite_red_700_24dp);
            postId = userPlan.getId();
        }
        // postId stays 0 when neither argument was given, and page 1 is still requested for it.
        presenter.loadComments(postId,page);
        // Created after the first loadComments call, while showComments appends to it, so the
        // first page must arrive after this line runs.
        commentAdapter = new CommentAdapter(getContext(),new ArrayList<>());
        imgBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // Requests the current page, which showComments has already advanced past the last
        // delivered page.
        rvComment.setOnLoadMoreListener(new EndlessLinearLayoutRecyclerview.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComments(postId,page);
            }
        });
        rvComment.setAdapter(commentAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        btnViewPlan.setOnClickListener(this);
    }

    @Override
    public void showToast(String msg) {
        // The empty-string concatenation turns a null message into the text "null" instead of
        // passing null.
        Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
    }
}
