// Stand-in for the obfuscated HTTP library's client (a.a.a.e_2): form POST and file download.
package a.a.a;

import a.a.a.f.a_2;
import a.a.a.f.b_2;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP client on {@link HttpURLConnection}. The network work runs on a background
 * thread; every callback is delivered on the main thread, {@code onStart} first.
 */
public class e_2 {

  private static final int TIMEOUT_MS = 10_000;
  private static final int CHUNK = 1024;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Posts the form {@code params} (null = empty body) and delivers the response text. */
  public void post(String url, b_2 params, a_2<String> callback) {
    String body = params == null ? "" : params.encode();
    start(new PostTask(url, body, callback), callback);
  }

  /** Downloads {@code url} into the file {@code target}, reporting progress per chunk. */
  public void download(String url, String target, a_2<File> callback) {
    start(new DownloadTask(url, new File(target), callback), callback);
  }

  private void start(Runnable task, a_2<?> callback) {
    mainHandler.post(new StartEvent(callback));
    Thread thread = new Thread(task, "e_2-http");
    thread.setDaemon(true);
    thread.start();
  }

  private static HttpURLConnection open(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(TIMEOUT_MS);
    connection.setReadTimeout(TIMEOUT_MS);
    return connection;
  }

  /** Throws unless the response code is 2xx. */
  private static void checkStatus(HttpURLConnection connection) throws IOException {
    int code = connection.getResponseCode();
    if (code < 200 || code > 299) {
      throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
    }
  }

  /**
   * One request on a background thread: opens the connection, lets {@link #exchange} do the
   * request, and delivers its result or the failure on the main thread.
   */
  private abstract class Task<T> implements Runnable {
    private final String url;
    final a_2<T> callback;

    Task(String url, a_2<T> callback) {
      this.url = url;
      this.callback = callback;
    }

    /** Sends the request on the open connection and returns what onSuccess receives. */
    abstract T exchange(HttpURLConnection connection) throws IOException;

    @Override
    public void run() {
      HttpURLConnection connection = null;
      try {
        connection = open(url);
        mainHandler.post(new SuccessEvent<>(callback, exchange(connection)));
      } catch (IOException | RuntimeException e) {
        mainHandler.post(new FailureEvent(callback, e));
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }
    }
  }

  /** The background work of {@link #post}. */
  private final class PostTask extends Task<String> {
    private final String body;

    PostTask(String url, String body, a_2<String> callback) {
      super(url, callback);
      this.body = body;
    }

    @Override
    String exchange(HttpURLConnection connection) throws IOException {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty(
          "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      connection.setFixedLengthStreamingMode(bytes.length);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(bytes);
      }
      checkStatus(connection);
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        in.transferTo(text);
      }
      return text.toString(StandardCharsets.UTF_8);
    }
  }

  /** The background work of {@link #download}. */
  private final class DownloadTask extends Task<File> {
    private final File target;

    DownloadTask(String url, File target, a_2<File> callback) {
      super(url, callback);
      this.target = target;
    }

    @Override
    File exchange(HttpURLConnection connection) throws IOException {
      checkStatus(connection);
      long total = connection.getContentLengthLong();
      File parent = target.getAbsoluteFile().getParentFile();
      if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
        throw new IOException("cannot create folder " + parent);
      }
      long current = 0;
      byte[] buffer = new byte[CHUNK];
      try (InputStream in = connection.getInputStream();
          OutputStream out = new FileOutputStream(target)) {
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
          current += read;
          mainHandler.post(new LoadingEvent(callback, total, current));
        }
      }
      return target;
    }
  }

  /** Delivers onStart on the main thread. */
  private static final class StartEvent implements Runnable {
    private final a_2<?> callback;

    StartEvent(a_2<?> callback) {
      this.callback = callback;
    }

    @Override
    public void run() {
      callback.onStart();
    }
  }

  /** Delivers onLoading on the main thread. */
  private static final class LoadingEvent implements Runnable {
    private final a_2<?> callback;
    private final long total;
    private final long current;

    LoadingEvent(a_2<?> callback, long total, long current) {
      this.callback = callback;
      this.total = total;
      this.current = current;
    }

    @Override
    public void run() {
      callback.onLoading(total, current);
    }
  }

  /** Delivers onSuccess on the main thread. */
  private static final class SuccessEvent<T> implements Runnable {
    private final a_2<T> callback;
    private final T result;

    SuccessEvent(a_2<T> callback, T result) {
      this.callback = callback;
      this.result = result;
    }

    @Override
    public void run() {
      callback.onSuccess(result);
    }
  }

  /** Delivers onFailure on the main thread. */
  private static final class FailureEvent implements Runnable {
    private final a_2<?> callback;
    private final Throwable error;

    FailureEvent(a_2<?> callback, Throwable error) {
      this.callback = callback;
      this.error = error;
    }

    @Override
    public void run() {
      callback.onFailure(error, String.valueOf(error.getMessage()));
    }
  }
}
