/*
 * Part of the backend stand-in (see Backend): the riders' wallets (balance and history by session
 * token, reward points in the account), the top-up payments saved before they go to a gateway, and
 * the two payment gateway stand-ins (payments.Gateway), whose paid transactions top a wallet up.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import payments.Gateway;

public final class Wallet {
  private final Backend backend;
  /** The balances by session token. */
  public final Map<String, Double> balances = new HashMap<>();
  /** The wallet transactions by session token, newest first. */
  public final Map<String, List<JsonObject>> history = new HashMap<>();
  /** The saved top-up payments by order id: token, amount, type_id and payment_status. */
  public final Map<String, JsonObject> payments = new LinkedHashMap<>();
  public Gateway easyPaisa;
  public Gateway jazzCash;

  Wallet(Backend backend) {
    this.backend = backend;
  }

  void register() throws IOException {
    easyPaisa = Gateway.easyPaisa(this::paid);
    jazzCash = Gateway.jazzCash(this::paid);
    backend.route("wallet", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      JsonObject answer = Backend.ok();
      answer.addProperty("wallet_balance", balances.getOrDefault(r.get("token"), 0.0));
      answer.add("reward", account.get("reward"));
      return answer;
    });
    backend.route("wallet-details", r -> {
      if (!backend.accounts.byToken.containsKey(r.get("token"))) return Backend.fail("100");
      JsonArray details = new JsonArray();
      for (JsonObject row : history.getOrDefault(r.get("token"), new ArrayList<>())) details.add(row);
      JsonObject answer = Backend.ok();
      answer.add("wallet_details", details);
      return answer;
    });
    backend.route("claim-reward", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      int points = Integer.parseInt(r.get("reward"));
      int reward = account.get("reward").getAsInt();
      if (points <= 0 || points > reward) return Backend.fail("170");
      account.addProperty("reward", reward - points);
      add(r.get("token"), "Reward points redeemed", points);
      JsonObject answer = Backend.ok();
      answer.add("reward", account.get("reward"));
      answer.add("user_id", account.get("user_id"));
      answer.addProperty("wallet_balance", balances.get(r.get("token")));
      return answer;
    });
    backend.route("save-payment", r -> {
      if (!backend.accounts.byToken.containsKey(r.get("token"))) return Backend.fail("100");
      if (Double.parseDouble(r.get("amount")) <= 0) return Backend.fail("171");
      JsonObject payment = new JsonObject();
      for (String field : new String[] {"token", "amount", "type_id"}) payment.addProperty(field, r.get(field));
      payment.addProperty("payment_status", "pending");
      payments.put(r.get("order_id"), payment);
      return Backend.ok();
    });
    backend.route("payment-status", r -> {
      JsonObject payment = payments.get(r.get("order_id"));
      if (payment == null) return Backend.fail("172");
      JsonObject answer = Backend.ok();
      answer.add("payment_status", payment.get("payment_status"));
      return answer;
    });
  }

  void stop() {
    easyPaisa.stop();
    jazzCash.stop();
  }

  /** Adds an amount (negative for a charge) to a wallet, as a row of its history. */
  public void add(String token, String title, double amount) {
    balances.merge(token, amount, Double::sum);
    JsonObject row = new JsonObject();
    row.addProperty("title", title);
    row.addProperty("amount", amount);
    row.addProperty("date", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date()));
    history.computeIfAbsent(token, t -> new ArrayList<>()).add(0, row);
  }

  /** A gateway paid a saved payment: the wallet gets its amount and the bonus of its bucket. */
  private void paid(String orderId) {
    synchronized (backend) {
      JsonObject payment = payments.get(orderId);
      if (payment == null || payment.get("payment_status").getAsString().equals("paid")) return;
      payment.addProperty("payment_status", "paid");
      String token = payment.get("token").getAsString();
      double amount = payment.get("amount").getAsDouble();
      add(token, "Top-up", amount);
      try {
        for (JsonElement bucket : Backend.resource("settings.json").getAsJsonObject().getAsJsonArray("buckets")) {
          JsonObject b = bucket.getAsJsonObject();
          if (b.get("amount").getAsDouble() == amount && b.get("bonus").getAsDouble() > 0) add(token, "Top-up bonus", b.get("bonus").getAsDouble());
        }
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
