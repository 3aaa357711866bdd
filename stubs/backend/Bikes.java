/*
 * Part of the backend stand-in (see Backend): the bikes on the street and their bookings, the riders'
 * requests for a bike and their last positions, kept in memory. Bikes are added with add(); a booked
 * bike is no longer available.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bikes {
  /** How far from the rider a bike is listed, in km. */
  static final double NEAR_KM = 5;
  /** How long a booking holds its bike, in minutes. */
  static final int HOLD_MINUTES = 10;

  private final Backend backend;
  /** The bikes by id. */
  public final Map<Long, JsonObject> byId = new LinkedHashMap<>();
  /** The bookings by id, each with the fields of the app's BookingDataModel and its rider's token. */
  public final Map<Long, JsonObject> bookings = new LinkedHashMap<>();
  /** The requests for a bike, as sent. */
  public final List<JsonObject> requests = new ArrayList<>();
  /** The last position each rider sent, by token. */
  public final Map<String, JsonObject> locations = new LinkedHashMap<>();
  /** False outside the service's hours: the bikes are not listed. */
  public boolean operational = true;

  Bikes(Backend backend) {
    this.backend = backend;
  }

  void register() {
    backend.route("bikes", r -> {
      double lat = Double.parseDouble(r.get("latitude"));
      double lon = Double.parseDouble(r.get("longitude"));
      JsonArray near = new JsonArray();
      if (operational) {
        for (JsonObject bike : byId.values()) {
          double km = distanceKm(lat, lon, bike.get("latitude").getAsDouble(), bike.get("longitude").getAsDouble());
          if (km <= NEAR_KM) {
            JsonObject listed = bike.deepCopy();
            listed.addProperty("distance", Math.round(km * 100) / 100.0);
            near.add(listed);
          }
        }
      }
      JsonObject answer = Backend.ok();
      answer.addProperty("operational", operational);
      answer.add("bikes", near);
      return answer;
    });
    backend.route("book-bike", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      JsonObject bike = byId.get(Long.parseLong(r.get("bike_id")));
      if (bike == null || !bike.get("available").getAsBoolean()) return Backend.fail("122");
      bike.addProperty("available", false);
      long bookingId = bookings.size() + 1;
      JsonObject booking = new JsonObject();
      booking.addProperty("booking_id", bookingId);
      booking.addProperty("token", r.get("token"));
      booking.addProperty("booking_status", "Booked");
      booking.addProperty("lock_status", 1);
      for (String field : new String[] {"bike_id", "reg_number", "battery_id", "battery_level", "min_range",
          "max_range", "range", "starting_rate", "duration_rate", "pause_rate"}) {
        booking.add(field, bike.get(field));
      }
      booking.add("origin_lat", bike.get("latitude"));
      booking.add("origin_lon", bike.get("longitude"));
      booking.addProperty("zone_id", Integer.parseInt(r.get("zone_id")));
      booking.addProperty("expiry", System.currentTimeMillis() / 1000 + HOLD_MINUTES * 60);
      booking.addProperty("minutes", HOLD_MINUTES);
      bookings.put(bookingId, booking);
      JsonObject answer = Backend.ok();
      answer.addProperty("booking_id", bookingId);
      answer.add("expiry", booking.get("expiry"));
      answer.add("minutes", booking.get("minutes"));
      return answer;
    });
    backend.route("request-bike", r -> {
      if (backend.accounts.byToken.get(r.get("token")) == null) return Backend.fail("100");
      JsonElement days = r.body.get("days");
      if (days == null || !days.isJsonArray() || days.getAsJsonArray().size() == 0 || r.get("time") == null) {
        return Backend.fail("-1");
      }
      requests.add(r.body.deepCopy());
      return Backend.ok();
    });
    backend.route("save-location", r -> {
      if (backend.accounts.byToken.get(r.get("token")) == null) return Backend.fail("100");
      locations.put(r.get("token"), r.body.deepCopy());
      return Backend.ok();
    });
  }

  /** Puts an available bike on the street at a position, with plain rates; answers it. */
  public JsonObject add(long id, String regNumber, double lat, double lon) {
    JsonObject bike = new JsonObject();
    bike.addProperty("bike_id", id);
    bike.addProperty("reg_number", regNumber);
    bike.addProperty("battery_id", id);
    bike.addProperty("battery_level", 80.0);
    bike.addProperty("latitude", lat);
    bike.addProperty("longitude", lon);
    bike.addProperty("min_range", 20);
    bike.addProperty("max_range", 30);
    bike.addProperty("range", 25);
    bike.addProperty("starting_rate", 20.0);
    bike.addProperty("duration_rate", 5.0);
    bike.addProperty("pause_rate", 2.0);
    bike.addProperty("available", true);
    byId.put(id, bike);
    return bike;
  }

  /** Great-circle distance in km. */
  static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
