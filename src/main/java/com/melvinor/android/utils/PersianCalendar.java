package com.melvinor.android.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Persian (Jalali, Solar Hijri) dates. An instance holds one Persian date, set from a Gregorian
 * calendar; the static helpers convert single dates both ways. Months count from 1 (Farvardin)
 * on both sides. Conversions go through the Julian day number, with the leap years of the
 * astronomical calendar taken from its table of break years (valid for Persian years -61 to
 * 3177).
 */
public class PersianCalendar {

   private static final String[] WEEK_DAYS = {
         "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"
   };

   private static final int[] BREAKS = {
         -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
         1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
   };

   private int year;
   private int month;
   private int day;

   /**
    * Takes the year, month and day of calendar (in its own time zone) as the Gregorian date.
    */
   public void setPersianCalendar(Calendar calendar) {
      int[] persian = toPersian(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH));
      year = persian[0];
      month = persian[1];
      day = persian[2];
   }

   public int getYear() {
      return year;
   }

   public int getMonth() {
      return month;
   }

   public int getDay() {
      return day;
   }

   /**
    * Persian name of month, 1 to 12.
    */
   public static String getMonthName(int month) {
      return Constants.MONTH[month - 1];
   }

   /**
    * Persian weekday name of date followed by a space, e.g. "شنبه ".
    */
   public static String getDayOfWeek(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY] + " ";
   }

   /**
    * Persian day of the month of date followed by a space, e.g. "1 " for 2019-03-21.
    */
   public static String getPersianDayOfMonth(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      PersianCalendar persianCalendar = new PersianCalendar();
      persianCalendar.setPersianCalendar(calendar);
      return persianCalendar.getDay() + " ";
   }

   /**
    * The Persian date of a Gregorian year, month and day, as year/month/day without padding:
    * 1990, 5, 21 gives "1369/2/31".
    */
   public static String getPersianDate(int year, int month, int day) {
      int[] persian = toPersian(year, month, day);
      return persian[0] + "/" + persian[1] + "/" + persian[2];
   }

   /**
    * The Gregorian calendar, at midnight in the default time zone, of a Persian date.
    */
   public static Calendar getGregorianCalendar(int year, int month, int day) {
      return getGregorainCalendar(year, month, day, 0, 0, 0);
   }

   /**
    * The Gregorian calendar, at the given time in the default time zone, of a Persian date:
    * 1398, 1, 1, 9, 30, 0 gives 2019-03-21 09:30:00.
    */
   public static Calendar getGregorainCalendar(int year, int month, int day, int hour, int minute, int second) {
      int[] gregorian = toGregorian(year, month, day);
      return new GregorianCalendar(gregorian[0], gregorian[1] - 1, gregorian[2], hour, minute, second);
   }

   private static int[] toPersian(int gy, int gm, int gd) {
      return julianDayToPersian(gregorianToJulianDay(gy, gm, gd));
   }

   private static int[] toGregorian(int jy, int jm, int jd) {
      return julianDayToGregorian(persianToJulianDay(jy, jm, jd));
   }

   /**
    * For a Persian year: {years since the last leap year (0 means leap), Gregorian year of its
    * start, day of March on which it starts}.
    */
   private static int[] yearInfo(int jy) {
      int gy = jy + 621;
      int leapJ = -14;
      int jp = BREAKS[0];
      int jump = 0;
      for (int i = 1; i < BREAKS.length; i++) {
         int jm = BREAKS[i];
         jump = jm - jp;
         if (jy < jm) {
            break;
         }
         leapJ = leapJ + jump / 33 * 8 + jump % 33 / 4;
         jp = jm;
      }
      int n = jy - jp;
      leapJ = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
      if (jump % 33 == 4 && jump - n == 4) {
         leapJ += 1;
      }
      int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
      int march = 20 + leapJ - leapG;
      if (jump - n < 6) {
         n = n - jump + (jump + 4) / 33 * 33;
      }
      int leap = ((n + 1) % 33 - 1) % 4;
      if (leap == -1) {
         leap = 4;
      }
      return new int[]{leap, gy, march};
   }

   private static int gregorianToJulianDay(int gy, int gm, int gd) {
      int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4
            + (153 * ((gm + 9) % 12) + 2) / 5
            + gd - 34840408;
      return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
   }

   private static int[] julianDayToGregorian(int jdn) {
      int j = 4 * jdn + 139361631;
      j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
      int i = j % 1461 / 4 * 5 + 308;
      int gd = i % 153 / 5 + 1;
      int gm = i / 153 % 12 + 1;
      int gy = j / 1461 - 100100 + (8 - gm) / 6;
      return new int[]{gy, gm, gd};
   }

   private static int persianToJulianDay(int jy, int jm, int jd) {
      int[] info = yearInfo(jy);
      return gregorianToJulianDay(info[1], 3, info[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
   }

   private static int[] julianDayToPersian(int jdn) {
      int gy = julianDayToGregorian(jdn)[0];
      int jy = gy - 621;
      int[] info = yearInfo(jy);
      int k = jdn - gregorianToJulianDay(gy, 3, info[2]);
      if (k >= 0) {
         if (k <= 185) {
            // the first six months have 31 days
            return new int[]{jy, 1 + k / 31, k % 31 + 1};
         }
         k -= 186;
      } else {
         // before Nowruz: still in the last months of the previous year
         jy -= 1;
         k += 179;
         if (info[0] == 1) {
            k += 1;
         }
      }
      return new int[]{jy, 7 + k / 30, k % 30 + 1};
   }
}
