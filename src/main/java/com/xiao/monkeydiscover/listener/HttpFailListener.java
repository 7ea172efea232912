/*
 * Single no-argument callback that implementers use to react to a failed request.
 */
package com.xiao.monkeydiscover.listener;

public interface HttpFailListener {
  void httpOnFail();
}
