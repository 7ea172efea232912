/*
 * Confirm action for exiting: ok() finishes MainActivity, then System.exit(0) ends the whole
 * process, so no code after it runs.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.OkListener;

class MainExitListener implements OkListener {
  final MainActivity mainActivity;

  MainExitListener(MainActivity activity) {
    mainActivity = activity;
  }

  @Override
  public void ok() {
    mainActivity.finish();
    System.exit(0);
  }
}
