package com.melvinor.android.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the attraction detail screen; it handles touches as a plain ScrollView does.
 */
public class TouchDetectableScrollView extends ScrollView {

   public TouchDetectableScrollView(Context context) {
      super(context);
   }

   public TouchDetectableScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public TouchDetectableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
