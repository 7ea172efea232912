/*
 * Passes messages to Log.i only while AppConfig.DEBUG is true, so other builds print none of them.
 */
package com.xiao.monkeydiscover.jobs;

import android.util.Log;

import com.xiao.monkeydiscover.AppConfig;

public class LogUtil {

  /** Logs only in debug builds. */
  public static void i(String tag, String msg) {
    if (AppConfig.DEBUG) {
      Log.i(tag, msg);
    }
  }
}
