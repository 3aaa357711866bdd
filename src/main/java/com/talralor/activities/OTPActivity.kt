/*
 * Verifies a phone code with Firebase. The verify button checks the code's length, then signs in
 * with a credential built from the stored verification id and the typed code. Success finishes the
 * screen with RESULT_OK; a failure shows an error dialog and leaves the user free to try again.
 */
package com.talralor.activities

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talralor.R
import com.talralor.utils.DialogHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.android.synthetic.main.activity_otp.*

/**
 * Takes the code sent to the phone ("verificationID" extra) and, when it is right, returns
 * RESULT_OK to the screen that asked for it, which goes on as its launchPurpose says.
 */
class OTPActivity : AppCompatActivity() {
    // Empty when the launching intent has no "verificationID" extra.
    private var verificationId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        setAppLabels()

        verificationId = intent?.getStringExtra("verificationID") ?: ""

        verify_btn.setOnClickListener {
            val code = otp_et.text.toString().trim()
            // A trimmed code shorter than six characters only marks the field; longer codes still
            // go to Firebase.
            if (code.length < 6) {
                ViewLabelingHelper.setErrorLabel(this, otp_et)
            } else {
                verify_btn.startAnimation()
                FirebaseAuth.getInstance()
                    .signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                    .addOnCompleteListener { task ->
                        verify_btn.revertAnimation {
                            verify_btn.setBackgroundResource(R.drawable.round_corner_button)
                        }
                        if (task.isSuccessful) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            DialogHelper.showAPIErrorDialog(this, "103")
                        }
                    }
            }
        }
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, otp_label)
        ViewLabelingHelper.setHint(this, otp_et)
        ViewLabelingHelper.setLabel(this, verify_btn)
    }
}
