/*
 * Holds a booking event's type, booking id and message in public mutable fields.
 */
package com.talralor.events;

public class BookingEvent {
    public String mMessage;
    public String mType;
    public Long mBookingId;

    public BookingEvent(String type, Long bookingId, String message) {
        mType = type;
        mBookingId = bookingId;
        mMessage = message;
    }
}
