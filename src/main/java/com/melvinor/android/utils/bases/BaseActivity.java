package com.melvinor.android.utils.bases;

import android.os.Bundle;
import android.support.v7.app.d_2;

/**
 * onCreate adds nothing beyond the superclass call.
 */
public class BaseActivity extends d_2 {


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
