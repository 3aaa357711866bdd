/*
 * Carries the message text of a declined CNIC verification; it has no logic.
 */
package com.talralor.events;

public class CNICDeclinedEvent {
    public String verificationMessage;

    public CNICDeclinedEvent(String verificationMessage) {
        this.verificationMessage = verificationMessage;
    }
}
