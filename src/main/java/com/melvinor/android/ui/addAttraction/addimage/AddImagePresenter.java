/*
 * Uploads images for an attraction through ImageUploadInteractor and reports the results to the
 * attached view. uploadImage passes a progress callback that forwards each value to showProgress.
 * It then subscribes an observer that reports completion for the given list index and shows a
 * toast on error. setView or onViewAttached must run before any upload, because every callback
 * goes to view. Each subscription is also added to compositeDisposable.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import android.util.Log;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.melvinor.android.interactors.ImageUploadInteractor;

import okhttp3.ResponseBody;

public class AddImagePresenter implements AddImageContract.Presenter {

    private AddImageContract.View view;

    @Override
    public void unsubscribe() {

    }


    public void setView(AddImageContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached(Object iView) {
        setView((AddImageContract.View) iView);
    }

    /**
     * Holds only the latest upload's subscription, since each uploadImage call replaces it;
     * compositeDisposable keeps all of them.
     */
    Disposable disposable = null;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ImageUploadInteractor interactor;

    public AddImagePresenter(ImageUploadInteractor interactor) {
        this.interactor = interactor;
    }


    /**
     * index takes no part in the request; it is only handed back to showUploadComplete when that
     * upload completes.
     */
    public void uploadImage(String attractionId, String path, final int index) {
        disposable = interactor.uploadImage(attractionId, path,
                new Consumer<Double>() {
                    @Override
                    public void accept(Double s) {
                        view.showProgress(s);
                    }
                })
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable error) {
                        // Failures are logged and told as a toast; the view gets no completion
                        // call. Appending an empty string turns a null message into the text null.
                        Log.i("Error", error.getMessage() + "");
                        view.showToast("خطایی رخ داده است");
                    }

                    @Override
                    public void onComplete() {
                        view.showUploadComplete(index);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }
                });
        compositeDisposable.add(disposable);
    }
}
