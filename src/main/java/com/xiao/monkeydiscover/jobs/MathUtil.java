package com.xiao.monkeydiscover.jobs;

import java.util.Locale;

public class MathUtil {

  /** The amount with two decimals, e.g. 3 gives "3.00". */
  public static String round2(double value) {
    return String.format(Locale.US, "%.2f", value);
  }
}
