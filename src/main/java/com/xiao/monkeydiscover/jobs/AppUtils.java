/*
 * Static helpers over an Android context: a loading dialog, the balance sum, clipboard copying and
 * handing an APK to the installer. The balance adds the YM order total from RecordStore to five
 * score amounts and the comment reward, each read from preferences through getStoredAmount, then
 * subtracts RecordStore's committed total. Each stored amount is a string, so a missing key counts
 * as 0, but a non-numeric string makes Double.parseDouble throw NumberFormatException.
 */
package com.xiao.monkeydiscover.jobs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import com.xiao.monkeydiscover.AppConfig;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.db.RecordStore;

import java.io.File;

public class AppUtils {

  /** A loading dialog: a spinning progress bar in the MyDialog style, not yet shown. */
  public static Dialog getDialog(Context context) {
    Dialog dialog = new Dialog(context, R.style.MyDialog);
    dialog.setContentView(new ProgressBar(context));
    // Touching outside does not dismiss the dialog; the back key can still cancel it, because
    // cancelable keeps Dialog's default of true.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  public static void startDialog(Context context, Dialog dialog) {
    dialog.show();
  }

  /**
   * All earnings plus the comment reward, less what was already withdrawn or exchanged.
   */
  public static double getBalance(Context context) {
    // With the scores seeded in BalanceListActivityTest (1.25 + 3 + 0.5 + 2 + 4 + 1, and no
    // comment reward) the earnings come to 11.75 before commits are subtracted.
    double earnings = getYmBalance(context) + getDlBalance(context) + getDCBalance(context)
        + getWINBalance(context) + getJYBalance(context) + getBirdBalance(context)
        + getStoredAmount(context, PrefKeys.commentSharedKey);
    // Nothing clamps the result, so it goes below 0 when more was committed than earned.
    return earnings - RecordStore.totalCommitMoney(context);
  }

  public static double getYmBalance(Context context) {
    return RecordStore.totaYMMoney(context);
  }

  public static double getDlBalance(Context context) {
    return getStoredAmount(context, PrefKeys.downloadScoreKey);
  }

  public static double getDCBalance(Context context) {
    return getStoredAmount(context, PrefKeys.dcScoreKey);
  }

  public static double getWINBalance(Context context) {
    return getStoredAmount(context, PrefKeys.winScoreKey);
  }

  public static double getJYBalance(Context context) {
    return getStoredAmount(context, PrefKeys.jyScoreKey);
  }

  public static double getBirdBalance(Context context) {
    return getStoredAmount(context, PrefKeys.birdScoreKey);
  }

  /** An amount stored as a string; nothing stored counts as 0. */
  private static double getStoredAmount(Context context, String key) {
    String amount = PrefsUtil.getString(context, key);
    // PrefsUtil.getString gives "" for a missing key, which counts as 0; a stored value such as
    // "abc" throws NumberFormatException.
    return StringUtil.isEmpty(amount) ? 0 : Double.parseDouble(amount);
  }

  public static String getVersion(Context context) {
    // Comes from the build config; the context is not read.
    return AppConfig.VERSION_NAME;
  }

  public static void copyToBorad(Context context, String text) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip gets the label "text", and HelpScreensTest reads the text back from item 0.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
  }

  /** Hands the downloaded package to the system installer. */
  public static void installApk(Context context, File file) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    // Starting an activity from a context that is not an Activity throws without this flag, so
    // callers may pass any context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
