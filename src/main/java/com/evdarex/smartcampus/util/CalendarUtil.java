/*
 * Static date helpers that turn the current time, yyyy-MM-dd strings and Calendar objects into
 * display strings, day counts, day lists and week or month boundaries. String inputs mostly pass
 * through getCalender, which parses with the shared yyyy-MM-dd formatter. The resulting Calendar
 * then goes to the Calendar overloads, which format with the other shared formatters. Methods that
 * read the current time take a fresh Calendar.getInstance, so results follow the device clock and
 * default time zone. Parse failures are printed and swallowed: getCalender then returns the
 * current moment, the string day count returns 0 and getWeekByDay returns an empty string.
 */
package com.evdarex.smartcampus.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

  public static final String DAY = "day";
  public static final String YEAR = "year";
  public static final String MONTH = "month";
  public static final int STARTYEAR = 1900;
  public static final int ENDYEAR = 2100;
  /**
   * Shared formatter instances reused by the methods below; DAYFromat both parses and formats
   * every yyyy-MM-dd string in this class except getWeekByDay, which builds its own.
   */
  private static final SimpleDateFormat DAYFromat = new SimpleDateFormat("yyyy-MM-dd");
  private static final SimpleDateFormat YMFromat = new SimpleDateFormat("yyyy-MM");
  private static final SimpleDateFormat MDFromat = new SimpleDateFormat("MM月dd日");
  private static final SimpleDateFormat M_DFromat = new SimpleDateFormat("MM-dd");
  private static final SimpleDateFormat TIME_NOSECOND_Fromat = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm");
  private static final SimpleDateFormat TIME_FROMAT = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss");

  /**
   * Expects a Calendar.MONTH value, which is zero-based: 0 gives 一月 and 11 gives 十二月; any other
   * value returns an empty string.
   */
  public static String getMonthString(int month) {
    String monthRp = "";
    switch (month) {
      case 0:
        monthRp = "一月";
        break;
      case 1:
        monthRp = "二月";
        break;
      case 2:
        monthRp = "三月";
        break;
      case 3:
        monthRp = "四月";
        break;
      case 4:
        monthRp = "五月";
        break;
      case 5:
        monthRp = "六月";
        break;
      case 6:
        monthRp = "七月";
        break;
      case 7:
        monthRp = "八月";
        break;
      case 8:
        monthRp = "九月";
        break;
      case 9:
        monthRp = "十月";
        break;
      case 10:
        monthRp = "十一月";
        break;
      case 11:
        monthRp = "十二月";
        break;
    }
    return monthRp;
  }

  /**
   * Expects a Calendar.DAY_OF_WEEK value from 1 (Sunday) to 7 (Saturday); any other value returns
   * an empty string.
   */
  public static String getWeekString(int week) {
    String weekRp = "";
    switch (week) {
      case 1:
        weekRp = "星期日";
        break;
      case 2:
        weekRp = "星期一";
        break;
      case 3:
        weekRp = "星期二";
        break;
      case 4:
        weekRp = "星期三";
        break;
      case 5:
        weekRp = "星期四";
        break;
      case 6:
        weekRp = "星期五";
        break;
      case 7:
        weekRp = "星期六";
        break;
    }
    return weekRp;
  }

  public static Date getCurrentCalender() {
    Calendar c = Calendar.getInstance();
    return c.getTime();
  }

  /**
   * @return yyyy-MM-dd
   */
  public static String getCurrentDay() {
    return DAYFromat.format(getCurrentCalender());
  }

  /**
   * @return MM月dd日
   */
  public static String getCurrentMonthDay() {
    return MDFromat.format(getCurrentCalender());
  }

  /**
   * The time string must be yyyy-MM-dd, because it goes through getCalender; an unparseable string
   * formats today's month and day instead.
   */
  public static String getCurrentMonthDay(String time) {
    return getCurrentMonthDay(getCalender(time));
  }

  public static String getCurrentMonthDay(Calendar currentCal) {
    return MDFromat.format(currentCal.getTime());
  }

  /**
   * @return MM-dd
   */
  public static String getCurrentMonth_Day() {
    return M_DFromat.format(getCurrentCalender());
  }

  public static String getCurrentMonth_Day(String time) {
    return getCurrentMonth_Day(getCalender(time));
  }

  public static String getCurrentMonth_Day(Calendar currentCal) {
    return M_DFromat.format(currentCal.getTime());
  }

  /**
   * @return yyyy-MM
   */
  public static String getCurrentYearMonth() {
    return YMFromat.format(getCurrentCalender());
  }

  public static String getCurrentYearMonth(String time) {
    return getCurrentYearMonth(getCalender(time));
  }

  public static String getCurrentYearMonth(Calendar currentCal) {
    return YMFromat.format(currentCal.getTime());
  }

  /**
   * Keeps the first 16 characters, so a yyyy-MM-dd HH:mm:ss value loses its seconds; a string
   * shorter than 16 characters makes substring throw.
   */
  public static String getCurrentNoSecond(String time) {
    return time.substring(0, 16);
  }

  public static String getLastCurrentYearMonth() {
    Calendar currentCal = Calendar.getInstance();
    // Calendar.add rolls the year over, so stepping back from January yields December of the
    // previous year.
    currentCal.add(Calendar.MONTH, -1);
    return getCurrentYearMonth(currentCal);
  }

  public static String getNextCurrentYearMonth() {
    Calendar currentCal = Calendar.getInstance();
    currentCal.add(Calendar.MONTH, 1);
    return getCurrentYearMonth(currentCal);
  }

  /**
   * 获取几周前的时间
   */
  public static String getWeekBeforeNow(int beforeweek) {

    Calendar currentCal = Calendar.getInstance();
    // Moves back seven days per week; a negative argument moves forward instead.
    currentCal.add(Calendar.DATE, -beforeweek * 7);
    Date now = currentCal.getTime();

    return DAYFromat.format(now);
  }

  public static String getWeekBeforeNow() {

    return getWeekBeforeNow(1);
  }

  /**
   * On a parse failure setTime is never reached, so the returned calendar still holds the moment
   * it was created.
   */
  public static Calendar getCalender(String date) {

    Calendar currentCal = java.util.Calendar.getInstance();
    try {

      currentCal.setTime(DAYFromat.parse(date));
    } catch (ParseException e) {

      e.printStackTrace();
    }
    return currentCal;
  }

  /**
   * Same contract as getCalender but expects yyyy-MM-dd HH:mm; an unparseable string leaves the
   * current moment in place.
   */
  public static Calendar getCalenderByString(String date) {

    Calendar currentCal = Calendar.getInstance();
    try {

      currentCal.setTime(TIME_NOSECOND_Fromat.parse(date));
    } catch (ParseException e) {

      e.printStackTrace();
    }
    return currentCal;
  }

  public static String getDateString(String time) {

    if (null != time && !time.equals("")) {
      return getDateString(getCalender(time));
    } else {
      return "";
    }
  }

  /**
   * The string is parsed with the day-only format, so the formatted hour and minute always come
   * out as 00:00.
   */
  public static String getDateStringHasHHMM(String time) {

    if (null != time && !time.equals("")) {
      return getDateStringHasHHmm(getCalender(time));
    } else {
      return "";
    }
  }

  public static String getDateString(Calendar currentCalendar) {

    return DAYFromat.format(currentCalendar.getTime());
  }

  public static String getDateStringHasHHmm(Calendar currentCalendar) {

    return TIME_NOSECOND_Fromat.format(currentCalendar.getTime());
  }

  public static String getDataStringOfMonth(Calendar cal) {

    // Calendar.MONTH is zero-based, so values 0 to 8 are months 1 to 9 and need a leading zero:
    // MONTH 8 gives year-09, while MONTH 9 gives year-10.
    if (cal.get(Calendar.MONTH) < 9) {
      return cal.get(Calendar.YEAR) + "-0" + (cal.get(Calendar.MONTH) + 1);
    } else {
      return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
    }
  }

  /**
   * 计算两者日期得相差时间
   */
  public static long getDaysBetweenTwoDay(String startDay, String endDay) {

    SimpleDateFormat sd = DAYFromat;
    long day = 0;
    try {
      java.util.Date beginDate = sd.parse(startDay);
      java.util.Date endDate = sd.parse(endDay);
      // Integer division drops any partial day toward zero, so a span of 36 hours gives 1. An end
      // before the start gives a negative count.
      day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
    } catch (ParseException e) {

      e.printStackTrace();
    }

    return day;
  }

  /**
   * 计算两者日期得相差时间
   */
  public static long getDaysBetweenTwoDay(Calendar startDay, Calendar endDay) {

    Date beginDate = startDay.getTime();
    Date endDate = endDay.getTime();
    return (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
  }

  /**
   * 获取两个的数字之间的数字数组
   */
  public static String[] getStringBetweenTwoNum(int startNum, int endNum, String title) {

    // Holds endNum - startNum + 1 entries, for example (1, 3, "月") gives 1月, 2月, 3月. When endNum
    // equals startNum - 1 the array is empty, and a smaller endNum makes the array size negative
    // and throws.
    String[] strArr = new String[endNum - startNum + 1];
    for (int i = 0; i < strArr.length; i++) {
      strArr[i] = String.valueOf(startNum) + title;
      startNum++;
    }
    return strArr;
  }

  /**
   * 获取两个的数字之间的数字数组
   */
  public static List<String> getListBetweenTwoNum(int startNum, int endNum, String title) {

    List<String> lisStr = new ArrayList<String>();
    // The array is never filled; only its length is used as the loop bound, so the list gets the
    // same entries as getStringBetweenTwoNum.
    String[] strArr = new String[endNum - startNum + 1];
    for (int i = 0; i < strArr.length; i++) {
      lisStr.add(String.valueOf(startNum) + title);
      startNum++;
    }
    return lisStr;
  }

  /**
   * 获取两个的数字之间的数字数组
   */
  public static String[] getTwoStringBetweenTwoNum(int startNum, int endNum, String title) {

    String[] strArr = new String[endNum - startNum + 1];
    for (int i = 0; i < strArr.length; i++) {
      // %02d pads single digits, so (8, 10, "") gives 08, 09, 10.
      strArr[i] = String.format("%02d", startNum) + title;
      startNum++;
    }
    return strArr;
  }

  public static boolean yearEqual(Calendar starCal, Calendar endCal) {

    if (starCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
      return true;
    }
    return false;
  }

  public static boolean monthEqual(Calendar starCal, Calendar endCal) {

    if (yearEqual(starCal, endCal) && starCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)) {
      return true;
    }
    return false;
  }

  public static List<String> getdaysBytwoDay(String startDay, String endDay) {
    Date begin = DateUtils.getDateFromStr(startDay);
    Date end = DateUtils.getDateFromStr(endDay);

    List<String> list = new ArrayList<String>();

    // Equal strings return a one-element list. Otherwise the list holds startDay, then each
    // following day strictly before the end, formatted by DateUtils, and finally endDay. When the
    // end is not after the start, the list is only startDay and endDay.
    if (startDay.equals(endDay)) {
      list.add(startDay);
      return list;
    } else {
      list.add(startDay);
    }

    Calendar cl = Calendar.getInstance();
    cl.setTime(begin);

    while (true) {
      cl.add(Calendar.DATE, 1);  //循环对日期进行加1操作
      if (end.after(cl.getTime())) {
        list.add(DateUtils.formatDate(cl.getTime()));
      } else {
        break;
      }
    }

    list.add(endDay);
    return list;
  }

  public static boolean weekOfYearEqual(Calendar starCal, Calendar endCal) {

    // WEEK_OF_YEAR follows the default locale's first day of the week, so the same two dates can
    // compare differently under another locale.
    if (yearEqual(starCal, endCal)
        && starCal.get(Calendar.WEEK_OF_YEAR) == endCal.get(Calendar.WEEK_OF_YEAR)) {
      return true;
    }
    return false;
  }

  /**
   * 根据一个日期，返回是星期几的字符串
   */
  public static String getWeekByDay(String sdate) {

    String str = "";
    try {
      Date date = new SimpleDateFormat("yyyy-MM-dd").parse(sdate);
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      // DAY_OF_WEEK 范围 1~7
      // 1=星期日 7=星期六，其他类推
      str = getWeekString(c.get(Calendar.DAY_OF_WEEK));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return str;
  }

  /**
   * Returns the DAY_OF_WEEK number from 1 (Sunday) to 7 (Saturday), not the day of the month.
   */
  public static int getDay(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c.get(Calendar.DAY_OF_WEEK);
  }

  /**
   * 获得本周一的当前时刻
   */
  public static Calendar getMondayOfThisWeek() {
    Calendar dateCal = Calendar.getInstance();
    Calendar firstDayOfWeek = Calendar.getInstance();
    // Remaps Sunday (DAY_OF_WEEK 1) to 7 so that the week runs Monday to Sunday. For example,
    // Wednesday gives 3, the shift is -2 and the result lands on Monday. On a Sunday the shift is
    // -6, back to the Monday before it. The time of day is kept.
    int day_of_week = firstDayOfWeek.get(Calendar.DAY_OF_WEEK) - 1;
    if (day_of_week == 0) {
      day_of_week = 7;
    }
    dateCal.add(Calendar.DATE, -day_of_week + 1);
    return dateCal;
  }

  /**
   * 获得本周日的当前时刻
   */
  public static Calendar getSundayOfThisWeek() {
    Calendar dateCal = Calendar.getInstance();
    Calendar firstDayOfWeek = Calendar.getInstance();
    int day_of_week = firstDayOfWeek.get(Calendar.DAY_OF_WEEK) - 1;
    if (day_of_week == 0) {
      day_of_week = 7;
    }
    // Shifts forward by 7 - day: Wednesday (3) moves 4 days to Sunday, and on a Sunday (7) the
    // shift is 0.
    dateCal.add(Calendar.DATE, -day_of_week + 7);
    return dateCal;
  }

  /**
   * 获得本月第一天
   */
  public static Calendar getFristDayOfThisMonth() {

    Calendar cal = Calendar.getInstance();
    // Adding zero months leaves the date unchanged; only the day-of-month set below moves it, and
    // the time of day is kept.
    cal.add(Calendar.MONTH, 0);
    cal.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天

    return cal;
  }

  public static Calendar getLastDayOfThisMonth() {
    Calendar ca = Calendar.getInstance();
    // getActualMaximum respects the current month's length and leap years, giving 28 to 31.
    ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
    return ca;
  }


  /**
   * 传入日历，返回是星期几
   */
  public static String getWeekOfToday(Calendar today) {

    String weekDays = getWeekString(today.get(Calendar.DAY_OF_WEEK));

    return weekDays;
  }

  /**
   * 计算日期加一年
   */
  public static Calendar getNextYear(Calendar dateCal) {
    // Mutates and returns the same Calendar it receives, so the caller's object is changed too.
    dateCal.add(Calendar.YEAR, 1);
    return dateCal;
  }

  /**
   * 获取某个时间startTime.是否在dateTime往前几个月
   * dateTime：参考时间
   */
  public static boolean isBetweenMonth(String startDateTime, String dateTime, int months) {

    boolean result = false;
    Calendar startTime = getCalender(startDateTime);//开始时间
    Calendar endTime = getCalender(dateTime);//参考时间
    // Moves the reference date back by the given number of months. The result is true when the
    // start is on or after that shifted date. For example, with months = 3 a start inside the last
    // three months gives true, and an older start gives false.
    endTime.add(Calendar.MONTH, (0 - months));

    if (endTime.after(startTime)) {
      result = false;
    } else {
      result = true;
    }
    return result;

  }

  /**
   * 比较两个日期大小
   */
  public static boolean dateSizeOfTwoTime(String d1, String d2) {

    boolean result = false;
    java.util.Calendar c1 = CalendarUtil.getCalender(d1);
    java.util.Calendar c2 = CalendarUtil.getCalender(d2);
    // Calendar.compareTo returns 1 only when c1 is later, so the result is true when d1 is on or
    // before d2.
    int result1 = c1.compareTo(c2);
    if (result1 == 1) {
      result = false;
    } else {
      result = true;
    }

    return result;
  }

  /**
   * 判断当前时间是否在某段时间里面
   */
  public static boolean nowIsBetweenTime(String s, String e) {
    SimpleDateFormat df = new SimpleDateFormat("HH:mm");// 设置日期格式
    Date now = null, beginTime = null, endTime = null;
    try {
      // Formatting and then parsing with HH:mm puts the current time and both bounds on the same
      // base day, so only hour and minute are compared. The bounds are exclusive, and a window
      // whose end is earlier than its start, such as 22:00 to 06:00, never matches.
      now = df.parse(df.format(new Date()));
      beginTime = df.parse(s);
      endTime = df.parse(e);
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    Calendar date = Calendar.getInstance();
    date.setTime(now);
    Calendar begin = Calendar.getInstance();
    begin.setTime(beginTime);
    Calendar end = Calendar.getInstance();
    end.setTime(endTime);

    return date.after(begin) && date.before(end);
  }

  public static void main(String[] args) {
    // Manual check that prints one line or the other depending on whether the device clock falls
    // between 14:00 and 23:00.
    boolean answer = CalendarUtil.nowIsBetweenTime("14:00", "23:00");
    if (answer) {
      System.out.println("111111111111");
    } else {
      System.out.println("000000000000");
    }
  }

}
