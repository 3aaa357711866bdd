/*
 * Shows the summary of one booking passed in the launching Intent, lets the user rate the trip,
 * and sends that rating to the server. onCreate picks a layout by language, reads the extras, and
 * then setAppLabels fills the views and attaches the rating bar listener. A rating change flows
 * through saveRating, then callRateBookingApi, then onRatingCompleted, which may offer a Play
 * Store prompt that ends in rateApp. mBookingDataModel is the shared state: saveRating writes its
 * rating before the API call reads it back. When there is no internet, a retry dialog uses request
 * code 1120, and onRetryClicked routes that code back to the API call.
 */
package com.talralor.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.BookingDataModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SaveRatingRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.ColorRatingBar
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.RatingHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingSummaryActivity : AppCompatActivity(), RatingHelper.RatingListener, DialogHelper.NoInternetDlgListener {
    /**
     * Set only from the IS_FROM_ACTIVE_BOOKING extra; when true, the back icon becomes a close
     * icon and going back opens MainActivity instead of the previous screen.
     */
    private var isFromActiveBooking: Boolean = false
    /**
     * Stays the default model unless the BOOKING_DATA extra is present; its rating field is
     * overwritten by saveRating and read again by the API call.
     */
    private var mBookingDataModel: BookingDataModel = BookingDataModel.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The match ignores case, so "UR" also picks the Urdu layout; both layouts need the same
        // view ids because everything below looks views up by id.
        if (PreferenceHelper.getPreferredLanguage(this).equals("ur", true)) {
            setContentView(R.layout.activity_booking_summary_urdu)
        } else {
            setContentView(R.layout.activity_booking_summary)
        }
        if (intent.hasExtra(BOOKING_DATA)) {
            mBookingDataModel = intent.getSerializableExtra(BOOKING_DATA) as BookingDataModel
        }
        if (intent.hasExtra(IS_FROM_ACTIVE_BOOKING)) {
            isFromActiveBooking = intent.getBooleanExtra(IS_FROM_ACTIVE_BOOKING, false)
            if (isFromActiveBooking) {
                // Leaving this screen goes to MainActivity rather than back a step, so the icon
                // shows close instead of back.
                findViewById<ImageView>(R.id.back_icon).setImageResource(R.drawable.ic_close)
            }
        }
        // Routing the icon through onBackPressed makes the active-booking redirect apply to it as
        // well as to the system back action.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.report_problem_tv).setOnClickListener{
            val intent = Intent(this, IssuesListActivity::class.java)
            // IssuesListActivity receives the booking id under the literal key "bookingId".
            intent.putExtra("bookingId",mBookingDataModel.bookingId)
            ActivityHelper.startActivity(this, intent)
        }
        // Must run after setContentView and after the extras are read, since it reads both views
        // and the model.
        setAppLabels()
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isFromActiveBooking) {
            // Opens MainActivity through ActivityHelper instead of popping this screen.
            ActivityHelper.startActivityWithNoHistoryWithoutAnim(this, MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.pickup_time))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.drop_off_time))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.trip_duration))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.unlocking_fare))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.active_ride_fare))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.waiting_time))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.discount))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.total_fare))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.report_problem_tv))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.booking_summary))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.penalty))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rate_trip_label))
        // The label is looked up by the view's tag, so label "L" and booking id 42 give the text
        // "L: 42".
        val referenceLabel = ViewLabelingHelper.getLabelByTag(this, findViewById<TextView>(R.id.booking_reference_tv).tag.toString())
        findViewById<TextView>(R.id.booking_reference_tv).text = "%s: %s".format(referenceLabel, mBookingDataModel.bookingId.toString())
        //Pick Up
        if (mBookingDataModel.startTime != null) {
            // startTime is multiplied by 1000 before the milliseconds conversion, so 1700000000
            // becomes 1700000000000.
            findViewById<TextView>(R.id.pickup_time_tv).text = UtilHelper.milliSecondsToDateTime(mBookingDataModel.startTime!! * 1000, "MMMM dd, h:mm aaa")
        }
        //Drop Off
        if (mBookingDataModel.endTime != null) {
            findViewById<TextView>(R.id.drop_off_time_tv).text = UtilHelper.milliSecondsToDateTime(mBookingDataModel.endTime!! * 1000, "MMMM dd, h:mm aaa")
        }
        //Duration
        if (mBookingDataModel.duration != null) {
            // Divides duration by 60 before formatting, e.g. 600 gives 10, shown with the suffix
            // "mins".
            findViewById<TextView>(R.id.trip_duration_tv).text = "%s %s".format(UtilHelper.convertCurrencySimple(mBookingDataModel.duration!! / 60), "mins")
        }
        //Unlock Fare
        if (mBookingDataModel.startingRate != null) {
            // Each fare row is formatted as "PKR <amount>" only when its value is non-null; a null
            // value leaves the layout's own text in place.
            findViewById<TextView>(R.id.unlocking_fare_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.startingRate!!))
        }
        //Drive Fare
        if (mBookingDataModel.durationFare != null) {
            findViewById<TextView>(R.id.active_ride_fare_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.durationFare!!))
        }
        //WaitingFare
        if (mBookingDataModel.pauseFare != null) {
            findViewById<TextView>(R.id.waiting_time_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.pauseFare!!))
        }
        //Discount
        if (mBookingDataModel.discount != null) {
            findViewById<TextView>(R.id.discount_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.discount!!))
        }
        //total Fare
        if (mBookingDataModel.total != null) {
            findViewById<TextView>(R.id.total_fare_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.total!!))
        }
        //Booking Status : a cancelled booking hides the trip details
        if (!mBookingDataModel.bookingStatus!!.contains("complete", true) || !mBookingDataModel.rating.equals("null", true) && mBookingDataModel.rating != "0") {
            // A cancelled booking hides the time, ride, waiting and discount rows and shows the
            // cancel row instead.
            if (mBookingDataModel.bookingStatus!!.equals("Cancelled", true)) {
                findViewById<RelativeLayout>(R.id.pickup_time_wrapper).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.drop_off_time_wrapper).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.active_ride_fare_wrapper).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.waiting_time_wrapper).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.discount_wrapper).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.cancel_tv_wrapper).visibility = View.VISIBLE
            }
        }
        //Penalty
        if (mBookingDataModel.penalty != null) {
            // A penalty of 0.0 or less hides the row. A null penalty skips this block, so the row
            // keeps its layout visibility.
            if (mBookingDataModel.penalty!! > 0.0) {
                findViewById<RelativeLayout>(R.id.penalty_wrapper).visibility = View.VISIBLE
                findViewById<TextView>(R.id.penalty_tv).text = "%s %s".format("PKR", UtilHelper.convertCurrency(mBookingDataModel.penalty!!))
            } else {
                findViewById<RelativeLayout>(R.id.penalty_wrapper).visibility = View.GONE
            }
        }
        //Show Old Rating if applicable
        if (mBookingDataModel.rating != null && mBookingDataModel.rating != "0" && mBookingDataModel.rating != "NULL" && mBookingDataModel.rating != "null") {
            // Restores a stored rating such as "4.0" as 4.0f. This happens before the change
            // listener is attached, so restoring does not resend the rating.
            findViewById<ColorRatingBar>(R.id.rate_bar).rating = mBookingDataModel.rating!!.toFloat()
        }
        //Rating Bar
        findViewById<ColorRatingBar>(R.id.rate_bar).setOnRatingBarChangeListener { _, rating, _ ->
            saveRating(rating)
        }
    }


    /**
     * The rating is stored first, e.g. 3.5f becomes "3.5", so a later retry from onRetryClicked
     * sends the same value.
     */
    private fun saveRating(rating: Float) {
        mBookingDataModel.rating = rating.toString()
        if (UtilHelper.isInternetAvailable(this)) {
            // A rating of 0, from a cleared bar, is stored but never sent.
            if (rating == 1.0f || rating > 1.0f) {
                callRateBookingApi()
            }
        } else {
            // Code 1120 is the only code onRetryClicked maps back to callRateBookingApi.
            DialogHelper.showNoInternetErrorDialog(this, this, 1120)
        }
    }

    override fun onRatingCompleted(rating: Float) {
        // Only ratings of 4 or more lead to the Play Store dialog, and only while PreferenceHelper
        // reports it as not yet shown.
        if (rating >= 4.0) {
            if (!PreferenceHelper.isRatingDialogShown(this)) {
                DialogHelper.showPlayStoreRatingDialog(this@BookingSummaryActivity, object : DialogHelper.ApiMessageDialogListener {
                    override fun onContinue() {
                        rateApp()
                    }
                })
            }
        }
    }

    private fun callRateBookingApi() {
        // The stored string is parsed as a Double and truncated, so "3.5" is sent as 3.
        WsProxyRetrofit.getApiInterface().saveRating(SaveRatingRequest(mBookingDataModel.bookingId, mBookingDataModel.rating!!.toDouble().toInt())).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                // body() is null for non-2xx responses; a failed model then shows the "-1" dialog.
                val responseParam: BaseResponseModel = response.body() ?: BaseResponseModel()
                // A server message code is shown only when the response asks for it; otherwise the
                // generic "-1" dialog appears.
                if (responseParam.status != ResultStatus.Success) {
                    if (responseParam.display == ErrorMessageType.DisplayAPIMsg) {
                        DialogHelper.showAPIErrorDialog(this@BookingSummaryActivity, responseParam.code)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@BookingSummaryActivity, "-1")
                    }
                }
                // Runs after both success and error, so the Play Store prompt can follow an error
                // dialog.
                onRatingCompleted(mBookingDataModel.rating!!.toFloat())
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                DialogHelper.showAPIErrorDialog(this@BookingSummaryActivity, "-1")
                // A network failure still continues to the rating follow-up with the stored value.
                onRatingCompleted(mBookingDataModel.rating!!.toFloat())
            }
        })
    }

    /**
     * Starting the Google Play app to allow user rate this app on Google Play.
     */
    fun rateApp() {
        try {
            // Tries the store app's market scheme first; if no activity handles it, startActivity
            // throws ActivityNotFoundException and the web URL is used.
            val rateIntent = rateIntentForUrl("market://details")
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            val rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details")
            startActivity(rateIntent)
        }
    }

    private fun rateIntentForUrl(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, packageName)))
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it as its own task; before Lollipop, CLEAR_WHEN_TASK_RESET is used
        // instead.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        }
        intent.addFlags(flags)
        return intent
    }

    override fun onRetryClicked(requestCode: Int) {
        // Connectivity is checked again, so a retry while still offline shows the same dialog with
        // the same code.
        if (UtilHelper.isInternetAvailable(this)) {
            when (requestCode) {
                // Any code other than 1120 is ignored.
                1120 -> callRateBookingApi()
            }
        } else {
            DialogHelper.showNoInternetErrorDialog(this, this, requestCode)
        }
    }

    companion object {
        /**
         * The extra keys callers must use when starting this activity; they are read in onCreate.
         */
        const val BOOKING_DATA = "BookingData"
        const val IS_FROM_ACTIVE_BOOKING = "isActiveBooking"
    }
}
