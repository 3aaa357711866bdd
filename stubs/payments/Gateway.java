/*
 * Stand-in for the two mobile payment gateways the top-up screen pays through (the mobile-account
 * and shop-token gateway, and the mobile-wallet and shop-voucher gateway): billing services, so not
 * rebuilt here. Each is a small HTTP server on 127.0.0.1 (port chosen at start) that checks a
 * transaction, keeps it unpaid and answers so. Only a test's own call to markPaid() pays one; the
 * gateway then tells the merchant's backend (onPaid), as the real ones notify it.
 */
package payments;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

public final class Gateway {
  /** A transaction as the gateway keeps it: unpaid until markPaid. */
  public static final class Transaction {
    public final String orderId;
    public final String account;
    public final String amount;
    public boolean paid;

    Transaction(String orderId, String account, String amount) {
      this.orderId = orderId;
      this.account = account;
      this.amount = amount;
    }
  }

  private interface Route {
    JsonObject handle(JsonObject body) throws Exception;
  }

  /** A refused request: answered with HTTP 400 and this body. */
  private static final class Refused extends Exception {
    final JsonObject body;

    Refused(JsonObject body) {
      this.body = body;
    }
  }

  private final HttpServer server;
  private final Map<String, Route> routes = new HashMap<>();
  private final Consumer<String> onPaid;
  private final Random random = new Random();
  /** The transactions by order id. */
  public final Map<String, Transaction> transactions = new LinkedHashMap<>();

  private Gateway(Consumer<String> onPaid) throws IOException {
    this.onPaid = onPaid;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::serve);
    server.start();
  }

  /** The mobile-account and shop-token gateway: camelCase fields, "0000"/"SUCCESS" when accepted. */
  public static Gateway easyPaisa(Consumer<String> onPaid) throws IOException {
    Gateway g = new Gateway(onPaid);
    g.routes.put("initiate-ma-transaction", b -> g.easyPaisaAnswer(b, g.accept(b, "orderId", "mobileAccountNumber", "transactionAmount")));
    g.routes.put("initiate-otc-transaction", b -> {
      JsonObject answer = g.easyPaisaAnswer(b, g.accept(b, "orderId", "msisdn", "transactionAmount"));
      if (answer.get("responseCode").getAsString().equals("0000")) {
        Date expiry = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.US).parse(b.get("tokenExpiry").getAsString());
        answer.addProperty("paymentToken", String.valueOf(10000000 + g.random.nextInt(90000000)));
        answer.addProperty("paymentTokenExpiryDateTime", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(expiry));
      }
      return answer;
    });
    g.routes.put("inquire-transaction", b -> {
      Transaction t = g.transactions.get(b.get("orderId").getAsString());
      JsonObject answer = g.easyPaisaAnswer(b, t == null ? "Unknown order" : null);
      if (t != null) {
        answer.addProperty("transactionStatus", t.paid ? "PAID" : "PENDING");
        answer.addProperty("transactionAmount", t.amount);
        answer.addProperty("msisdn", t.account);
      }
      return answer;
    });
    return g;
  }

  /** The mobile-wallet and shop-voucher gateway: pp_ fields, "000" (wallet) or "124" (voucher) when accepted. */
  public static Gateway jazzCash(Consumer<String> onPaid) throws IOException {
    Gateway g = new Gateway(onPaid);
    g.routes.put("2.0/Purchase/DoMWalletTransaction", b -> g.jazzCashAnswer(b, g.accept(b, "pp_TxnRefNo", "pp_MobileNumber", "pp_Amount"), "000",
        "Transaction accepted; approve it on your phone"));
    g.routes.put("Payment/DoTransaction", b -> g.jazzCashAnswer(b, g.accept(b, "pp_TxnRefNo", "ppmpf_1", "pp_Amount"), "124",
        "Voucher issued; pay it at a shop before it expires"));
    return g;
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Pays a transaction (only a test calls this) and tells the merchant's backend. */
  public synchronized void markPaid(String orderId) {
    Transaction t = transactions.get(orderId);
    if (t == null || t.paid) throw new IllegalStateException("no unpaid transaction " + orderId);
    t.paid = true;
    onPaid.accept(orderId);
  }

  /** Records a new unpaid transaction from the body's fields; the reason it is refused, or null. */
  private String accept(JsonObject body, String orderField, String accountField, String amountField) {
    String orderId = body.has(orderField) ? body.get(orderField).getAsString() : "";
    String account = body.has(accountField) ? body.get(accountField).getAsString() : "";
    String amount = body.has(amountField) ? body.get(amountField).getAsString() : "";
    if (orderId.isEmpty() || transactions.containsKey(orderId)) return "Missing or repeated order id";
    if (!account.matches("03\\d{9}")) return "Not a mobile account number";
    if (!amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) return "Invalid amount";
    transactions.put(orderId, new Transaction(orderId, account, amount));
    return null;
  }

  private JsonObject easyPaisaAnswer(JsonObject body, String refusal) {
    JsonObject answer = body.deepCopy();
    answer.addProperty("responseCode", refusal == null ? "0000" : "0001");
    answer.addProperty("responseDesc", refusal == null ? "SUCCESS" : refusal);
    answer.addProperty("transactionDateTime", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date()));
    return answer;
  }

  private JsonObject jazzCashAnswer(JsonObject body, String refusal, String code, String message) throws Refused {
    JsonObject answer = new JsonObject();
    for (String field : new String[] {"pp_TxnRefNo", "pp_Amount", "pp_TxnCurrency", "pp_TxnDateTime", "pp_TxnExpiryDateTime", "pp_BillReference"}) {
      if (body.has(field)) answer.add(field, body.get(field));
    }
    answer.addProperty("pp_ResponseCode", refusal == null ? code : "110");
    answer.addProperty("pp_ResponseMessage", refusal == null ? message : refusal);
    if (refusal != null) throw new Refused(answer);
    return answer;
  }

  private void serve(HttpExchange exchange) throws IOException {
    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
    int status = 200;
    String out;
    try {
      if (route == null) {
        status = 404;
        out = "{}";
      } else {
        synchronized (this) {
          out = route.handle(text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject()).toString();
        }
      }
    } catch (Refused e) {
      status = 400;
      out = e.body.toString();
    } catch (Exception e) {
      status = 500;
      out = String.valueOf(e);
    }
    byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(bytes);
    }
  }
}
