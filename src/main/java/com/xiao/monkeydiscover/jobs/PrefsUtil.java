/*
 * Each read and write opens the private "monkeydiscover" preferences file, the same file Ui.prefs
 * opens in tests. Writes use commit, which finishes before returning and blocks the calling
 * thread. A missing key reads as 0 for ints and as the empty string for strings.
 */
package com.xiao.monkeydiscover.jobs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, all in one SharedPreferences file. */
public class PrefsUtil {

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("monkeydiscover", Context.MODE_PRIVATE);
  }

  public static void putBoolean(Context context, String key, boolean value) {
    prefs(context).edit().putBoolean(key, value).commit();
  }

  public static boolean getBoolean(Context context, String key, boolean defValue) {
    return prefs(context).getBoolean(key, defValue);
  }

  public static int getInt(Context context, String key) {
    return prefs(context).getInt(key, 0);
  }

  public static String getString(Context context, String key) {
    return prefs(context).getString(key, "");
  }

  public static void putString(Context context, String key, String value) {
    prefs(context).edit().putString(key, value).commit();
  }
}
