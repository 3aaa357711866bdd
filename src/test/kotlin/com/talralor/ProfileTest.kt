/*
 * Tests the rider's own screens, each opened directly under Robolectric after signIn has created a
 * verified account with a PIN, stored its sign-in answer and run one launch so the screen texts
 * are loaded. Screens are opened in English unless asked otherwise, and started intents are taken
 * one at a time from the shadow application's queue. The call helper posts JSON straight to the
 * backend so bookings, unlocks and cancellations exist without driving the ride screens. Backend
 * routes are taken down and restored around a step, or rerouted through a wrapping handler, to
 * reach the error and edge paths. Results are checked both on the screens and on the backend's
 * account object.
 */
package com.talralor

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.talralor.activities.BookingHistoryActivity
import com.talralor.activities.BookingSummaryActivity
import com.talralor.activities.ChangePinActivity
import com.talralor.activities.ContactSupportActivity
import com.talralor.activities.IDCaptureActivity
import com.talralor.activities.InspectBikeActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.OTPActivity
import com.talralor.activities.SettingsActivity
import com.talralor.activities.ShareReferralActivity
import com.talralor.activities.SplashActivity
import com.talralor.activities.TutorialActivity
import com.talralor.activities.UserProfileActivity
import com.talralor.models.SignInModel
import com.talralor.network.APIConstants
import com.talralor.utils.PreferenceHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rider's own screens: history, settings, referral, profile, PIN change, support, tutorial, and the unopened screens. */
class ProfileTest : AppTest() {
    private lateinit var account: JsonObject
    /**
     * Read on each use, so it gives the token of the account made by the latest signIn.
     */
    private val token get() = account.get("token").asString

    /** A verified rider with a PIN signed in on this device; a launch loads the screen texts (its home screen is not opened). */
    private fun signIn() {
        account = backend.accounts.create("3001234567").apply {
            addProperty("verified", true); addProperty("pin", "1234"); addProperty("name", "Ali Khan"); addProperty("cnic", "35202-1234567-1")
        }
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        launch()
    }

    private fun launch() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The launch ends by starting MainActivity; the wait removes that intent from the queue
        // without creating the screen, so later started() calls see only starts the test causes.
        waitFor("the launch") { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    private fun <T : Activity> open(cls: Class<T>, english: Boolean = true): T {
        // English is stored through a plain activity because setPreferredLanguage takes one;
        // english = false leaves the stored language as it is.
        if (english) PreferenceHelper.setPreferredLanguage("en", Robolectric.buildActivity(Activity::class.java).get())
        return Robolectric.buildActivity(cls).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Gathers the texts of the newest dialog's view tree, for checks on its message.
     */
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** A call to the backend stand-in, as the ride screens make it. */
    private fun call(path: String, body: String) =
        OkHttpClient().newCall(Request.Builder().url(backend.url() + path).post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()

    @Test
    fun historyShowsItsEmptyViewThenListsPastRidesByDayAndOpensASummary() {
        signIn()
        online(false)
        val history = open(BookingHistoryActivity::class.java)
        // The first retry is pressed while still offline, so the dialog must show again; after
        // going online the second retry loads the empty history.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // still offline: asked again
        online(true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        waitFor("the empty history") { history.findViewById<View>(R.id.no_booking_wrapper).visibility == View.VISIBLE }
        history.click(R.id.btn_book_now)
        assertEquals(MainActivity::class.java.name, started().component!!.className)

        // Three bikes are booked: booking 1 is unlocked ten minutes before now and then ended,
        // booking 2 is cancelled, booking 3 stays held and is left out of the history.
        for (bike in 1L..3L) {
            backend.bikes.add(bike, "LHR-00$bike", 31.48, 74.32)
            call("book-bike", """{"token":"$token","bike_id":$bike,"zone_id":1}""")
        }
        val now = System.currentTimeMillis()
        call("unlock-bike", """{"booking_id":1,"stamp":${now - 600_000}}""")
        call("end-booking", """{"booking_id":1,"stamp":$now,"zone_id":1}""")
        call("cancel-booking", """{"booking_id":2,"token":"$token"}""") // the third is still held: not history
        // The swipe listener is private to SwipeRefreshLayout, so it is read by reflection from
        // mListener and called as a pull would call it.
        fun refresh() = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(history.findViewById(R.id.swipeContainer)).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // With the bookings route down, a refresh must show the generic error and hide the
        // progress bar; the route is restored before the second refresh.
        val up = down(APIConstants.GET_ALL_USER_BOOKINGS)
        refresh()
        waitFor("the error") { message() == generic }
        assertEquals(View.GONE, history.findViewById<View>(R.id.progress_bar).visibility)
        up()
        refresh()
        val list = history.findViewById<RecyclerView>(R.id.booking_recycler)
        // Both rides fall on the same day, so the list holds a single day row.
        waitFor("the rides") { list.visibility == View.VISIBLE && list.childCount == 1 }
        val day = texts(list.getChildAt(0))
        // Texts come in view order: entries 1 to 3 are the cancelled booking 2 at PKR 0.00 and 5
        // to 6 are booking 1 at PKR 70.00, so booking 2 is listed first.
        assertEquals(listOf("Cancelled", "PKR 0.00", "Booking Ref: 2"), day.subList(1, 4))
        assertEquals(listOf("PKR 70.00", "Booking Ref: 1"), day.subList(5, 7))
        // Child 1 of the day's inner list is booking 1, the ended ride, and tapping it opens its
        // summary.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.daily_booking_recycler).getChildAt(1).performClick()
        next(BookingSummaryActivity::class.java)
    }

    @Test
    fun settingsSwitchTheLanguageShowTheVersionAndRate() {
        signIn()
        val settings = open(SettingsActivity::class.java)
        assertEquals("Rate the app", settings.text(R.id.tv_rate_ezbike))
        // The version text is built from the app's version, so this check follows it.
        assertEquals("Version 1.3.7", settings.text(R.id.tv_app_version))
        settings.click(R.id.urdu_lang_selection)
        // After the Urdu choice both the screen's texts and the drawer's item titles switch at
        // once, and the choice is stored as "ur".
        assertEquals("ایپ کی درجہ بندی کریں", settings.text(R.id.tv_rate_ezbike))
        assertEquals("سیٹنگز", settings.navigationView!!.menu.findItem(R.id.nav_settings).title)
        assertEquals("ur", PreferenceHelper.getPreferredLanguage(app))
        settings.click(R.id.english_lang_selection)
        assertEquals("Settings", settings.toolbar!!.title)
        settings.click(R.id.rl_rate_ezbike_button)
        // The rating goes through the review flow and is confirmed by a toast, polled because it
        // comes later.
        waitFor("the review flow") { ShadowToast.getTextOfLatestToast()?.startsWith("Your rating is submitted") == true }
        settings.click(R.id.tv_terms_conditions)
        // The terms item opens a view intent.
        assertEquals(Intent.ACTION_VIEW, started().action)
    }

    @Test
    fun logoutReturnsToTheLanguageScreenAndALaunchAsksToSignIn() {
        signIn()
        open(SettingsActivity::class.java, english = false).click(R.id.rl_logout_button) // from the Urdu layout
        next(SplashActivity::class.java)
        // Logout clears the signed-in state, so the following launch goes to SplashActivity
        // instead of the home screen.
        assertFalse(PreferenceHelper.isUserLogin(app))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        next(SplashActivity::class.java)
    }

    @Test
    fun referralLinkIsCopiedAndShared() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // granted at install on a device
        val share = open(ShareReferralActivity::class.java)
        // The referral field shows the link, and the copy button places it with a lead-in sentence
        // on the clipboard.
        assertEquals("https://talralor.example/r/", share.text(R.id.tv_referral_code))
        share.click(R.id.tv_copy_btn)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("Install the app: https://talralor.example/r/", clip)
        // The first share button targets a fixed package with the copied text as EXTRA_TEXT, the
        // next opens a chooser, and the next starts a fixed activity class.
        share.click(R.id.iv_whatsapp_share)
        started().let {
            assertEquals("com.whatsapp", it.`package`)
            assertEquals(clip, it.getStringExtra(Intent.EXTRA_TEXT))
        }
        share.click(R.id.iv_gmail_share)
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        share.click(R.id.iv_fb_share)
        assertEquals("com.facebook.FacebookActivity", started().component!!.className)
        // no Messenger on this device: its store page opens instead
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        // With checkActivities(true) the app intent of the last button cannot be started, so the
        // store page registered above is started instead.
        shadowOf(app).checkActivities(true)
        share.click(R.id.iv_messanger_share)
        assertEquals(store.data, started().data)
    }

    @Test
    fun profileChangeIsSavedAndShownAfterANewLaunchAndAPhoneChangeNeedsTheCode() {
        signIn()
        var profile = open(UserProfileActivity::class.java)
        // Each invalid field is set in turn, and its error must appear on that field before any
        // save.
        profile.type(R.id.et_full_name, "")
        profile.click(R.id.btn_save_profile)
        assertEquals("Please enter your full name", profile.findViewById<EditText>(R.id.et_full_name).error)
        profile.type(R.id.et_full_name, "Ali Raza")
        profile.type(R.id.et_mobile_number, "300123")
        profile.click(R.id.btn_save_profile)
        assertEquals("Please enter your valid phone number", profile.findViewById<EditText>(R.id.et_mobile_number).error)
        profile.type(R.id.et_mobile_number, "3001234567")
        profile.type(R.id.et_cnic, "")
        "3520212345671".forEach { profile.findViewById<EditText>(R.id.et_cnic).append(it.toString()) }
        assertEquals("35202-1234567-1", profile.text(R.id.et_cnic))
        // With the update route down the save shows the generic error and the save button stays
        // clickable for another try.
        val up = down(APIConstants.UPDATE_PROFILE)
        profile.click(R.id.btn_save_profile)
        waitFor("the error") { message() == generic }
        assertTrue(profile.findViewById<View>(R.id.btn_save_profile).isClickable)
        up()
        profile.click(R.id.btn_save_profile)
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == "Profile updated succefully" }
        assertEquals("Ali Raza", account.get("name").asString)
        // A screen opened after a new launch must show the name saved on the backend.
        launch()
        assertEquals("Ali Raza", open(UserProfileActivity::class.java).text(R.id.et_full_name))

        // This code is the one typed into the OTP screen below.
        PhoneAuthProvider.setTestCode("123456")
        profile = open(UserProfileActivity::class.java)
        profile.type(R.id.et_mobile_number, "3009876543")
        profile.click(R.id.btn_save_profile)
        // A new phone number sends the save through OTPActivity with launchPurpose UPDATE_PROFILE
        // first.
        val otp = next(OTPActivity::class.java)
        assertEquals("UPDATE_PROFILE", otp.intent.getStringExtra("launchPurpose"))
        // A cancelled OTP result passed back to the profile must leave the backend phone
        // unchanged.
        shadowOf(profile).receiveResult(otp.intent, Activity.RESULT_CANCELED, null)
        assertEquals("3001234567", account.get("phone").asString)
        profile.click(R.id.btn_save_profile)
        val otp2 = next(OTPActivity::class.java)
        otp2.type(R.id.otp_et, "123456")
        otp2.click(R.id.verify_btn)
        waitFor("the code check") { otp2.isFinishing }
        // The OTP screen's own result code is passed back, so the phone is saved only after the
        // code check passed.
        shadowOf(profile).receiveResult(otp2.intent, shadowOf(otp2).resultCode, null)
        waitFor("the save") { account.get("phone").asString == "3009876543" }
    }

    @Test
    fun pinChangeWorksOnlyWithTheRightOldPin() {
        signIn()
        val pin = open(ChangePinActivity::class.java)
        pin.type(R.id.old_pin_et, "9999")
        pin.type(R.id.new_pin_et, "5678")
        pin.type(R.id.confirm_login_pin_et, "5679")
        // Local checks run first: a confirmation that differs from the new PIN is refused on its
        // field.
        pin.click(R.id.continue_btn)
        assertEquals("Please enter same pin", pin.findViewById<EditText>(R.id.confirm_login_pin_et).error)
        pin.type(R.id.new_pin_et, "9999")
        pin.type(R.id.confirm_login_pin_et, "9999")
        pin.click(R.id.continue_btn)
        // A new PIN equal to the typed old PIN is refused on the new PIN field.
        assertEquals("This is already your pin", pin.findViewById<EditText>(R.id.new_pin_et).error)
        pin.type(R.id.new_pin_et, "5678")
        pin.type(R.id.confirm_login_pin_et, "5678")
        pin.click(R.id.continue_btn)
        // With the checks passed, the wrong old PIN is refused by the backend and shown in a
        // dialog; it is dismissed before the right PIN is tried.
        waitFor("the refusal") { ShadowDialog.getLatestDialog() != null }
        assertTrue(dialogText().contains("The PIN you entered is not correct."))
        ShadowDialog.getLatestDialog().dismiss()
        pin.type(R.id.old_pin_et, "1234")
        pin.click(R.id.continue_btn)
        waitFor("the change") { pin.isFinishing }
        // The right old PIN finishes the screen and stores the new PIN on the account.
        assertEquals("5678", account.get("pin").asString)
    }

    @Test
    fun supportCallsAfterThePermissionMailsAndOpensTheTutorial() {
        signIn()
        val support = open(ContactSupportActivity::class.java)
        // Calling needs CALL_PHONE: it is granted after the click and the result is delivered by
        // hand, where 0 is PERMISSION_GRANTED, before the call intent starts.
        support.click(R.id.call_us_tv)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        support.onRequestPermissionsResult(shadowOf(support).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(0))
        started().let { assertEquals(Intent.ACTION_CALL, it.action); assertEquals("tel:+924200000000", it.dataString) }
        support.click(R.id.mail_us_tv)
        // Mail goes through a chooser, and the mail intent itself sits in its EXTRA_INTENT.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@talralor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        support.click(R.id.tutorial_tv)
        assertEquals(TutorialActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun tutorialHoldsBackUntilItsLastPageIsDone() {
        signIn()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // made at app start on a device
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java,
            Intent(app, TutorialActivity::class.java).putExtra("showCloseIcon", true)).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.tutorial_pager)
        // The pages load asynchronously; four come from the backend.
        waitFor("the pages") { pager.adapter?.count == 4 }
        // Until the last page the close icon stays hidden and back does not finish the screen.
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.close_btn).visibility)
        tutorial.onBackPressed()
        assertFalse(tutorial.isFinishing)
        pager.currentItem = 3
        // Continue on page index 3, the last, finishes the tutorial and records it as completed.
        tutorial.click(R.id.continue_btn)
        assertTrue(tutorial.isFinishing)
        assertTrue(PreferenceHelper.isTutorialCompleted(app))
    }

    @Test
    fun tutorialOfOnePageCanBeDoneAndAFailedLoadShowsTheError() {
        signIn()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        PreferenceHelper.setPreferredLanguage("en", Robolectric.buildActivity(Activity::class.java).get())
        fun tutorial() = Robolectric.buildActivity(TutorialActivity::class.java,
            Intent(app, TutorialActivity::class.java).putExtra("showCloseIcon", true)).setup().get()
        // The original handler is kept so the reroute below can wrap it.
        val pages = backend.handler(APIConstants.GET_TUTORIALS_STRINGS)
        down(APIConstants.GET_TUTORIALS_STRINGS)
        val failed = tutorial()
        // With the route down, the tutorial shows the generic error and hides its loader.
        waitFor("the error") { message() == generic }
        assertEquals(View.GONE, failed.findViewById<View>(R.id.avi_loader).visibility)
        // The rerouted answer is the original with every tutorial after the first removed, leaving
        // one page.
        backend.route(APIConstants.GET_TUTORIALS_STRINGS) { r ->
            (pages.handle(r) as JsonObject).apply { getAsJsonArray("tutorials").apply { while (size() > 1) remove(1) } }
        }
        val one = tutorial()
        waitFor("the page") { one.findViewById<ViewPager>(R.id.tutorial_pager).adapter?.count == 1 }
        // With a single page the first page is also the last, so continue shows at once and
        // finishes the screen.
        assertEquals(View.VISIBLE, one.findViewById<View>(R.id.continue_btn).visibility)
        one.click(R.id.continue_btn)
        assertTrue(one.isFinishing)
    }

    @Test
    fun inspectBikeListsTheBikeProblemsAndIdCaptureOpens() {
        signIn()
        val inspect = open(InspectBikeActivity::class.java)
        val list = inspect.findViewById<RecyclerView>(R.id.issues_list)
        // The problem list loads asynchronously and must hold three rows with these texts in
        // order.
        waitFor("the problems") { list.childCount == 3 }
        assertEquals(listOf("Bike did not unlock", "Flat tyre", "Brakes are weak"), (0 until list.childCount).flatMap { texts(list.getChildAt(it)) })
        open(IDCaptureActivity::class.java)
    }
}
