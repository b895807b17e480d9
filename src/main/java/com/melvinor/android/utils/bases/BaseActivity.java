/*
 * Activity base class whose onCreate only delegates to AppCompatActivity and adds no behaviour of
 * its own.
 */
package com.melvinor.android.utils.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
