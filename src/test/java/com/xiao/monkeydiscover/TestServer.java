package com.xiao.monkeydiscover;

import java.io.IOException;
import java.net.BindException;

import server.AppServer;

/** Starts the replacement server from stubs/ once, at the address that server.address names. */
public class TestServer {

  private static boolean started;

  public static synchronized void start() throws IOException {
    if (started) {
      return;
    }
    String address = System.getProperty("server.address", "127.0.0.1:18080");
    try {
      AppServer.start(Integer.parseInt(address.substring(address.indexOf(':') + 1)));
    } catch (BindException e) {
      // already running: another sandbox of this JVM, or the README's server command
    }
    started = true;
  }
}
