/*
 * Runs the wallet screens against the backend. Each test first calls signIn, which creates and
 * stores a signed-in account. It then either changes the server's data directly (points,
 * transactions, gateway payments) or uses the top-up screen. After that it checks the balance,
 * points, rows or dialogs the screens show, and what the gateways recorded. topUp fills in and
 * submits the top-up form for one payment method, numbered 1 to 4 as in the test names. EventBus
 * posts replace the pushes that tell the app a payment was verified or a top-up is needed.
 */
package com.talralor

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talralor.activities.ActiveBookingActivity
import com.talralor.activities.EasyPaisaTokenActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.WalletActivity
import com.talralor.activities.WalletDetailActivity
import com.talralor.activities.WalletTopUpActivity
import com.talralor.events.PaymentVerifiedEvent
import com.talralor.events.TopUpEvent
import com.talralor.models.SignInModel
import com.talralor.models.UnlockBikeRequest
import com.talralor.network.APIConstants
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wallet: balance and points, redeeming them, its history, and top-ups through each payment method. */
class WalletTest : AppTest() {
    /**
     * Set only by signIn, so every test has to call signIn before it uses token or account.
     */
    private lateinit var account: JsonObject
    /**
     * Read from the record on every access, so the token always matches the current account.
     */
    private val token get() = account.get("token").asString

    /** A verified rider with these reward points signed in on this device; a launch loads the screen texts. */
    private fun signIn(reward: Int = 0) {
        // The record is verified and holds the given reward points, so the wallet opens without
        // any phone check.
        account = backend.accounts.create("3001234567").apply { addProperty("verified", true); addProperty("reward", reward) }
        // Stores the server's sign-in reply as the device's user data, so the launch below finds a
        // signed-in user.
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Each poll removes the next started intent, so by the time the main screen appears the
        // queue has been emptied up to it.
        waitFor("the launch") { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // The language is set with a throwaway plain Activity as the context, so the labels the
        // tests look up come out in English.
        PreferenceHelper.setPreferredLanguage("en", Robolectric.buildActivity(Activity::class.java).get())
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)
    /**
     * The message is looked up by code through the app's own labels, so assertions follow whatever
     * text those labels hold.
     */
    private fun error(code: String) = ViewLabelingHelper.getErrorByCode(app, code)

    /** Opens the top-up screen, picks the method (the spinner lists them last first), types the account and taps Top Up. */
    private fun topUp(method: Int, number: String, intent: Intent = Intent(app, WalletTopUpActivity::class.java)): WalletTopUpActivity {
        val topUp = Robolectric.buildActivity(WalletTopUpActivity::class.java, intent).setup().get()
        // The spinner lists the methods in reverse, at position 4 - method. For example, method 1
        // is position 3 and method 4 is position 0.
        topUp.findViewById<Spinner>(R.id.payment_method_spinner).setSelection(4 - method)
        // The selection is polled until it has taken effect, and only then are the number and the
        // tap sent.
        waitFor("the method") { topUp.findViewById<Spinner>(R.id.payment_method_spinner).selectedItemPosition == 4 - method }
        topUp.findViewById<EditText>(R.id.easypaisa_account_number).setText(number)
        topUp.click(R.id.top_up_btn)
        return topUp
    }

    @Test
    fun walletShowsBalanceAndTheServersPointsAndRedeemingThemRaisesTheBalance() {
        signIn(reward = 30)
        // The server's points are raised after sign-in, so a display of 120 rather than 30 shows
        // the screen reads points from the server.
        account.addProperty("reward", 120) // earned since sign-in
        backend.wallet.add(token, "Sign-up credit", 50.0)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor("the balance") { wallet.text(R.id.wallet_balance_tv) == "50.00" }
        assertEquals("120", wallet.text(R.id.points_label))
        assertTrue(wallet.findViewById<View>(R.id.continue_btn).isEnabled)
        val up = down(APIConstants.CLAIM_USER_REWARD)
        wallet.click(R.id.continue_btn)
        waitFor("the error") { message() == generic }
        assertTrue(wallet.findViewById<View>(R.id.continue_btn).isClickable)
        up()
        wallet.click(R.id.continue_btn)
        // Redeeming the 120 points adds them to the balance of 50, giving 170. The points then
        // drop to 0 and the button is disabled.
        waitFor("the new balance") { wallet.text(R.id.wallet_balance_tv) == "170.00" }
        assertEquals("0", wallet.text(R.id.points_label))
        assertFalse(wallet.findViewById<View>(R.id.continue_btn).isEnabled)
    }

    @Test
    fun fiftyPointsCannotBeRedeemed() {
        // With 50 points the redeem button stays disabled.
        signIn(reward = 50)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor("the balance") { wallet.text(R.id.wallet_balance_tv) == "0.00" }
        assertFalse(wallet.findViewById<View>(R.id.continue_btn).isEnabled)
    }

    @Test
    fun historyListsEachTransactionNewestFirst() {
        signIn()
        backend.wallet.add(token, "Sign-up credit", 50.0)
        // A credit of 50 and a charge of 20 leave a balance of 30.
        backend.wallet.add(token, "Ride", -20.0)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor("the balance") { wallet.text(R.id.wallet_balance_tv) == "30.00" }
        wallet.click(R.id.wallet_balance_tv)
        val details = next(WalletDetailActivity::class.java)
        assertEquals("30.00", details.text(R.id.wallet_balance_tv))
        val rows = details.findViewById<RecyclerView>(R.id.balance_details_recycler)
        waitFor("the rows") { rows.childCount == 2 }
        val shown = texts(rows)
        // Texts containing "/" (the row dates) are dropped. What remains must list the later
        // charge before the earlier credit.
        assertEquals(listOf("Ride", "PKR -20.00", "Sign-up credit", "PKR 50.00"), shown.filter { !it.contains("/") })
    }

    @Test
    fun mobileAccountTopUpIsSubmittedAndRaisesTheBalanceOnceTheGatewayIsPaid() {
        signIn()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor("the balance") { wallet.text(R.id.wallet_balance_tv) == "0.00" }
        wallet.click(R.id.tv_top_up_credit)
        // This only checks that the wallet opens the top-up screen; the test then closes it and
        // opens its own through topUp.
        next(WalletTopUpActivity::class.java).finish()
        topUp(1, "03001234567")
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "Payment submitted successfully" }
        val payment = backend.wallet.easyPaisa.transactions.values.single()
        // No bucket was tapped, yet the gateway records an amount of 100 for the typed account,
        // and the payment is still unpaid.
        assertEquals("100" to "03001234567", payment.amount to payment.account)
        assertFalse(payment.paid)
        backend.wallet.easyPaisa.markPaid(payment.orderId)
        EventBus.getDefault().post(PaymentVerifiedEvent()) // as the push "paymentVerified" does
        // The balance becomes 100 only after the payment is marked paid and the verification event
        // is posted.
        waitFor("the topped-up balance") { wallet.text(R.id.wallet_balance_tv) == "100.00" }
    }

    @Test
    fun shopTokenIsShownCopiedAndPendingUntilPaid() {
        signIn()
        topUp(2, "03001234567")
        val screen = next(EasyPaisaTokenActivity::class.java)
        val token = screen.text(R.id.token_tv)
        // The shop token is eight digits, and its expiry is a date and a 12-hour time.
        assertTrue(token.matches(Regex("\\d{8}")))
        assertTrue(screen.text(R.id.token_expiry_tv).matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M")))
        screen.click(R.id.copy_token_iv)
        assertEquals(token, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        screen.click(R.id.close_icon)
        // Closing the token screen starts the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        var again = Robolectric.buildActivity(WalletTopUpActivity::class.java).setup().get()
        // While the stored token is unpaid, a new top-up screen shows its pending status.
        waitFor("the pending token") { again.findViewById<View>(R.id.token_status_view).visibility == View.VISIBLE }
        backend.wallet.easyPaisa.markPaid(backend.wallet.easyPaisa.transactions.keys.single())
        again = Robolectric.buildActivity(WalletTopUpActivity::class.java).setup().get()
        // Once the gateway has it as paid, a new top-up screen clears the stored token, hides the
        // status and credits 100.
        waitFor("the token cleared") { PreferenceHelper.getOTCToken(app) == "" }
        assertEquals(View.GONE, again.findViewById<View>(R.id.token_status_view).visibility)
        assertEquals(100.0, backend.wallet.balances[this.token]!!, 0.0)
    }

    @Test
    fun jazzCashShopVoucherFromTheRideScreenShowsItsExpiryAndClosesBackToTheRide() {
        signIn()
        // The ride screen is opened with location permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val api = WsProxyRetrofit.getApiInterface()
        // A bike is added and booked for this account, then unlocked with the current time, so the
        // ride screen gets live booking data.
        val id = backend.bookings.book(token, backend.bikes.add(7, "LHR-007", 31.4805, 74.3205)).info.get("booking_id").asLong
        api.unlockBike(UnlockBikeRequest(id, System.currentTimeMillis())).execute()
        Robolectric.buildActivity(ActiveBookingActivity::class.java, Intent(app, ActiveBookingActivity::class.java)
            .putExtra(ActiveBookingActivity.bookingData, api.getBookingInfo(id.toString()).execute().body())).setup()
        // Starts already queued are cleared, so the next intent taken is the one the dialog's
        // button starts.
        shadowOf(app).clearNextStartedActivities()
        EventBus.getDefault().post(TopUpEvent()) // as the push "topUp" does: the ride screen asks to top up
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletTopUpActivity::class.java.name, intent.component!!.className)
        topUp(4, "03001234567", intent)
        val screen = next(EasyPaisaTokenActivity::class.java)
        // This method shows no token field, only the labelled title and the expiry saved on the
        // device, and its gateway payment stays unpaid.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.token_wrapper).visibility)
        assertEquals(ViewLabelingHelper.getLabelByTag(app, "120"), screen.text(R.id.token_title))
        assertEquals(PreferenceHelper.getOTCTokenExpiryTime(app), screen.text(R.id.token_expiry_tv))
        assertFalse(backend.wallet.jazzCash.transactions.values.single().paid)
        screen.click(R.id.close_icon)
        assertTrue(screen.isFinishing)
        // Closing finishes the screen without starting anything, which leaves the ride screen
        // underneath.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun instructionsOnlyMethodShowsItsInstructionsAndSendsNothing() {
        signIn()
        // Method 3 needs no account number; its dialog starts with the label for tag "154", and no
        // payment reaches the server.
        topUp(3, "")
        assertEquals(listOf(ViewLabelingHelper.getLabelByTag(app, "154")), dialogText().take(1))
        assertTrue(backend.wallet.payments.isEmpty())
    }

    @Test
    fun checksRefuseAShortAccountNoBucketAndWhatTheGatewaysRefuse() {
        signIn()
        // A ten-digit number is refused on the field itself, and nothing is sent.
        val short = topUp(1, "0300123456")
        assertEquals("Please enter valid account number", short.findViewById<EditText>(R.id.easypaisa_account_number).error)
        assertTrue(backend.wallet.payments.isEmpty())

        val noBucket = Robolectric.buildActivity(WalletTopUpActivity::class.java).setup().get()
        val buckets = noBucket.findViewById<RecyclerView>(R.id.top_up_buckets)
        waitFor("the buckets") { buckets.childCount == 3 }
        // The test name calls this case no bucket; after the first bucket's radio is tapped,
        // submitting must bring the refusal for code "171".
        buckets.getChildAt(0).findViewById<View>(R.id.bucket_selection_radio).performClick()
        noBucket.findViewById<EditText>(R.id.easypaisa_account_number).setText("03001234567")
        noBucket.click(R.id.top_up_btn)
        waitFor("the refusal") { dialogText().contains(error("171")) }

        // An eleven-digit number passes the local length check, but the gateway then refuses it
        // with the message for code "046".
        topUp(1, "12345678901")
        waitFor("the gateway's refusal") { dialogText().contains(error("046")) }
        topUp(4, "12345678901")
        waitFor("the voucher refusal") { dialogText().contains("Not a mobile account number") }
        // None of the refused attempts left any balance on the server.
        assertTrue(backend.wallet.balances.isEmpty())
    }
}
