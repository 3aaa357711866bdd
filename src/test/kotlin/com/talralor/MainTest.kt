/*
 * Tests MainActivity, the home screen of a signed-in rider, under Robolectric against the backend
 * provided by AppTest. Each test signs a verified rider in through backend.accounts, stores the
 * answer with PreferenceHelper, grants location unless told not to, and builds the screen; at()
 * then feeds a position and the test polls with waitFor until the map or a dialog reacts. Map
 * state is read from the SupportMapFragment's GoogleMap, markers compared by icon resource id, and
 * bottom sheets found by fragment tag. Backend objects such as bikes and requests are edited or
 * read directly to steer and check what the screen sent. Started screens are taken one at a time
 * from the shadow application's queue.
 */
package com.talralor

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talralor.activities.BookingActivity
import com.talralor.activities.BookingHistoryActivity
import com.talralor.activities.BookingSummaryActivity
import com.talralor.activities.EasyPaisaTokenActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.SettingsActivity
import com.talralor.activities.ShareReferralActivity
import com.talralor.activities.TutorialActivity
import com.talralor.activities.WalletActivity
import com.talralor.activities.WalletDetailActivity
import com.talralor.activities.WalletTopUpActivity
import com.talralor.events.BookingEvent
import com.talralor.events.CNICDeclinedEvent
import com.talralor.events.CNICVerifiedEvent
import com.talralor.models.SignInModel
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen: bikes around the rider, booking one, requesting one, the drawer and banners. */
class MainTest : AppTest() {
    /**
     * Set by signIn and read later for the token under which the backend keys saved locations and
     * bookings.
     */
    private lateinit var account: JsonObject

    /** A verified rider signed in on this device, past the tutorial. */
    private fun signIn() {
        account = backend.accounts.create("3001234567")
        account.addProperty("verified", true)
        val info = Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java)
        PreferenceHelper.storeUserData(app, info)
        // The tutorial is marked done so the main screen opens as it would for a rider past it.
        PreferenceHelper.setIsTutorialCompleted(app, true)
    }

    /**
     * Permissions have to be granted before setup, because onCreate and onResume run inside it;
     * grant = false leaves location ungranted so the screen must ask.
     */
    private fun mainScreen(grant: Boolean = true): MainActivity {
        signIn()
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The fragment is looked up on every call, so this returns the map of the fragment attached at
     * that moment.
     */
    private fun map(activity: MainActivity): GoogleMap =
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map

    /**
     * Icons are compared by resource id, so tests can tell ic_marker, ic_marker_selected and
     * ic_marker_unavailable apart.
     */
    private fun markerIcon(activity: MainActivity, i: Int) = map(activity).markers[i].icon.resourceId

    /**
     * Returns null until a sheet with that tag has been added, which is why the waits below use
     * ?.view or ?.dialog.
     */
    private fun sheet(activity: MainActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as BottomSheetDialogFragment?

    /** Turns the open time picker's "hour" to [value], or its "minute" spinner to [value] (a multiple of 15), as a finger would. */
    private fun turn(field: String, value: Int) {
        val picker = ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.timePicker)
        // The hour is set directly on the TimePicker.
        if (field == "hour") picker.hour = value
        else picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android")).apply {
            val old = this.value
            this.value = value / 15
            // NumberPicker's value setter does not notify listeners, so the change listener is
            // called by hand with the old and new index, letting the TimePicker see the change as
            // a finger's.
            shadowOf(this).onValueChangeListener.onValueChange(this, old, this.value)
        }
    }

    @Test
    fun launchOfSignedInUserShowsBikesAroundThePositionAndSavesIt() {
        signIn()
        // The second bike lies about 0.4 degrees north and 0.6 east of the first, and only the
        // first is expected on the map.
        backend.bikes.add(1, "LHR-001", 31.4810, 74.3210)
        backend.bikes.add(2, "LHR-002", 31.9000, 74.9000)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = next(MainActivity::class.java)
        at()
        // Markers arrive asynchronously after at() gives the position, so they are polled for.
        waitFor("the bikes") { map(main).markers.isNotEmpty() }
        assertEquals(listOf("LHR-001"), map(main).markers.map { it.title })
        assertEquals(R.mipmap.ic_marker, markerIcon(main, 0))
        // the drawer items carry the labels 029..033
        assertEquals((29..33).map { ViewLabelingHelper.getLabelByTag(app, "0$it") },
            (0..4).map { main.navigationView!!.menu.getItem(it).title.toString() })
        // Loading the drawer labels must not leave any label database open.
        assertEquals(0, labelDatabasesLeftOpen())
        // the service area: the world ring with the geofence cut out
        assertEquals(1, map(main).polygons.single().holes.size)
        // The main screen sends the rider's position to the backend, stored under the token; the
        // saved entry must carry zone_id 1.
        val saved = backend.bikes.locations[account.get("token").asString]!!
        assertEquals(1, saved.get("zone_id").asInt)
    }

    @Test
    fun bookingAnAvailableBikeOpensTheBookingScreenWithIt() {
        backend.bikes.add(7, "LHR-007", 31.4810, 74.3210)
        val main = mainScreen()
        at()
        waitFor("the bike") { map(main).markers.isNotEmpty() }
        // Clicking the marker selects the bike: its icon turns to ic_marker_selected and the
        // bike_details sheet opens.
        map(main).clickMarker(map(main).markers[0])
        waitFor("the sheet") { sheet(main, "bike_details")?.view != null }
        assertEquals(R.mipmap.ic_marker_selected, markerIcon(main, 0))
        sheet(main, "bike_details")!!.requireView().findViewById<View>(R.id.continue_btn).performClick()
        val booking = next(BookingActivity::class.java)
        assertTrue("LHR-007" in texts(booking.window.decorView))
        // Booking through the sheet marks the bike unavailable on the backend before
        // BookingActivity opens with it.
        assertFalse(backend.bikes.byId[7L]!!.get("available").asBoolean)
    }

    @Test
    fun bookingRefusedByTheServerShowsItsErrorAndStays() {
        backend.bikes.add(7, "LHR-007", 31.4810, 74.3210)
        val main = mainScreen()
        at()
        waitFor("the bike") { map(main).markers.isNotEmpty() }
        map(main).clickMarker(map(main).markers[0])
        waitFor("the sheet") { sheet(main, "bike_details")?.view != null }
        // The bike turns unavailable only after the sheet opened, so the screen still offers it
        // while the server refuses the booking.
        backend.bikes.byId[7L]!!.addProperty("available", false)
        sheet(main, "bike_details")!!.requireView().findViewById<View>(R.id.continue_btn).performClick()
        // The wait needs both the error dialog and selectedBike cleared; afterwards no screen has
        // started and the marker is back to ic_marker.
        waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true && main.selectedBike == null }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.mipmap.ic_marker, markerIcon(main, 0))
    }

    @Test
    fun unavailableBikeSheetRestoresItsMarkerWhenDismissed() {
        // add returns the bike's JsonObject, so available is set to false before the screen loads,
        // and the marker is drawn with ic_marker_unavailable.
        backend.bikes.add(3, "LHR-003", 31.4810, 74.3210).addProperty("available", false)
        val main = mainScreen()
        at()
        waitFor("the bike") { map(main).markers.isNotEmpty() }
        assertEquals(R.mipmap.ic_marker_unavailable, markerIcon(main, 0))
        map(main).clickMarker(map(main).markers[0])
        waitFor("the sheet") { sheet(main, "bike_details_unavailable")?.dialog?.isShowing == true }
        assertEquals(R.mipmap.ic_marker_selected, markerIcon(main, 0))
        // Cancelling the dialog itself is the dismiss path checked here: prevSelectedMarker must
        // return to null and the marker to its unavailable icon with the same title.
        sheet(main, "bike_details_unavailable")!!.dialog!!.cancel()
        waitFor("the marker") { main.prevSelectedMarker == null }
        assertEquals(R.mipmap.ic_marker_unavailable, markerIcon(main, 0))
        assertEquals("LHR-003", map(main).markers[0].title)
    }

    @Test
    fun bikeRequestNeedsDaysAndTimeAndIsAccepted() {
        val main = mainScreen()
        at()
        // No bike is added in this test, and the request form appears after the position arrives.
        waitFor("the request form") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submitRequest) != null }
        val form = ShadowDialog.getLatestDialog()
        // Submitting with no day and no time sends nothing and shows a toast instead.
        form.findViewById<View>(R.id.submitRequest).performClick()
        assertEquals(0, backend.bikes.requests.size)
        assertTrue(ShadowToast.shownToastCount() > 0)
        val days = form.findViewById<RecyclerView>(R.id.days_recycler)
        // RecyclerView children exist only after measure and layout, so the list is laid out by
        // hand before its first day is clicked.
        days.measure(0, 0); days.layout(0, 0, 1000, 2000)
        days.getChildAt(0).performClick()
        // Opening the time picker and accepting it unchanged gives 07:00.
        form.findViewById<View>(R.id.time_wrapper).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // idle() runs the work posted to the main thread so the shown time is updated before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("07:00", form.findViewById<android.widget.TextView>(R.id.time_value).text.toString())
        // a time picked: its minute stays when the hour changes, and a time past the last request time (22:00) is put back
        for ((turns, shown) in listOf(listOf("hour" to 22, "minute" to 45) to "22:00",
                listOf("minute" to 30, "hour" to 8, "hour" to 23) to "08:30")) {
            form.findViewById<View>(R.id.time_wrapper).performClick()
            turns.forEach { (field, value) -> turn(field, value) }
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(shown, form.findViewById<android.widget.TextView>(R.id.time_value).text.toString())
        }
        form.findViewById<View>(R.id.submitRequest).performClick()
        waitFor("the request") { backend.bikes.requests.isNotEmpty() && !form.isShowing }
        // The request carries the last shown time, the chosen first day as day 1 and the rider's
        // latitude, compared within 1e-9.
        val request = backend.bikes.requests[0]
        assertEquals("08:30", request.get("time").asString)
        assertEquals(1, request.getAsJsonArray("days")[0].asJsonObject.get("day").asInt)
        assertEquals(31.4805, request.get("latitude").asDouble, 1e-9)
    }

    @Test
    fun outOfServiceShowsTheMessageAndNoBikes() {
        backend.bikes.add(1, "LHR-001", 31.4810, 74.3210)
        // operational false makes the backend report the service as not running; the screen stores
        // that in PreferenceHelper, shows a dialog and draws no marker even though a bike is near.
        backend.bikes.operational = false
        val main = mainScreen()
        at()
        waitFor("the answer") { !PreferenceHelper.getIsOperational(app) }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(map(main).markers.isEmpty())
    }

    @Test
    fun withoutLocationPermissionItAsksAndExplainsARefusal() {
        val main = mainScreen(grant = false)
        // With location ungranted the screen asks for it; the request is polled because it may
        // come after setup.
        waitFor("the permission request") { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // The refusal is delivered by calling onRequestPermissionsResult directly with every entry
        // denied; an explanation dialog must show, and a later position must still draw no
        // markers.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        at()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(map(main).markers.isEmpty())
    }

    @Test
    fun drawerItemsBannersAndPushesOpenTheirScreens() {
        shadowOf(app).checkActivities(true) // as on a device, a screen that the manifest doesn't declare fails to start
        // The OTC token starts empty; only the screen built at the end has a token stored, and its
        // tokenStatus_view opens EasyPaisaTokenActivity.
        PreferenceHelper.setOTCToken(app, "")
        val main = mainScreen()
        val menu = main.navigationView!!.menu
        for ((id, cls) in listOf(R.id.nav_history to BookingHistoryActivity::class.java,
                R.id.nav_share_referral to ShareReferralActivity::class.java, R.id.nav_settings to SettingsActivity::class.java)) {
            // performIdentifierAction runs a drawer item as if tapped; nextStartedActivity removes
            // each intent it returns, so every check sees only the newest start.
            menu.performIdentifierAction(id, 0)
            assertEquals(cls.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        menu.performIdentifierAction(R.id.nav_wallet, 0)
        val wallet = next(WalletActivity::class.java)
        wallet.findViewById<View>(R.id.tv_top_up_credit).performClick()
        assertEquals(WalletTopUpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        wallet.findViewById<View>(R.id.wallet_balance_tv).performClick()
        assertEquals(WalletDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.tutorial_tv).performClick()
        assertEquals(TutorialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the CNIC banner follows the pushed verdicts
        EventBus.getDefault().post(CNICDeclinedEvent("declined"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.status_view).visibility)
        EventBus.getDefault().post(CNICVerifiedEvent("verified"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.status_view).visibility)
        // a ride that ended meanwhile shows its summary
        backend.bookings.book(account.get("token").asString, backend.bikes.add(5, "LHR-005", 31.481, 74.321))
        EventBus.getDefault().post(BookingEvent("ended", 1L, "Your ride has ended"))
        // The summary starts after an asynchronous step, so the queue is checked with
        // peekNextStartedActivity, which leaves the intent in place, before it is taken.
        waitFor("the summary") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(BookingSummaryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        PreferenceHelper.setOTCToken(app, "123456")
        // A new main screen is built after the token is stored, so it reads the six-digit token at
        // creation.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.tokenStatus_view).performClick()
        assertEquals(EasyPaisaTokenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
