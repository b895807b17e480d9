/*
 * Loads comment pages and posts new comments through SocialInteractor, handing the results to the
 * attached view. Each request is subscribed with a DisposableObserver, stored in subscription and
 * added to a CompositeDisposable, so unsubscribe cancels all pending requests at once. attachView
 * or onViewAttached must run before any request, since the callbacks call view directly.
 */
package com.melvinor.android.ui.plandetail;

import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;

public class PlanDetailPresenter implements  PlanDetailContract.Presenter{
    private SocialInteractor interactor;
    PlanDetailContract.View view;
    /**
     * clear() disposes the held requests but leaves the container usable, so loading can resume
     * after unsubscribe.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Holds the most recent request from either method.
     */
    io.reactivex.disposables.Disposable subscription = null;
    public PlanDetailPresenter(SocialInteractor interactor) {
        this.interactor = interactor;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * The previous request is disposed here only when postId is 1; for other ids, earlier requests
     * are left running.
     */
    public void loadComments(int postId,int page) {
        if(postId==1)
            if(subscription!=null)
                if(!subscription.isDisposed())
                    subscription.dispose();
        // The interactor takes page first, then postId. Errors are ignored, so a failed load
        // changes nothing on screen.
        subscription = interactor.getComments(page,postId).subscribeWith(new io.reactivex.observers.DisposableObserver(){
            public void onComments(PaginationAll<Comment> comments) {
                view.showComments(comments);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                onComments((PaginationAll<Comment>) o);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        disposables.add(subscription);
    }

    public void attachView(PlanDetailContract.View view) {
        this.view = view;
    }

    public void postComment(String comment,int id) {
        // Loading is shown before the request and hidden both on success and on error.
        view.showLoading(true);
        subscription = interactor.addComment(id,comment).subscribeWith(new io.reactivex.observers.DisposableObserver(){
            public void onCommentAdded(AddComment comment) {
                view.onCommentSubmitted(comment);
                view.showLoading(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                onCommentAdded((AddComment) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                // Only a RequestException shows its detail text; any other error just hides the
                // loading dialog.
                if(e instanceof RequestException)
                    view.showToast(((RequestException)e).getDetail());
            }
        });
        disposables.add(subscription);
    }

    @Override
    public void onViewAttached(Object view) {
        // A view that is not a PlanDetailContract.View throws ClassCastException.
        attachView((PlanDetailContract.View) view);
    }

    @Override
    public void unsubscribe() {
        // Cancels every pending load and submit request.
        disposables.clear();
    }
}
