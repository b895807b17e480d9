/*
 * Pairs the plan detail presenter with its view, which receives comment submission results, pages
 * of comments and loading on/off calls.
 */
package com.melvinor.android.ui.plandetail;

import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface PlanDetailContract {
    interface Presenter extends IPresenter{

    }

    /**
     * The view is typed against the base IPresenter, not this contract's Presenter.
     */
    interface View extends IView<IPresenter> {

        void onCommentSubmitted(AddComment comment);

        void showComments(PaginationAll<Comment> comments);

        void showLoading(boolean show);
    }
}
