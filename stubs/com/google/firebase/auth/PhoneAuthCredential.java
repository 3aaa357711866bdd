// Stand-in for Firebase Authentication (a sign-in service, not served here): a verification id and the code
// the user typed.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
