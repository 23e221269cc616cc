/*
 * Formats and parses dates with SimpleDateFormat. A shared yyyy-MM-dd instance handles day
 * strings, fresh instances in the device locale handle caller patterns and millisecond timestamps,
 * and a fixed GMT+08 zone applies to getSimpleDateFormat and the year-month string built on it. It
 * also tests whether ten minutes have passed since a millisecond timestamp, and keeps a static
 * offset that callers set and read back.
 */
package com.evdarex.smartcampus.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @explain 时间格式化的工具类
 */
public final class DateUtils {

    /**
     * Only stored and returned through its accessors; no method in this class applies it to a
     * time.
     */
    private static long differenceTime = 0;

    private static final SimpleDateFormat DAYFromat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat TIMEFromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatDate(Date date) {
        if (date != null) {
            return DAYFromat.format(date);
        }
        return null;
    }

    /**
     * Both null and text that does not parse as yyyy-MM-dd yield the current time, so a caller
     * cannot tell bad input from now. Only parse failures print a stack trace.
     */
    public static Date getDateFromStr(String date) {
        if (date != null) {
            try {
                return DAYFromat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * 根据输入格式返回 SimpleDateFormat 实例
     *
     * @param pPattern 日期输出格式
     * @return SimpleDateFormat 实例
     */
    public static SimpleDateFormat getSimpleDateFormat(String pPattern) {
        SimpleDateFormat mFormat = new SimpleDateFormat(pPattern);
        // Fixing the zone makes an instant format the same on every device, unlike the other
        // formatters here, which use the device default zone.
        mFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return mFormat;
    }

    public static String getDateForFormatter(Date date,String formatter) {
        SimpleDateFormat format = new SimpleDateFormat(formatter, Locale.getDefault());
        return format.format(date);
    }

    public static String getDateForFormatter(long date,String formatter) {
        SimpleDateFormat format = new SimpleDateFormat(formatter, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 将 一个 long 型变量转换为 "yyyy-MM-dd HH:mm:ss" 格式
     *
     * @param pTimeStamp 时间戳（毫秒）
     * @return 格式化时间
     */
    public static String getTimeBgLong(long pTimeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(pTimeStamp);
    }

    /**
     * 获取当前年月（yyyy-MM），失败时返回空串
     */
    public static String getNowDateStr() {
        try {
            Date date = new Date(System.currentTimeMillis());
            return getSimpleDateFormat("yyyy-MM").format(date);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * 判断当前时间距给定时间是否已达10分钟
     */
    public static boolean isXiangchashi(long time) {
        // 时间间隔
        long _disPerTime = System.currentTimeMillis() - time;
        // 10 * 60 * 1000 = 600000 ms. Exactly ten minutes counts as reached, and a time in the
        // future gives a negative gap and false.
        if (_disPerTime >= 10 * 60 * 1000) {
            // 相差10分钟
            return true;
        }

        return false;
    }

    public static long getDifferenceTime() {
        return differenceTime;
    }

    public static void setDifferenceTime(long differenceTime) {
        DateUtils.differenceTime = differenceTime;
    }
}
