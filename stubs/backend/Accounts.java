/*
 * Part of the backend stand-in (see Backend): the riders' accounts, kept in memory by session
 * token. Each account is the profile the app stores on sign-in (SignInModel), with the service
 * settings from settings.json.
 */
package backend;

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
