/*
 * A marker type with no fields; creating one carries no data.
 */
package com.talralor.events;

public class PaymentVerifiedEvent {
    public PaymentVerifiedEvent() {
    }
}
