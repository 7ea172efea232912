/*
 * Each hop builds an activity from the class name of the last started intent, runs 4 s of app
 * time, then takes the next intent that activity started. The chain stops after ten hops, when no
 * intent was started, or on an intent with no component. The last screen, the latest dialog if it
 * is still showing and the latest toast are then printed. printTexts walks the view tree
 * depth-first and skips hidden subtrees.
 */
package com.xiao.monkeydiscover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the replacement server, launches the launcher activity (or
 * the one named by -Dlaunch), lets its timers run, follows the activities it starts, then prints
 * the texts on screen and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    TestServer.start();
    // -Dlaunch takes a simple class name and the activity package is prefixed below, so only
    // activities in that package can be named.
    String name = System.getProperty("launch", "SplashActivity");
    Intent intent = new Intent().setClassName("com.xiao.monkeydiscover",
        "com.xiao.monkeydiscover.activity." + name);
    Activity activity = null;
    // Ten hops bound the chain, so two activities that start each other cannot loop forever.
    for (int hops = 0; intent != null && hops < 10; hops++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup() creates, starts and resumes the activity and makes its window visible, so the
      // views are laid out with sizes before the drawing below.
      activity = Robolectric.buildActivity(type, intent).setup().get();
      // Timers of up to 4 s fire before the next started intent is read.
      Ui.runFor(4000);
      intent = shadowOf(activity).getNextStartedActivity();
      // An intent with no component names no class, as with an ACTION_VIEW to a browser or
      // installer, so it cannot be built here and the chain ends.
      if (intent != null && intent.getComponent() == null) {
        System.out.println("started outside the app: " + intent);
        intent = null;
      }
    }
    // The first intent is non-null, so the loop body runs at least once and activity is set here.
    View screen = activity.getWindow().getDecorView();
    System.out.println("== " + activity.getClass().getSimpleName()
        + (activity.isFinishing() ? " (finishing)" : ""));
    printTexts(screen);
    // Only the most recent dialog is printed, and only while it is still showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog");
      printTexts(dialog.getWindow().getDecorView());
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
    }
    // createBitmap throws IllegalArgumentException if the decor view's width or height is 0.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    String png = "target/" + activity.getClass().getSimpleName() + ".png";
    // FileOutputStream does not create folders, so target/ must already exist.
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screen saved to " + png);
  }

  private static void printTexts(View view) {
    // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
    // skipped whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof ViewPager) {
      ViewPager pager = (ViewPager) view;
      // Prints a 1-based page, so item 0 of a three-page adapter prints "[guide page 1 of 3]".
      System.out.println("[guide page " + (pager.getCurrentItem() + 1) + " of "
          + pager.getAdapter().getCount() + "]");
    } else if (view instanceof EditText) {
      // EditText is a TextView, so this branch must come before the TextView branch; the hint is
      // printed so that an empty field still shows what it is for.
      System.out.println("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
    } else if (view instanceof TextView && ((TextView) view).length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    // A parent prints before its children, which are visited in child order.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
