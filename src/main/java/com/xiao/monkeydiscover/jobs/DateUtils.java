package com.xiao.monkeydiscover.jobs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  /** Days from a withdrawal to its arrival. */
  private static final int ARRIVAL_DAYS = 3;

  public static String getCurrentDate(String pattern) {
    return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
  }

  /** The arrival date of a withdrawal made on the given "yyyy年MM月dd日" date, in that format. */
  public static String addDays(String date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(format.parse(date));
      calendar.add(Calendar.DAY_OF_MONTH, ARRIVAL_DAYS);
      return format.format(calendar.getTime());
    } catch (ParseException e) {
      return date;
    }
  }
}
