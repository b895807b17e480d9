// Stand-in for SunDatePicker's DatePicker (com.alirezaafkar.sundatepicker, not served): a dialog of Persian year, month and day pickers, kept between the min and max dates, that hands the chosen date to its DateSetListener.
package com.alirezaafkar.sundatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DatePicker extends DialogFragment {
    /**
     * Year remainders modulo 33 that are leap years (Esfand has 30 days), e.g. 1399 and 1403.
     */
    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    /**
     * 1 Farvardin 1403 fell on 20 March 2024; other years are counted from it.
     */
    private static final int BASE_YEAR = 1403;
    private static final long BASE_DAY = epochDay(2024, 3, 20);

    private DateSetListener callBack;
    private int id;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean showYearFirst;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final long min = minDate == null ? Long.MIN_VALUE : epochDay(minDate);
        final long max = maxDate == null ? Long.MAX_VALUE : epochDay(maxDate);
        int[] start = toPersian(Math.min(Math.max(epochDay(new GregorianCalendar()), min), max));

        final NumberPicker yearPicker = picker(minDate == null ? start[0] - 100 : toPersian(min)[0],
                maxDate == null ? start[0] + 10 : toPersian(max)[0], start[0]);
        final NumberPicker monthPicker = picker(1, 12, start[1]);
        final NumberPicker dayPicker = picker(1, monthLength(start[0], start[1]), start[2]);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(monthChanged);
        monthPicker.setOnValueChangedListener(monthChanged);

        // This stub lays out three number pickers in one row, where SunDatePicker shows a month
        // calendar and a separate year list.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        layout.addView(showYearFirst ? yearPicker : dayPicker);
        layout.addView(monthPicker);
        layout.addView(showYearFirst ? dayPicker : yearPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        long day = toEpochDay(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                        day = Math.min(Math.max(day, min), max);
                        int[] persian = toPersian(day);
                        if (callBack != null)
                            callBack.onDateSet(id, toCalendar(day), persian[2], persian[1], persian[0]);
                    }
                })
                .setNegativeButton("انصراف", null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static boolean isLeap(int year) {
        int remainder = ((year % 33) + 33) % 33;
        for (int leap : LEAP_REMAINDERS)
            if (remainder == leap)
                return true;
        return false;
    }

    private static int monthLength(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return isLeap(year) ? 30 : 29;
    }

    private static long firstDayOfYear(int year) {
        long day = BASE_DAY;
        for (int y = BASE_YEAR; y < year; y++)
            day += isLeap(y) ? 366 : 365;
        for (int y = year; y < BASE_YEAR; y++)
            day -= isLeap(y) ? 366 : 365;
        return day;
    }

    private static long toEpochDay(int year, int month, int day) {
        int monthStart = month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return firstDayOfYear(year) + monthStart + day - 1;
    }

    /**
     * Returns {year, month, day}; months count from 1 (Farvardin).
     */
    private static int[] toPersian(long epochDay) {
        int year = BASE_YEAR + (int) Math.floor((epochDay - BASE_DAY) / 365.2422);
        while (firstDayOfYear(year + 1) <= epochDay)
            year++;
        while (firstDayOfYear(year) > epochDay)
            year--;
        int dayOfYear = (int) (epochDay - firstDayOfYear(year));
        if (dayOfYear < 186)
            return new int[]{year, dayOfYear / 31 + 1, dayOfYear % 31 + 1};
        return new int[]{year, (dayOfYear - 186) / 30 + 7, (dayOfYear - 186) % 30 + 1};
    }

    private static long epochDay(int year, int month, int day) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return utc.getTimeInMillis() / 86400000L;
    }

    private static long epochDay(Calendar calendar) {
        return epochDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar toCalendar(long epochDay) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * 86400000L);
        Calendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public static class Builder {
        private final DatePicker datePicker = new DatePicker();

        /**
         * Handed back unchanged to onDateSet, so one listener can tell its pickers apart.
         */
        public Builder id(int id) {
            datePicker.id = id;
            return this;
        }

        public Builder minDate(Calendar calendar) {
            datePicker.minDate = calendar;
            return this;
        }

        public Builder maxDate(Calendar calendar) {
            datePicker.maxDate = calendar;
            return this;
        }

        /**
         * Orders the pickers year, month, day instead of day, month, year.
         */
        public Builder showYearFirst(boolean showYearFirst) {
            datePicker.showYearFirst = showYearFirst;
            return this;
        }

        /**
         * Kept for the callers: here the year is a picker of its own, with no list to close.
         */
        public Builder closeYearAutomatically(boolean closeYearAutomatically) {
            return this;
        }

        public DatePicker build(DateSetListener callBack) {
            datePicker.callBack = callBack;
            return datePicker;
        }
    }
}
