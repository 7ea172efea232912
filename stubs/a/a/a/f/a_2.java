// Stand-in for the obfuscated HTTP library's request callback base class (a.a.a.f.a_2).
package a.a.a.f;

/**
 * Callback of one HTTP request. Every method is delivered on the main thread; subclasses
 * override the ones they need.
 *
 * @param <T> the result type: the response text, or the downloaded file
 */
public abstract class a_2<T> {

  /** Called first, before any network work. */
  public void onStart() {
  }

  /** Called while a download runs: {@code total} bytes expected, {@code current} so far. */
  public void onLoading(long total, long current) {
  }

  /** Called once when the request succeeded. */
  public void onSuccess(T result) {
  }

  /** Called once when the request failed. */
  public void onFailure(Throwable error, String msg) {
  }
}
