// Stand-in for Google Play services' Task (not served for the support library): the result of an asynchronous call, reported to success listeners.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);
}
