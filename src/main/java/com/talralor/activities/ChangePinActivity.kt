/*
 * Lets the user change their PIN by entering the old PIN, a new PIN and the new PIN again. The
 * continue button first runs validInputs, which also copies the trimmed field texts into oldPinStr
 * and newPinStr. It then runs checkConnectivity, which either calls changePin or shows the
 * no-internet dialog, whose retry calls checkConnectivity again. changePin animates the button
 * while the update request is in flight; the request carries the access token, source, current
 * time in milliseconds and both PINs. Both callbacks revert the animation and restore the button
 * background before showing a result, and on success a toast is shown and the screen closes.
 */
package com.talralor.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.UpdateUserPinRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_change_pin.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePinActivity : AppCompatActivity() {
    /**
     * Set only by validInputs, so changePin sends current values only when it runs after a passing
     * validation.
     */
    private var oldPinStr = ""
    private var newPinStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)
        setAppLabels()
        setClickListener()
    }

    private fun setClickListener() {
        back_icon.setOnClickListener {
            onBackPressed()
        }
        continue_btn.setOnClickListener {
            if (validInputs()) {
                checkConnectivity()
            }
        }
    }

    /**
     * The retry listener calls back into this method, so every retry re-tests connectivity before
     * the request is sent.
     */
    fun checkConnectivity(){
        if (UtilHelper.isInternetAvailable(this)) {
            changePin()
        } else {
            DialogHelper.showNoInternetErrorDialog(this@ChangePinActivity,
                object : DialogHelper.NoInternetDlgListener {
                    override fun onRetryClicked(requestCode: Int) {
                       checkConnectivity()
                    }
                }
                , 1220)
        }
    }

    private fun changePin() {
        continue_btn.startAnimation()
        WsProxyRetrofit.getApiInterface().updateUserPin(
            UpdateUserPinRequest(
                PreferenceHelper.getUserAccessToken(this),
                PreferenceHelper.getUserAccessSrc(this),
                Calendar.getInstance().timeInMillis,
                newPinStr,
                oldPinStr
            )
        ).enqueue(object : Callback<BaseResponseModel> {
            // A failure message containing "Unable to resolve", as Android reports a host lookup
            // failure, is treated as no connectivity and offers a retry. Any other throwable shows
            // the generic "-1" error.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                continue_btn.revertAnimation {
                    continue_btn.background =
                        ContextCompat.getDrawable(this@ChangePinActivity, R.drawable.round_corner_button)
                }
                val msg = t.message.orEmpty()
                if (msg.contains("Unable to resolve")) {
                    DialogHelper.showNoInternetErrorDialog(
                        this@ChangePinActivity,
                        object : DialogHelper.NoInternetDlgListener {
                            override fun onRetryClicked(requestCode: Int) {
                                checkConnectivity()
                            }
                        },
                        1120
                    )
                } else {
                    DialogHelper.showAPIErrorDialog(this@ChangePinActivity, "-1")
                }
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors reach the final
                // else and show the generic "-1" dialog.
                val responseModel = response.body()
                continue_btn.revertAnimation {
                    continue_btn.background =
                        ContextCompat.getDrawable(this@ChangePinActivity, R.drawable.round_corner_button)
                }

                if (responseModel != null) {
                    if (responseModel.status == ResultStatus.Success) {
                        // On success, onBackPressed returns to the previous screen after the
                        // toast.
                        UtilHelper.showToast(this@ChangePinActivity, "Pin updated successfully")
                        onBackPressed()
                    } else {
                        if (responseModel.display == ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(
                                this@ChangePinActivity,
                                responseModel.code
                            )
                        } else {
                            DialogHelper.showAPIErrorDialog(this@ChangePinActivity, "-1")
                        }
                    }
                } else {
                    DialogHelper.showAPIErrorDialog(this@ChangePinActivity, "-1")
                }

            }

        })
    }

    /**
     * The checks run in order and stop at the first failure, so only one problem is flagged at a
     * time. Old, confirm and new PINs each need at least 4 characters after trimming; then confirm
     * must equal new, and new must differ from old. For example, old "1234", new "5678" and
     * confirm "5679" pass the length checks but fail on the mismatch, which marks both the new and
     * confirm fields. No upper length or digit check is applied here.
     */
    private fun validInputs(): Boolean {
        val confirmPinStr = confirm_login_pin_et.text.toString().trim()
        oldPinStr = old_pin_et.text.toString().trim()
        newPinStr = new_pin_et.text.toString().trim()
        when {
            oldPinStr.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, old_pin_et)
                return false
            }
            confirmPinStr.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, confirm_login_pin_et)
                return false
            }
            newPinStr.length < 4 -> {
                ViewLabelingHelper.setErrorLabel(this, new_pin_et)
                return false
            }
            confirmPinStr != newPinStr -> {
                confirm_login_pin_et.error = "Please enter same pin"
                new_pin_et.error = "Please enter same pin"
                return false
            }
            oldPinStr == newPinStr -> {
                new_pin_et.error = "This is already your pin"
                return false
            }
        }
        return true
    }

    /**
     * Sets the hints of the three PIN fields and the continue button's label through
     * ViewLabelingHelper.
     */
    private fun setAppLabels() {
        ViewLabelingHelper.setHint(this, old_pin_et)
        ViewLabelingHelper.setHint(this, new_pin_et)
        ViewLabelingHelper.setHint(this, confirm_login_pin_et)
        ViewLabelingHelper.setLabel(this, continue_btn)
    }

}
