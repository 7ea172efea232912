/*
 * When a request fails, only MainActivity's shared dialog field is cancelled; nothing is shown and
 * no other state changes.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpFailListener;

class MainHttpFailListener implements HttpFailListener {
  final MainActivity mainActivity;

  MainHttpFailListener(MainActivity activity) {
    mainActivity = activity;
  }

  @Override
  public void httpOnFail() {
    mainActivity.dialog.cancel();
  }
}
