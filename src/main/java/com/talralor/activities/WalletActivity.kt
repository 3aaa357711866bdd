/*
 * Shows the user's wallet balance and reward points, and lets the user redeem the points, with
 * pull-to-refresh and no-internet retry handling. onCreate binds the views, fills labels from the
 * stored reward and loads the balance through checkInternetConnection. The Redeem button goes
 * through the same gate with code 2403, which calls redeemPoints instead. getWalletBalance fetches
 * balance and reward over Retrofit, shows them, stores the reward and enables Redeem only above 50
 * points, and a successful redeem reloads the balance. Codes 2402 (balance) and 2403 (redeem) go
 * to the no-internet dialog and come back through onRetryClicked, while a PaymentVerifiedEvent
 * also reloads the balance.
 */
package com.talralor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.talralor.R
import com.talralor.events.PaymentVerifiedEvent
import com.talralor.models.ErrorMessageType
import com.talralor.models.RedeemRewardResponse
import com.talralor.models.RedeemUserRewardRequest
import com.talralor.models.ResultStatus
import com.talralor.models.UserWalletRequest
import com.talralor.models.WalletResponseModel
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

import kotlinx.android.synthetic.main.base_activity_wallet.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements NoInternetDlgListener so the no-internet dialog can call onRetryClicked with the
 * request code it was shown with.
 */
class WalletActivity : BaseActivity(), DialogHelper.NoInternetDlgListener {

    /**
     * The toolbar, drawer and views are set up before the balance request, because that request
     * and its callbacks write straight to the synthetic views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_wallet)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById<View>(R.id.label_contact_support) as TextView
        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this, "031")
        setSupportActionBar(toolbar)

        super.onCreateDrawer()
        checkInternetConnection(2402)
        setAppLabels()
        tv_top_up_credit.setOnClickListener { view -> ActivityHelper.startActivityFromBottom(this, WalletTopUpActivity::class.java) }
        // Pull-to-refresh reloads the balance, and every getWalletBalance callback path clears the
        // refresh spinner.
        swipeContainer.setOnRefreshListener { checkInternetConnection(2402) }
    }

    /**
     * Both network actions pass through here: 2403 redeems and any other code loads the balance.
     * When offline, the dialog is shown with 2402 whatever code was passed in.
     */
    private fun checkInternetConnection(requestCode: Int){
        if (UtilHelper.isInternetAvailable(this)) {
            if(requestCode == 2403)
                redeemPoints()
            else
                getWalletBalance()
        } else {
            DialogHelper.showNoInternetErrorDialog(this, this, 2402)
        }
    }

    /**
     * The registration check is needed because onStart runs on every return to the foreground, and
     * EventBus throws when an already-registered subscriber registers again.
     */
    override fun onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    /**
     * Unregistering only here keeps the subscription through onStop, so a PaymentVerifiedEvent
     * posted while the activity is in the background still reloads the balance.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    // This method will be called when a PaymentVerifiedEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaymentVerifiedEvent) {
        getWalletBalance()
    }

    /**
     * Sets the first points value and Redeem button state from the stored reward, before server
     * values arrive. A reward must already be stored, because the !! throws on null.
     */
    private fun setAppLabels() {
        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this, "031")
        ViewLabelingHelper.setLabel(this, tv_wallet_balance_description)
        ViewLabelingHelper.setLabel(this, wallet_balance_tv_second)
        ViewLabelingHelper.setLabel(this, tv_redeem_points_description)
        ViewLabelingHelper.setLabel(this, continue_btn)
        ViewLabelingHelper.setLabel(this, points_label)
        ViewLabelingHelper.setLabel(this, points_desc_label)
        ViewLabelingHelper.setLabel(this, tv_redeem_points_heading)

        val reward = PreferenceHelper.getReward(this)!!
        points_label.text =  reward.toString()

        // Redeem needs more than 50 points: 51 enables it and 50 disables it. This branch only
        // disables the button, so re-enabling is left to a successful getWalletBalance.
        if(reward > 50) {
            continue_btn.setBackgroundResource(R.drawable.round_corner_button)
        } else {
            continue_btn.setBackgroundResource(R.drawable.round_corner_button_disabled)
            continue_btn.isClickable = false
            continue_btn.isEnabled = false
        }
        // Both the currency and the balance text open WalletDetailActivity and pass the balance
        // text as it is shown at tap time, under "wallet_balance".
        currency_tv.setOnClickListener { view ->  ActivityHelper.startActivity(this, Intent(this, WalletDetailActivity::class.java).putExtra("wallet_balance", wallet_balance_tv.text)) }
        wallet_balance_tv.setOnClickListener { view -> ActivityHelper.startActivity(this, Intent(this, WalletDetailActivity::class.java).putExtra("wallet_balance", wallet_balance_tv.text)) }
        continue_btn.setOnClickListener { view -> checkInternetConnection(2403) }
    }

    /**
     * Puts the screen in a loading state, then fetches the wallet. Every callback path hides the
     * loader and progress bar and shows wallet_balance_tv again.
     */
    private fun getWalletBalance() {
        avi_loader.smoothToShow()
        wallet_balance_progress_bar.visibility = View.VISIBLE
        wallet_balance_tv.visibility = View.GONE

        val  userWalletRequest = UserWalletRequest(PreferenceHelper.getUserAccessToken(this), PreferenceHelper.getUserAccessSrc( this))

        val call = WsProxyRetrofit.getApiInterface().getWalletData(userWalletRequest)
        call.enqueue(object : Callback<WalletResponseModel> {
            override fun onResponse(call: Call<WalletResponseModel>, response: Response<WalletResponseModel>) {
                // Only a 2xx response with a body is read. The outcome then depends on the status
                // inside the body.
                if(response.isSuccessful && response.body() != null ) {
                    val walletResponseModel = response.body()!!
                    if(swipeContainer.isRefreshing)
                        swipeContainer.isRefreshing = false
                    if(walletResponseModel.status == ResultStatus.Success) {
                        avi_loader.smoothToHide()
                        wallet_balance_progress_bar.visibility = View.GONE
                        wallet_balance_tv.visibility = View.VISIBLE
                        // On Success both walletBalance and reward must be present, because the !!
                        // throws if either is null.
                        wallet_balance_tv.text = UtilHelper.convertCurrency(walletResponseModel.walletBalance!!)
                        points_label.text = UtilHelper.convertCurrencySimple(walletResponseModel.reward!!)
                        // The server reward is stored, so a redeem sends the points shown.
                        PreferenceHelper.setReward(this@WalletActivity, walletResponseModel.reward!!.toInt())
                        // Uses the same more-than-50 rule as setAppLabels but sets both states. A
                        // reload after a redeem that leaves 50 or fewer points therefore disables
                        // the button again.
                        when {
                            walletResponseModel.reward!! > 50 -> {
                                continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                                continue_btn.isClickable = true
                                continue_btn.isEnabled = true
                            }
                            else -> {
                                continue_btn.setBackgroundResource(R.drawable.round_corner_button_disabled)
                                continue_btn.isClickable = false
                                continue_btn.isEnabled = false
                            }
                        }
                    } else {
                        avi_loader.smoothToHide()
                        wallet_balance_progress_bar.visibility = View.GONE
                        wallet_balance_tv.visibility = View.VISIBLE
                        // With DisplayAPIMsg the server's code is handed to the error dialog.
                        // Otherwise "-1" selects the generic error.
                        if(walletResponseModel.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@WalletActivity, walletResponseModel.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                    }
                } else {
                    // A non-2xx status or an empty body lands here and shows the generic "-1"
                    // error.
                    if(swipeContainer.isRefreshing)
                        swipeContainer.isRefreshing = false
                    avi_loader.smoothToHide()
                    wallet_balance_progress_bar.visibility = View.GONE
                    wallet_balance_tv.visibility = View.VISIBLE
                    DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                }
            }

            override fun onFailure(call: Call<WalletResponseModel>, t: Throwable) {
                if(swipeContainer.isRefreshing)
                    swipeContainer.isRefreshing = false
                avi_loader.smoothToHide()
                wallet_balance_progress_bar.visibility = View.GONE
                wallet_balance_tv.visibility = View.VISIBLE
                when {
                    // A failure whose message contains "Unable to resolve", which is how
                    // host-lookup errors are worded, counts as lost connectivity and offers a
                    // retry with 2402. Any other failure shows the generic error.
                    t.message.orEmpty().contains("Unable to resolve") -> DialogHelper.showNoInternetErrorDialog(this@WalletActivity, this@WalletActivity, 2402)
                    else -> DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                }
            }
        })
    }

    /**
     * Starts the button's loading animation. Each callback path reverts it and restores the
     * enabled background.
     */
    private fun redeemPoints() {
        continue_btn.startAnimation()

        // Redeems the whole stored reward (the server's, once the balance has loaded), or 0 when none is stored.
        val request = RedeemUserRewardRequest(PreferenceHelper.getUserAccessToken(this), PreferenceHelper.getUserAccessSrc( this), PreferenceHelper.getReward(this)?:0)
        val call = WsProxyRetrofit.getApiInterface().redeemRewardPoints(request)

        call.enqueue(object : Callback<RedeemRewardResponse> {
            override fun onResponse(call: Call<RedeemRewardResponse>, response: Response<RedeemRewardResponse>) {
                if(response.isSuccessful && response.body() != null ) {
                    val rideReviewResponseModel = response.body()!!
                    // The enabled background is restored on every outcome, and on success the
                    // reload below re-applies the more-than-50 rule to the new reward.
                    continue_btn.revertAnimation {
                        continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    if(rideReviewResponseModel.status == ResultStatus.Success) {
                        // Reloads so the new balance and the remaining reward are shown and
                        // stored, and the button state follows them.
                        getWalletBalance()
                    } else {
                        if(rideReviewResponseModel.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@WalletActivity, rideReviewResponseModel.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                    }
                } else {
                    continue_btn.revertAnimation {
                        continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                }
            }

            override fun onFailure(call: Call<RedeemRewardResponse>, t: Throwable) {
                continue_btn.revertAnimation {
                    continue_btn.setBackgroundResource(R.drawable.round_corner_button)
                }
                when {
                    // The retry uses 2403 so that tapping Retry redeems again instead of only
                    // reloading the balance.
                    t.message.orEmpty().contains("Unable to resolve") -> DialogHelper.showNoInternetErrorDialog(this@WalletActivity, this@WalletActivity, 2403)
                    else -> DialogHelper.showAPIErrorDialog(this@WalletActivity, "-1")
                }
            }
        })
    }

    /**
     * 2402 is retried by loading the balance, 2403 by redeeming again. Any other code does nothing.
     */
    override fun onRetryClicked(requestCode: Int) {
        // Code 2402 does its own connectivity check and loads directly, and re-shows the dialog
        // with the same code while still offline. Code 2403 reuses checkInternetConnection.
        if(requestCode == 2402) {
            if (UtilHelper.isInternetAvailable(this)) {
                getWalletBalance()
            } else {
                DialogHelper.showNoInternetErrorDialog(this, this, requestCode)
            }
        } else if(requestCode == 2403) {
            checkInternetConnection(requestCode)
        }
    }
}
