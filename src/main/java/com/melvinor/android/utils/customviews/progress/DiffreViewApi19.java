package com.melvinor.android.utils.customviews.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melvinor.android.R;

/**
 * Score bar: a rounded track filled from the start edge by the progress fraction, with the text
 * drawn in its middle. A disabled view is drawn at half opacity.
 */
public class DiffreViewApi19 extends View {
   private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final RectF bar = new RectF();
   private float progress;
   private String text = "";

   public DiffreViewApi19(Context context) {
      super(context);
      init(context);
   }

   public DiffreViewApi19(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public DiffreViewApi19(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      trackPaint.setColor(Color.parseColor("#E0E0E0"));
      progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
      textPaint.setColor(Color.parseColor("#424242"));
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
   }

   /**
    * The filled fraction of the bar. Values below 0 or above 1 are held at the ends, and NaN (a
    * score of 0 over a maximum of 0) draws an empty bar.
    */
   public void setProgress(float progress) {
      this.progress = Float.isNaN(progress) ? 0f : Math.max(0f, Math.min(1f, progress));
      invalidate();
   }

   public void setText(String text) {
      this.text = text == null ? "" : text;
      invalidate();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Without a fixed height the bar is 24dp tall; the width follows the parent.
      int height = Math.round(24 * getResources().getDisplayMetrics().density);
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
         resolveSize(height, heightMeasureSpec));
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int alpha = isEnabled() ? 255 : 128;
      trackPaint.setAlpha(alpha);
      progressPaint.setAlpha(alpha);
      textPaint.setAlpha(alpha);

      float left = getPaddingLeft();
      float right = getWidth() - getPaddingRight();
      float top = getPaddingTop();
      float bottom = getHeight() - getPaddingBottom();
      float radius = (bottom - top) / 2;
      bar.set(left, top, right, bottom);
      canvas.drawRoundRect(bar, radius, radius, trackPaint);

      if (progress > 0) {
         float filled = (right - left) * progress;
         // In a right-to-left layout the bar fills from the right edge.
         if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            bar.set(right - filled, top, right, bottom);
         } else {
            bar.set(left, top, left + filled, bottom);
         }
         canvas.drawRoundRect(bar, radius, radius, progressPaint);
      }

      float baseline = (top + bottom) / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
      canvas.drawText(text, (left + right) / 2, baseline, textPaint);
   }
}
