package com.melvinor.android.utils;

/**
 * Fixed texts. MONTH holds the Persian months in calendar order (MONTH[0] is Farvardin); days and
 * daysEn are the ordinals that label the days of a plan ("روز اول", "First day"), one entry for
 * each day a plan can have.
 */
public class Constants {

   public static final String[] MONTH = {
         "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
         "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
   };

   public static final String[] days = {
         "اول", "دوم", "سوم", "چهارم", "پنجم", "ششم", "هفتم", "هشتم", "نهم", "دهم",
         "یازدهم", "دوازدهم", "سیزدهم", "چهاردهم", "پانزدهم"
   };

   public static final String[] daysEn = {
         "First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth", "Tenth",
         "Eleventh", "Twelfth", "Thirteenth", "Fourteenth", "Fifteenth"
   };
}
