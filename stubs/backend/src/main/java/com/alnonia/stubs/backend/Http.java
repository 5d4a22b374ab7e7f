// The stand-in for the app's backend (not the real server): its HTTP side. POST /upload takes the
// app's multipart photo upload, GET /files/<name> serves stored files, GET /pay is a pay page that
// never reports a payment.
package com.alnonia.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
  private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
  private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
  private final Backend backend;
  private final HttpServer server;

  Http(Backend backend, int port) throws IOException {
    this.backend = backend;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.setExecutor(Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "http");
      t.setDaemon(true);
      return t;
    }));
    server.createContext("/upload", this::upload);
    server.createContext("/files/", this::file);
    server.createContext("/pay", this::pay);
  }

  void start() { server.start(); }

  void stop() { server.stop(0); }

  int port() { return server.getAddress().getPort(); }

  private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = x.getResponseBody()) {
      out.write(body);
    }
  }

  private static void text(HttpExchange x, int code, String type, String body) throws IOException {
    send(x, code, type, body.getBytes(StandardCharsets.UTF_8));
  }

  /** multipart/form-data: parts `user` (the user id) and `image` or `body` (the jpeg). */
  private void upload(HttpExchange x) throws IOException {
    try (x) {
      if (!x.getRequestMethod().equals("POST")) {
        text(x, 405, "text/plain", "POST only");
        return;
      }
      long caller = backend.userByToken(Main.bearer(x.getRequestHeaders().getFirst("Authorization")));
      if (caller == 0) {
        text(x, 401, "application/json", "{\"error\":\"unauthorized\"}");
        return;
      }
      Matcher m = BOUNDARY.matcher(String.valueOf(x.getRequestHeaders().getFirst("Content-Type")));
      if (!m.find()) {
        text(x, 400, "application/json", "{\"error\":\"multipart/form-data expected\"}");
        return;
      }
      Map<String, byte[]> parts = parts(x.getRequestBody().readAllBytes(), m.group(1));
      byte[] image = parts.containsKey("image") ? parts.get("image") : parts.get("body");
      long user = 0;
      if (parts.containsKey("user")) {
        String v = new String(parts.get("user"), StandardCharsets.UTF_8).replace("\"", "").trim();
        try {
          user = Long.parseLong(v);
        } catch (NumberFormatException e) {
          user = -1;
        }
      }
      if (image == null || image.length == 0 || user < 0) {
        text(x, 400, "application/json", "{\"error\":\"parts user and image expected\"}");
        return;
      }
      String url = backend.upload(caller, user, image);
      System.out.println("upload for user " + (user == 0 ? caller : user) + ": " + (url == null ? "refused" : url));
      if (url == null) text(x, 403, "application/json", "{\"error\":\"not your user\"}");
      else text(x, 200, "application/json", "{\"thumb\":\"" + url + "\"}");
    }
  }

  static Map<String, byte[]> parts(byte[] body, String boundary) {
    Map<String, byte[]> parts = new HashMap<>();
    byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int at = indexOf(body, delimiter, 0);
    while (at >= 0) {
      int start = at + delimiter.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      int next = indexOf(body, delimiter, start);
      if (next < 0) break;
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headersEnd > 0 && headersEnd < next) {
        String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
        Matcher name = NAME.matcher(headers);
        int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
        if (name.find()) parts.put(name.group(1), java.util.Arrays.copyOfRange(body, headersEnd + 4, end));
      }
      at = next;
    }
    return parts;
  }

  private static int indexOf(byte[] data, byte[] what, int from) {
    outer:
    for (int i = from; i <= data.length - what.length; i++) {
      for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
      return i;
    }
    return -1;
  }

  private void file(HttpExchange x) throws IOException {
    try (x) {
      String name = x.getRequestURI().getPath().substring("/files/".length());
      Path path = backend.files.resolve(name).normalize();
      if (name.isEmpty() || name.contains("/") || !path.startsWith(backend.files) || !Files.isRegularFile(path)) {
        text(x, 404, "text/plain", "not found");
        return;
      }
      send(x, 200, name.endsWith(".wav") ? "audio/wav" : "image/jpeg", Files.readAllBytes(path));
    }
  }

  /** The stand-in for the payment provider: shows the order and never completes it. */
  private void pay(HttpExchange x) throws IOException {
    try (x) {
      Map<String, String> q = new HashMap<>();
      String query = x.getRequestURI().getRawQuery();
      if (query != null) {
        for (String pair : query.split("&")) {
          String[] kv = pair.split("=", 2);
          q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
      }
      String plan = q.getOrDefault("plan", "").replaceAll("[^A-Za-z0-9_]", "");
      text(x, 200, "text/html; charset=utf-8", "<html><body><h2>Payment</h2><p>Plan: " + plan + "</p>"
          + "<p>No payment can be made here: this is a stand-in, and the order stays unpaid.</p></body></html>");
    }
  }
}
