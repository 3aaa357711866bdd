/*
 * Collects a name, a dashed identity number and a PIN entered twice, and checks them locally. It
 * then posts them to the sign-up endpoint together with the phone number, access token and source
 * taken from the launching intent. The continue button runs validInputs, which copies the field
 * texts into the activity's properties. It then calls either signUp or a no-internet dialog, whose
 * retry comes back through onRetryClicked. signUp animates the button and enqueues the request; on
 * success it stores the returned user data and opens MainActivity without history, and every other
 * outcome restores the button and shows an error dialog.
 */
package com.talralor.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.talralor.R
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SignInModel
import com.talralor.models.SignUpUserRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import kotlinx.android.synthetic.main.activity_signup.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener {
    /**
     * Passed to the no-internet dialog both times it is shown; onRetryClicked does not check it,
     * and it is the only request code this screen uses.
     */
    private val retrySignUpRequestCode = 1120
    /**
     * Set from the intent in onCreate, like the token and source below. The name, PIN, number and
     * confirm-PIN properties are instead overwritten by each validInputs call and read by signUp.
     */
    private var phoneNumber: String = ""
    private var name = ""
    private var pin = ""
    private var cnic = ""
    private var confirmPin = ""
    private var userAccessToken = ""
    private var userAccessSrc = ""

    companion object {
        private const val UserAccessToken = "userAccessToken"
        private const val UserAccessSrc = "userAccessSrc"
        const val PhoneNumber = "phoneNumber"

        /**
         * onCreate reads back these same three keys, so a caller that leaves one out ends up
         * sending an empty string for that value.
         */
        fun createIntent(context: Context, phoneNumber: String, userAccessToken: String, userSrc: String) =
            Intent(context, SignUpActivity::class.java)
                .putExtra(PhoneNumber, phoneNumber)
                .putExtra(UserAccessToken, userAccessToken)
                .putExtra(UserAccessSrc, userSrc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        setAppLabels()

        // A missing intent, a missing extra or a null string all become an empty string, so these
        // properties never hold null.
        userAccessToken = if (intent != null && intent.hasExtra(UserAccessToken)) intent?.getStringExtra(UserAccessToken)
            ?: "" else ""
        userAccessSrc = if (intent != null && intent.hasExtra(UserAccessSrc)) intent?.getStringExtra(UserAccessSrc)
            ?: "" else ""
        phoneNumber = if (intent != null && intent.hasExtra(PhoneNumber)) intent?.getStringExtra(PhoneNumber) ?: "" else ""

        user_name_et.requestFocus()

        back_icon.setOnClickListener { finish() }

        // Inserts the dashes of the CNIC format while the user types forward
        cnic_et.addTextChangedListener(object : TextWatcher {
            // Text length just before each change; comparing it with the length after the change
            // tells typing apart from deleting.
            var len: Int = 0
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                len = cnic_et.text.toString().length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = cnic_et.getText().toString()
                // Typing the fifth character gives length 5 with len 4, so a dash follows (length
                // 6). The append runs this watcher again at length 6, which matches neither case.
                // The thirteenth character adds the second dash, and one more character reaches
                // the 15 that validInputs requires. Deleting never appends, because len is then
                // larger than the new length.
                if ((text.length == 5 && len < text.length) || (text.length == 13 && len < text.length))
                    cnic_et.append("-")
            }
        })

        continue_btn.setOnClickListener{
            // validInputs must run first because it copies the field texts into the properties
            // that signUp sends.
            if (validInputs()) {
                if (UtilHelper.isInternetAvailable(this)) signUp() else DialogHelper.showNoInternetErrorDialog(
                    this,
                    this,
                    retrySignUpRequestCode
                )
            }
        }

        findViewById<TextView>(R.id.tvTermsOfUse).setOnClickListener {
            openUrl("https://www.sample-app.example/terms/")
        }
    }

    private fun signUp() {
        // The button stays animated until one of the callbacks below reverts it.
        continue_btn.startAnimation()
        WsProxyRetrofit.getApiInterface().signUpUser(
            SignUpUserRequest(
                name,
                cnic,
                phoneNumber,
                userAccessToken,
                userAccessSrc,
                pin,
                PreferenceHelper.getFCMToken(this),
                "android"
            )
        ).enqueue(object : Callback<SignInModel> {
            override fun onResponse(call: Call<SignInModel>, response: Response<SignInModel>) {
                // An unsuccessful HTTP response or empty body restores the button and shows the
                // generic error.
                if (response.isSuccessful && response.body() != null) {
                    val userSignUpResponse = response.body()
                    continue_btn.revertAnimation {
                        continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    // The !! holds because the body was checked for null just above.
                    if (userSignUpResponse!!.status == ResultStatus.Success) {
                        PreferenceHelper.storeUserData(this@SignUpActivity, userSignUpResponse)
                        ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                            this@SignUpActivity,
                            MainActivity::class.java
                        )
                    } else {
                        // Only responses marked DisplayAPIMsg pass their own code to the dialog;
                        // any other display type falls back to the generic "-1".
                        if (userSignUpResponse.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@SignUpActivity, userSignUpResponse.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@SignUpActivity, "-1")
                    }
                } else {
                    continue_btn.revertAnimation {
                        continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@SignUpActivity, "-1")
                }
            }

            // Network failure restores the button and shows the generic error.
            override fun onFailure(call: Call<SignInModel>, t: Throwable) {
                continue_btn.revertAnimation {
                    continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                }
                DialogHelper.showAPIErrorDialog(this@SignUpActivity, "-1")
            }
        })
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, marking only that field
     * and returning false. Only lengths are checked. For example, a 3-character PIN or a
     * 14-character number fails, while any PIN of 4 or more characters passes.
     */
    private fun validInputs(): Boolean {
        name = user_name_et.text.toString()
        pin = login_pin_et.text.toString()
        cnic = cnic_et.text.toString()
        confirmPin = confirm_login_pin_et.text.toString()

        return when {
            name.isEmpty() -> {
                ViewLabelingHelper.setErrorLabel(this, user_name_et)
                false
            }
            pin.isEmpty() || pin.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, login_pin_et)
                false
            }
            cnic.isEmpty() || cnic.length < 15 -> {
                ViewLabelingHelper.setErrorLabel(this, cnic_et)
                false
            }
            confirmPin.isEmpty() || confirmPin.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, confirm_login_pin_et)
                false
            }
            // Reached only when both PINs have at least 4 characters, so a mismatch marks both PIN
            // fields.
            pin != confirmPin -> {
                ViewLabelingHelper.setErrorLabel(this, login_pin_et)
                ViewLabelingHelper.setErrorLabel(this, confirm_login_pin_et)
                false
            }
            else -> true
        }
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setHint(this, user_name_et)
        ViewLabelingHelper.setHint(this, login_pin_et)
        ViewLabelingHelper.setHint(this, cnic_et)
        ViewLabelingHelper.setHint(this, confirm_login_pin_et)
        ViewLabelingHelper.setLabel(this, continue_btn)
        // The text under this tag is parsed as HTML for the terms view. API 24 and above use the
        // platform parser with compact mode; older versions use the compat parser with legacy
        // mode.
        val valueToLink = ViewLabelingHelper.getLabelByTag(this, "104")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvTermsOfUse).text = Html.fromHtml(valueToLink, Html.FROM_HTML_MODE_COMPACT)
        } else {
            findViewById<TextView>(R.id.tvTermsOfUse).text =
                HtmlCompat.fromHtml(valueToLink, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // The "ur" preference, compared ignoring case, aligns both PIN fields to the end; every
        // other value aligns them to the start.
        if (PreferenceHelper.getPreferredLanguage(this).equals("ur", true)) {
            login_pin_et.gravity = Gravity.END
            confirm_login_pin_et.gravity = Gravity.END
        } else {
            login_pin_et.gravity = Gravity.START
            confirm_login_pin_et.gravity = Gravity.START
        }
    }

    /**
     * Ignores requestCode and sends again with the values kept from the last validInputs call. If
     * the device is still offline, the same dialog is shown again.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) signUp() else DialogHelper.showNoInternetErrorDialog(
            this,
            this,
            retrySignUpRequestCode
        )
    }

    private fun openUrl(url: String) {
        // An empty url starts nothing.
        if (url.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
