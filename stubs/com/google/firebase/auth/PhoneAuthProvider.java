// Stand-in for Firebase Authentication phone sign-in (a sign-in service, not served here): sends the code to
// no one. A number in E.164 form ("+" and 8 to 15 digits) gets onCodeSent with a new verification id on the
// main looper, any other number onVerificationFailed. The code that signs in is the one set with setTestCode
// (by a test, or by whatever starts a run); without one no code is accepted.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    static volatile String testCode;

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** Sets the code that signInWithCredential accepts. */
    public static void setTestCode(String code) {
        testCode = code;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // Timeout, unit and activity are ignored, and onVerificationCompleted is never called,
        // unlike the real provider, which may verify automatically.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber.matches("\\+[0-9]{8,15}")) {
                callbacks.onCodeSent(UUID.randomUUID().toString(), new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + phoneNumber));
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
