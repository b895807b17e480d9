/*
 * Progress dialog that shows its own progress_layout and lets callers replace the message text
 * while it is displayed.
 */
package com.melvinor.android.utils.customviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melvinor.android.R;

public class CustomProgressDialog extends ProgressDialog {
   TextView progressMessage;

   /**
    * Only this constructor makes the dialog non-cancelable; the themed constructor keeps the
    * default.
    */
   public CustomProgressDialog(Context context) {
      super(context);
      setCancelable(false);
   }

   public CustomProgressDialog(Context context, int theme) {
      super(context, theme);
   }

   /**
    * progressMessage is assigned only in onCreate, so this works only after the dialog has been
    * created; called earlier, it hits a null field.
    */
   public void changeLabel(String label) {
      progressMessage.setText(label);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.progress_layout);
      progressMessage = (TextView) findViewById(R.id.progressMessage);
   }
}
