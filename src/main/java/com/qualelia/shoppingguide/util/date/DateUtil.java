/*
 * Gives the month and day of a millisecond time in the device's default time zone and calendar.
 */
package com.qualelia.shoppingguide.util.date;

import java.util.Calendar;

// 日期 of a time in milliseconds
public class DateUtil {

    public static int getMonth(long timeMillis) {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return calendar(timeMillis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long timeMillis) {
        return calendar(timeMillis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
