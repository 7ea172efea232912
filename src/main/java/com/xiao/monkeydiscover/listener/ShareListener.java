/*
 * A single callback that receives a platform name when a share click happens.
 */
package com.xiao.monkeydiscover.listener;

public interface ShareListener {
  void sharedClick(String platform);
}
