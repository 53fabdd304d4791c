/*
 * Pins down how DataUtil formats and rounds. getDateLong must stay correct when two threads call
 * it at once. getTimeString gives a 12-hour time with the locale's PM marker, and Round keeps the
 * given number of decimal places. convertDateToTime with false moves a morning hour to the
 * afternoon and leaves its argument untouched.
 */
package com.garnorio.club.utils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataUtilTest {

    @Test
    public void datesFormatRightOnTwoThreadsAtOnce() throws Exception {
        final long first = new GregorianCalendar(2001, Calendar.JANUARY, 2).getTimeInMillis();
        final long second = new GregorianCalendar(2019, Calendar.OCTOBER, 28).getTimeInMillis();
        ExecutorService pool = Executors.newFixedThreadPool(2);
        // The two threads format different dates, so any formatter state they share shows up as
        // one thread getting the other's string.
        Future<Boolean> one = pool.submit(() -> formatsAs(first, "02-01-2001"));
        Future<Boolean> two = pool.submit(() -> formatsAs(second, "28-10-2019"));
        assertTrue(one.get());
        assertTrue(two.get());
        pool.shutdown();
    }

    private static boolean formatsAs(long millis, String expected) {
        // Twenty thousand repeats give the two threads time to overlap, which a single call would
        // seldom do.
        for (int i = 0; i < 20000; i++) {
            if (!expected.equals(DataUtil.getDateLong(millis))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void timesAndRoundingKeepTheirValue() {
        Date afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 14, 30, 0).getTime();
        // The marker comes from the default locale's DateFormatSymbols, so the expected text holds
        // in any locale; in English, 14:30 reads as 02:30:00 PM.
        assertEquals("02:30:00 " + new DateFormatSymbols().getAmPmStrings()[Calendar.PM], DataUtil.getTimeString(afternoon));
        // A delta of 0 demands exactly the double that the literal 170000.13 stands for, so the
        // value 170000.126 must round up in the second decimal place.
        assertEquals(170000.13, DataUtil.Round(170000.126, 2), 0);

        // Eleven o'clock, not in the morning, is 23:00; the given date is left as it was.
        Date eleven = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 11, 0, 0).getTime();
        long given = eleven.getTime();
        Calendar converted = new GregorianCalendar();
        converted.setTime(DataUtil.convertDateToTime(eleven, false));
        assertEquals(23, converted.get(Calendar.HOUR_OF_DAY));
        assertEquals(given, eleven.getTime());
    }
}
