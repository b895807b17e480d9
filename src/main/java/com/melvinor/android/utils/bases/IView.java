package com.melvinor.android.utils.bases;

public interface IView<T> {

   /**
    * Named error, but the parameter accepts any message string.
    */
   void showToast(String error);

}
