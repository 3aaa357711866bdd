/*
 * Drives the app's booking and ride screens through Robolectric against the backend started by
 * AppTest, from a booked bike to its summary, cancel, promo and push messages. Each test first
 * builds server state with `booked()` or `riding()`, which call the app's own Retrofit API
 * directly instead of going through its screens. It then opens a screen, clicks its views, and
 * checks both what the screen shows and the booking record the backend keeps. Screens that the app
 * starts itself are picked up with `next`. Failures are forced with `down`, and each test waits on
 * the main looper with `waitFor`.
 */
package com.talralor

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import camera.CameraSource
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talralor.activities.ActiveBookingActivity
import com.talralor.activities.BookingActivity
import com.talralor.activities.BookingSummaryActivity
import com.talralor.activities.CancelReasonsActivity
import com.talralor.activities.IssuesListActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.ReportIssuesActivity
import com.talralor.activities.ScanningActivityMLKit
import com.talralor.activities.TermsAndConditionsUnlock
import com.talralor.db.AppDatabase
import com.talralor.models.BookBikeRequest
import com.talralor.models.BookingDataModel
import com.talralor.models.CancelBookingRequest
import com.talralor.models.EndBookingRequest
import com.talralor.models.SignInModel
import com.talralor.models.UnlockBikeRequest
import com.talralor.models.UpdateBookingStatusRequest
import com.talralor.events.BookingEvent
import org.greenrobot.eventbus.EventBus
import com.talralor.network.APIConstants
import com.talralor.network.WsProxyRetrofit
import com.google.android.gms.maps.SupportMapFragment
import com.talralor.services.MyFirebaseMessagingService
import com.talralor.utils.ColorRatingBar
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ReportAProblemBottomSheet
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** From a booked bike to the ride's summary: PIN, rules, QR unlock, the ride, summary, rating, issues, cancel, promo, push. */
class BookingTest : AppTest() {
    /**
     * Set by `booked()` from the created account; the wallet balance and the second booking in the
     * push test are looked up under it.
     */
    private lateinit var token: String

    /** A verified rider with PIN 1234, signed in with the labels loaded, who has booked bike 7; answers the booking. */
    private fun booked(language: String = "en"): BookingDataModel {
        // The account is marked verified and given its PIN by editing the backend's JSON record
        // directly, so no sign-up or PIN screens are needed.
        val account = backend.accounts.create("3001234567")
        account.addProperty("verified", true)
        account.addProperty("pin", "1234")
        token = account.get("token").asString
        // Storing the signed-in model makes the app treat this rider as logged in, so its API
        // calls carry this account's data.
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        // The activity is only built, not set up; it serves as a context for saving the language
        // preference before any screen is opened.
        PreferenceHelper.setPreferredLanguage(language, Robolectric.buildActivity(Activity::class.java).get())
        // The labels and errors are fetched from the backend and written into the app's Room
        // database, where the screens look up the texts the tests assert. Main-thread queries are
        // allowed because the test runs on that thread.
        val strings = WsProxyRetrofit.getApiInterface().getLabelsAndErrors().execute().body()!!
        Room.databaseBuilder(app, AppDatabase::class.java, "ezbike_data").allowMainThreadQueries().build().apply {
            labelsDao().insertAllLabels(strings.labelsList)
            errorsDao().insertAllErrors(strings.errorsList)
            close()
        }
        // Granting these up front keeps the location and camera flows from stopping at permission
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        // Bike 7 is the booked one. Bike 8 stands nearby as the wrong bike for the QR scan and as
        // the second booking in the push test.
        backend.bikes.add(7, "LHR-007", 31.4805, 74.3205)
        backend.bikes.add(8, "LHR-008", 31.4815, 74.3215)
        val api = WsProxyRetrofit.getApiInterface()
        // The `!!` makes the test fail at once if the backend refuses the booking. The 20.0 sent
        // here is the unlock price the booking screen shows as "PKR 20.0" and that the fare test
        // adds up.
        val id = api.bookBike(BookBikeRequest(token, "android", 7, 20.0, 5.0, 2.0, 1, 0, 20)).execute().body()!!.bookingId!!
        return info(id)
    }

    /**
     * Reads the booking back through the app's API, so the screens receive the same model the app
     * would get. `body()!!` throws on an HTTP error.
     */
    private fun info(id: Long) = WsProxyRetrofit.getApiInterface().getBookingInfo(id.toString()).execute().body()!!

    /**
     * The backend's stored record, used to check what the server holds rather than what a screen
     * shows.
     */
    private fun booking(id: Long): JsonObject = backend.bikes.bookings[id]!!

    /** The booked bike unlocked at [startedAt] (epoch ms), as the app's unlock would. */
    private fun riding(startedAt: Long = System.currentTimeMillis()): BookingDataModel {
        // The unlock is sent straight to the API and skips the PIN and QR screens. A `startedAt`
        // in the past gives the ride elapsed minutes for the fare.
        val id = booked().bookingId
        WsProxyRetrofit.getApiInterface().unlockBike(UnlockBikeRequest(id, startedAt)).execute()
        return info(id)
    }

    /**
     * Opens the screen the way the app does, through its own `createIntent`.
     */
    private fun bookingScreen(booking: BookingDataModel) =
        Robolectric.buildActivity(BookingActivity::class.java, BookingActivity.createIntent(app, booking)).setup().get()

    /**
     * Opens the ride screen with the whole booking as an extra. A later test opens it from the
     * booking id alone instead.
     */
    private fun rideScreen(booking: BookingDataModel) = Robolectric.buildActivity(ActiveBookingActivity::class.java,
        Intent(app, ActiveBookingActivity::class.java).putExtra(ActiveBookingActivity.bookingData, booking)).setup().get()

    /**
     * Called again at each use, because a click may replace the dialog that was shown before.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    /** What the camera sees: the QR code of a bike's label. */
    private fun qrOf(bikeId: Long): Bitmap {
        // The QR code holds a URL that ends with the bike's id. It is drawn on a 240×240 bitmap so
        // the scanner has a real image to read.
        val matrix = QRCodeWriter().encode("https://talralor.example/bike?$bikeId", BarcodeFormat.QR_CODE, 240, 240)
        val bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Dark modules become opaque black. Every other pixel gets -1, which has all ARGB bits
        // set, so it is opaque white.
        for (x in 0 until 240) for (y in 0 until 240) bmp.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
        return bmp
    }

    /** Scans with the camera pointed at [bikeId]'s QR code and hands the result back to [screen]. */
    private fun scan(screen: TermsAndConditionsUnlock, bikeId: Long) {
        // Agreeing to the rules starts the scanner for a result.
        screen.findViewById<View>(R.id.agree_button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The same start is also queued on the application. Draining it here keeps a later
        // `next()` from returning the scanner instead of the screen that follows the unlock.
        shadowOf(app).nextStartedActivity
        assertEquals(ScanningActivityMLKit::class.java.name, request.intent.component!!.className)
        // The image must be in place before the scanner is set up, because the scanner's camera
        // reads from it.
        CameraSource.point(qrOf(bikeId))
        val scanner = Robolectric.buildActivity(ScanningActivityMLKit::class.java, request.intent).setup().get()
        waitFor("the scanner to read the code") { scanner.isFinishing }
        // Hands the scanner's result code and intent to the rules screen, as Android does when a
        // started-for-result activity finishes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun pinThenRulesThenTheBikesOwnQrUnlocksIt() {
        val booking = booked()
        val screen = bookingScreen(booking)
        assertTrue(texts(screen.window.decorView).containsAll(listOf("LHR-007", "PKR 20.0")))
        // The wrong PIN goes first and the right one second, so one test covers both the rejection
        // and the way on to the rules screen.
        for (pin in listOf("9999", "1234")) {
            screen.findViewById<View>(R.id.unlock_bike).performClick()
            dialog().view<EditText>(R.id.pin_et).setText(pin)
            dialog().view<View>(R.id.positive_btn).performClick()
            if (pin == "9999") {
                // A rejected PIN replaces the PIN dialog with a message dialog that has no PIN
                // field. The test waits for that swap, then dismisses the dialog before it
                // retries.
                waitFor("the PIN error") { dialog().isShowing && dialog().findViewById<View>(R.id.pin_et) == null }
                assertEquals("The PIN you entered is incorrect.", dialog().view<TextView>(R.id.message).text.toString())
                dialog().dismiss()
            }
        }
        val rules = next(TermsAndConditionsUnlock::class.java)
        // Bike 8's code is refused with a toast and leaves the booking "Booked". Only bike 7's own
        // code moves it to "Active" and opens the ride screen.
        scan(rules, 8)
        assertEquals("This QR code does not belong to your bike.", ShadowToast.getTextOfLatestToast())
        assertEquals("Booked", booking(booking.bookingId).get("booking_status").asString)
        scan(rules, 7)
        val ride = next(ActiveBookingActivity::class.java)
        assertEquals("Active", booking(booking.bookingId).get("booking_status").asString)
        assertEquals("Bike LHR-007", ride.findViewById<TextView>(R.id.bike_number_tv).text.toString())
    }

    @Test
    fun serverErrorsOnTheBookingScreensAreShownAndAPinTypedOfflineIsSentOnRetry() {
        val booking = booked()
        val screen = bookingScreen(booking)
        // Takes one backend path down, runs the action, and waits for a new dialog with the
        // generic error. It then checks that the spinner was hidden and brings the path back, so
        // each action is checked on its own.
        fun refused(path: String, action: () -> Unit) {
            val up = down(path)
            val before = ShadowDialog.getLatestDialog()
            action()
            // Comparing against the dialog shown before keeps a generic message left over from the
            // previous action from passing the wait.
            waitFor("the error") { dialog() !== before && message() == generic }
            assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)
            up()
        }
        fun pin(pin: String) {
            screen.findViewById<View>(R.id.unlock_bike).performClick()
            dialog().view<EditText>(R.id.pin_et).setText(pin)
            dialog().view<View>(R.id.positive_btn).performClick()
        }
        refused(APIConstants.CANCEL_BOOKING) { screen.findViewById<View>(R.id.cancel_booking).performClick() }
        // A "changed" booking event makes the screen reload the booking details, which is the call
        // taken down here.
        refused(APIConstants.GET_BOOKING_DETAILS) { EventBus.getDefault().post(BookingEvent("changed", booking.bookingId, "")) }
        refused(APIConstants.VERIFY_USER_PIN) { pin("9999") }
        // The correct PIN is typed while offline. After going back online, the positive button of
        // the dialog shown then sends the PIN again, and only that retry reaches the rules screen.
        online(false)
        pin("1234")
        online(true)
        dialog().view<View>(R.id.positive_btn).performClick()
        val rules = next(TermsAndConditionsUnlock::class.java)
        // The unlock path stays down for the rest of the test, so the scan ends in the generic
        // error. The agree button must then be clickable again for another try.
        down(APIConstants.UNLOCK_BIKE)
        scan(rules, 7)
        waitFor("the unlock error") { message() == generic }
        assertTrue(rules.findViewById<View>(R.id.agree_button).isClickable)
    }

    /** The network provider, which the ride screen follows, reports the rider here; its next report may come 10 s on. */
    private fun movedTo(lat: Double, lon: Double) {
        at(lat, lon, LocationManager.NETWORK_PROVIDER)
        // Moves the looper clock 11 s, past the 10 s before the provider's next report, so the
        // screen has taken in the new position before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
    }

    /**
     * Clicks the button, accepts its confirmation dialog, and waits until the backend record shows
     * [status]. The status strings are compared exactly as the backend stores them, case included.
     */
    private fun confirm(screen: Activity, button: Int, status: String, id: Long) {
        screen.findViewById<View>(button).performClick()
        dialog().view<View>(R.id.positive_btn).performClick()
        waitFor("the ride to be $status") { booking(id).get("booking_status").asString == status }
    }

    @Test
    fun rideIsPausedResumedAndEndedWithTheFareOfItsMinutes() {
        // The ride started 10 min 20 s ago, so it has 10 whole minutes when it ends.
        val booking = riding(System.currentTimeMillis() - 10 * 60_000 - 20_000)
        val screen = rideScreen(booking)
        val button = screen.findViewById<TextView>(R.id.pause_restart_booking)
        confirm(screen, R.id.pause_restart_booking, "paused", booking.bookingId)
        waitFor("the resume label") { button.text == "Resume ride" }
        confirm(screen, R.id.pause_restart_booking, "Active", booking.bookingId)
        waitFor("the pause label") { button.text == "Pause ride" }
        movedTo(31.4825, 74.3225) // inside the Lake sub-fence: the ride can't end there
        screen.findViewById<View>(R.id.end_booking).performClick()
        // In the restricted sub-fence, the end confirmation is answered by an error dialog, and
        // the booking stays "Active". Its positive button only closes the dialog.
        dialog().view<View>(R.id.positive_btn).performClick()
        assertEquals("A ride can't be ended in a restricted area. Please move out of it to end your ride.",
            dialog().view<TextView>(R.id.message).text.toString())
        assertEquals("Active", booking(booking.bookingId).get("booking_status").asString)
        dialog().view<View>(R.id.positive_btn).performClick()
        movedTo(31.4750, 74.3150) // in the zone, outside the sub-fence
        confirm(screen, R.id.end_booking, "completed", booking.bookingId)
        val summary = next(BookingSummaryActivity::class.java)
        // 20 to unlock and 10 whole minutes at 5; the pause lasted under a minute.
        assertEquals("PKR 70.00", summary.findViewById<TextView>(R.id.total_fare_tv).text.toString())
        // The wallet is charged the same 70: starting at 0, the balance becomes -70.0. The bike is
        // then available again.
        assertEquals(-70.0, backend.wallet.balances[token]!!, 0.0)
        assertTrue(backend.bikes.byId[7]!!.get("available").asBoolean)
    }

    @Test
    fun serverErrorsDuringTheRideAreShownAndLeaveItsButtonsUsable() {
        val booking = riding()
        val screen = rideScreen(booking)
        val button = screen.findViewById<TextView>(R.id.pause_restart_booking)
        movedTo(31.4750, 74.3150) // outside the Lake sub-fence, where a ride may end
        // Each pair holds a backend path to fail and the button whose confirmed click calls it.
        // Pause and resume share one button.
        for ((path, tap) in listOf(APIConstants.PAUSE_BOOKING to R.id.pause_restart_booking,
                APIConstants.RESUME_BOOKING to R.id.pause_restart_booking, APIConstants.END_BOOKING to R.id.end_booking)) {
            // Resume is only offered on a paused ride, so the ride is paused for real, with the
            // backend up, before resume is taken down.
            if (path == APIConstants.RESUME_BOOKING) {
                confirm(screen, R.id.pause_restart_booking, "paused", booking.bookingId)
                waitFor("the resume label") { button.text == "Resume ride" }
            }
            val up = down(path)
            val before = ShadowDialog.getLatestDialog()
            screen.findViewById<View>(tap).performClick()
            dialog().view<View>(R.id.positive_btn).performClick()
            waitFor("the error") { dialog() !== before && message() == generic }
            // After each failure the shared button must still be enabled and the loader hidden, or
            // the rider could not try again.
            assertTrue(button.isEnabled)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.avi_loader).visibility)
            up()
        }
    }

    @Test
    fun rideScreenFromTheBookingIdAloneShowsTheRideAndTheClockAndListenersFollowTheScreen() {
        val booking = riding(System.currentTimeMillis() - 5 * 60_000)
        val intent = Intent(app, ActiveBookingActivity::class.java)
        val fetched = Robolectric.buildActivity(ActiveBookingActivity::class.java,
            Intent(intent).putExtra(ActiveBookingActivity.bookingId, booking.bookingId.toString())).setup().get()
        waitFor("the ride") { fetched.findViewById<TextView>(R.id.bike_number_tv).text == "Bike LHR-007" }
        // Clears the minutes text, sleeps 1.5 s of real time, and drains the looper without moving
        // its clock. Text appearing again means the screen's clock rewrote it.
        fun ticks(screen: Activity): Boolean {
            val used = screen.findViewById<TextView>(R.id.minute_used_tv).apply { text = "" }
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            return used.text.isNotEmpty()
        }
        assertTrue(ticks(fetched))
        val ride = Robolectric.buildActivity(ActiveBookingActivity::class.java, Intent(intent).putExtra(ActiveBookingActivity.bookingData, booking)).setup()
        val map = (ride.get().supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map
        waitFor("the bike's refresh") { map.markers.isNotEmpty() }
        // The two polygons are the land outside the zone and the Lake sub-fence.
        assertEquals(2, map.polygons.size) // the land outside the zone, and the Lake sub-fence
        ride.pause()
        // A paused screen must not tick, and after resuming it must tick again.
        assertFalse(ticks(ride.get()))
        ride.resume()
        assertTrue(ticks(ride.get()))
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        // Counted as a difference, because the first ride screen opened in this test is still
        // listening too.
        val listening = lm.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size
        ride.pause().stop().destroy()
        assertEquals(listening - 1, lm.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size)
    }

    @Test
    fun rideAlreadyPausedElsewhereShowsResumeAndAFailedReloadIsRetriedAsAReload() {
        val booking = riding()
        val screen = rideScreen(booking)
        val api = WsProxyRetrofit.getApiInterface()
        // Pausing through the API leaves the open screen still offering "Pause", so the confirmed
        // click goes to a ride the server already holds paused. The screen must still end up
        // offering "Resume ride".
        api.pauseBooking(UpdateBookingStatusRequest(booking.bookingId, System.currentTimeMillis())).execute()
        confirm(screen, R.id.pause_restart_booking, "paused", booking.bookingId)
        waitFor("the resume label") { screen.findViewById<TextView>(R.id.pause_restart_booking).text == "Resume ride" }
        // The server ends the ride while the app can't reach it: the reload fails, and its retry reloads.
        api.endBooking(EndBookingRequest(booking.bookingId, System.currentTimeMillis(), 1)).execute()
        val url = WsProxyRetrofit.baseUrl
        // The client is pointed at a local address that nothing answers, so the reload after the
        // "ended" event fails and shows the no-internet dialog. That dialog is told apart by its
        // negative button.
        WsProxyRetrofit.baseUrl = "http://127.0.0.1:9/"
        EventBus.getDefault().post(BookingEvent("ended", booking.bookingId, "Your ride has ended"))
        dialog().view<View>(R.id.positive_btn).performClick()
        waitFor("the no-internet dialog") { dialog().findViewById<View>(R.id.negative_btn) != null }
        WsProxyRetrofit.baseUrl = url
        // The backend address is restored before the retry, so the retried reload succeeds and
        // opens the summary.
        dialog().view<View>(R.id.positive_btn).performClick()
        next(BookingSummaryActivity::class.java)
    }

    @Test
    fun problemsReportedDuringTheRideRetryTheUnlockOrEndTheRide() {
        val booking = riding()
        val screen = rideScreen(booking)
        // The sheet is found by its tag right after the screen opens, so the ride screen has
        // already added it.
        val sheet = screen.supportFragmentManager.findFragmentByTag("Report Bike Issue") as ReportAProblemBottomSheet
        // "Bike did not unlock": the lock is tried again; it still didn't open, so the problem is reported.
        sheet.continueBtn.performClick()
        // The retry question is answered with its negative button, which sends one problem report
        // and shows the thanks toast.
        waitFor("the retry question") { dialog().findViewById<View>(R.id.negative_btn)?.isShown == true }
        dialog().view<View>(R.id.negative_btn).performClick()
        waitFor("the report") { backend.bookings.reports.size == 1 }
        waitFor("the thanks") { ShadowToast.getTextOfLatestToast() == "Thank you, your problem has been reported" }
        // "Flat tyre" takes the bike out of service: the ride ends and the bike stays off the street.
        screen.findViewById<View>(R.id.contact_support).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Item 1 of the problem list is sent as issue id 2. The test expects it to end the ride
        // and leave bike 7 unavailable.
        sheet.problemsSpinner.setSelection(1)
        sheet.continueBtn.performClick()
        next(BookingSummaryActivity::class.java)
        assertEquals(2, backend.bookings.reports[1].get("issue_id").asInt)
        assertEquals("completed", booking(booking.bookingId).get("booking_status").asString)
        assertFalse(backend.bikes.byId[7]!!.get("available").asBoolean)
    }

    @Test
    fun summaryRatingIsSavedPromptsAStoreRatingOnceAndAnIssueAboutTheBookingIsReported() {
        val id = riding().bookingId
        val ended = WsProxyRetrofit.getApiInterface()
            .endBooking(EndBookingRequest(id, System.currentTimeMillis(), 1)).execute().body()!!
        fun summary() = Robolectric.buildActivity(BookingSummaryActivity::class.java, Intent(app, BookingSummaryActivity::class.java)
            .putExtra(BookingSummaryActivity.BOOKING_DATA, ended).putExtra(BookingSummaryActivity.IS_FROM_ACTIVE_BOOKING, true)).setup().get()
        // The rating checks also wait for this dispatcher to have no running calls, so a store
        // prompt that follows a finished rating call has already been posted before it is counted.
        val http = (WsProxyRetrofit.getClient()!!.callFactory() as OkHttpClient).dispatcher
        // Counts every store-rating dialog shown so far, across both summary screens.
        fun prompted() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.message)?.text == "Enjoying your rides? Please rate us on the Play Store." }
        val summary = summary()
        val up = down(APIConstants.RATE_BOOKING)
        // With RATE_BOOKING down, a rating of 2 ends in the generic error. A 3 is then saved but
        // brings no prompt, and the first prompt comes with a 4.
        summary.findViewById<ColorRatingBar>(R.id.rate_bar).rating = 2f
        waitFor("the rating's error") { message() == generic }
        up()
        summary.findViewById<ColorRatingBar>(R.id.rate_bar).rating = 3f
        waitFor("the rating") { booking(id).get("rating").asString == "3" && http.runningCallsCount() == 0 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, prompted())
        summary.findViewById<ColorRatingBar>(R.id.rate_bar).rating = 4f
        waitFor("the store prompt") { prompted() == 1 }
        dialog().view<View>(R.id.positive_btn).performClick()
        assertEquals("market://details?id=com.talralor", shadowOf(app).nextStartedActivity.dataString)
        // `summary()` with parentheses builds a second, fresh summary screen. Its rating of 5 is
        // saved without a second prompt, so the prompt is shown only once across screens.
        summary().findViewById<ColorRatingBar>(R.id.rate_bar).rating = 5f
        waitFor("the second rating") { booking(id).get("rating").asString == "5" && http.runningCallsCount() == 0 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, prompted())
        // The issue types' path is down for the first opening, which must show the generic error
        // and hide its spinner.
        val issuesUp = down(APIConstants.GET_ALL_ISSUES)
        summary.findViewById<View>(R.id.report_problem_tv).performClick()
        val failed = next(IssuesListActivity::class.java)
        waitFor("the issue types' error") { message() == generic }
        assertEquals(View.GONE, failed.findViewById<View>(R.id.progress_bar).visibility)
        issuesUp()
        summary.findViewById<View>(R.id.report_problem_tv).performClick()
        val issues = next(IssuesListActivity::class.java)
        val list = issues.findViewById<RecyclerView>(R.id.issue_list)
        waitFor("the issue types") { list.adapter?.itemCount == 4 }
        // The RecyclerView is measured and laid out by hand so its first row exists as a child
        // view that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        val report = next(ReportIssuesActivity::class.java)
        assertEquals("Wrong fare", report.findViewById<TextView>(R.id.issue_type_tv).text.toString())
        report.findViewById<EditText>(R.id.issue_description_et).setText("Charged twice")
        report.findViewById<View>(R.id.submit_btn).performClick()
        waitFor("the report") { report.isFinishing }
        val sent = backend.bookings.reports.single()
        // The report carries the booking id, the chosen type and the typed description.
        assertEquals(listOf(id, "Wrong fare", "Charged twice"), listOf(sent.get("booking_id").asLong, sent.get("issue_type").asString, sent.get("description").asString))
    }

    @Test
    fun urduRiderGetsTheUrduBookingAndSummaryScreens() {
        // With Urdu chosen before the labels are loaded, the booking and summary screens must show
        // their Urdu labels.
        val booking = booked("ur")
        assertTrue(texts(bookingScreen(booking).window.decorView).contains("بائیک ان لاک کریں"))
        val api = WsProxyRetrofit.getApiInterface()
        api.unlockBike(UnlockBikeRequest(booking.bookingId, System.currentTimeMillis())).execute()
        val ended = api.endBooking(EndBookingRequest(booking.bookingId, System.currentTimeMillis(), 1)).execute().body()!!
        val summary = Robolectric.buildActivity(BookingSummaryActivity::class.java,
            Intent(app, BookingSummaryActivity::class.java).putExtra(BookingSummaryActivity.BOOKING_DATA, ended)).setup().get()
        assertTrue(texts(summary.window.decorView).contains("اپنے سفر کی درجہ بندی کریں"))
        summary.findViewById<ColorRatingBar>(R.id.rate_bar).rating = 5f
        waitFor("the rating") { booking(booking.bookingId).get("rating").asString == "5" }
    }

    @Test
    fun bookedBikeIsCancelledWithAReason() {
        val booking = booked()
        bookingScreen(booking).findViewById<View>(R.id.cancel_booking).performClick()
        val reasons = next(CancelReasonsActivity::class.java)
        val group = reasons.findViewById<RadioGroup>(R.id.radio_group)
        // The reasons screen offers four choices. The second one is stored as "The bike is too
        // far".
        assertEquals(4, group.childCount)
        group.getChildAt(1).performClick()
        // The first submit fails with the generic error and a hidden spinner. The second submit
        // succeeds, returns to the main screen and frees the bike.
        val up = down(APIConstants.SAVE_CANCEL_REASONS)
        reasons.findViewById<View>(R.id.btn_submit_reason).performClick()
        waitFor("the error") { message() == generic }
        assertEquals(View.GONE, reasons.findViewById<View>(R.id.progress_bar).visibility)
        up()
        reasons.findViewById<View>(R.id.btn_submit_reason).performClick()
        next(MainActivity::class.java)
        assertEquals("The bike is too far", booking(booking.bookingId).get("cancel_reason").asString)
        assertTrue(backend.bikes.byId[7]!!.get("available").asBoolean)
    }

    @Test
    fun promoCodeIsAppliedOnlyWhenValid() {
        // Registered before booking so the backend knows the code. "NOPE" is not registered, so it
        // is refused.
        backend.bookings.promoCodes["RIDE50"] = 50.0
        val booking = booked()
        val screen = bookingScreen(booking)
        screen.findViewById<View>(R.id.promo_code).performClick()
        val promo = dialog()
        promo.view<EditText>(R.id.et_promo_code).setText("NOPE")
        promo.view<View>(R.id.apply_btn).performClick()
        // The error opens as a new dialog while the promo dialog stays usable, so the valid code
        // is typed into the same dialog.
        waitFor("the promo error") { dialog() != promo }
        assertEquals("This promo code is not valid.", dialog().view<TextView>(R.id.message).text.toString())
        promo.view<EditText>(R.id.et_promo_code).setText("RIDE50")
        promo.view<View>(R.id.apply_btn).performClick()
        waitFor("the applied code") { screen.findViewById<TextView>(R.id.promo_code).text == "RIDE50" }
        assertEquals(50.0, booking(booking.bookingId).get("discount").asDouble, 0.0)
    }

    /**
     * Delivers a message to a freshly set-up service: the data carries the type, the booking id
     * and a message, and the notification carries a title and a body.
     */
    private fun push(type: String, id: Long) = FirebaseMessagingService.deliver(
        Robolectric.setupService(MyFirebaseMessagingService::class.java),
        RemoteMessage(mapOf("type" to type, "booking_id" to id.toString(), "message" to "Your ride has ended, thank you!"), "Ride", "Your ride has ended"))

    @Test
    fun pushAboutTheRideReachesTheOpenScreenOrOpensItsSummaryWhenTapped() {
        val booking = riding()
        rideScreen(booking)
        WsProxyRetrofit.getApiInterface()
            .endBooking(EndBookingRequest(booking.bookingId, System.currentTimeMillis(), 1)).execute()
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Making the ride screen the top task lets the push reach the open screen as a dialog with
        // the notification's body. Accepting that dialog opens that ride's summary.
        am.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, ActiveBookingActivity::class.java) }))
        push("ended", booking.bookingId)
        waitFor("the message") { dialog().isShowing && dialog().view<TextView>(R.id.message).text == "Your ride has ended" }
        dialog().view<View>(R.id.positive_btn).performClick()
        assertEquals(booking.bookingId, (next(BookingSummaryActivity::class.java).intent.getSerializableExtra("BookingData") as BookingDataModel).bookingId)
        // With no screen of the ride open, each message becomes a notification; tapped, it opens its own ride's summary.
        am.setTasks(listOf())
        val api = WsProxyRetrofit.getApiInterface()
        val other = api.bookBike(BookBikeRequest(token, "android", 8, 20.0, 5.0, 2.0, 1, 0, 20)).execute().body()!!.bookingId!!
        // A second booking, on bike 8, is cancelled so that one "cancelled" push can be checked
        // beside the "ended" one.
        api.cancelBooking(CancelBookingRequest(other, token, "android")).execute()
        push("ended", booking.bookingId)
        push("cancelled", other)
        for (id in listOf(booking.bookingId, other)) {
            // Each notification is posted under its booking id. Its content intent is started
            // through LaunchActivity, which must open that same ride's summary, and the launch
            // screen is finished before the next one.
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id.toInt())
            val launch = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
            assertEquals(id, (next(BookingSummaryActivity::class.java).intent.getSerializableExtra("BookingData") as BookingDataModel).bookingId)
            launch.finish()
        }
    }
}
