// Stand-in for the obfuscated analytics SDK's entry class (com.a.a.g). It sends nothing anywhere.
package com.a.a;

import android.content.Context;
import android.util.Log;

/** Records each analytics call as one info line in the log under the tag "g". */
public class g {

  private static final String TAG = "g";

  private g() {
  }

  public static void openActivityDurationTrack(boolean enabled) {
    Log.i(TAG, "openActivityDurationTrack " + enabled);
  }

  public static void updateOnlineConfig(Context context) {
    Log.i(TAG, "updateOnlineConfig " + name(context));
  }

  public static void onResume(Context context) {
    Log.i(TAG, "onResume " + name(context));
  }

  public static void onPause(Context context) {
    Log.i(TAG, "onPause " + name(context));
  }

  public static void onEvent(Context context, String eventId) {
    Log.i(TAG, "onEvent " + eventId);
  }

  private static String name(Context context) {
    return context.getClass().getSimpleName();
  }
}
