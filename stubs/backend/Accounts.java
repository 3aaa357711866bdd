/*
 * Part of the backend stand-in (see Backend): the riders' accounts, kept in memory by session
 * token. Each account is the profile the app stores on sign-in (SignInModel), with the service
 * settings from settings.json.
 */
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Accounts {
  private final Backend backend;
  /** The accounts by their session token. */
  public final Map<String, JsonObject> byToken = new LinkedHashMap<>();

  Accounts(Backend backend) {
    this.backend = backend;
  }

  void register() {
    backend.route("user-info", r -> {
      JsonObject account = byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      return signIn(account);
    });
    backend.route("check-account", r -> {
      JsonObject account = byPhone(r.get("phone"));
      JsonObject answer = Backend.ok();
      answer.add("token", account == null ? JsonNull.INSTANCE : account.get("token"));
      answer.add("src", account == null ? JsonNull.INSTANCE : account.get("src"));
      answer.addProperty("verified", account != null && account.get("verified").getAsBoolean());
      answer.addProperty("secure", account != null && account.has("pin"));
      return answer;
    });
    backend.route("save-phone", r -> {
      // With a session the number is saved on that account, else on the number's own (or a new) account.
      String token = r.get("token");
      boolean session = token != null && !token.isEmpty();
      JsonObject account = session ? byToken.get(token) : byPhone(r.get("phone"));
      if (account == null && !session) account = create(r.get("phone"));
      if (account == null) return Backend.fail("100");
      account.addProperty("phone", r.get("phone"));
      JsonObject answer = Backend.ok();
      answer.add("token", account.get("token"));
      answer.add("src", account.get("src"));
      answer.add("support_number", Backend.resource("settings.json").getAsJsonObject().get("support_number"));
      return answer;
    });
    backend.route("verify-user", r -> {
      JsonObject account = byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      account.addProperty("verified", true);
      return Backend.ok();
    });
    backend.route("sign-in", r -> {
      JsonObject account = byPhone(r.get("phone"));
      if (account == null) return Backend.fail("102");
      if (!pinIs(account, r.get("pin"))) return Backend.fail("101");
      return signIn(account);
    });
    backend.route("sign-up", r -> {
      JsonObject account = byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      for (String field : new String[] {"name", "cnic", "pin"}) account.addProperty(field, r.get(field));
      return signIn(account);
    });
    backend.route("update-pin", r -> {
      JsonObject account = byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      if (r.get("oldPin") != null && !pinIs(account, r.get("oldPin"))) return Backend.fail("101");
      account.addProperty("pin", r.get("pin"));
      return Backend.ok();
    });
  }

  private static boolean pinIs(JsonObject account, String pin) {
    return account.has("pin") && account.get("pin").getAsString().equals(pin);
  }

  /** The account of a phone number, or null. */
  public JsonObject byPhone(String phone) {
    for (JsonObject account : byToken.values()) {
      if (account.get("phone").getAsString().equals(phone)) return account;
    }
    return null;
  }

  /** Opens an account for a phone number: a new session token and source, not yet verified. */
  public JsonObject create(String phone) {
    JsonObject account = new JsonObject();
    account.addProperty("user_id", byToken.size() + 1);
    account.addProperty("token", UUID.randomUUID().toString());
    account.addProperty("src", "android");
    account.addProperty("phone", phone);
    account.addProperty("name", "");
    account.addProperty("image_url", "");
    account.addProperty("reward", 0);
    account.addProperty("verified", false);
    byToken.put(account.get("token").getAsString(), account);
    return account;
  }

  /** The sign-in answer for an account: success, the settings and the account's profile. */
  public JsonObject signIn(JsonObject account) throws Exception {
    JsonObject answer = Backend.resource("settings.json").getAsJsonObject();
    for (Map.Entry<String, com.google.gson.JsonElement> e : Backend.ok().entrySet()) answer.add(e.getKey(), e.getValue());
    for (Map.Entry<String, com.google.gson.JsonElement> e : account.entrySet()) {
      if (!e.getKey().equals("pin")) answer.add(e.getKey(), e.getValue());
    }
    return answer;
  }
}
