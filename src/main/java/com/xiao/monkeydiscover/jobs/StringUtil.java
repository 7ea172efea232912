package com.xiao.monkeydiscover.jobs;

public class StringUtil {

  public static boolean isEmpty(String text) {
    return text == null || text.length() == 0;
  }

  /** True when Double.valueOf reads the text, so a lone "." is not a number. */
  public static boolean isNumber(String text) {
    try {
      Double.valueOf(text);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
