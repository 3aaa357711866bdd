/*
 * Drives LaunchActivity under Robolectric against the backend provided by AppTest and checks where
 * a launch leads and what it shows. With no signed-in rider the launch goes on to SplashActivity,
 * whose texts come from the label codes the backend serves. The served helper reads the same label
 * file the backend answers with, so expected texts follow that data instead of being copied into
 * the test. Tests that need a rider first create and sign in an account through backend.accounts
 * and store the answer with PreferenceHelper before launching, because the launch reads that
 * stored state. Connectivity and failing routes are switched through AppTest helpers, and dialogs
 * and started screens are read from Robolectric shadows.
 */
package com.talralor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talralor.activities.LaunchActivity
import com.talralor.activities.SplashActivity
import com.talralor.models.SignInModel
import com.talralor.network.APIConstants
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: labels from the backend into Room, the routes out of the launch, the language choice. */
class LaunchTest : AppTest() {
    /** The text the backend serves for a label code, in "english" or "urdu". */
    private fun served(code: String, lang: String): String {
        // The label file is read from the test resources on every call; the !! makes a missing
        // resource fail the test at once.
        val labels = JsonParser.parseString(javaClass.getResource("/backend/strings.json")!!.readText())
            .asJsonObject.getAsJsonArray("labels")
        // first throws when no label carries the code, and asString throws on a missing language
        // key, so a wrong tag fails loudly; served(tag, "urdu") returns the urdu field of the
        // entry whose code equals that tag.
        return labels.map { it.asJsonObject }.first { it["code"].asString == code }[lang].asString
    }

    /**
     * setup() runs create, start and resume, so whatever the launch starts in those callbacks has
     * happened by the time this returns.
     */
    private fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    @Test
    fun launchLoadsLabelsAndErrorsIntoRoomAndOpensTheLanguageScreen() {
        launch()
        val splash = next(SplashActivity::class.java)
        val title = splash.findViewById<TextView>(R.id.select_language_label)
        // Each labelled view carries its label code as its tag, so the expected text is looked up
        // by that tag; with no language chosen yet the screen shows the Urdu text.
        assertEquals(served(title.tag.toString(), "urdu"), title.text.toString())
        // English is chosen first so the error table lookup is checked in English, which shows the
        // errors were loaded as well as the labels.
        PreferenceHelper.setPreferredLanguage("en", splash)
        assertEquals("Something went wrong. Please try again.", ViewLabelingHelper.getErrorByCode(app, "-1"))
    }

    @Test
    fun offlineTheCachedLabelsAreUsedAndWithoutThemTheNoInternetDialogShowsAndCancelCloses() {
        // Offline with nothing cached, the launch shows the no-internet dialog; its negative
        // button must finish the launch without starting any screen.
        online(false)
        val first = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.negative_btn).performClick()
        assertTrue(first.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // One online launch fills the cache, and the offline launch after it must still reach
        // SplashActivity from that cache; no label database may stay open afterwards.
        online(true)
        launch()
        next(SplashActivity::class.java)
        online(false)
        launch()
        next(SplashActivity::class.java)
        assertEquals(0, labelDatabasesLeftOpen())
    }

    @Test
    fun choosingALanguageSwitchesTheLabelsAndIsRemembered() {
        launch()
        val splash = next(SplashActivity::class.java)
        val button = splash.findViewById<TextView>(R.id.continue_btn)
        splash.findViewById<View>(R.id.english_lang_selection).performClick()
        assertEquals(served(button.tag.toString(), "english"), button.text.toString())
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(served(button.tag.toString(), "english"), again.findViewById<TextView>(R.id.continue_btn).text.toString())
        again.findViewById<View>(R.id.urdu_lang_selection).performClick()
        assertEquals(served(button.tag.toString(), "urdu"), again.findViewById<TextView>(R.id.continue_btn).text.toString())
        assertEquals("ur", PreferenceHelper.getPreferredLanguage(app))
    }

    @Test
    fun serverErrorsOnTheRiderOrOnANotifiedBookingAreShownAtLaunch() {
        val account: JsonObject = backend.accounts.create("3001234567")
        account.addProperty("verified", true)
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        PreferenceHelper.setPreferredLanguage("en", Robolectric.buildActivity(Activity::class.java).get())
        // Each pair takes one backend path down and launches with the intent that makes the launch
        // call it: a plain launch asks for the rider's info, and one with type "ended" and
        // booking_id 5 asks for that booking's details.
        for ((path, intent) in listOf(APIConstants.GET_USER_INFO to Intent(app, LaunchActivity::class.java),
                APIConstants.GET_BOOKING_DETAILS to Intent(app, LaunchActivity::class.java).putExtra("type", "ended").putExtra("booking_id", 5L))) {
            val up = down(path)
            // The previous dialog is kept so the wait passes only on a new dialog, not one left
            // from the round before.
            val before = ShadowDialog.getLatestDialog()
            val screen = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
            waitFor("the error") { ShadowDialog.getLatestDialog() !== before && message() == generic }
            // The progress view must be hidden again once the error shows.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.progress).visibility)
            // The path is restored before the next round, so only one path fails at a time.
            up()
        }
    }

    @Test
    fun aSignInAnswerLackingAFieldLeavesTheRiderSignedOut() {
        // With image_url set to JSON null, storeUserData throws on the answer, and the next launch
        // still goes to SplashActivity as for a rider who never signed in.
        val account = backend.accounts.create("3001234567").apply { add("image_url", JsonNull.INSTANCE) }
        val answer = Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java)
        assertTrue(runCatching { PreferenceHelper.storeUserData(app, answer) }.isFailure)
        launch()
        next(SplashActivity::class.java)
    }

    @Test
    fun aSignedInRiderOnAnOutdatedVersionIsAskedToUpdateAndTheUpdateOpensTheStore() {
        val account: JsonObject = backend.accounts.create("3001234567")
        account.addProperty("verified", true)
        // The account reports a newer version than the app's own, which makes the launch show the
        // update dialog.
        account.addProperty("google_version", "1.4.0")
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talralor"))
        // Registering an activity for the store page lets the shadow package manager resolve it,
        // so the yes button's start is recorded and can be read back below.
        shadowOf(app.packageManager).addResolveInfoForIntent(storePage, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        launch()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.talralor", store.dataString)
    }
}
