/*
 * Button whose enabled state is also shown visually. Disabling it halves its opacity and sets the
 * disabled colour; enabling it restores full opacity and the accent colour.
 */
package com.melvinor.android.utils.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.melvinor.android.R;

public class CustomButton extends AppCompatButton {

   public CustomButton(Context context) {
      super(context);
   }


   public CustomButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }


   public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void setEnabled(boolean enabled) {
      setAlpha(enabled ? 1f : 0.5f);
      Resources resources = getResources();
      // setBackgroundColor replaces any background drawable set in the layout with a flat colour.
      setBackgroundColor(enabled ? resources.getColor(R.color.colorAccent) : resources.getColor(R.color.item_disable));
      super.setEnabled(enabled);
   }
}
