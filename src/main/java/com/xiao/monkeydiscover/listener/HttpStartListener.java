/*
 * Single no-argument callback that is run as a request begins.
 */
package com.xiao.monkeydiscover.listener;

public interface HttpStartListener {
  void httpOnStart();
}
