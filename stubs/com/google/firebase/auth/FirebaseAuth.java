// Stand-in for Firebase Authentication (a sign-in service, not served here): signs in with a phone credential
// when its code is the one set through PhoneAuthProvider.setTestCode.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The real one yields Task<AuthResult>, while this gives Task<Void>.
     */
    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        String code = PhoneAuthProvider.testCode;
        if (code != null && code.equals(credential.smsCode)) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }
}
