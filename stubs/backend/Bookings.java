/*
 * Part of the backend stand-in (see Backend): the riders' bookings, from a booked bike through
 * unlock, pauses and the end of the ride to its fare and rating, with cancellation, promo codes
 * and the problems and issues riders report. A ride's minutes and fare come from its times (the
 * stamps the app sends) and the bike's rates.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bookings {
  /** One booking: what the app is told about it, its rider and its bike. */
  public static final class Ride {
    public final JsonObject info = new JsonObject();
    public final String token;
    public final JsonObject bike;
    long pausedAt;
    long pausedSeconds;

    Ride(String token, JsonObject bike) {
      this.token = token;
      this.bike = bike;
    }

    public String status() {
      return info.get("booking_status").getAsString();
    }

    boolean live() {
      return status().equals("Booked") || status().equals("Active") || status().equals("paused");
    }
  }

  /** How long a booked bike is held for its rider, in seconds. */
  static final long HOLD_SECONDS = 15 * 60;
  static final String[] CANCEL_REASONS = {"Changed my mind", "The bike is too far", "The bike looks damaged", "Found another ride"};
  static final String[] ISSUE_TYPES = {"Wrong fare", "The bike was faulty", "The ride did not end", "Other"};

  private final Backend backend;
  /** The bookings by their id. */
  public final Map<Long, Ride> byId = new LinkedHashMap<>();
  /** The promo codes riders can apply: code -> discount in PKR. */
  public final Map<String, Double> promoCodes = new LinkedHashMap<>();
  /** The problems reported during rides and the issues reported about bookings, as sent. */
  public final List<JsonObject> reports = new ArrayList<>();

  Bookings(Backend backend) {
    this.backend = backend;
  }

  /** Books a bike (a JSON object in the app's Bike form) for the rider of a session token. */
  public Ride book(String token, JsonObject bike) {
    Ride ride = new Ride(token, bike);
    long id = byId.size() + 1;
    JsonObject info = ride.info;
    info.addProperty("booking_id", id);
    info.addProperty("booking_status", "Booked");
    info.addProperty("lock_status", 1);
    for (String field : new String[] {"bike_id", "reg_number", "battery_id", "battery_level", "min_range", "max_range",
        "range", "starting_rate", "duration_rate", "pause_rate"}) {
      info.add(field, bike.get(field));
    }
    info.add("origin_lat", bike.get("latitude"));
    info.add("origin_lon", bike.get("longitude"));
    info.addProperty("expiry", now() + HOLD_SECONDS);
    info.addProperty("minutes", 0);
    info.addProperty("discount", 0.0);
    info.addProperty("penalty", 0.0);
    info.addProperty("rating", "0");
    bike.addProperty("available", false);
    byId.put(id, ride);
    return ride;
  }

  void register() {
    backend.route("booking-info", r -> {
      Ride ride = ride(r);
      return ride == null ? Backend.fail("144") : answer(ride);
    });
    backend.route("bike-info", r -> {
      Ride ride = liveRideOf(Long.parseLong(r.get("bike-id")));
      if (ride == null) return Backend.fail("023");
      JsonObject answer = Backend.ok();
      for (String field : new String[] {"battery_level", "min_range", "max_range", "range", "latitude", "longitude"}) {
        answer.add(field, ride.bike.get(field));
      }
      answer.add("minutes", ride.info.get("minutes"));
      return answer;
    });
    backend.route("verify-pin", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      if (!account.has("pin") || !account.get("pin").getAsString().equals(r.get("pin"))) return Backend.fail("140");
      return Backend.ok();
    });
    backend.route("unlock-bike", r -> {
      Ride ride = ride(r);
      if (ride == null) return Backend.fail("144");
      if (!ride.status().equals("Booked")) return Backend.fail("141");
      ride.info.addProperty("booking_status", "Active");
      ride.info.addProperty("lock_status", 0);
      ride.info.addProperty("start_time", stamp(r));
      JsonObject answer = Backend.ok();
      for (String field : new String[] {"battery_level", "min_range", "max_range", "range"}) answer.add(field, ride.bike.get(field));
      return answer;
    });
    backend.route("pause-booking", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.live() || ride.status().equals("Booked")) return Backend.fail("023");
      if (ride.status().equals("paused")) return Backend.fail("028");
      ride.info.addProperty("booking_status", "paused");
      ride.info.addProperty("lock_status", 1);
      ride.pausedAt = stamp(r);
      return Backend.ok();
    });
    backend.route("restart-booking", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.live() || ride.status().equals("Booked")) return Backend.fail("023");
      if (ride.status().equals("Active")) return Backend.fail("009");
      ride.pausedSeconds += stamp(r) - ride.pausedAt;
      ride.info.addProperty("booking_status", "Active");
      ride.info.addProperty("lock_status", 0);
      return Backend.ok();
    });
    backend.route("end-booking", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.live() || ride.status().equals("Booked")) return Backend.fail("023");
      long end = stamp(r);
      if (ride.status().equals("paused")) ride.pausedSeconds += end - ride.pausedAt;
      JsonObject info = ride.info;
      long seconds = end - info.get("start_time").getAsLong();
      double durationFare = minutes(seconds - ride.pausedSeconds) * info.get("duration_rate").getAsDouble();
      double pauseFare = minutes(ride.pausedSeconds) * info.get("pause_rate").getAsDouble();
      double fare = info.get("starting_rate").getAsDouble() + durationFare + pauseFare + info.get("penalty").getAsDouble();
      info.addProperty("booking_status", "completed");
      info.addProperty("lock_status", 1);
      info.addProperty("end_time", end);
      info.addProperty("duration", (double) seconds);
      info.addProperty("duration_fare", durationFare);
      info.addProperty("pause_fare", pauseFare);
      info.addProperty("total", Math.max(0, fare - info.get("discount").getAsDouble()));
      info.add("return_lat", ride.bike.get("latitude"));
      info.add("return_lon", ride.bike.get("longitude"));
      ride.bike.addProperty("available", true);
      return answer(ride);
    });
    backend.route("cancel-booking", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.token.equals(r.get("token"))) return Backend.fail("144");
      if (!ride.status().equals("Booked")) return Backend.fail("143");
      ride.info.addProperty("booking_status", "cancelled");
      ride.info.addProperty("end_time", now());
      ride.info.addProperty("total", 0.0);
      ride.bike.addProperty("available", true);
      JsonObject answer = Backend.ok();
      answer.add("booking_id", ride.info.get("booking_id"));
      answer.add("booking_status", ride.info.get("booking_status"));
      answer.add("reasons", list("reason_id", "reason", CANCEL_REASONS));
      return answer;
    });
    backend.route("save-cancel-reason", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.token.equals(r.get("token"))) return Backend.fail("144");
      int reason = Integer.parseInt(r.get("reason_id"));
      if (!ride.status().equals("cancelled") || reason < 1 || reason > CANCEL_REASONS.length) return Backend.fail("-1");
      ride.info.addProperty("cancel_reason", CANCEL_REASONS[reason - 1]);
      return Backend.ok();
    });
    backend.route("promo-code", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.token.equals(r.get("token")) || !ride.live()) return Backend.fail("144");
      Double discount = promoCodes.get(r.get("code"));
      if (discount == null) return Backend.fail("142");
      ride.info.addProperty("discount", discount);
      JsonObject answer = Backend.ok();
      answer.addProperty("promo_id", new ArrayList<>(promoCodes.keySet()).indexOf(r.get("code")) + 1);
      answer.addProperty("discount", discount);
      return answer;
    });
    backend.route("rate-booking", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.status().equals("completed")) return Backend.fail("144");
      ride.info.addProperty("rating", r.get("rating"));
      return Backend.ok();
    });
    backend.route("report-problem", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.token.equals(r.get("token"))) return Backend.fail("144");
      reports.add(r.body);
      return Backend.ok();
    });
    backend.route("retry-unlock", r -> {
      Ride ride = liveRideOf(Long.parseLong(r.get("bike_id")));
      if (ride == null || !ride.status().equals("Active")) return Backend.fail("141");
      return Backend.ok();
    });
    backend.route("issues", r -> {
      JsonObject answer = Backend.ok();
      answer.add("issues", list("issue_id", "issue_type", ISSUE_TYPES));
      return answer;
    });
    backend.route("report-issues", r -> {
      Ride ride = ride(r);
      if (ride == null || !ride.token.equals(r.get("token"))) return Backend.fail("144");
      reports.add(r.body);
      return Backend.ok();
    });
  }

  /** The bookings of a rider, oldest first. */
  public List<Ride> of(String token) {
    List<Ride> rides = new ArrayList<>();
    for (Ride ride : byId.values()) if (ride.token.equals(token)) rides.add(ride);
    return rides;
  }

  private Ride ride(Backend.Request r) {
    String id = r.get("booking_id");
    return id == null ? null : byId.get(Long.parseLong(id));
  }

  private Ride liveRideOf(long bikeId) {
    for (Ride ride : byId.values()) {
      if (ride.live() && ride.bike.get("bike_id").getAsLong() == bikeId) return ride;
    }
    return null;
  }

  private static JsonObject answer(Ride ride) {
    JsonObject answer = Backend.ok();
    for (Map.Entry<String, com.google.gson.JsonElement> e : ride.info.entrySet()) answer.add(e.getKey(), e.getValue());
    return answer;
  }

  private static JsonArray list(String idField, String textField, String[] texts) {
    JsonArray list = new JsonArray();
    for (int i = 0; i < texts.length; i++) {
      JsonObject item = new JsonObject();
      item.addProperty(idField, i + 1);
      item.addProperty(textField, texts[i]);
      list.add(item);
    }
    return list;
  }

  /** Whole minutes begun in a number of seconds. */
  private static long minutes(long seconds) {
    return (seconds + 59) / 60;
  }

  /** The time of a request in epoch seconds: the app's stamp (milliseconds), or now. */
  private static long stamp(Backend.Request r) {
    String stamp = r.get("stamp");
    return stamp == null ? now() : Long.parseLong(stamp) / 1000;
  }

  private static long now() {
    return System.currentTimeMillis() / 1000;
  }
}
