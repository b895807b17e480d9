package com.melvinor.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens and interactors.
 */
public class Utility {

   private static final String IMAGE_URL = "https://travelapp.example/fa-IR/image/";

   /**
    * Makes lang ("fa" or "en") the default locale and the locale of context's resources, with its
    * layout direction, so strings, layouts and isLeftToRight follow it from then on.
    */
   public static void forceLocale(Context context, String lang) {
      Locale locale = new Locale(lang);
      Locale.setDefault(locale);
      Resources resources = context.getResources();
      Configuration configuration = resources.getConfiguration();
      configuration.setLocale(locale);
      configuration.setLayoutDirection(locale);
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
   }

   /**
    * True when context's configuration lays out left to right, i.e. the English locale.
    */
   public static boolean isLeftToRight(Context context) {
      return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
   }

   /**
    * Sets view's margins in pixels. A view whose parent gives no margin layout params is left as
    * it is.
    */
   public static void setMargins(View view, int left, int top, int right, int bottom) {
      if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
         params.setMargins(left, top, right, bottom);
         view.requestLayout();
      }
   }

   /**
    * Text longer than length is cut to length characters and ends with "...": ("Persepolis", 5)
    * gives "Perse...". Shorter text and null come back unchanged.
    */
   public static String truncate(String text, int length) {
      if (text != null && text.length() > length) {
         return text.substring(0, length) + "...";
      }
      return text;
   }

   /**
    * URL of a stored image, scaled by the server to the given height:
    * ("a.jpg", 400) gives ".../fa-IR/image/a.jpg?h=400".
    */
   public static String convertImageName2Url(String imageName, int height) {
      return IMAGE_URL + imageName + "?h=" + height;
   }

   /**
    * The clock time (HH:mm) of a server time in the yyyy-MM-dd'T'HH:mm:ss form, as written there
    * (the offset that follows is not applied): "2019-03-21T09:30:00+0430" gives "09:30". Text in
    * another form comes back unchanged.
    */
   public static String convertStringToDate(String dateTime) {
      // One zone for both steps, so the clock time is not moved.
      SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
      parser.setTimeZone(TimeZone.getTimeZone("UTC"));
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      try {
         return formatter.format(parser.parse(dateTime));
      } catch (ParseException e) {
         return dateTime;
      }
   }

   /**
    * Closes the soft keyboard opened for view's window.
    */
   public static void hideKeyboardFrom(Context context, View view) {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   /**
    * Divides a time by 60, rounded: minutes to hours, or the seconds of a travel duration to the
    * minutes the callers show. "1500" gives "25".
    */
   public static String offerTimeToHour(String time) {
      return String.valueOf(Math.round(Double.parseDouble(time) / 60));
   }
}
