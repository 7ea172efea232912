/*
 * Request-start hook for MainActivity whose httpOnStart is empty, so nothing happens on screen
 * when a request begins.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpStartListener;

class MainHttpStartListener implements HttpStartListener {
  final MainActivity mainActivity;

  MainHttpStartListener(MainActivity activity) {
    mainActivity = activity;
  }

  @Override
  public void httpOnStart() {}
}
