/*
 * Drives phone-number login and verification. The Continue button validates input and checks
 * connectivity, then onContinue picks one of three server paths from whether the PIN field is
 * showing and from the launch purpose. checkAccount asks the server about the number and then
 * either reveals the PIN field, calls savePhone, or calls sendVerificationCode directly; savePhone
 * also ends in sendVerificationCode. The code is confirmed either in OTPActivity, whose OK result
 * arrives in onActivityResult, or by Firebase auto-verification, and both lead to verifyUser,
 * which routes onward. The fields phoneNumber, pin, userAccessToken, userAccessSrc and isVerified
 * carry state between these asynchronous steps, so each step reads what the previous response
 * stored.
 */
package com.talralor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.CheckUserExistenceRequest
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SavePhoneNumberModel
import com.talralor.models.SavePhoneRequest
import com.talralor.models.SignInModel
import com.talralor.models.UserExistResponseModel
import com.talralor.models.UserSignInRequest
import com.talralor.models.VerifyUserRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.android.synthetic.main.activity_phone_number.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Phone entry: a returning account signs in with its PIN; any other number is verified by a code
 * sent to the phone and goes on to sign-up, or to a new PIN for an account without one. Started
 * with a session ("FB_VERIFICATION") it verifies that session's phone.
 */
class PhoneNumberActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener {
    /**
     * Given to the no-internet dialog so that a retry comes back through onRetryClicked.
     */
    private val retryContinueRequestCode = 1120
    /**
     * Ties the OTPActivity result in onActivityResult to the startActivityForResult call in
     * onCodeSent.
     */
    private val otpVerificationRequestCode = 1010
    /**
     * Rewritten by validInputs on every Continue press: the typed text without spaces and without
     * one leading 0, and with no country code.
     */
    private var phoneNumber = ""
    private var pin = ""
    /**
     * Token and source start from the launch intent; checkAccount and savePhone replace them, and
     * verifyUser and the next screens send whatever values were stored last.
     */
    private var userAccessToken = ""
    private var userAccessSrc = ""
    private var launchPurpose = ""
    /**
     * Set by checkAccount; after the code is confirmed, verifyUser uses it to choose between a new
     * PIN and sign-up.
     */
    private var isVerified = false

    /**
     * Extra keys shared by createIntent and onCreate, so the writer and the reader use the same
     * names.
     */
    companion object {
        private const val UserAccessToken = "userAccessToken"
        private const val UserAccessSrc = "userAccessSrc"
        private const val LaunchPurpose = "launchPurpose"
        private const val FBVerification = "FB_VERIFICATION"

        /**
         * Passing FB_VERIFICATION as purpose makes onContinue call savePhone with this token and
         * source instead of checkAccount.
         */
        fun createIntent(context: Context, token: String, src: String, purpose: String) =
            Intent(context, PhoneNumberActivity::class.java)
                .putExtra(UserAccessToken, token)
                .putExtra(UserAccessSrc, src)
                .putExtra(LaunchPurpose, purpose)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_number)
        setAppLabels()

        // A missing extra becomes an empty string, so a plain launch starts with an empty token
        // and source.
        userAccessToken = intent?.getStringExtra(UserAccessToken) ?: ""
        userAccessSrc = intent?.getStringExtra(UserAccessSrc) ?: ""
        launchPurpose = intent?.getStringExtra(LaunchPurpose) ?: ""

        // Input is validated before connectivity is checked, so the no-internet dialog appears
        // only for input that passed validInputs.
        continue_btn.setOnClickListener {
            if (validInputs()) {
                if (UtilHelper.isInternetAvailable(this)) onContinue() else DialogHelper.showNoInternetErrorDialog(
                    this,
                    this,
                    retryContinueRequestCode
                )
            }
        }
    }

    // The PIN is asked only once check-account has found a verified account that has one.
    private fun onContinue() {
        when {
            pin_wrapper.visibility == View.VISIBLE -> signIn()
            // With FB_VERIFICATION, the token and source from the intent go to save-phone without
            // an account lookup.
            launchPurpose == FBVerification -> savePhone()
            else -> checkAccount()
        }
    }

    private fun checkAccount() {
        // The animation marks a request in flight; every response and failure path below calls
        // revertButton.
        continue_btn.startAnimation()
        WsProxyRetrofit.getApiInterface().checkIfUserExists(CheckUserExistenceRequest(phoneNumber))
            .enqueue(object : Callback<UserExistResponseModel> {
                override fun onResponse(call: Call<UserExistResponseModel>, response: Response<UserExistResponseModel>) {
                    if (response.isSuccessful && response.body() != null) {
                        val account = response.body()!!
                        revertButton()
                        if (account.status == ResultStatus.Success) {
                            // A null token or source becomes empty, and an empty token selects the
                            // savePhone branch below.
                            userAccessToken = account.token ?: ""
                            userAccessSrc = account.src ?: ""
                            isVerified = account.verified
                            // Order matters: a verified secure account gets the PIN field even if
                            // its token is empty; otherwise an empty token means no account, and
                            // every other case verifies the phone again.
                            when {
                                account.verified && account.secure -> {
                                    pin_wrapper.visibility = View.VISIBLE
                                    // Once the field is visible, the next Continue press passes
                                    // validInputs' PIN check and goes to signIn.
                                    login_pin_et.requestFocus()
                                }
                                // No account has this number yet: save-phone opens one.
                                userAccessToken.isEmpty() -> savePhone()
                                else -> sendVerificationCode()
                            }
                        } else showError(account)
                    } else { revertButton(); DialogHelper.showAPIErrorDialog(this@PhoneNumberActivity, "-1") }
                }

                // A network failure only restores the button, and no message is shown.
                override fun onFailure(call: Call<UserExistResponseModel>, t: Throwable) {
                    revertButton()
                }
            })
    }

    private fun savePhone() {
        continue_btn.startAnimation()
        // The response's token and source replace the stored ones before the code is sent, so
        // verifyUser uses the new pair.
        WsProxyRetrofit.getApiInterface().savePhoneNumber(SavePhoneRequest(phoneNumber, userAccessToken, userAccessSrc))
            .enqueue(object : Callback<SavePhoneNumberModel> {
                override fun onResponse(call: Call<SavePhoneNumberModel>, response: Response<SavePhoneNumberModel>) {
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        revertButton()
                        if (result.status == ResultStatus.Success) {
                            userAccessToken = result.token
                            userAccessSrc = result.src
                            sendVerificationCode()
                        } else showError(result)
                    } else { revertButton(); DialogHelper.showAPIErrorDialog(this@PhoneNumberActivity, "-1") }
                }

                override fun onFailure(call: Call<SavePhoneNumberModel>, t: Throwable) {
                    revertButton()
                }
            })
    }

    private fun sendVerificationCode() {
        // The loader stays until one of the three callbacks below hides it.
        avi_loader.smoothToShow()
        val mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // The phone was verified without a typed code (SMS auto-retrieval).
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                avi_loader.smoothToHide()
                verifyUser()
            }

            override fun onVerificationFailed(exception: FirebaseException) {
                avi_loader.smoothToHide()
                // An invalid-credentials error marks the number field; any other failure is shown
                // as a too-many-attempts toast.
                if (exception is FirebaseAuthInvalidCredentialsException) {
                    ViewLabelingHelper.setErrorLabel(this@PhoneNumberActivity, phone_number_et)
                } else {
                    UtilHelper.showToast(this@PhoneNumberActivity, "You are trying too many times \n Please try after some time")
                }
            }

            // The verification id goes to OTPActivity, where it is needed to check the typed code;
            // the outcome returns through onActivityResult.
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(verificationId, token)
                avi_loader.smoothToHide()
                val intent = Intent(this@PhoneNumberActivity, OTPActivity::class.java)
                intent.putExtra("phoneNumber", phoneNumber)
                intent.putExtra("verificationID", verificationId)
                intent.putExtra("launchPurpose", launchPurpose)
                startActivityForResult(intent, otpVerificationRequestCode)
            }
        }
        // The country code is added only here. For example, a code text of "+1" and a number of
        // "5551234567" dial "+15551234567". The 70-second timeout bounds automatic retrieval.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            country_code_tv.text.toString() + phoneNumber, 70, TimeUnit.SECONDS, this, mCallbacks
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the OTP screen's result is handled; any code other than RESULT_OK, including the
        // user pressing back, counts as a cancellation.
        if (requestCode == otpVerificationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                verifyUser()
            } else {
                UtilHelper.showToast(this, "You have cancelled the verification")
            }
        }
    }

    private fun verifyUser() {
        continue_btn.startAnimation()
        // Sends the latest token and source with the current time in epoch milliseconds.
        WsProxyRetrofit.getApiInterface().verifyUser(
            VerifyUserRequest(userAccessToken, userAccessSrc, Calendar.getInstance().timeInMillis)
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful && response.body() != null) {
                    val result = response.body()!!
                    revertButton()
                    if (result.status == ResultStatus.Success) {
                        when {
                            // The session's phone is verified now: the launch screen routes it again.
                            launchPurpose == FBVerification ->
                                ActivityHelper.startActivityWithNoHistory(this@PhoneNumberActivity, LaunchActivity::class.java)
                            // Reaching here with isVerified means checkAccount saw a verified
                            // account that was not secure, because a secure one would have shown
                            // the PIN field, so that account sets a new PIN; an unverified number
                            // goes to sign-up.
                            isVerified -> ActivityHelper.startActivity(
                                this@PhoneNumberActivity,
                                CreateNewPinActivity.createIntent(this@PhoneNumberActivity, userAccessToken, userAccessSrc)
                            )
                            else -> ActivityHelper.startActivity(
                                this@PhoneNumberActivity,
                                SignUpActivity.createIntent(this@PhoneNumberActivity, phoneNumber, userAccessToken, userAccessSrc)
                            )
                        }
                    } else showError(result)
                } else { revertButton(); DialogHelper.showAPIErrorDialog(this@PhoneNumberActivity, "-1") }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                revertButton()
            }
        })
    }

    private fun signIn() {
        continue_btn.startAnimation()
        // The PIN is sent with the platform name and this device's stored FCM token.
        WsProxyRetrofit.getApiInterface().signInWithPin(
            UserSignInRequest(phoneNumber, pin, "android", PreferenceHelper.getFCMToken(this))
        ).enqueue(object : Callback<SignInModel> {
            override fun onResponse(call: Call<SignInModel>, response: Response<SignInModel>) {
                if (response.isSuccessful && response.body() != null) {
                    val userSignInResponse = response.body()!!
                    revertButton()
                    if (userSignInResponse.status == ResultStatus.Success) {
                        // Stores the signed-in user's data before MainActivity is started.
                        PreferenceHelper.storeUserData(this@PhoneNumberActivity, userSignInResponse)
                        ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                            this@PhoneNumberActivity,
                            MainActivity::class.java
                        )
                    } else showError(userSignInResponse)
                } else { revertButton(); DialogHelper.showAPIErrorDialog(this@PhoneNumberActivity, "-1") }
            }

            override fun onFailure(call: Call<SignInModel>, t: Throwable) {
                revertButton()
            }
        })
    }

    /**
     * Shows the server's own code only when the response asks for it; otherwise it shows the
     * generic "-1" dialog.
     */
    private fun showError(result: BaseResponseModel) {
        if (result.display == ErrorMessageType.DisplayAPIMsg)
            DialogHelper.showAPIErrorDialog(this, result.code)
        else
            DialogHelper.showAPIErrorDialog(this, "-1")
    }

    /**
     * Stops the loading animation, then restores the button's rounded background.
     */
    private fun revertButton() {
        continue_btn.revertAnimation {
            continue_btn.setBackgroundResource(R.drawable.round_corner_button)
        }
    }

    /**
     * The number is kept without its leading 0 and spaces; the country code goes before it only
     * for the code sent to the phone.
     */
    private fun validInputs(): Boolean {
        // For example, "0300 123 4567" becomes "3001234567" (10 characters) and passes; only a
        // single leading 0 is removed.
        phoneNumber = phone_number_et.text.toString().replace(" ", "").removePrefix("0")
        pin = login_pin_et.text.toString()
        return when {
            // Only the length is checked, so any text of 10 or more characters is accepted.
            phoneNumber.length < 10 -> {
                ViewLabelingHelper.setErrorLabel(this, phone_number_et)
                false
            }
            // The PIN is checked only while its field shows, and 4 characters is the shortest
            // accepted.
            pin_wrapper.visibility == View.VISIBLE && pin.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, login_pin_et)
                false
            }
            else -> true
        }
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, phone_number_label)
        ViewLabelingHelper.setHint(this, phone_number_et)
        ViewLabelingHelper.setLabel(this, pin_label)
        ViewLabelingHelper.setHint(this, login_pin_et)
        ViewLabelingHelper.setLabel(this, continue_btn)
    }

    /**
     * Repeats onContinue without running validInputs again, so it uses the number and PIN stored
     * at the last press; the request code is not checked.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) onContinue() else DialogHelper.showNoInternetErrorDialog(
            this,
            this,
            retryContinueRequestCode
        )
    }
}
