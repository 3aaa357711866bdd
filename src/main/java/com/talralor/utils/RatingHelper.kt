/*
 * Shows a bottom sheet that cannot be cancelled, asking the user to rate a booking, then posts the
 * star count to the rating API and reports the rating through RatingListener. The booking,
 * activity and listener live in the companion object, so newInstance must run before
 * showRatingBarBottomSheetDialog. A later newInstance call replaces them for every existing
 * helper. Each instance keeps the dialog and rating bar it created, and rateBooking and the API
 * callbacks read them afterwards.
 */
package com.talralor.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.BookingDataModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SaveRatingRequest
import com.talralor.network.WsProxyRetrofit
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingHelper() {

    private var rateBar: ColorRatingBar?= null
    private var ratingBottomSheet: BottomSheetDialog? = null

    interface RatingListener {
        fun onRatingCompleted(rating : Float)
    }

    companion object {

        private var mContext : Activity? = null
        private var mBooking : BookingDataModel?= null
        private var mRatingListener : RatingListener? = null

        /**
         * Stores its arguments in the shared companion fields, not in the returned object.
         * Context, booking and listener must be non-null by the time the other methods run.
         */
        fun newInstance(booking: BookingDataModel?, context: Activity?, ratingListener: RatingListener?): RatingHelper {

            mBooking = booking
            mContext = context
            mRatingListener = ratingListener
            return RatingHelper()
        }
    }


    /**
     * Views are looked up only after show(). Because the sheet can't be cancelled, it closes only
     * through the submit path in rateBooking. Setup exceptions are only printed.
     */
    fun showRatingBarBottomSheetDialog() {
        try {
            val view: View =
                LayoutInflater.from(mContext!!).inflate(R.layout.dlg_booking_rating, null)
            ratingBottomSheet = BottomSheetDialog(mContext!!)
            ratingBottomSheet!!.setCancelable(false)
            ratingBottomSheet!!.setContentView(view)
            ratingBottomSheet!!.show()
            val tvTitle = ratingBottomSheet!!.findViewById<View>(R.id.tv_rate_your_ride) as TextView
            val submitButton = ratingBottomSheet!!.findViewById<View>(R.id.submit_button) as Button

            ViewLabelingHelper.setLabel(mContext!!, tvTitle)
            ViewLabelingHelper.setLabel(mContext!!, submitButton)

            rateBar = ratingBottomSheet!!.findViewById(R.id.rating_bar)
            submitButton.setOnClickListener { rateBooking() }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A retry reruns the whole check, re-reading connectivity and the current star count.
     */
    private val onRetryClicked: DialogHelper.NoInternetDlgListener = object :
        DialogHelper.NoInternetDlgListener {
        override fun onRetryClicked(requestCode: Int) {
            rateBooking()
        }
    }


    private fun rateBooking() {

        // Offline, the sheet stays open and a retry dialog with request code 1120 appears. Online,
        // a rating of at least 1 closes the sheet and sends it, while 0.5 stars only shows a
        // toast.
        if (UtilHelper.isInternetAvailable(mContext!!)) {

            // At least one star must be selected before submitting
            if (rateBar!!.rating == 1f || rateBar!!.rating > 1) {

                // The dialog is dismissed before the request goes out.
                ratingBottomSheet!!.dismiss()
                callRateBookingApi()

            } else {

                // Both branches read R.string.rating_label, so the message is the same whichever
                // language is stored.
                val message :String?
                message = if (PreferenceHelper.getPreferredLanguage(mContext!!).equals(
                        "ur",
                        ignoreCase = true
                    )
                ) {
                    mContext!!.getString(R.string.rating_label)
                } else mContext!!.getString(R.string.rating_label)

                Toast.makeText(mContext!!, message, Toast.LENGTH_LONG).show()
            }

        } else DialogHelper.showNoInternetErrorDialog(
            mContext!!,
            onRetryClicked,
            1120
        )

    }

    private fun callRateBookingApi() {

        // The float rating is truncated, so 3.5 stars is sent as 3.
        val saveRatingRequest = SaveRatingRequest(mBooking!!.bookingId, rateBar!!.rating.toInt())
        val call: Call<BaseResponseModel> = WsProxyRetrofit.getApiInterface().saveRating(saveRatingRequest)
        call.enqueue(object : Callback<BaseResponseModel?> {
            override fun onResponse(
                call: Call<BaseResponseModel?>,
                response: Response<BaseResponseModel?>
            ) {
                // A non-success status shows an error dialog but still notifies the listener. Only
                // a null body, as Retrofit returns for non-2xx responses, skips the listener.
                val restResponse = response.body()

                if (restResponse != null) {
                    if (restResponse.status != ResultStatus.Success) {
                        // DisplayAPIMsg passes the server's code to the dialog, and any other
                        // display type uses "-1".
                        if (restResponse.display === ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(mContext!!, restResponse.code)
                        } else {
                            DialogHelper.showAPIErrorDialog(mContext!!, "-1")
                        }
                    }

                    mRatingListener!!.onRatingCompleted(rateBar!!.rating)

                } else DialogHelper.showAPIErrorDialog(mContext!!, "-1")
            }

            // A network failure also reports the selected rating, with no error dialog.
            override fun onFailure(call: Call<BaseResponseModel?>, t: Throwable) {
                mRatingListener!!.onRatingCompleted(rateBar!!.rating)
            }
        })
    }
}
