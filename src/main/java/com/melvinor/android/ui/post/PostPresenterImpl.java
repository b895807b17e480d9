/*
 * Drives the post screen by turning SocialInteractor streams into PostView calls for place types,
 * paged posts (all posts or one place's posts) and likes. Every subscription goes into disposables
 * so unsubscribe can cancel them together; likes are also tracked on their own so a restart at
 * page 1 can drop them. setView or onViewAttached must run before any request emits, because every
 * callback writes to view without a null check.
 */
package com.melvinor.android.ui.post;

import com.melvinor.android.interactors.SocialInteractor;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.Likes;
import com.melvinor.android.pojo.PlaceType;
import com.melvinor.android.pojo.Post;
import com.melvinor.android.pojo.Plan.PaginationPlan;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class PostPresenterImpl implements PostContract.PostPresenter{



    /**
     * Holds only the newest page or like subscription, since each of those calls overwrites it,
     * while disposables collects all of them.
     */
    Disposable disposable = null;
    private PostContract.PostView view;
    private SocialInteractor interactor;
    /**
     * Owns every request started here; CompositeDisposable.clear() in unsubscribe disposes them
     * all but leaves the container usable for later loads.
     */
    private CompositeDisposable disposables;
    /**
     * Likes still waiting for their answer. A restart at page 1 drops them, since their positions
     * point into the rows it clears.
     */
    private CompositeDisposable likes = new CompositeDisposable();

    public PostPresenterImpl(SocialInteractor interactor) {
        this.interactor = interactor;
        disposables = new CompositeDisposable();
    }

    /**
     * A failed place-type load is dropped silently; each emitted PlaceType is handed to the view
     * as is.
     */
    public void loadPlaceTypes(){
        Disposable placeTypeRequest = interactor.getPlaceTypes()
                .subscribeWith(new DisposableObserver<PlaceType>(){
                    @Override
                    public void onNext(PlaceType placeTypes) {
                        view.showPlaceTypes(placeTypes);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(placeTypeRequest);
    }
    /**
     * Requests one page of all posts. Only page 1 shows the loading indicator.
     */
    public void loadPosts(int page){

        // A restart at page 1 disposes whatever request disposable holds, and pending likes, so
        // an older result cannot land after the new first page. Later pages leave earlier
        // requests running.
        if (page == 1){
            if (disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
            likes.clear();
            view.showLoading();
        }

        disposable = interactor.getPosts(page)
                    .subscribeWith(new DisposableObserver<PaginationPlan<Post>>(){
                        @Override
                        public void onNext(PaginationPlan<Post> posts) {
                            // Runs for every page, so hideLoading is also called for later pages
                            // where showLoading never ran.
                            view.hideLoading();
                            view.showPosts(posts);
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            // Every failure, whatever its type, shows the same fixed message, and
                            // the loading indicator is not hidden here.
                            view.showError("متاسفانه خطایی رخ داده است");

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        disposables.add(disposable);
    }

    /**
     * Same flow as loadPosts but fetches one place's posts through getPostsPage(page, placeId). It
     * shares disposable and likes with loadPosts, so a page-1 load of either kind cancels the
     * request held from the other.
     */
    public void loadPostsByPlace(int page,int placeId){

        if (page == 1){
            if (disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
            likes.clear();
            view.showLoading();
        }

        disposable = interactor.getPostsPage(page,placeId)
                    .subscribeWith(new DisposableObserver<PaginationPlan<Post>>(){
                        @Override
                        public void onNext(PaginationPlan<Post> posts) {
                            view.hideLoading();
                            view.showPosts(posts);
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            view.showError("متاسفانه خطایی رخ داده است");

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        disposables.add(disposable);
    }

    /**
     * Sends a like for postId and returns the server's Likes with the same position so the view
     * can change that row.
     */
    public void likePost(final String postId, final int position){
        // The first two arguments to addLike are the same fixed values on every call; only postId
        // varies.
        disposable = interactor.addLike("1","post",postId)
                .subscribeWith(new DisposableObserver<Likes>(){
                    @Override
                    public void onNext(Likes likes) {
                        view.showLike(likes,position);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only RequestException failures reach the user, as a toast of their
                        // detail text; any other error is dropped.
                        if (throwable instanceof RequestException){
                            view.showToast(((RequestException) throwable).getDetail());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
        // Stored in both containers: disposables for unsubscribe, likes so that a page-1 restart
        // can cancel it.
        likes.add(disposable);
    }

    public void setView(PostContract.PostView view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object view) {
        // The cast throws ClassCastException if the attached object is not a
        // PostContract.PostView.
        setView((PostContract.PostView) view);
    }

    @Override
    public void unsubscribe() {
        // Every like sits in both containers, so either clear disposes it; clear() rather than
        // dispose() keeps both reusable.
        disposables.clear();
        likes.clear();
    }

}
