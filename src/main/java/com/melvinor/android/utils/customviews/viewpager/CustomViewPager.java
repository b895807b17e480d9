package com.melvinor.android.utils.customviews.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages do not change by swiping; only setCurrentItem moves between them, as the
 * bottom navigation does in MainActivity.
 */
public class CustomViewPager extends ViewPager {

   public CustomViewPager(Context context) {
      super(context);
   }

   public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // Touches go on to the page's own views instead of starting a drag.
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }
}
