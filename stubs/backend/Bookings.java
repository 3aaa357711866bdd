/*
 * Part of the backend stand-in (see Backend): what happens to a booking (kept by Bikes) after
 * book-bike: unlock, pauses and the end of the ride with its fare (charged to the wallet) and
 * rating, cancellation, promo codes, and the problems and issues riders report. A ride's minutes
 * and fare come from its times (the stamps the app sends) and the bike's rates.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bookings {
  static final String[] CANCEL_REASONS = {"Changed my mind", "The bike is too far", "The bike looks damaged", "Found another ride"};
  static final String[] ISSUE_TYPES = {"Wrong fare", "The bike was faulty", "The ride did not end", "Other"};

  private final Backend backend;
  /** The promo codes riders can apply: code -> discount in PKR. */
  public final Map<String, Double> promoCodes = new LinkedHashMap<>();
  /** The problems reported during rides and the issues reported about bookings, as sent. */
  public final List<JsonObject> reports = new ArrayList<>();

  Bookings(Backend backend) {
    this.backend = backend;
  }

  /** A booking as the app is told of it. */
  public static final class Ride {
    public final JsonObject info;

    Ride(JsonObject info) {
      this.info = info;
    }

    /** Booked, or being ridden. */
    public boolean live() {
      return Bookings.live(info);
    }
  }

  /** Books a bike for a rider, as book-bike does (for a test or a run). */
  public Ride book(String token, JsonObject bike) throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("token", token);
    body.add("bike_id", bike.get("bike_id"));
    body.addProperty("zone_id", 1);
    JsonObject booked = (JsonObject) backend.handler("book-bike").handle(new Backend.Request("POST", body, new HashMap<>()));
    return new Ride(answer(backend.bikes.bookings.get(booked.get("booking_id").getAsLong())));
  }

  /** The bookings of a rider, oldest first. */
  public List<Ride> of(String token) {
    List<Ride> rides = new ArrayList<>();
    for (JsonObject booking : backend.bikes.bookings.values()) {
      if (booking.get("token").getAsString().equals(token)) rides.add(new Ride(answer(booking)));
    }
    return rides;
  }

  void register() {
    backend.route("booking-info", r -> {
      JsonObject booking = booking(r);
      return booking == null ? Backend.fail("144") : answer(booking);
    });
    backend.route("bike-info", r -> {
      JsonObject booking = liveBookingOf(Long.parseLong(r.get("bike-id")));
      if (booking == null) return Backend.fail("023");
      JsonObject answer = Backend.ok();
      for (String field : new String[] {"battery_level", "min_range", "max_range", "range", "latitude", "longitude"}) {
        answer.add(field, bike(booking).get(field));
      }
      answer.add("minutes", booking.get("minutes"));
      return answer;
    });
    backend.route("verify-pin", r -> {
      JsonObject account = backend.accounts.byToken.get(r.get("token"));
      if (account == null) return Backend.fail("100");
      if (!account.has("pin") || !account.get("pin").getAsString().equals(r.get("pin"))) return Backend.fail("140");
      return Backend.ok();
    });
    backend.route("unlock-bike", r -> {
      JsonObject booking = booking(r);
      if (booking == null) return Backend.fail("144");
      if (!status(booking).equals("Booked")) return Backend.fail("141");
      booking.addProperty("booking_status", "Active");
      booking.addProperty("lock_status", 0);
      booking.addProperty("start_time", stamp(r));
      booking.addProperty("paused_seconds", 0L);
      JsonObject answer = Backend.ok();
      for (String field : new String[] {"battery_level", "min_range", "max_range", "range"}) answer.add(field, bike(booking).get(field));
      return answer;
    });
    backend.route("pause-booking", r -> {
      JsonObject booking = booking(r);
      if (booking == null || !riding(booking)) return Backend.fail("023");
      if (status(booking).equals("paused")) return Backend.fail("028");
      booking.addProperty("booking_status", "paused");
      booking.addProperty("lock_status", 1);
      booking.addProperty("paused_at", stamp(r));
      return Backend.ok();
    });
    backend.route("restart-booking", r -> {
      JsonObject booking = booking(r);
      if (booking == null || !riding(booking)) return Backend.fail("023");
      if (status(booking).equals("Active")) return Backend.fail("009");
      addPause(booking, stamp(r));
      booking.addProperty("booking_status", "Active");
      booking.addProperty("lock_status", 0);
      return Backend.ok();
    });
    backend.route("end-booking", r -> {
      JsonObject booking = booking(r);
      if (booking == null || !riding(booking)) return Backend.fail("023");
      long end = stamp(r);
      if (status(booking).equals("paused")) addPause(booking, end);
      long seconds = end - booking.get("start_time").getAsLong();
      long paused = booking.get("paused_seconds").getAsLong();
      double durationFare = minutes(seconds - paused) * booking.get("duration_rate").getAsDouble();
      double pauseFare = minutes(paused) * booking.get("pause_rate").getAsDouble();
      double discount = booking.has("discount") ? booking.get("discount").getAsDouble() : 0;
      double total = Math.max(0, booking.get("starting_rate").getAsDouble() + durationFare + pauseFare - discount);
      booking.addProperty("booking_status", "completed");
      booking.addProperty("lock_status", 1);
      booking.addProperty("end_time", end);
      booking.addProperty("duration", (double) seconds);
      booking.addProperty("duration_fare", durationFare);
      booking.addProperty("pause_fare", pauseFare);
      booking.addProperty("discount", discount);
      booking.addProperty("penalty", 0.0);
      booking.addProperty("total", total);
      booking.addProperty("rating", "0");
      booking.add("return_lat", bike(booking).get("latitude"));
      booking.add("return_lon", bike(booking).get("longitude"));
      bike(booking).addProperty("available", !bike(booking).has("inactive"));
      backend.wallet.add(booking.get("token").getAsString(), "Ride " + booking.get("booking_id").getAsLong(), -total);
      return answer(booking);
    });
    backend.route("cancel-booking", r -> {
      JsonObject booking = ownBooking(r);
      if (booking == null) return Backend.fail("144");
      if (!status(booking).equals("Booked")) return Backend.fail("143");
      booking.addProperty("booking_status", "cancelled");
      booking.addProperty("end_time", System.currentTimeMillis() / 1000);
      booking.addProperty("total", 0.0);
      bike(booking).addProperty("available", true);
      JsonObject answer = Backend.ok();
      answer.add("booking_id", booking.get("booking_id"));
      answer.add("booking_status", booking.get("booking_status"));
      answer.add("reasons", list("reason_id", "reason", CANCEL_REASONS));
      return answer;
    });
    backend.route("save-cancel-reason", r -> {
      JsonObject booking = ownBooking(r);
      if (booking == null) return Backend.fail("144");
      int reason = Integer.parseInt(r.get("reason_id"));
      if (!status(booking).equals("cancelled") || reason < 1 || reason > CANCEL_REASONS.length) return Backend.fail("-1");
      booking.addProperty("cancel_reason", CANCEL_REASONS[reason - 1]);
      return Backend.ok();
    });
    backend.route("promo-code", r -> {
      JsonObject booking = ownBooking(r);
      if (booking == null || !live(booking)) return Backend.fail("144");
      Double discount = promoCodes.get(r.get("code"));
      if (discount == null) return Backend.fail("142");
      booking.addProperty("discount", discount);
      JsonObject answer = Backend.ok();
      answer.addProperty("promo_id", new ArrayList<>(promoCodes.keySet()).indexOf(r.get("code")) + 1);
      answer.addProperty("discount", discount);
      return answer;
    });
    backend.route("rate-booking", r -> {
      JsonObject booking = booking(r);
      if (booking == null || !status(booking).equals("completed")) return Backend.fail("144");
      booking.addProperty("rating", r.get("rating"));
      return Backend.ok();
    });
    backend.route("report-problem", r -> {
      JsonObject booking = ownBooking(r);
      if (booking == null) return Backend.fail("144");
      reports.add(r.body);
      // A problem that takes the bike out of service keeps it from being freed at the end of the ride.
      for (JsonElement issue : Backend.resource("settings.json").getAsJsonObject().getAsJsonArray("issues")) {
        JsonObject i = issue.getAsJsonObject();
        if (i.get("issue_id").getAsString().equals(r.get("issue_id")) && i.get("mark_inactive").getAsBoolean()) {
          bike(booking).addProperty("inactive", true);
        }
      }
      return Backend.ok();
    });
    backend.route("retry-unlock", r -> {
      JsonObject booking = liveBookingOf(Long.parseLong(r.get("bike_id")));
      if (booking == null || !status(booking).equals("Active")) return Backend.fail("141");
      return Backend.ok();
    });
    backend.route("issues", r -> {
      JsonObject answer = Backend.ok();
      answer.add("issues", list("issue_id", "issue_type", ISSUE_TYPES));
      return answer;
    });
    backend.route("report-issues", r -> {
      if (ownBooking(r) == null) return Backend.fail("144");
      reports.add(r.body);
      return Backend.ok();
    });
  }

  private JsonObject booking(Backend.Request r) {
    String id = r.get("booking_id");
    return id == null ? null : backend.bikes.bookings.get(Long.parseLong(id));
  }

  /** The booking of the request, when it belongs to the request's rider. */
  private JsonObject ownBooking(Backend.Request r) {
    JsonObject booking = booking(r);
    return booking == null || !booking.get("token").getAsString().equals(r.get("token")) ? null : booking;
  }

  private JsonObject bike(JsonObject booking) {
    return backend.bikes.byId.get(booking.get("bike_id").getAsLong());
  }

  private JsonObject liveBookingOf(long bikeId) {
    for (JsonObject booking : backend.bikes.bookings.values()) {
      if (live(booking) && booking.get("bike_id").getAsLong() == bikeId) return booking;
    }
    return null;
  }

  private static String status(JsonObject booking) {
    return booking.get("booking_status").getAsString();
  }

  /** Booked, or being ridden. */
  private static boolean live(JsonObject booking) {
    return status(booking).equals("Booked") || riding(booking);
  }

  private static boolean riding(JsonObject booking) {
    return status(booking).equals("Active") || status(booking).equals("paused");
  }

  private static void addPause(JsonObject booking, long until) {
    long paused = until - booking.get("paused_at").getAsLong();
    booking.addProperty("paused_seconds", booking.get("paused_seconds").getAsLong() + paused);
  }

  /** What the app is told about a booking: its fields less the rider's token and the pause clock. */
  private static JsonObject answer(JsonObject booking) {
    JsonObject answer = Backend.ok();
    for (Map.Entry<String, JsonElement> e : booking.entrySet()) {
      if (!e.getKey().equals("token") && !e.getKey().startsWith("paused_")) answer.add(e.getKey(), e.getValue());
    }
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

  /** Whole minutes in a number of seconds. */
  private static long minutes(long seconds) {
    return seconds / 60;
  }

  /** The time of a request in epoch seconds: the app's stamp (milliseconds). */
  private static long stamp(Backend.Request r) {
    return Long.parseLong(r.get("stamp")) / 1000;
  }
}
