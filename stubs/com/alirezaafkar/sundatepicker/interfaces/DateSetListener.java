// Stand-in for SunDatePicker's DateSetListener (com.alirezaafkar.sundatepicker, not served): receives the picked date as Persian day, month (1 to 12) and year, with the same day as a Gregorian Calendar.
package com.alirezaafkar.sundatepicker.interfaces;

import java.util.Calendar;

public interface DateSetListener {
    void onDateSet(int id, Calendar calendar, int day, int month, int year);
}
