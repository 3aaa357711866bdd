/*
 * Shows the wallet balance passed in by the caller, then fetches the wallet's detail list from the
 * API and gives it to a RecyclerView adapter. onCreate reads the balance extra and calls
 * setAppLabels, which fills the labels and then either starts the request or shows a no-internet
 * dialog. The request runs through Retrofit's enqueue, and every outcome hides the loader, with
 * failures ending in an error dialog. The activity is its own dialog listener, so retry re-runs
 * the request that matches the request code and cancel closes the screen.
 */
package com.talralor.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.adapter.WalletDetailsAdapter
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.WalletDetailsResponseModel
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.wang.avi.AVLoadingIndicatorView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletDetailActivity : AppCompatActivity(), DialogHelper.NoInternetDlgDualListener {

    companion object {
        /**
         * Intent extra key that callers use to pass the balance as a String.
         */
        const val balanceKey = "wallet_balance"
    }

    /**
     * Passed to the no-internet dialog and handed back to onRetryClicked, which matches it to run
     * getWalletDetails again.
     */
    private val getWalletDetailsRequestCode = 1220
    /**
     * Shown unchanged when the caller passes no balance extra.
     */
    private var walletBalance: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_detail)
        if (intent.hasExtra(balanceKey)) walletBalance = intent.getStringExtra(balanceKey)!!
        // Labels and the network request both start here, so they run again each time the activity
        // is created, including recreation after a configuration change.
        setAppLabels()
    }


    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.activity_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.wallet_balance_tv_second))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.tv_wallet_balance_description))
        // The balance text is set directly rather than through the labeling helper.
        findViewById<TextView>(R.id.wallet_balance_tv).text = walletBalance

        // Connectivity is checked first, so when offline no request is sent and the dialog offers
        // retry or cancel instead.
        if (UtilHelper.isInternetAvailable(this)) getWalletDetails()
        else DialogHelper.showNoInternetErrorWithCancelDialog(
            this,
            this,
            getWalletDetailsRequestCode
        )

        findViewById<ImageView>(R.id.close_icon).setOnClickListener { finish() }

        findViewById<ImageView>(R.id.tv_top_up_credit).setOnClickListener { ActivityHelper.startActivityFromBottom(this, WalletTopUpActivity::class.java) }
    }

    private fun getWalletDetails() {
        // The loader is shown before enqueue, and each callback branch below hides it again.
        findViewById<AVLoadingIndicatorView>(R.id.avi_loader).show()
        val call = WsProxyRetrofit.getApiInterface().getWalletDetails(
            PreferenceHelper.getUserAccessToken(this),
            PreferenceHelper.getUserAccessSrc(this)
        )
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be changed here.
        call.enqueue(object : Callback<WalletDetailsResponseModel> {
            override fun onResponse(call: Call<WalletDetailsResponseModel>, response: Response<WalletDetailsResponseModel>) {
                // A successful HTTP response with a body must still report Success in its own
                // status before the list is shown.
                if (response.isSuccessful && response.body() != null) {
                    val walletDetailsModel = response.body()!!
                    if (walletDetailsModel.status == ResultStatus.Success) {
                        findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                        val walletDetails = walletDetailsModel.walletDetails
                        // An empty list leaves the recycler without an adapter, so no rows appear.
                        if (walletDetails!!.isNotEmpty()) findViewById<RecyclerView>(R.id.balance_details_recycler).adapter = WalletDetailsAdapter(this@WalletDetailActivity, walletDetailsModel.walletDetails!!)
                    } else {
                        findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                        // The API's code goes to the dialog only when the response asks for its
                        // message to be displayed, and otherwise "-1" is used.
                        if (walletDetailsModel.display == ErrorMessageType.DisplayAPIMsg) DialogHelper.showAPIErrorDialog(
                            this@WalletDetailActivity,
                            walletDetailsModel.code
                        )
                        else DialogHelper.showAPIErrorDialog(this@WalletDetailActivity, "-1")
                    }
                } else {
                    // Reached for a non-success HTTP status or a missing body.
                    findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@WalletDetailActivity, "-1")
                }
            }

            override fun onFailure(call: Call<WalletDetailsResponseModel>, t: Throwable) {
                findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                // A host lookup failure is treated as missing connectivity
                if (t.message.orEmpty().contains("Unable to resolve")) DialogHelper.showNoInternetErrorWithCancelDialog(this@WalletDetailActivity, this@WalletDetailActivity, getWalletDetailsRequestCode)
                else DialogHelper.showAPIErrorDialog(this@WalletDetailActivity, "-1")
            }
        })
    }

    /**
     * Connectivity is checked again, and if the device is still offline the same dialog comes back
     * with the same code, so the user can retry until online or cancel.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) {
            when (requestCode) {
                // Only this code is handled, so any other code does nothing.
                getWalletDetailsRequestCode -> getWalletDetails()
            }
        } else DialogHelper.showNoInternetErrorWithCancelDialog(this, this, requestCode)
    }

    /**
     * Cancel on the no-internet dialog closes the screen rather than leaving it without details.
     */
    override fun onCancelClicked() {
        finish()
    }
}
