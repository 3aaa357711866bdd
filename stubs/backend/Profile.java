/*
 * Part of the backend stand-in (see Backend): the rider's own records. A profile change is kept on
 * the account (so the next sign-in answers it), the booking history is built from the rides taken
 * on the stand-in, and the tutorial pages are the data file tutorial.json beside this class.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
    backend.route("bookings", r -> {
      if (backend.accounts.byToken.get(r.get("token")) == null) return Backend.fail("100");
      // the rider's past rides (ended or cancelled), newest first, grouped by the day they ended
      List<Bookings.Ride> rides = backend.bookings.of(r.get("token"));
      Collections.reverse(rides);
      SimpleDateFormat day = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);
      Map<String, JsonArray> byDay = new LinkedHashMap<>();
      int records = 0;
      for (Bookings.Ride ride : rides) {
        if (ride.live()) continue;
        byDay.computeIfAbsent(day.format(new Date(ride.info.get("end_time").getAsLong() * 1000)), d -> new JsonArray()).add(ride.info);
        records++;
      }
      JsonArray dates = new JsonArray();
      for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
        JsonObject date = new JsonObject();
        date.addProperty("date", e.getKey());
        date.add("bookings", e.getValue());
        dates.add(date);
      }
      JsonObject answer = Backend.ok();
      answer.addProperty("records", records);
      answer.add("dates", dates);
      return answer;
    });
  }
}
