/*
 * Stand-in for the app's REST backend: the real one is a server that commands the bikes, so it is
 * not rebuilt here. An HTTP server on 127.0.0.1 (port chosen at start) with small in-memory state;
 * each endpoint answers the JSON fields the app reads, built from the request. The areas register
 * their endpoints in start().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {
  /** One endpoint: answers a request with an object that is sent as JSON. */
  public interface Route {
    Object handle(Request request) throws Exception;
  }

  /** A request as the endpoints see it: its JSON body and its query parameters. */
  public static final class Request {
    public final String method;
    public final JsonObject body;
    public final Map<String, String> query;

    Request(String method, JsonObject body, Map<String, String> query) {
      this.method = method;
      this.body = body;
      this.query = query;
    }

    /** A field of the body, or else a query parameter; null when neither has it. */
    public String get(String name) {
      JsonElement e = body.get(name);
      if (e != null && !e.isJsonNull()) return e.getAsString();
      return query.get(name);
    }
  }

  static final Gson GSON = new Gson();

  private final HttpServer server;
  private final Map<String, Route> routes = new ConcurrentHashMap<>();
  public final Accounts accounts = new Accounts(this);
  public final Bikes bikes = new Bikes(this);
  public final Bookings bookings = new Bookings(this);
  public final Wallet wallet = new Wallet(this);
  public final Profile profile = new Profile(this);

  private Backend() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::serve);
  }

  /** Starts a backend with fresh state on a free port of this machine. */
  public static Backend start() throws IOException {
    Backend backend = new Backend();
    backend.route("strings.json", r -> resource("strings.json"));
    backend.accounts.register();
    backend.bikes.register();
    backend.bookings.register();
    backend.wallet.register();
    backend.profile.register();
    backend.server.start();
    return backend;
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    wallet.stop();
  }

  public void route(String path, Route route) {
    routes.put(path, route);
  }

  public Route handler(String path) {
    return routes.get(path);
  }

  /** A JSON data file kept beside this class. */
  static JsonElement resource(String name) throws IOException {
    try (InputStream in = Backend.class.getResourceAsStream(name)) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  /** The answer of a call that worked. */
  public static JsonObject ok() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "Success");
    o.addProperty("display", "0");
    o.addProperty("code", "");
    o.addProperty("message", "");
    return o;
  }

  /** The answer of a refused call: the app shows the error text of this code. */
  public static JsonObject fail(String code) {
    JsonObject o = ok();
    o.addProperty("status", "Failure");
    o.addProperty("display", "1");
    o.addProperty("code", code);
    return o;
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
      }
    }
    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    Route route = routes.get(path);
    int status = 200;
    byte[] out;
    try {
      if (route == null) {
        status = 404;
        out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
      } else {
        Object answer;
        synchronized (this) {
          answer = route.handle(new Request(exchange.getRequestMethod(), body, query));
        }
        out = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
      }
    } catch (Exception e) {
      status = 500;
      out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }
}
