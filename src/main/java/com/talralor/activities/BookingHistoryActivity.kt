/*
 * Shows the user's past bookings in a list that is filled from a network call and can be reloaded
 * by swiping down. onCreate sets up the toolbar, drawer, labels and buttons, then runs
 * checkConnectivity. That check either starts getAllBookings or shows a no-internet dialog, whose
 * retry returns through onRetryClicked to the same check. getAllBookings shows a progress
 * indicator and sends an asynchronous request. Its callbacks hide the indicators, then show an
 * empty-state panel, the booking list or an API error dialog.
 */
package com.talralor.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talralor.R
import com.talralor.adapter.BookingHistoryAdapter
import com.talralor.models.BookingHistoryModel
import com.talralor.models.ResultStatus
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.wang.avi.AVLoadingIndicatorView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingHistoryActivity : BaseActivity(), DialogHelper.NoInternetDlgListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_activity_booking_history)
        toolbar = findViewById<Toolbar>(R.id.toolbar)

        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById<TextView>(R.id.label_contact_support)

        // toolbar was assigned from the layout just above, so the non-null assertion holds here.
        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this, "030")
        setSupportActionBar(toolbar)
        onCreateDrawer()

        setAppLabels()

        checkConnectivity()

        findViewById<Button>(R.id.btn_book_now).setOnClickListener{
            selectItem(0)
        }

        val swipeContainer = findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // A pull-to-refresh reruns the same connectivity check as the first load. The refreshing
        // spinner is cleared only inside the request callbacks.
        swipeContainer.setOnRefreshListener {
            checkConnectivity()

        }
    }


    private fun checkConnectivity() {
        if (UtilHelper.isInternetAvailable(this@BookingHistoryActivity)) {
            getAllBookings()
        } else {
            // The request code 1220 is passed to the dialog, but onRetryClicked below does not
            // read it.
            DialogHelper.showNoInternetErrorDialog(this@BookingHistoryActivity, this, 1220)
        }
    }

    /**
     * Code to set the label of Views
     */
    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this@BookingHistoryActivity, findViewById<TextView>(R.id.tv_no_booking))
        ViewLabelingHelper.setLabel(this@BookingHistoryActivity, findViewById<TextView>(R.id.check_bike_description))
        ViewLabelingHelper.setLabel(this@BookingHistoryActivity, findViewById<Button>(R.id.btn_book_now))

    }

    private fun getAllBookings() {
        findViewById<AVLoadingIndicatorView>(R.id.progress_bar).smoothToShow()
        // The third argument "history" is sent as a fixed value, together with the stored access
        // token and source.
        val bookingsCall = WsProxyRetrofit.getApiInterface().getAllUserBookings(PreferenceHelper.getUserAccessToken(this@BookingHistoryActivity), PreferenceHelper.getUserAccessSrc(this@BookingHistoryActivity), "history")

        bookingsCall.enqueue(object : Callback<BookingHistoryModel> {
            override fun onResponse(call: Call<BookingHistoryModel>, response: Response<BookingHistoryModel>) {
                // An unsuccessful response or an empty body clears the indicators and shows the
                // generic error.
                if (response.isSuccessful && response.body() != null) {
                    // The first load from onCreate does not start the swipe spinner, so it is
                    // reset only if a pull-to-refresh set it.
                    if (findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                    }

                    findViewById<AVLoadingIndicatorView>(R.id.progress_bar).smoothToHide()
                    val bookingHistoryModel = response.body()!!
                    if (bookingHistoryModel.status == ResultStatus.Success) {

                        // Only an explicit count of zero shows the empty panel. With records = 0
                        // the panel is shown. With records = null or records = 3, the else branch
                        // builds the list from dates.
                        if (bookingHistoryModel.records != null && bookingHistoryModel.records == 0) {
                            findViewById<RelativeLayout>(R.id.no_booking_wrapper).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.booking_recycler).visibility = View.GONE
                        } else {
                            findViewById<RelativeLayout>(R.id.no_booking_wrapper).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.booking_recycler).visibility = View.VISIBLE
                            // Each successful load creates a new adapter, which replaces any list
                            // from an earlier refresh.
                            findViewById<RecyclerView>(R.id.booking_recycler).adapter = BookingHistoryAdapter(this@BookingHistoryActivity, bookingHistoryModel.dates)
                        }

                    } else {
                        // A body whose status is not Success is treated like an empty history: the
                        // panel is shown and no error dialog appears.
                        findViewById<RelativeLayout>(R.id.no_booking_wrapper).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.booking_recycler).visibility = View.GONE
                    }
                } else {
                    findViewById<AVLoadingIndicatorView>(R.id.progress_bar).smoothToHide()
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                    // Both the error-response path and onFailure pass the same code "-1", so the
                    // user sees one generic error either way.
                    DialogHelper.showAPIErrorDialog(this@BookingHistoryActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BookingHistoryModel>, t: Throwable) {
                findViewById<AVLoadingIndicatorView>(R.id.progress_bar).smoothToHide()
                if (findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                }

                DialogHelper.showAPIErrorDialog(this@BookingHistoryActivity, "-1")
            }
        })
    }

    /**
     * requestCode is ignored here. Each retry repeats the connectivity check, so the dialog
     * reappears for as long as the device stays offline.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this@BookingHistoryActivity)) {
            getAllBookings()
        } else {
            DialogHelper.showNoInternetErrorDialog(this@BookingHistoryActivity, this, 1220)

        }
    }


}
