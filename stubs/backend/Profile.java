/*
 * Part of the backend stand-in (see Backend): the rider's own records. A profile change is kept on
 * the account (so the next sign-in answers it), the booking history is built from the rides taken
 * on the stand-in, and the tutorial pages are the data file tutorial.json beside this class.
 */
package backend;

import com.google.gson.JsonObject;

public final class Profile {
  private final Backend backend;

  Profile(Backend backend) {
    this.backend = backend;
  }

  void register() {
    backend.route("update-profile", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      for (String field : new String[] {"name", "phone", "cnic"}) account.addProperty(field, r.get(field));
      // a CNIC sent again waits for a new check
      account.addProperty("cnic_status", "Unverified");
      return Backend.ok();
    });
    backend.route("tutorial.json", r -> Backend.resource("tutorial.json"));
  }
}
