/*
 * Presenter contract parameterized by its view type: attach a view, then unsubscribe.
 */
package com.melvinor.android.utils.bases;

public interface IPresenter<T> {

   void onViewAttached(T view);


   void unsubscribe();

}
