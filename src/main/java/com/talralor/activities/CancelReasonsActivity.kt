/*
 * Shows a full-screen list of cancellation reasons for a booking and sends the one the user picks
 * to the server. onCreate reads a CancelBookingModel from the launching intent and builds one
 * radio button per reason. The submit button stays disabled until the radio group reports a
 * checked item, whose id is then kept in selectedReasonId. Submitting checks connectivity first;
 * without a connection the no-internet dialog is shown, and its retry comes back through
 * onRetryClicked, which repeats the same check. saveCancelReason posts the booking id and reason
 * id with the stored access token and source, and on success opens MainActivity with no history.
 */
package com.talralor.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.CancelBookingModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SaveCancelReasonRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

import kotlinx.android.synthetic.main.activity_cancel_reasons.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelReasonsActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener {
    /**
     * The default model is kept when the intent carries no cancelReasonsData extra.
     */
    private var cancelBookingModel: CancelBookingModel = CancelBookingModel()
    /**
     * Holds the checked radio button's id, which addRadioButtons set to the reason's reasonId, so
     * this is the reason id sent to the server; it stays 0 until the user picks a reason.
     */
    private var selectedReasonId: Int = 0
    /**
     * Passed to the no-internet dialog both from the submit listener and from onRetryClicked.
     */
    private var retrySaveCancelReasonRequestCode = 1250

    companion object {
        /**
         * Intent extra key under which the caller puts a Serializable CancelBookingModel.
         */
        const val cancelReasonsData = "cancelReasonsData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_cancel_reasons)
        // The cast assumes the extra really is a CancelBookingModel; any other type throws
        // ClassCastException here.
        if (intent.hasExtra(cancelReasonsData)) {
            val data = intent.getSerializableExtra(cancelReasonsData)
            cancelBookingModel = data as CancelBookingModel
        }

        // Submit starts disabled so no request goes out while selectedReasonId is still 0; the
        // checked-change listener in addRadioButtons enables it.
        btn_submit_reason.isClickable = false
        btn_submit_reason.isEnabled = false

        addRadioButtons()
        ViewLabelingHelper.setLabel(this@CancelReasonsActivity, btn_submit_reason);

        // Update Cancel Reasons
        btn_submit_reason.setOnClickListener {
            if (UtilHelper.isInternetAvailable(this@CancelReasonsActivity))
                saveCancelReason()
            else {
                DialogHelper.showNoInternetErrorDialog(this@CancelReasonsActivity, this, retrySaveCancelReasonRequestCode)
            }
        }

    }

    /**
     * Shows the progress bar, then enqueues the request asynchronously; on Android, Retrofit
     * delivers the callbacks on the main thread, so they can touch the views directly.
     */
    private fun saveCancelReason() {
        progress_bar.visibility = View.VISIBLE
        WsProxyRetrofit.getApiInterface().saveCancelReasons(
            SaveCancelReasonRequest(
                PreferenceHelper.getUserAccessToken(this),
                PreferenceHelper.getUserAccessSrc(this),
                cancelBookingModel.bookingId,
                selectedReasonId
            )
        )
            .enqueue(object :
                Callback<BaseResponseModel> {
                // If the response is unsuccessful or has no body, the progress bar is hidden and
                // the generic error is shown.
                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        progress_bar.visibility = View.GONE
                        val responseModel = response.body()!!
                        if (responseModel.status == ResultStatus.Success) {
                            // Go Home
                            ActivityHelper.startActivityWithNoHistoryWithoutAnim(this@CancelReasonsActivity, MainActivity::class.java)
                        } else {
                            // Every non-success status ends in an error dialog: it shows the
                            // server's code when display is DisplayAPIMsg, and otherwise the same
                            // "-1" code used for HTTP and network failures.
                            if (responseModel.display == ErrorMessageType.DisplayAPIMsg) {
                                DialogHelper.showAPIErrorDialog(
                                    this@CancelReasonsActivity,
                                    responseModel.code
                                )
                            } else {
                                DialogHelper.showAPIErrorDialog(this@CancelReasonsActivity, "-1")
                            }
                        }
                    } else {
                        progress_bar.visibility = View.GONE
                        DialogHelper.showAPIErrorDialog(this@CancelReasonsActivity, "-1")
                    }
                }

                // Network or conversion failures hide the progress bar and show the generic "-1"
                // error; submit stays enabled, so the user can send again.
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    progress_bar.visibility = View.GONE
                    DialogHelper.showAPIErrorDialog(this@CancelReasonsActivity, "-1")
                }
            })
    }

    /**
     * Each reason's reasonId becomes both the button's view id and its tag, so the group's
     * checkedRadioButtonId equals the reason id. reasonId must be non-null, because !! throws
     * otherwise. For example, reasons with ids 3 and 7 give buttons with ids 3 and 7, and checking
     * the second sets selectedReasonId to 7.
     */
    private fun addRadioButtons() {
        if (cancelBookingModel.cancelReasons.isNotEmpty()) {
            for (i in 0 until cancelBookingModel.cancelReasons.size) {
                var rdbtn = RadioButton(this)
                rdbtn.id = cancelBookingModel.cancelReasons[i].reasonId!!
                rdbtn.tag = cancelBookingModel.cancelReasons[i].reasonId!!
                rdbtn.text = cancelBookingModel.cancelReasons[i].reason
                rdbtn.textSize = 16f
                rdbtn.setTextColor((ContextCompat.getColor(this, R.color.white)))
                rdbtn.setPadding(25, 25, 25, 25)

                rdbtn.isSelected = false

                // On API 21 and up, the button is tinted through a state list: white when disabled
                // and the red colour when enabled. Older versions use the radio_button_state
                // drawable instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val states = arrayOf(
                        intArrayOf(-android.R.attr.state_enabled), // disabled
                        intArrayOf(android.R.attr.state_enabled) // enabled
                    )
                    val colors = intArrayOf(
                        Color.WHITE,
                        Color.parseColor("#FF2615")
                    )
                    rdbtn.buttonTintList = ColorStateList(states, colors)
                } else {
                    rdbtn.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.radio_button_state));
                }

                radio_group.addView(rdbtn)
            }
        }

        // Fires on every check change and reads the id from the group rather than from the
        // listener arguments. It also enables submit and swaps in the rounded enabled background.
        radio_group.setOnCheckedChangeListener { _, _ ->
            selectedReasonId = radio_group.checkedRadioButtonId
            val radioId = radio_group.checkedRadioButtonId
            Log.d("reasonId", "" + selectedReasonId)
            val radio = findViewById<RadioButton>(radioId)

            btn_submit_reason.isClickable = true
            btn_submit_reason.isEnabled = true
            btn_submit_reason.background =
                ContextCompat.getDrawable(this, R.drawable.round_corner_button)

        }
    }

    /**
     * Ignores requestCode; it re-checks connectivity and either sends the request or shows the
     * dialog again, so each retry tests the connection first.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) {
            saveCancelReason()
        } else {
            DialogHelper.showNoInternetErrorDialog(this, this, retrySaveCancelReasonRequestCode)
        }
    }
}
