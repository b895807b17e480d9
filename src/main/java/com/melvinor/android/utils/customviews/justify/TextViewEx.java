package com.melvinor.android.utils.customviews.justify;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * TextView whose text can be set justified. Justification uses the platform's inter-word mode,
 * so below API 26 the text stays ragged.
 */
public class TextViewEx extends AppCompatTextView {

   public TextViewEx(Context context) {
      super(context);
   }

   public TextViewEx(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public TextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Sets the text and, when justify is true, spreads every line but the last to the full width.
    */
   public void setText(CharSequence text, boolean justify) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
      }
      setText(text);
   }
}
