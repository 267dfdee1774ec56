/*
 * Formats the current time or a millisecond timestamp as date and time strings with Locale.CHINA,
 * and cuts the date part off a time string.
 */
package com.dalvinia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private static String format(String pattern) {
        // A new SimpleDateFormat per call, because that class isn't thread-safe and these helpers
        // are static.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间, 精确到分: yyyy-MM-dd HH:mm
     */
    public static String currentMinuteTime() {
        return format("yyyy-MM-dd HH:mm");
    }

    /**
     * 当前日期: yyyy-MM-dd
     */
    public static String currentMinuteTimeYMD() {
        return format("yyyy-MM-dd");
    }

    /**
     * 当前时刻: HH:mm
     */
    public static String currentTime() {
        return format("HH:mm");
    }

    /**
     * 取时间串的日期部分, "2019-05-06 10:20:30" 或 "2019-05-06T10:20:30" -> "2019-05-06";
     * null为空串, 不超过10个字符的原样返回
     */
    public static String getDay(String time) {
        if (time == null) {
            return "";
        }
        // The cut is by position, not by parsing, so any string longer than ten characters loses
        // everything after its tenth.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * 毫秒时间戳的日期: yyyy-MM-dd
     */
    public static String getDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 当前月份, 1-12
     */
    public static int month() {
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
