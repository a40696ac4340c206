package com.qualelia.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

// 时间
public class TimeUtil {

    // "yyyy-MM-dd HH:mm:ss" in seconds; 0 when it is not such a date
    public static long dateToTimestamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    // A goods' place in its rush round (qiang_sort, minutes after the round starts) in seconds
    public static long parseSortOffset(String qiangSort) {
        try {
            return Long.parseLong(qiangSort.trim()) * 60;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
