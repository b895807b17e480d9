/*
 * Declares the two sides of the attraction detail screen. The presenter adds nothing beyond
 * IPresenter. The view has callbacks that the presenter drives to show the attraction, pages of
 * its comments, a newly posted comment and progress.
 */
package com.melvinor.android.ui.attractiondetail;

import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.utils.bases.IPresenter;
import com.melvinor.android.utils.bases.IView;

public interface AttractionDetailContract {

    interface Presenter extends IPresenter {

    }


    interface View extends IView<IPresenter> {

        void showProgress(boolean show);

        void openEditAttraction();

        void openAddImage();

        void showAttraction(Attraction attraction);

        void showComments(PaginationAll<Comment> comments);

        void showNewComment(AddComment addComment);

    }
}
