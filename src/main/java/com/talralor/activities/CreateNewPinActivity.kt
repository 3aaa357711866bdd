/*
 * Lets a user set a new PIN, using an access token and source that a caller supplies through
 * createIntent. Tapping continue validates both PIN fields, checks connectivity and then sends an
 * UpdateUserPinRequest through the Retrofit API, animating the button until a reply or failure
 * arrives. A Success status shows a confirmation dialog whose continue callback restarts the app
 * at SplashActivity without history. Any other outcome shows an API error dialog. With no
 * connection, a retry dialog calls back into onRetryClicked, which checks connectivity again
 * before sending.
 */
package com.talralor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.UpdateUserPinRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateNewPinActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener,DialogHelper.ApiMessageDialogListener {
    /**
     * Holds the text captured by the latest validInputs call. updatePin sends this stored pin, so
     * a retry sends the value validated before the no-internet dialog appeared, not whatever is
     * typed later.
     */
    private var pin: String = ""
    private var confirmPin: String = ""
    /**
     * Passed to the no-internet dialog; onRetryClicked ignores the code it receives back.
     */
    private val retrySignUpRequestCode: Int = 1121
    private lateinit var userAccessToken:String
    private lateinit var userAccessSrc:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_pin)

        // Both extras are required, and a missing one shows a toast and finishes the activity, as
        // happens when it is started without createIntent. An extra that is present but null
        // becomes an empty string.
        if (intent != null && intent.hasExtra(UserAccessToken))
            userAccessToken = intent?.getStringExtra(UserAccessToken) ?: ""
        else {
            UtilHelper.showToast(this, "Something went wrong please try again later!")
            finish()
        }
        if (intent != null && intent.hasExtra(UserAccessSrc))
            userAccessSrc = intent?.getStringExtra(UserAccessSrc) ?: ""
        else {
            UtilHelper.showToast(this, "Something went wrong please try again later!")
            finish()
        }

        findViewById<CircularProgressButton>(R.id.continue_btn).setOnClickListener {
            if (validInputs())
                if (UtilHelper.isInternetAvailable(this)) {
                    updatePin()
                } else
                    DialogHelper.showNoInternetErrorDialog(this, this, retrySignUpRequestCode)
        }
        setAppLabels()
    }

    private fun updatePin() {
        // Starts the loading animation. Every branch of the callback below reverts it and restores
        // the rounded background, so the button is usable again after any outcome.
        findViewById<CircularProgressButton>(R.id.continue_btn).startAnimation()
        // The request carries the token, the source, the current time in epoch milliseconds and
        // the pin.
        WsProxyRetrofit.getApiInterface().updateUserPin(
            UpdateUserPinRequest(
                userAccessToken,
                userAccessSrc,
                Calendar.getInstance().timeInMillis, pin
            )
        )
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    // An unsuccessful HTTP reply or an empty body resets the button and shows the "-1" error.
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        findViewById<CircularProgressButton>(R.id.continue_btn).revertAnimation {
                            findViewById<CircularProgressButton>(R.id.continue_btn)
                                .setBackgroundResource(R.drawable.round_corner_button)
                        }
                        // Only a Success status counts as done. For any other status, the server's
                        // code is shown only when display asks for the API message; otherwise the
                        // generic "-1" error is shown.
                        if(result.status==ResultStatus.Success){
                            DialogHelper.showMessageDialog(this@CreateNewPinActivity, "Your PIN has been updated", this@CreateNewPinActivity)
                        }else {
                            if(result.display== ErrorMessageType.DisplayAPIMsg){
                                DialogHelper.showAPIErrorDialog(this@CreateNewPinActivity,result.code)
                            }else{
                                DialogHelper.showAPIErrorDialog(this@CreateNewPinActivity,"-1")
                            }
                        }
                    } else {
                        findViewById<CircularProgressButton>(R.id.continue_btn).revertAnimation {
                            findViewById<CircularProgressButton>(R.id.continue_btn)
                                .setBackgroundResource(R.drawable.round_corner_button)
                        }
                        DialogHelper.showAPIErrorDialog(this@CreateNewPinActivity,"-1")
                    }
                }
                // A network failure resets the button and shows the "-1" error.
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    findViewById<CircularProgressButton>(R.id.continue_btn).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.continue_btn)
                            .setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@CreateNewPinActivity,"-1")
                }

            })
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setHint(this, findViewById<EditText>(R.id.login_pin_et))
        ViewLabelingHelper.setHint(this, findViewById<EditText>(R.id.confirm_login_pin_et))
        ViewLabelingHelper.setLabel(this, findViewById<CircularProgressButton>(R.id.continue_btn) as Button)
    }

    /**
     * Both fields are read into pin and confirmPin before any check, and the checks stop at the
     * first failure. A PIN under four characters, for example "123", marks only its own field. Two
     * PINs that are each long enough but differ, such as "1234" and "1243", mark both fields.
     */
    private fun validInputs(): Boolean {
        pin = findViewById<EditText>(R.id.login_pin_et).text.toString()
        confirmPin = findViewById<EditText>(R.id.confirm_login_pin_et).text.toString()
        if (pin.isEmpty() || pin.length < 4) {
            ViewLabelingHelper.setErrorLabel(this, findViewById<EditText>(R.id.login_pin_et))
            return false
        }
        if (confirmPin.isEmpty() || confirmPin.length < 4) {
            ViewLabelingHelper.setErrorLabel(this, findViewById<EditText>(R.id.confirm_login_pin_et))
            return false
        }
        if (pin != confirmPin) {
            ViewLabelingHelper.setErrorLabel(this, findViewById<EditText>(R.id.login_pin_et))
            ViewLabelingHelper.setErrorLabel(this, findViewById<EditText>(R.id.confirm_login_pin_et))
            return false
        }
        return true
    }

    /**
     * Called from the no-internet dialog. It checks connectivity again and, if still offline,
     * shows the same dialog, so retries can repeat without limit.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this))
            updatePin()
        else
            DialogHelper.showNoInternetErrorDialog(this, this, retrySignUpRequestCode)
    }


    /**
     * Runs from the success message dialog, for which this activity is passed as the listener, and
     * starts SplashActivity without history.
     */
    override fun onContinue() {
        ActivityHelper.startActivityWithNoHistory(this, SplashActivity::class.java)
    }

    companion object{
        /**
         * These keys are private, so outside this class createIntent is the only way to supply the
         * extras that onCreate demands.
         */
        private const val UserAccessToken = "userAccessToken"
        private const val UserAccessSrc = "userAccessSrc"
        fun createIntent(context: Context, userAccessToken: String, userAccessSrc: String): Intent {
            return Intent(context, CreateNewPinActivity::class.java)
                .putExtra(UserAccessToken, userAccessToken)
                .putExtra(UserAccessSrc, userAccessSrc)
        }
    }
}
