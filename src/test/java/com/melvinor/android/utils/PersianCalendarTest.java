/*
 * Checks PersianCalendar against fixed dates in three ways: Gregorian to a Persian date string,
 * Persian to a GregorianCalendar, and the year, month and day getters after setPersianCalendar.
 */
package com.melvinor.android.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class PersianCalendarTest {

    @Test
    public void convertsBothWaysAcrossYearAndLeapBoundaries() {
        // Nowruz 1398, the last day of the leap year 1403, and a date late in the Persian year.
        assertEquals("1398/1/1", PersianCalendar.getPersianDate(2019, 3, 21));
        assertEquals("1403/12/30", PersianCalendar.getPersianDate(2025, 3, 20));
        assertEquals("1369/2/31", PersianCalendar.getPersianDate(1990, 5, 21));

        Calendar nowruz = PersianCalendar.getGregorianCalendar(1404, 1, 1);
        // GregorianCalendar months start at zero, so this is 21 March 2025, the day after
        // 1403/12/30 above.
        assertEquals(new GregorianCalendar(2025, Calendar.MARCH, 21), nowruz);

        PersianCalendar persian = new PersianCalendar();
        // 1 Farvardin 1405 is 21 March 2026; adding the six 31-day months, Mehr and Aban gives 1
        // Azar on 22 November, so 16 December is 25 Azar, the ninth month counted from 1.
        persian.setPersianCalendar(new GregorianCalendar(2026, Calendar.DECEMBER, 16));
        assertEquals(1405, persian.getYear());
        assertEquals(9, persian.getMonth());
        assertEquals(25, persian.getDay());
    }
}
