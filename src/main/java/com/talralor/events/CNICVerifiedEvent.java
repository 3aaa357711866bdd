/*
 * Carries the message text of a successful CNIC verification; it has no logic.
 */
package com.talralor.events;

public class CNICVerifiedEvent {
    public String verificationMessage;

    public CNICVerifiedEvent(String verificationMessage) {
        this.verificationMessage = verificationMessage;
    }
}
