/*
 * Robolectric tests of three simple screens. The tips screen copies its invite text to the
 * clipboard and finishes on back. The feedback screen checks the content field first, then the QQ
 * field, and only then shows a dialog that closes with a success toast after 3 s of app time and
 * clears both fields. The task page loads its URL extra, keeps links inside its WebView and closes
 * its dialog at full progress; when offline it shows a toast and loads nothing.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tips, feedback and task screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

  @Test
  public void tipsCopyRowPutsTheInviteTextOnTheClipboard() {
    ThousandActivity activity = Robolectric.setupActivity(ThousandActivity.class);
    Ui.click(activity, R.id.tv_copyContent);
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The expected text is read from the view rather than written out, so the copy must match
    // whatever the screen shows.
    assertEquals(Ui.text(activity, R.id.tv_inviteContent),
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    Ui.click(activity, R.id.ll_back);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void feedbackChecksBothFieldsThenSubmitsAfterThreeSeconds() throws Exception {
    QuestionActivity activity = Robolectric.setupActivity(QuestionActivity.class);
    // Content is checked before QQ, so this toast comes first.
    Ui.click(activity, R.id.tv_submitQuestion);
    assertEquals("反馈内容不能为空", Ui.toast());
    Ui.type(activity, R.id.et_question, "提现多久到账?");
    Ui.click(activity, R.id.tv_submitQuestion);
    assertEquals("QQ不能为空", Ui.toast());
    Ui.type(activity, R.id.et_qq, "12345");
    Ui.click(activity, R.id.tv_submitQuestion);
    assertTrue(activity.dialog.isShowing());
    // 2900 ms is just under the 3 s delay, so the latest toast is still the QQ warning; another
    // 100 ms reaches 3000 ms and the success toast appears.
    Ui.runFor(2900);
    assertEquals("QQ不能为空", Ui.toast());
    Ui.runFor(100);
    assertEquals("提交成功", Ui.toast());
    assertFalse(activity.dialog.isShowing());
    // A successful submit clears both fields.
    assertEquals("", Ui.text(activity, R.id.et_question));
    assertEquals("", Ui.text(activity, R.id.et_qq));
  }

  @Test
  public void taskPageLoadsItsUrlAndFollowsLinksInPlace() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HfiveActivity.class)
        .putExtra("URL", "http://127.0.0.1:18080/task.html");
    HfiveActivity activity = Robolectric.buildActivity(HfiveActivity.class, intent).setup().get();
    WebView webView = (WebView) activity.findViewById(R.id.webView);
    assertEquals("http://127.0.0.1:18080/task.html", shadowOf(webView).getLastLoadedUrl());
    assertTrue(activity.dialog.isShowing());
    // A true result means the app handles the link itself and loads it into the same WebView
    // instead of handing it to another app.
    assertTrue(shadowOf(webView).getWebViewClient()
        .shouldOverrideUrlLoading(webView, "http://127.0.0.1:18080/next.html"));
    assertEquals("http://127.0.0.1:18080/next.html", shadowOf(webView).getLastLoadedUrl());
    // Progress 100 closes the loading dialog.
    shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    assertFalse(activity.dialog.isShowing());
  }

  @Test
  public void taskPageOfflineAsksForNetworkAndLoadsNothing() {
    // Set before the activity starts, so its network check fails.
    Ui.offline();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HfiveActivity.class)
        .putExtra("URL", "http://127.0.0.1:18080/task.html");
    HfiveActivity activity = Robolectric.buildActivity(HfiveActivity.class, intent).setup().get();
    assertEquals("请检查网络", Ui.toast());
    // No URL was ever loaded into the WebView.
    assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
  }
}
