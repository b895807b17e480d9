/*
 * Frame layout that fills itself with the row_fast layout when it is constructed and can add
 * further copies of that layout on request.
 */
package com.melvinor.android.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melvinor.android.R;

public class ItemFastPlan extends FrameLayout {
   int row;


   public ItemFastPlan(Context context) {
      super(context);
      init(context);

   }

   public ItemFastPlan(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public ItemFastPlan(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }


   /**
    * Every constructor comes here. Inflating with attachToRoot set to true adds the row's views
    * directly into this layout.
    */
   private void init(Context context) {
      LayoutInflater inflate = (LayoutInflater)
         context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      inflate.inflate(R.layout.row_fast, this, true);


   }

   /**
    * Each call adds another row_fast copy. Because this is a FrameLayout, the copies are drawn
    * over one another rather than laid out in sequence.
    */
   public void addNewView(Context context) {
      LayoutInflater inflate = (LayoutInflater)
         context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      inflate.inflate(R.layout.row_fast, this, true);


   }

   public void setLeft(){

   }
   public void setRight(){

   }


}
