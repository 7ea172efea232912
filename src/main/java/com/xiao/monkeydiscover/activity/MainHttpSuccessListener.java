/*
 * On a successful reply, closes MainActivity's dialog. It finishes the activity only when the body
 * is exactly "die"; any other text is ignored.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpSuccessListener;

class MainHttpSuccessListener implements HttpSuccessListener {
  final MainActivity mainActivity;

  MainHttpSuccessListener(MainActivity activity) {
    mainActivity = activity;
  }

  @Override
  public void httpOnSuccess(String json) {
    mainActivity.dialog.cancel();
    // json must not be null, because equals is called on it.
    if (json.equals("die")) {
      mainActivity.finish();
    }
  }
}
