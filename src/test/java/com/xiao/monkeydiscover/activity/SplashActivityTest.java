/*
 * Covers both start paths of the splash screen. With firstEnterKey unset, a four-page guide
 * ViewPager shows, and only leaving its last page, by a tap or a leftward fling, sets the key and
 * opens MainActivity. With the key set, the pager is hidden, the gold sound plays near 1 s, and
 * MainActivity opens near 2.5 s. onLastGuidePage brings a new activity to the last page, and fling
 * builds a three-event touch gesture.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.config.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private SplashActivity onLastGuidePage() {
    SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
    ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
    assertEquals(View.VISIBLE, pager.getVisibility());
    assertEquals(4, pager.getAdapter().getCount());
    // Jumps without animation to index 3, the last of the 4 pages, and idling the main looper lets
    // the pager lay that page out before any touch or click.
    pager.setCurrentItem(3, false);
    shadowOf(activity.getMainLooper()).idle();
    return activity;
  }

  private static void fling(SplashActivity activity, float fromX, float toX) {
    // All three events share down time t, are 10 ms apart and stay at y 200, giving a short fast
    // drag from fromX through the midpoint to toX.
    long t = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
    activity.dispatchTouchEvent(
        MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
  }

  @Test
  public void firstStartShowsGuideAndTapOnLastPageOpensMain() throws Exception {
    SplashActivity activity = onLastGuidePage();
    // Three seconds pass with no new screen, so the first-start guide has no timed exit.
    Ui.runFor(3000);
    assertNull("no timer leaves the guide", Ui.next(activity));
    ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
    View lastPage = null;
    // Keeps the pager child that has a click listener, which is taken as the last page; if no
    // child has one, lastPage stays null and performClick throws.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).hasOnClickListeners()) {
        lastPage = pager.getChildAt(i);
      }
    }
    lastPage.performClick();
    assertTrue(Ui.prefs().getBoolean(PrefKeys.firstEnterKey, false));
    assertEquals(".activity.MainActivity", Ui.nextScreen(activity));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void onlyLeftwardFlingOnLastPageOpensMain() {
    SplashActivity activity = onLastGuidePage();
    // Dragging from 100 to 400 moves right and neither opens the main screen nor sets the key,
    // while dragging from 400 to 100 moves left and does both.
    fling(activity, 100, 400);
    assertNull(Ui.next(activity));
    assertFalse(Ui.prefs().getBoolean(PrefKeys.firstEnterKey, false));
    fling(activity, 400, 100);
    assertTrue(Ui.prefs().getBoolean(PrefKeys.firstEnterKey, false));
    assertEquals(".activity.MainActivity", Ui.nextScreen(activity));
  }

  @Test
  public void laterStartPlaysGoldAtOneSecondAndOpensMainAfterTwoAndAHalf() throws Exception {
    Ui.prefs().edit().putBoolean(PrefKeys.firstEnterKey, true).commit();
    SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
    assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
    // The 900 ms and 200 ms steps bracket the sound at 1 s. At 2400 ms there is still no new
    // screen, and by 2600 ms MainActivity has been started.
    Ui.runFor(900);
    assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.gold));
    Ui.runFor(200);
    assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.gold));
    Ui.runFor(1300);
    assertNull(Ui.next(activity));
    Ui.runFor(200);
    assertEquals(".activity.MainActivity", Ui.nextScreen(activity));
  }
}
