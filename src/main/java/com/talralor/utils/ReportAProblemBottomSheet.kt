/*
 * Shows a bottom sheet where the rider picks a bike problem from a spinner and sends it to the
 * server through Retrofit. getInstance stores the booking, bike, location, listener and activity
 * in companion fields and returns one shared sheet, so it must be called before the sheet is
 * shown, and those values stay until the next call. On Continue, an issue id of 0 just closes the
 * sheet, and an issue flagged unlock first retries the unlock. Every other issue goes straight to
 * reportProblemInBike. Server results reach the caller through Listener, and errors appear in
 * DialogHelper dialogs.
 */
package com.talralor.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ReportProblemInBikeRequest
import com.talralor.models.ReportProblemIssues
import com.talralor.models.ResultStatus
import com.talralor.network.WsProxyRetrofit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import androidx.core.content.ContextCompat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportAProblemBottomSheet : BottomSheetDialogFragment() {

    /**
     * Sent as the issue id in the report request; 0 is treated as "no problem chosen".
     */
    private var mSelectedIssueId : Int = 0
    /**
     * Set by the Continue click before either request starts; reportProblemInBike reads its
     * markInactive flag later.
     */
    private var mSelectedIssue: ReportProblemIssues? = null


    /**
     * Assigned in onViewCreated; the network callbacks and onCancel use them, so they need the
     * view to exist first.
     */
    lateinit var continueBtn : CircularProgressButton
    lateinit var problemsSpinner : Spinner

    /**
     * These fields are static and shared by every show of the sheet; the network calls and dialogs
     * read them.
     */
    companion object {
        private var mListener: Listener? = null

        var mContext: Activity? = null
        private var mBookingId : Long? = null
        private var mBikeId : Long? = null
        private var mLatitude : Double? = null
        private var mLongitude : Double? = null


        /**
         * Created once with the companion object, so every getInstance call returns this same
         * fragment.
         */
        private val mReportAProblemBottomSheet: ReportAProblemBottomSheet = ReportAProblemBottomSheet()

        /**
         * Overwrites all six fields on each call, so a null argument clears the value from an
         * earlier call.
         */
        fun getInstance(context: Activity?, listener: Listener?, bookingId : Long?,
                        bikeId : Long?, latitude : Double?, longitude : Double?): ReportAProblemBottomSheet {
            mListener = listener
            mContext = context
            mBookingId = bookingId
            mBikeId = bikeId
            mLatitude = latitude
            mLongitude = longitude

            return mReportAProblemBottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_report_ride_problem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val problemTitle: TextView = view.findViewById(R.id.problem_title_tv)
        val problemLabel: TextView = view.findViewById(R.id.problem_label_tv)
        continueBtn = view.findViewById(R.id.continue_btn)
        val swipeInstructionLabel: TextView = view.findViewById(R.id.swipe_instruction_label)
        problemsSpinner = view.findViewById(R.id.issues_list_spinner)

        //Spinner Data
        val problemsList = PreferenceHelper.getBikeProblemsList(mContext!!)
        // Built in the same order as problemsList, so a spinner position is also the index of its
        // issue.
        val spinnerList = mutableListOf<String>()

        for (item in problemsList) {
            // A language code of "ur", in any letter case, shows the Urdu text; any other value
            // shows English.
            if (PreferenceHelper.getPreferredLanguage(mContext!!).equals("ur", true)) {
                spinnerList.add(item.urdu!!)
            } else {
                spinnerList.add(item.english!!)
            }

        }

        val adapter = ArrayAdapter(mContext!!, R.layout.spinner_layout, R.id.tv_spinner_item, spinnerList)
        problemsSpinner.adapter = adapter


        //Set labels
        ViewLabelingHelper.setLabel(mContext!!, continueBtn)
        ViewLabelingHelper.setLabel(mContext!!, problemTitle)
        ViewLabelingHelper.setLabel(mContext!!, problemLabel)
        ViewLabelingHelper.setLabel(mContext!!, swipeInstructionLabel)

        //Handle Clicks
        continueBtn.setOnClickListener {

            // Maps the spinner position back to its issue, e.g. position 2 gives problemsList[2].
            mSelectedIssue = problemsList[problemsSpinner.selectedItemPosition]
            mSelectedIssueId = mSelectedIssue!!.issueId!!

            // An issue id of 0 closes the sheet with no request; for example, id 5 with unlock
            // true calls unlockBike.
            if(mSelectedIssueId != 0){
                if(mSelectedIssue!!.unlock){
                    unlockBike()
                }else{
                    reportProblemInBike()
                }
            }else{
                dismiss()
            }
        }
    }

    /**
     * Retries the unlock for mBikeId. If the server reports success, it asks whether the bike
     * opened before it reports anything.
     */
    private fun unlockBike() {
        continueBtn.startAnimation()
        WsProxyRetrofit.getApiInterface().retryUnlockBike(mBikeId!!).enqueue(object :
            Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Restores the button's normal background when the progress animation ends, on
                // every response.
                continueBtn.revertAnimation {
                    continueBtn.background = ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.round_corner_button
                    )
                }
                val apiResponse = response.body()
                if (apiResponse != null) {
                    // Success opens the retry dialog. DisplayAPIMsg shows the server's code, and
                    // any other outcome shows the generic "-1" error.
                    if (apiResponse.status == ResultStatus.Success) {

                        DialogHelper.showRetryUnlockBikeDialog(
                            mContext!!,
                            object :
                                DialogHelper.RetryUnLockBikeDlgListener {
                                // The unlock worked, so the sheet resets and closes without
                                // reporting the problem.
                                override fun onYesClicked() {
                                    problemsSpinner.setSelection(0)
                                    dismiss()
                                }

                                // The unlock did not help, so the same selected issue is reported
                                // and the sheet stays open.
                                override fun onNoClick() {
                                    reportProblemInBike()
                                }
                            })

                    }else if(apiResponse.display == ErrorMessageType.DisplayAPIMsg){
                        DialogHelper.showAPIErrorDialog(mContext!!, apiResponse.code)
                    }else{
                        DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                    }

                } else {
                    DialogHelper.showAPIErrorDialog(mContext!!, "-1")

                }
            }

            // On a network failure the sheet shows the generic error, resets the spinner and
            // closes, so the rider must reopen it.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                continueBtn.revertAnimation {
                    continueBtn.background = ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.round_corner_button
                    )
                }

                DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                problemsSpinner.setSelection(0)
                dismiss()
            }
        })
    }

    /**
     * Sends the selected issue with the stored token, booking, bike and location. A null booking
     * or bike id is sent as 0, and null coordinates are sent as 0.0.
     */
    fun reportProblemInBike() {
        continueBtn.startAnimation()

        WsProxyRetrofit.getApiInterface().reportProblemInBike(
            ReportProblemInBikeRequest(
                PreferenceHelper.getUserAccessToken(mContext!!),
                PreferenceHelper.getUserAccessSrc(mContext!!),
                mBookingId?: 0,
                mBikeId?: 0,
                mSelectedIssueId,
                mLatitude?: 0.0,
                mLongitude?: 0.0)).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                val apiResponse = response.body()

                // Both branches revert the button, so the user can tap Continue again after an
                // error.
                if(apiResponse!=null) {
                    continueBtn.revertAnimation {
                        continueBtn.background = ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.round_corner_button
                        )
                    }
                    if (apiResponse.status == ResultStatus.Success) {
                        // When the issue marks the bike inactive, the listener is first told to
                        // end the ride and then, on every success, that the problem was reported.
                        if(mSelectedIssue!!.markInactive){
                            mListener!!.onEndRideClicked()
                        }
                        mListener!!.onProblemReported()
                        problemsSpinner.setSelection(0)
                        dismiss()
                    }
                    else if(apiResponse.display == ErrorMessageType.DisplayAPIMsg){
                        // Server errors leave the sheet open with the same selection, so the rider
                        // can retry.
                        DialogHelper.showAPIErrorDialog(mContext!!, apiResponse.code)
                    }else{
                        DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                    }
                }else {
                    continueBtn.revertAnimation {
                        continueBtn.background = ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.round_corner_button
                        )
                    }
                    DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                }


            }

            // A transport failure shows the generic error and closes the sheet, unlike server
            // errors, which keep it open.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                continueBtn.revertAnimation {
                    continueBtn.background = ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.round_corner_button
                    )
                }
                DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                problemsSpinner.setSelection(0)
                dismiss()
            }
        })
    }

    /**
     * Runs when the user cancels the sheet. It resets the spinner so the shared instance opens on
     * the first entry next time, then notifies the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        problemsSpinner.setSelection(0)
        mListener!!.onDialogDismissed()
        super.onCancel(dialog)
    }

    /**
     * Callbacks the host gives through getInstance; reportProblemInBike and onCancel call them.
     */
    interface Listener {
        fun onDialogDismissed()
        fun onProblemReported()
        fun onEndRideClicked()
    }

}
