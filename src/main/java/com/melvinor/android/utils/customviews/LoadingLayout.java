package com.melvinor.android.utils.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the views declared inside it in the layout (the content) and shows one of four states:
 * 1 loading (a progress wheel), 2 the content, 3 error (an image, a message and a retry button),
 * 4 empty (the same image and message, without the button). The progress wheel and the message
 * panel are built here and sit over the content. It starts in state 2.
 */
public class LoadingLayout extends FrameLayout {

   private static final int STATE_LOADING = 1;
   private static final int STATE_CONTENT = 2;
   private static final int STATE_ERROR = 3;
   private static final int STATE_EMPTY = 4;

   private ProgressBar progressBar;
   private LinearLayout messageLayout;
   private ImageView messageImage;
   private TextView messageText;
   private AppCompatButton messageButton;
   private onErrorClickListener errorClickListener;
   private int state = STATE_CONTENT;

   public LoadingLayout(Context context) {
      super(context);
      init(context);
   }

   public LoadingLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      int padding = (int) (16 * getResources().getDisplayMetrics().density);

      progressBar = new ProgressBar(context);
      progressBar.setVisibility(GONE);
      addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

      messageLayout = new LinearLayout(context);
      messageLayout.setOrientation(LinearLayout.VERTICAL);
      messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      messageLayout.setPadding(padding, padding, padding, padding);
      messageLayout.setVisibility(GONE);

      messageImage = new ImageView(context);
      messageImage.setVisibility(GONE);
      messageLayout.addView(messageImage, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      messageText = new TextView(context);
      messageText.setGravity(Gravity.CENTER);
      messageText.setPadding(0, padding / 2, 0, padding / 2);
      messageLayout.addView(messageText, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      messageButton = new AppCompatButton(context);
      messageButton.setText("تلاش مجدد");
      messageButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            if (errorClickListener != null) {
               errorClickListener.onClick();
            }
         }
      });
      messageLayout.addView(messageButton, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
   }

   /**
    * Shows the views of state (1 to 4) and hides the others.
    */
   public void setState(int state) {
      this.state = state;
      progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
      messageLayout.setVisibility(state == STATE_ERROR || state == STATE_EMPTY ? VISIBLE : GONE);
      if (state == STATE_EMPTY) {
         messageButton.setVisibility(GONE);
      }
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child != progressBar && child != messageLayout) {
            child.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
         }
      }
   }

   public int getState() {
      return state;
   }

   /**
    * Sets the message. While loading or showing the content, this also switches to the error
    * state, so the message is seen; an error or empty state is kept.
    */
   public void setErrorText(String text) {
      messageText.setText(text);
      if (state != STATE_ERROR && state != STATE_EMPTY) {
         setState(STATE_ERROR);
      }
   }

   /**
    * Called when the button under the message is pressed.
    */
   public void setErrorClickListener(onErrorClickListener listener) {
      errorClickListener = listener;
   }

   /**
    * Hides the button under the message, for messages that offer nothing to press.
    */
   public void setVisibilyButton() {
      messageButton.setVisibility(GONE);
   }

   /**
    * The image over the message, shown only when visible is true.
    */
   public void setDrawableImage(int drawableRes, boolean visible) {
      messageImage.setImageResource(drawableRes);
      messageImage.setVisibility(visible ? VISIBLE : GONE);
   }

   /**
    * Tints the button with a color resource.
    */
   public void setButtonColor(int colorRes) {
      ViewCompat.setBackgroundTintList(messageButton,
            ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
   }

   public void setButtonText(String text) {
      messageButton.setText(text);
   }

   public interface onErrorClickListener {
      void onClick();
   }
}
