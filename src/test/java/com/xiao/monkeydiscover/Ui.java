/*
 * Static helpers that the Robolectric tests share. runFor moves the paused main-looper clock in 50
 * ms steps and sleeps for real between steps, so callbacks posted from the HTTP client's own
 * threads reach the looper. waitFor idles the looper without moving the clock. The other helpers
 * find views by id, read the latest toast, started intent and log lines, open the app's
 * preferences file and cut the network.
 */
package com.xiao.monkeydiscover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the clock, the network threads, taps, typing and what was shown. */
public final class Ui {

  private Ui() {}

  /** Advances the app's clock, giving the network threads time to answer. */
  public static void runFor(long millis) throws InterruptedException {
    // Each 50 ms of app time costs 5 ms of real time, so 4000 ms takes 80 steps and about 400 ms
    // of waiting.
    for (long t = 0; t < millis; t += 50) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /** Runs the main looper, without moving the clock, until the condition holds (5 s at most). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // 500 tries with a 10 ms real sleep each give the 5 s limit; since the clock is not advanced,
    // delayed posts do not fire during the wait.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Fails the test if the condition still does not hold after the last try.
    assertTrue("condition not reached", condition.getAsBoolean());
  }

  public static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  public static void click(Activity activity, int id) {
    // performClick returns false when the view has no click listener, so clicking a view that does
    // nothing fails the test.
    assertTrue(activity.findViewById(id).performClick());
  }

  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  public static Intent next(Activity activity) {
    // Each call removes the intent it returns, so the next call gives the intent after it, or
    // null.
    return shadowOf(activity).getNextStartedActivity();
  }

  public static String nextScreen(Activity activity) {
    Intent intent = next(activity);
    // The short name is relative to the package, such as ".activity.X".
    return intent == null ? null : intent.getComponent().getShortClassName();
  }

  public static boolean logged(String tag, String message) {
    // Matches on a substring, so part of a message is enough.
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
  }

  public static SharedPreferences prefs() {
    // Uses the same file name as PrefsUtil, so tests can seed and read the app's settings
    // directly.
    return RuntimeEnvironment.getApplication()
        .getSharedPreferences("monkeydiscover", Context.MODE_PRIVATE);
  }

  public static void offline() {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, NetworkUtils.isNetworkAvailable returns false.
    shadowOf(manager).setActiveNetworkInfo(null);
  }
}
