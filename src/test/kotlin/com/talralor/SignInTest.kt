/*
 * Drives the sign-in flows through Robolectric activities and checks the screen each step opens,
 * the backend account record and what is saved on the device. phoneScreen goes from launch to the
 * phone number screen. verifyPhone goes on from there through the code screen and passes that
 * screen's result back to the phone screen. account seeds a backend record before the app looks it
 * up. Where a test calls down(...), the tap must first show the generic message with the button
 * still clickable, and the test retries only after calling the returned up().
 */
package com.talralor

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.talralor.activities.CreateNewPinActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.OTPActivity
import com.talralor.activities.PhoneNumberActivity
import com.talralor.activities.SignUpActivity
import com.talralor.activities.SplashActivity
import com.talralor.models.SignInModel
import com.talralor.network.APIConstants
import com.talralor.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The way in: phone number, code, sign-up, PIN sign-in and a new PIN, on the backend and phone-code stand-ins. */
class SignInTest : AppTest() {
    /**
     * The code fixed here is verifyPhone's default, so only a test that passes another code, such
     * as "000000", reaches the wrong-code path.
     */
    @Before
    fun code() = PhoneAuthProvider.setTestCode("123456")

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Returns null when the field has no error, which is what signUpChecksNameCnicAndPins compares
     * against.
     */
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    /**
     * peekNextStartedActivity only looks at the queue, so the wait leaves the intent in place;
     * nextStartedActivity then removes it, so each call reports a different start.
     */
    private fun opened(): String {
        waitFor("a started activity") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component!!.className
    }
    /**
     * Throws if no dialog has been shown yet, so call it only after something has raised one.
     */
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Launches the app signed out, picks English and continues to the phone screen. */
    private fun phoneScreen(): PhoneNumberActivity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val splash = next(SplashActivity::class.java)
        splash.click(R.id.english_lang_selection)
        splash.click(R.id.continue_btn)
        return next(PhoneNumberActivity::class.java)
    }

    /** Enters the number, then the code sent to it, and hands the code screen's result back. */
    private fun verifyPhone(phone: PhoneNumberActivity, number: String, code: String = "123456"): OTPActivity {
        phone.type(R.id.phone_number_et, number)
        phone.click(R.id.continue_btn)
        val otp = next(OTPActivity::class.java)
        otp.type(R.id.otp_et, code)
        otp.click(R.id.verify_btn)
        // Either outcome ends the wait: a correct code finishes the code screen, and a wrong code
        // shows a dialog while the screen stays open.
        waitFor("the code check") { otp.isFinishing || ShadowDialog.getLatestDialog() != null }
        // Robolectric does not return results between activities by itself, so the code screen's
        // result code and intent are handed to the phone screen here; without this the phone
        // screen never moves on.
        shadowOf(phone).receiveResult(otp.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        return otp
    }

    /**
     * Accounts start verified; a null pin leaves out the pin property, and such an account is
     * taken to the new-PIN screen after its code.
     */
    private fun account(phone: String, pin: String?) = backend.accounts.create(phone).apply {
        addProperty("verified", true)
        if (pin != null) addProperty("pin", pin)
    }

    @Test
    fun newNumberGetsCodeSignsUpAndStaysSignedIn() {
        verifyPhone(phoneScreen(), "0300 1234567")
        val signUp = next(SignUpActivity::class.java)
        signUp.type(R.id.user_name_et, "Ali Khan")
        signUp.type(R.id.cnic_et, "35202-1234567-1")
        signUp.type(R.id.login_pin_et, "4321")
        signUp.type(R.id.confirm_login_pin_et, "4321")
        val up = down(APIConstants.SIGN_UP_USER)
        signUp.click(R.id.continue_btn)
        waitFor("the error") { message() == generic }
        assertTrue(signUp.findViewById<View>(R.id.continue_btn).isClickable)
        up()
        signUp.click(R.id.continue_btn)
        assertEquals(MainActivity::class.java.name, opened())
        val account = backend.accounts.byPhone("3001234567")!!
        assertEquals("Ali Khan", account.get("name").asString)
        assertTrue(account.get("verified").asBoolean)
        assertEquals("Ali Khan", PreferenceHelper.getName(app))

        // A second launch with no typing must go straight to the main screen, which shows the
        // sign-in was kept.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, opened())
    }

    @Test
    fun returningNumberSignsInWithItsPinAndAWrongPinShowsTheServersError() {
        account("3001234567", "1234")
        val phone = phoneScreen()
        phone.type(R.id.phone_number_et, "03001234567")
        phone.click(R.id.continue_btn)
        // A number that already has an account does not get a code; the phone screen shows a PIN
        // field instead.
        waitFor("the PIN field") { phone.findViewById<View>(R.id.pin_wrapper).visibility == View.VISIBLE }
        val up = down(APIConstants.SIGN_IN_WITH_PHONE)
        phone.type(R.id.login_pin_et, "1234")
        phone.click(R.id.continue_btn)
        waitFor("the server's failure") { message() == generic }
        assertTrue(phone.findViewById<View>(R.id.continue_btn).isClickable)
        up()
        phone.type(R.id.login_pin_et, "9999")
        phone.click(R.id.continue_btn)
        // The message for a wrong PIN comes from the server's reply.
        waitFor("the error") { message() == "The PIN you entered is not correct." }
        // The error dialog is closed before the correct PIN is typed, as a user would close it.
        ShadowDialog.getLatestDialog().dismiss()
        phone.type(R.id.login_pin_et, "1234")
        phone.click(R.id.continue_btn)
        assertEquals(MainActivity::class.java.name, opened())
        assertTrue(PreferenceHelper.isUserLogin(app))
    }

    @Test
    fun accountWithoutPinSetsANewPinAfterItsCode() {
        account("3007654321", null)
        verifyPhone(phoneScreen(), "3007654321")
        val newPin = next(CreateNewPinActivity::class.java)
        // "12" is too short and fails on the first field, before the confirm field is checked.
        newPin.type(R.id.login_pin_et, "12")
        newPin.click(R.id.continue_btn)
        assertEquals("Enter a 4-digit PIN", newPin.error(R.id.login_pin_et))
        newPin.type(R.id.login_pin_et, "5678")
        // A valid PIN with a confirmation that differs by one digit puts the error on the confirm
        // field.
        newPin.type(R.id.confirm_login_pin_et, "5679")
        newPin.click(R.id.continue_btn)
        assertEquals("Confirm your PIN", newPin.error(R.id.confirm_login_pin_et))
        newPin.type(R.id.confirm_login_pin_et, "5678")
        val up = down(APIConstants.UPDATE_USER_PIN)
        newPin.click(R.id.continue_btn)
        waitFor("the error") { message() == generic }
        assertTrue(newPin.findViewById<View>(R.id.continue_btn).isClickable)
        up()
        newPin.click(R.id.continue_btn)
        waitFor("the update") { message() == "Your PIN has been updated" }
        // Accepting the confirmation goes back to the splash screen, and by then the new PIN is
        // stored on the server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        next(SplashActivity::class.java)
        assertEquals("5678", backend.accounts.byPhone("3007654321")!!.get("pin").asString)
        assertEquals(0, labelDatabasesLeftOpen())
    }

    @Test
    fun signedInAccountWithAnUnverifiedPhoneVerifiesItAtLaunch() {
        // The record is created verified and then set back to unverified, which leaves a signed-in
        // account whose phone has not been confirmed.
        val account = account("3005554444", "1234").apply { addProperty("verified", false) }
        // The server's sign-in reply is turned into a SignInModel with Gson and stored, so the
        // device starts signed in without going through the screens.
        PreferenceHelper.storeUserData(app, Gson().fromJson(backend.accounts.signIn(account).toString(), SignInModel::class.java))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        verifyPhone(next(PhoneNumberActivity::class.java), "3005554444")
        // Once the code is accepted the app restarts from the launch screen, and the account is
        // now verified.
        assertEquals(LaunchActivity::class.java.name, opened())
        assertTrue(account.get("verified").asBoolean)
    }

    @Test
    fun wrongCodeShowsAnErrorAndLeavesTheAccountUnverified() {
        // A wrong code leaves the code screen open with the error dialog, and the record the
        // number created stays unverified.
        val otp = verifyPhone(phoneScreen(), "3001112223", "000000")
        assertTrue(!otp.isFinishing)
        assertTrue(dialogText().contains("The code you entered is not correct."))
        assertTrue(!backend.accounts.byPhone("3001112223")!!.get("verified").asBoolean)
        assertEquals(0, labelDatabasesLeftOpen())
    }

    @Test
    fun signUpChecksNameCnicAndPins() {
        phoneScreen()
        val signUp = Robolectric.buildActivity(
            SignUpActivity::class.java, SignUpActivity.createIntent(app, "3001234567", "t", "s")
        ).setup().get()
        fun tryWith(name: String, cnic: String, pin: String, confirm: String): List<String?> {
            // Errors are cleared before each attempt, so an error left from the previous attempt
            // cannot show up in the next result.
            listOf(R.id.user_name_et, R.id.cnic_et, R.id.login_pin_et, R.id.confirm_login_pin_et).forEach {
                signUp.findViewById<EditText>(it).error = null
            }
            signUp.type(R.id.user_name_et, name)
            signUp.type(R.id.cnic_et, cnic)
            signUp.type(R.id.login_pin_et, pin)
            signUp.type(R.id.confirm_login_pin_et, confirm)
            signUp.click(R.id.continue_btn)
            return listOf(R.id.user_name_et, R.id.cnic_et, R.id.login_pin_et, R.id.confirm_login_pin_et).map { signUp.error(it) }
        }
        val full = "35202-1234567-1"
        // Each list gives the errors on name, CNIC, PIN and confirm. An empty name sets only the
        // name error.
        assertEquals(listOf("Enter your full name", null, null, null), tryWith("", full, "1234", "1234"))
        // A three-digit PIN that matches its confirmation sets only the PIN error.
        assertEquals(listOf(null, null, "Enter a 4-digit PIN", null), tryWith("Ali", full, "123", "123"))
        // A CNIC missing its last digit sets the CNIC error.
        assertEquals(listOf(null, "Enter your CNIC", null, null), tryWith("Ali", "35202-1234567", "1234", "1234"))
        // A valid PIN with a different confirmation sets errors on both the PIN and the confirm
        // field.
        assertEquals(listOf(null, null, "Enter a 4-digit PIN", "Confirm your PIN"), tryWith("Ali", full, "1234", "1235"))
        // Invalid input is refused on the form itself, so no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
