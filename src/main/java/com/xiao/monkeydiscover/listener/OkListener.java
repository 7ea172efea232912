/*
 * Single no-argument callback; implementers here finish activities or open history screens.
 */
package com.xiao.monkeydiscover.listener;

public interface OkListener {
  void ok();
}
