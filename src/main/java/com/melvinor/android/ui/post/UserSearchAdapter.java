/*
 * Feeds an autocomplete popup with user search results. Each query cancels the previous search and
 * starts a new one. UserAdapter shows the matches with name and avatar, or one placeholder row
 * when there are none. A tapped user goes to the popup presenter through dispatchClick.
 */
package com.melvinor.android.ui.post;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;
import com.melvinor.android.R;
import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.pojo.search.PaginationUser;
import com.melvinor.android.pojo.search.UserSearchModel;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * onQuery(constraint) forwards each search text to searchUser, and results are listed through
 * UserAdapter.
 */
public class UserSearchAdapter extends RecyclerViewPresenter<UserSearchModel> {

    protected UserAdapter adapter;
    SocialInteractor interactor;
    /**
     * The search in flight. Each query replaces it after disposing the old one.
     */
    Disposable disposable = null;
    Picasso picasso;

    public UserSearchAdapter(Context context, SocialInteractor interactor,Picasso picasso) {
        super(context);
        this.interactor = interactor;
        this.picasso = picasso;
    }



    private void searchUser(CharSequence s) {
        // Used only when the text is empty, to clear the rows at once.
        List<UserSearchModel> newData = new ArrayList<>();
        // Only the newest text's answer may fill the list.
        if (disposable != null) disposable.dispose();

        // s.toString() requires a non-null query.
        disposable = interactor.searchUsers(s.toString())
                .subscribeWith(new DisposableObserver<PaginationUser<UserSearchModel>>() {
                    @Override
                    public void onNext(PaginationUser<UserSearchModel> users) {
                        // The result is read at data.matchedUsers.data, and adapter must already
                        // exist from instantiateAdapter() when this runs.
                        adapter.setUsers(users.data.matchedUsers.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // An empty text clears the rows immediately; its request has already been started, and if
        // it emits, onNext replaces this empty list.
        if (TextUtils.isEmpty(s)) {
            adapter.setUsers(newData);
        }

        // Refreshes on every query even when the list is unchanged, so the popup redraws right
        // after each query.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onQuery(CharSequence constraint) {
        searchUser(constraint);
    }

    @Override
    protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
        // The popup spans the parent's width and grows with its rows.
        AutocompletePresenter.PopupDimensions config = new AutocompletePresenter.PopupDimensions();
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return config;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        adapter = new UserAdapter();
        return adapter;
    }


    class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

        private List<UserSearchModel> users;

        /**
         * A list that was never set (null) and an empty result are treated the same.
         */
        private boolean isEmpty() {
            return users == null || users.isEmpty();
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;
            private CircleImageView imageView;
            private View container;

            public UserViewHolder(View itemView) {
                super(itemView);
                container = itemView;
                nameView = (TextView) itemView.findViewById(R.id.tvName);
                imageView = (CircleImageView) itemView.findViewById(R.id.imgUser);
            }

        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(UserSearchAdapter.this.getContext())
                    .inflate(R.layout.row_user_search, parent, false));
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            // With no results a single placeholder row is shown
            if (isEmpty()) {
                holder.nameView.setText("کاربری پیدا نشد!");
                // Rows are recycled, so the listener must be cleared here; otherwise a row that
                // once showed a user would still dispatch that user.
                holder.container.setOnClickListener(null);
                return;
            }

            final UserSearchModel user = users.get(position);
            holder.nameView.setText(user.getUsername());
            // The avatar URL is a fixed base plus the user's image path, and nothing is loaded
            // when the image is null.
            if(user.getImage() != null)
                picasso.load("https://images.example/fa-IR/image/"+user.getImage()).into(holder.imageView);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // user is captured per bind, so the tap dispatches the model shown in this
                    // row.
                    UserSearchAdapter.this.dispatchClick(user);
                }
            });
        }

        public void setUsers(List<UserSearchModel> users) {
            // Stores the reference only; the caller must then call notifyDataSetChanged, as
            // searchUser does.
            this.users = users;
        }

        @Override
        public int getItemCount() {
            // Example: null or zero results give a count of 1, the placeholder row, while three
            // results give 3.
            return isEmpty() ? 1 : users.size();
        }

    }
}
