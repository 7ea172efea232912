// Stands in for the app's remote server ("/BirthCoin/" API and the update package download),
// answering on 127.0.0.1 from the small data file stubs/server/data.properties.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The replacement server. Every answer is computed from the request's form parameters (body or
 * query string) and the data file; the only state is the set of accounts already invited.
 */
public class AppServer implements HttpHandler {

  private static final String DATA_FILE = "stubs/server/data.properties";
  private static final Path APK_FILE = Path.of("stubs/server/daybirth_aliserver.apk");
  private static final String TEXT = "text/plain; charset=utf-8";
  private static final String JSON = "application/json; charset=utf-8";

  private final Properties data;
  /** Accounts that were already invited (byAcount of a successful invite). */
  private final Set<String> invited = ConcurrentHashMap.newKeySet();
  private final ExecutorService executor = Executors.newCachedThreadPool(new DaemonThreads());
  private HttpServer server;

  private AppServer(Properties data) {
    this.data = data;
  }

  /** Starts a server on 127.0.0.1:{@code port}; its threads never keep the JVM alive. */
  public static AppServer start(int port) throws IOException {
    AppServer app = new AppServer(loadData());
    app.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    app.server.createContext("/", app);
    app.server.setExecutor(app.executor);
    // The dispatcher thread inherits the daemon flag of the thread that starts the server.
    Thread starter = new Thread(app.server::start, "AppServer-start");
    starter.setDaemon(true);
    starter.start();
    try {
      starter.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException("interrupted while starting", e);
    }
    return app;
  }

  /** Stops the server and its threads. */
  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Runs the server until the process is ended; the port is args[0] or server.address's. */
  public static void main(String[] args) throws Exception {
    String address = System.getProperty("server.address", "127.0.0.1:18080");
    int port = Integer.parseInt(
        args.length > 0 ? args[0] : address.substring(address.lastIndexOf(':') + 1));
    start(port);
    System.out.println("AppServer listening on http://127.0.0.1:" + port + "/");
    Thread.currentThread().join();
  }

  private static Properties loadData() throws IOException {
    Properties properties = new Properties();
    Path file = Path.of(System.getProperty("server.data", DATA_FILE));
    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
      properties.load(reader);
    }
    return properties;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      Map<String, String> form = readForm(exchange);
      switch (exchange.getRequestURI().getPath()) {
        case "/BirthCoin/update":
          reply(exchange, TEXT, String.valueOf(
              list("update.currentMarkets").contains(form.get("market_name"))));
          break;
        case "/BirthCoin/killTwo":
          boolean blocked = list("kill.blockedAccounts").contains(form.get("acount"))
              || list("kill.blockedImeis").contains(form.get("imei"));
          reply(exchange, TEXT, blocked ? "die" : "alive");
          break;
        case "/BirthCoin/me":
          reply(exchange, JSON, "{\"qqtwo\":\"" + data.getProperty("me.serviceQq", "") + "\"}");
          break;
        case "/BirthCoin/detailcommentTwo":
          reply(exchange, TEXT,
              list("comment.dueAccounts").contains(form.get("acount")) ? "1" : "0");
          break;
        case "/BirthCoin/invite":
          reply(exchange, TEXT, String.valueOf(
              invite(form.get("inviteAcount"), form.get("byAcount"))));
          break;
        case "/daybirth_apk/daybirth_aliserver.apk":
          sendApk(exchange);
          break;
        default:
          exchange.sendResponseHeaders(404, -1);
      }
    }
  }

  /** An invite counts once per invited account, and only with a known, different inviter. */
  private boolean invite(String inviteAccount, String byAccount) {
    return inviteAccount != null && byAccount != null
        && list("invite.knownAccounts").contains(inviteAccount)
        && !inviteAccount.equals(byAccount)
        && invited.add(byAccount);
  }

  /** The comma-separated list stored under {@code key} in the data file. */
  private List<String> list(String key) {
    return Arrays.asList(data.getProperty(key, "").trim().split("\\s*,\\s*"));
  }

  /** Query-string parameters, then form body parameters (the body wins on a clash). */
  private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    parseInto(form, exchange.getRequestURI().getRawQuery());
    try (InputStream in = exchange.getRequestBody()) {
      parseInto(form, new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    return form;
  }

  private static void parseInto(Map<String, String> form, String encoded) {
    if (encoded == null || encoded.isEmpty()) {
      return;
    }
    for (String pair : encoded.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      form.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
          URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  private static void reply(HttpExchange exchange, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static void sendApk(HttpExchange exchange) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    exchange.sendResponseHeaders(200, Files.size(APK_FILE));
    try (OutputStream out = exchange.getResponseBody()) {
      Files.copy(APK_FILE, out);
    }
  }

  /** Makes the request threads daemons. */
  private static final class DaemonThreads implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
      Thread thread = new Thread(task, "AppServer-request");
      thread.setDaemon(true);
      return thread;
    }
  }
}
