/*
 * Reports a problem with one booking. onCreate reads the issue type and booking id from the
 * intent, shows the type, and wires the submit button, which checks connectivity first.
 * reportIssue sends those values together with the stored token, source, phone and name and the
 * typed description, and keeps the button disabled until a callback returns. Success shows a
 * confirmation label and closes the screen; any other outcome shows an error dialog and leaves the
 * screen open for another try.
 */
package com.talralor.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ReportBookingIssueRequest
import com.talralor.models.ResultStatus
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the user's description of an issue of the picked type with a booking, then closes.
 */
class ReportIssuesActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener {

    private var issueType: String = ""
    private var bookingId: Long = 0
    private lateinit var issueDescriptionEt: EditText
    private lateinit var submitBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_issues)
        // A missing type becomes empty and a missing booking id becomes 0; both are sent exactly
        // as read.
        issueType = intent.getStringExtra("issueType") ?: ""
        bookingId = intent.getLongExtra("bookingId", 0)

        findViewById<TextView>(R.id.issue_type_tv).text = issueType
        issueDescriptionEt = findViewById(R.id.issue_description_et)
        submitBtn = findViewById(R.id.submit_btn)
        ViewLabelingHelper.setHint(this, issueDescriptionEt)
        ViewLabelingHelper.setLabel(this, submitBtn)

        submitBtn.setOnClickListener {
            if (UtilHelper.isInternetAvailable(this))
                reportIssue()
            else
                DialogHelper.showNoInternetErrorDialog(this, this, 1211)
        }
    }

    private fun reportIssue() {
        // Disabling blocks a second submission while this one is pending; both callbacks enable it
        // again.
        submitBtn.isEnabled = false
        // A missing stored phone or name is sent as an empty string, and the description is sent
        // as typed, even when empty.
        WsProxyRetrofit.getApiInterface().reportProblem(
            ReportBookingIssueRequest(
                PreferenceHelper.getUserAccessToken(this),
                PreferenceHelper.getUserAccessSrc(this),
                bookingId,
                PreferenceHelper.getPhone(this) ?: "",
                PreferenceHelper.getName(this) ?: "",
                issueType,
                issueDescriptionEt.text.toString()
            )
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                submitBtn.isEnabled = true
                val responseModel = response.body()
                // Success needs an HTTP success, a body and a Success status together; anything
                // else falls to the error branches below.
                if (response.isSuccessful && responseModel != null && responseModel.status == ResultStatus.Success) {
                    UtilHelper.showToast(this@ReportIssuesActivity, ViewLabelingHelper.getLabelByTag(this@ReportIssuesActivity, "701"))
                    finish()
                } else if (responseModel != null && responseModel.display == ErrorMessageType.DisplayAPIMsg) {
                    DialogHelper.showAPIErrorDialog(this@ReportIssuesActivity, responseModel.code)
                } else {
                    DialogHelper.showAPIErrorDialog(this@ReportIssuesActivity, "-1")
                }
            }

            // A transport failure enables the button again and shows the generic error.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                submitBtn.isEnabled = true
                DialogHelper.showAPIErrorDialog(this@ReportIssuesActivity, "-1")
            }
        })
    }

    /**
     * Submits again only if a connection is now available; otherwise the same dialog is shown
     * again.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this))
            reportIssue()
        else
            DialogHelper.showNoInternetErrorDialog(this, this, 1211)
    }
}
