/*
 * Single-method callback that receives the response body as one String.
 */
package com.xiao.monkeydiscover.listener;

public interface HttpSuccessListener {
  void httpOnSuccess(String json);
}
