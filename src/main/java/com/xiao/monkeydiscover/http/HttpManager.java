/*
 * Sends each form POST through one shared instance. The start listener is called on the calling
 * thread before the request is handed to a new e_2 client. A PostCallback then passes the response
 * body string to the success listener, or tells the fail listener that the request failed, with no
 * details.
 */
package com.xiao.monkeydiscover.http;

import a.a.a.e_2;
import a.a.a.f.a_2;
import a.a.a.f.b_2;

import com.xiao.monkeydiscover.listener.HttpFailListener;
import com.xiao.monkeydiscover.listener.HttpStartListener;
import com.xiao.monkeydiscover.listener.HttpSuccessListener;

/** Sends the app's form POSTs and reports start, the body on success, or failure. */
public class HttpManager {

  private static final HttpManager instance = new HttpManager();

  public static HttpManager getInstance() {
    return instance;
  }

  public void getDataByPost(String url, HttpStartListener start, HttpSuccessListener success,
      HttpFailListener fail) {
    // Uses an empty b_2 parameter set, so calls without fields go through the same path.
    getDataByPost(url, new b_2(), start, success, fail);
  }

  public void getDataByPost(String url, b_2 params, HttpStartListener start,
      HttpSuccessListener success, HttpFailListener fail) {
    // Runs before the request is sent, so a loading dialog can show first; a null start listener
    // throws here.
    start.httpOnStart();
    new e_2().post(url, params, new PostCallback(success, fail));
  }

  static class PostCallback extends a_2<String> {
    final HttpSuccessListener success;
    final HttpFailListener fail;

    PostCallback(HttpSuccessListener success, HttpFailListener fail) {
      this.success = success;
      this.fail = fail;
    }

    @Override
    public void onSuccess(String body) {
      success.httpOnSuccess(body);
    }

    @Override
    public void onFailure(Throwable error, String msg) {
      // The error and message are dropped, so the fail listener learns only that the request
      // failed.
      fail.httpOnFail();
    }
  }
}
