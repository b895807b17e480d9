/*
 * View contract whose single operation shows a message string as a toast.
 */
package com.melvinor.android.utils.bases;

public interface IView<T> {

   void showToast(String message);

}
