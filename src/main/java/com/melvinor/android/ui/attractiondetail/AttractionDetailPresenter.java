/*
 * Loads one attraction and pages of its comments, and posts new comments, through
 * SocialInteractor, passing each result to the attached view. Every request is subscribed with a
 * DisposableObserver, kept in subscription and added to one CompositeDisposable, so unsubscribe
 * stops all pending requests at once. The view must be set through setView or onViewAttached
 * before a request emits, because the callbacks call it without a null check.
 */
package com.melvinor.android.ui.attractiondetail;

import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.AddComment;
import com.melvinor.android.pojo.Attraction;
import com.melvinor.android.pojo.Comment;
import com.melvinor.android.pojo.PaginationAll;

public class AttractionDetailPresenter implements AttractionDetailContract.Presenter {

    /**
     * Holds every request this presenter starts; clear keeps it usable, so loads can start again
     * after unsubscribe.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private AttractionDetailContract.View view;
    /**
     * Only the most recent request; each load overwrites it, while disposables still holds the
     * earlier ones.
     */
    io.reactivex.disposables.Disposable subscription = null;
    private SocialInteractor interactor;


    public AttractionDetailPresenter(SocialInteractor interactor) {
        this.interactor = interactor;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void openAddImage() {
        view.openAddImage();
    }

    public void loadAttraction(int place_id) {
        // A failed load leaves the view unchanged and is told as a toast.
        subscription = this.interactor.getAttraction(place_id).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object o) {
                // The observer is raw, so each emission arrives as Object and is cast to
                // Attraction here; a different emitted type would throw ClassCastException.
                handleAttraction((Attraction) o);
            }

            @Override
            public void onError(Throwable t) {
                view.showToast("خطایی رخ داده است");
            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(subscription);
    }

    private void handleAttraction(Attraction attraction) {
        view.showAttraction(attraction);
    }

    private void handleComments(PaginationAll<Comment> comments) {
        view.showComments(comments);
    }


    /**
     * Takes the post id first; the page goes first to the interactor, as AppApiInteractor expects.
     */
    public void loadComments(int postId, int page) {
        subscription = this.interactor.getComments(page, postId).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object o) {
                handleComments((PaginationAll<Comment>) o);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(subscription);
    }

    public void setView(AttractionDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        setView((AttractionDetailContract.View) view);
    }


    /**
     * Argument order differs from the interactor's: content comes first here, while the id goes
     * first in the call below. Progress turns on before subscribing and turns off in both
     * handleNewComment and onError.
     */
    public void addComment(String content, int id) {
        view.showProgress(true);
        subscription = this.interactor.addComment(id, content).subscribeWith(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object o) {
                handleNewComment((AddComment) o);
            }

            @Override
            public void onError(Throwable t) {
                view.showProgress(false);
                // Only RequestException carries a detail text to show; other errors just end the
                // progress.
                if (t instanceof RequestException) {
                    view.showToast(((RequestException) t).detail);
                }

            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(subscription);

    }

    private void handleNewComment(AddComment addComment) {
        view.showProgress(false);
        view.showNewComment(addComment);
    }

    public void openEditAttraction() {
        view.openEditAttraction();
    }

    @Override
    public void unsubscribe() {
        // clear disposes every stored request but, unlike dispose, lets the composite accept new
        // ones.
        this.disposables.clear();
    }


}
