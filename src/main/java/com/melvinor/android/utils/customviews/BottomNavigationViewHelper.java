package com.melvinor.android.utils.customviews;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class BottomNavigationViewHelper {

   /**
    * Keeps every item's label shown and every item in place, so the bar does not shift when more
    * than three items are shown.
    */
   public static void disableShiftMode(BottomNavigationView view) {
      view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
      view.setItemHorizontalTranslationEnabled(false);
   }
}
