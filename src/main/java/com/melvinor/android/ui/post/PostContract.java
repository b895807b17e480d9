/*
 * Defines what the post screen and its presenter exchange: the presenter adds nothing beyond
 * IPresenter, while the view takes loading, error, place-type, paged-post and single-like
 * callbacks that the presenter drives.
 */
package com.melvinor.android.ui.post;

import com.melvinor.android.pojo.Likes;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface PostContract {
    interface PostPresenter extends IPresenter{

    }

    interface PostView extends IView<IPresenter> {
        void showLoading();
        void hideLoading();
        void showError(String error);
        void showPlaceTypes(PlaceType placeTypes);
        void showPosts(PaginationPlan<Post> posts);
        /**
         * position is the row index given to likePost, handed back unchanged so the view can
         * update that one row.
         */
        void showLike(Likes likes,int position);

    }

}
