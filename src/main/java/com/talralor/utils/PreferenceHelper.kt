/*
 * Persists the signed-in user's profile, session tokens, server-supplied settings and cached model
 * lists in two private SharedPreferences files, and reads them back with a fixed default whenever
 * a key is absent. Scalars are stored directly, while lists are turned into JSON with Gson and
 * read back through the TypeToken subclasses in this package. storeUserData is the main writer: it
 * copies a SignInModel field by field and sets the login flag last, and several of the setters it
 * uses are private, so those keys change only through it. Every write goes through apply(), and
 * clearAllPrefs wipes only the per-user file.
 */
package com.talralor.utils

import android.app.Activity
import android.content.Context
import com.talralor.models.Bucket
import com.talralor.models.GeofenceModel
import com.talralor.models.PaymentMethod
import com.talralor.models.ReportProblemIssues
import com.talralor.models.SignInModel
import com.talralor.models.SubFence
import com.talralor.models.Zone
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.gson.Gson

/**
 * Holds no state of its own: each call looks up the named preference file afresh from the given
 * Context, so any Context of the app reaches the same stored values.
 */
object PreferenceHelper {
    /**
     * Key strings under which each value is saved; changing one leaves data already stored under
     * the old string unreachable, so existing installs would read the getter's default instead.
     */
    private const val IS_USER_LOGIN = "is_user_login"
    private const val FCM_KEY = "fcm"
    private const val PREFERRED_LANGUAGE = "preffered_language"
    private const val USER_NAME = "user_name"
    private const val PHONE_NUMBER = "phone"
    private const val COUNTRY_CODE = "country_code"
    private const val CNIC_KEY = "cnic"
    private const val USER_ID = "user_id"
    private const val USER_ACCESS_TOKEN = "userAccessToken"
    private const val USER_ACCESS_SRC = "userAccessSrc"
    private const val ACTIVE_BOOKING_ID = "active_booking_id"
    private const val ACTIVE_BOOKING_STATUS = "active_booking_status"
    private const val PAYMENT_EXPIRY_TIME = "expiryTime"
    private const val REFERRAL_AMOUNT = "referralAmount"
    private const val MIN_BALANCE = "min_balance"
    private const val REWARD_KEY = "reward"
    private const val COMPLETED_BOOKINGS = "completedBookings"
    private const val VERIFIED = "verified"
    private const val SIGN_UP_CREDIT = "signUpCredit"
    private const val SIMILAR_APPS = "similarApps"
    private const val FIRST_LOGIN = "firstLogin"
    private const val CHECK_VERSION = "checkVersion"
    private const val ACTIVE_BOOKING = "activeBookings"
    private const val IS_JAZZ_CASH_TOKEN = "isJazzCashToken"
    private const val GOOGLE_VERSION = "googleVersion"
    private const val GOOGLE_URL = "googleURL"
    private const val APPLE_VERSION = "appleVersion"
    private const val APPLE_URL = "apple_url"
    private const val MAP_REFRESH_INTERVAL = "map_refresh"
    private const val USER_LOCATION_INTERVAL = "user_location_interval"
    private const val LAST_SAVED_LOCATION_TIME = "last_saved_location_time"
    private const val PROFILE_PIC_URL = "profile_pic_url"
    private const val OTC_TOKEN = "otc_token"
    private const val OTC_TOKEN_EXPIRY = "otc_token_payment"
    private const val OTC_TOKEN_EXPIRY_STRING = "otc_token_expiry_string"
    private const val SUPPORT_PHONE_NUMBER = "support_number"
    private const val SUPPORT_EMAIL = "support_email"
    private const val AVAILABLE_PAYMENT_METHODS_KEY = "payment_methods"
    private const val KEY_IS_OPERATIONAL = "operational"
    private const val KEY_IS_PLAY_STORE_DIALOG_SHOWN = "is_rating_dlg_shown"
    private const val KEY_CNIC_STATUS = "cnic_status"
    private const val KEY_ORDER_ID = "ep_order_id"
    private const val KEY_REFERRAL_LINK = "referral_link"
    private const val UPDATE_ON_BOARDING =
        "updateOnBoarding"
    private const val KEY_IS_TUTORIAL_COMPLETED = "is_tutorial_completed"
    private const val MAX_REQUEST_TIME = "max_request_time"
    private const val MIN_REQUEST_TIME = "min_request_time"
    private const val BIKE_PROBLEMS_LIST = "bike_problems"
    private const val SUB_FENCE = "sub_fences"
    private const val ZONES_KEY = "zones"
    private const val GEO_FENCE_KEY = "geo_fences"
    private const val WALLET_BUCKETS_KEY = "buckets"

    /**
     * CONST_PREFERENCES holds only the FCM token and the tutorial flag, which clearAllPrefs leaves
     * in place; every other key in this object lives in PREFERENCES.
     */
    private const val CONST_PREFERENCES = "const_app_preferences"
    private const val PREFERENCES = "app_preferences"

    /**
     * False both before any sign-in and after clearAllPrefs, because the key is then absent and
     * the false default applies.
     */
    fun isUserLogin(context: Context): Boolean {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getBoolean(IS_USER_LOGIN, false)
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so
     * isUserLogin sees the new flag immediately in this process.
     */
    fun setUserLogin(context: Context, isUserLoggedIn: Boolean) {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(IS_USER_LOGIN, isUserLoggedIn)
        editor.apply()
    }

    /**
     * Defaults to false, so a fresh install or a cleared file treats the rating dialog as not yet
     * shown.
     */
    fun isRatingDialogShown(context: Context): Boolean {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getBoolean(KEY_IS_PLAY_STORE_DIALOG_SHOWN, false)
    }

    /**
     * Not written by storeUserData, so the flag persists across sign-ins until clearAllPrefs
     * removes it.
     */
    fun setRatingDialogShown(context: Context, isRatingDlgShown: Boolean) {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(KEY_IS_PLAY_STORE_DIALOG_SHOWN, isRatingDlgShown)
        editor.apply()
    }

    /**
     * Returns the token cached in CONST_PREFERENCES. When none is cached it starts an asynchronous
     * token request and returns at once; when called on the main thread the listener runs only
     * after the return, so that call yields the empty string, and later calls return the token the
     * listener stored.
     */
    fun getFCMToken(context: Activity): String {
        val pref = context.getSharedPreferences(
            CONST_PREFERENCES, Context.MODE_PRIVATE
        )
        // getString gives the "" default for a missing key, so the check below treats a missing
        // and an empty stored token alike.
        var firebaseToken = pref.getString(FCM_KEY, "")
        if (firebaseToken == "") {
            // Passing false asks for the current installation token without forcing a refresh.
            FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener { task: Task<InstallationTokenResult?> ->
                    if (!task.isSuccessful) {
                        // On failure nothing is stored, so the next call with an empty cache
                        // starts another request.
                        return@addOnCompleteListener
                    }
                    val token = task.result!!.token

                    firebaseToken = token
                    // Persisting the token is what lets later calls return it without another
                    // request.
                    setFCMToken(context, token)
                }
        }
        // The !! holds because a missing key yields the non-null "" default and setFCMToken only
        // stores non-null strings.
        return firebaseToken!!
    }

    /**
     * Overwrites the cached token; getFCMToken starts a request only while this value is empty.
     */
    fun setFCMToken(context: Context, fcmToken: String) {
        val pref = context.getSharedPreferences(CONST_PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(FCM_KEY, fcmToken)
        editor.apply()
    }

    /**
     * Takes the URL before the Context, unlike most setters here; storeUserData passes the sign-in
     * imageUrl.
     */
    fun setProfilePicUrl(profilePicUrl: String, context: Context) {
        val pref =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(PROFILE_PIC_URL, profilePicUrl)
        editor.apply()
    }

    /**
     * Empty string when no URL has been stored or after clearAllPrefs.
     */
    fun getProfilePicUrl(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(PROFILE_PIC_URL, "")
    }

    /**
     * Stored in PREFERENCES, so clearAllPrefs drops the choice and getPreferredLanguage falls back
     * to "ur".
     */
    fun setPreferredLanguage(language: String, activity: Activity) {
        val pref =
            activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(PREFERRED_LANGUAGE, language)
        editor.apply()
    }

    /**
     * Defaults to "ur" rather than an empty string, so a device with no saved choice still gets a
     * language code.
     */
    fun getPreferredLanguage(context: Context): String?{
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(PREFERRED_LANGUAGE, "ur")
    }

    /**
     * storeUserData passes an empty string here when the sign-in name is null.
     */
    fun setName(context: Context, userName: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(USER_NAME, userName).apply()
    }

    fun getName(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(USER_NAME, "")
    }

    /**
     * storeUserData writes this only when the response has a CNIC, so a value from an earlier
     * sign-in can remain unless clearAllPrefs ran in between.
     */
    fun setCNIC(context: Context, cnic: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(CNIC_KEY, cnic).apply()
    }

    fun getCNIC(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(CNIC_KEY, "")
    }

    /**
     * Written by storeUserData from the asserted countryCode; reads return "" until then.
     */
    fun setCountryCode(context: Context, countryCode: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(COUNTRY_CODE, countryCode).apply()
    }

    fun getCountryCode(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(COUNTRY_CODE, "")
    }

    fun setPhone(context: Context, phone: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(PHONE_NUMBER, phone).apply()
    }

    /**
     * Empty string until storeUserData stores the sign-in phone.
     */
    fun getPhone(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(PHONE_NUMBER, "")
    }

    fun setGoogleVersion(context: Context, googleVersion: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(GOOGLE_VERSION, googleVersion).apply()
    }

    /**
     * Kept as text; any comparison with the running app's version is left to the caller.
     */
    fun getGoogleVersion(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(GOOGLE_VERSION, "")
    }

    fun setGoogleUrl(context: Context, googleUrl: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(GOOGLE_URL, googleUrl).apply()
    }

    /**
     * The !! cannot fail here: a missing key gives the "" default and setGoogleUrl only stores
     * non-null strings.
     */
    fun getGoogleUrl(context: Context): String {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(GOOGLE_URL, "")!!
    }

    fun setAppleVersion(context: Context, appleVersion: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(APPLE_VERSION, appleVersion).apply()
    }

    /**
     * Like the store URL below, filled from the sign-in response and "" when absent.
     */
    fun getAppleVersion(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(APPLE_VERSION, "")
    }

    fun setAppleURL(context: Context, appleUrl: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(APPLE_URL, appleUrl).apply()
    }

    fun getAppleURL(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(APPLE_URL, "")
    }

    /**
     * Private, so only storeUserData writes the token. A null value makes putString remove the
     * key, per the SharedPreferences.Editor contract.
     */
    private fun setUserAccessToken(context: Context, accessToken: String?) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(USER_ACCESS_TOKEN, accessToken).apply()
    }

    /**
     * After a null token was written the key is gone and getString returns ""; the elvis adds a
     * second guard so the result is never null.
     */
    fun getUserAccessToken(context: Context): String {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(USER_ACCESS_TOKEN, "") ?: ""
    }

    /**
     * Same null handling as setUserAccessToken: a null source removes the key.
     */
    private fun setUserAccessSrc(context: Context, accessSrc: String?) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(USER_ACCESS_SRC, accessSrc).apply()
    }

    fun getUserAccessSrc(context: Context): String {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(USER_ACCESS_SRC, "") ?: ""
    }

    /**
     * Private; storeUserData passes 0 when the response has no userId, which a reader cannot tell
     * apart from no stored id.
     */
    private fun setUserId(context: Context, userId: Long) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(USER_ID, userId).apply()
    }

    /**
     * Returns 0 until storeUserData has stored the signed-in user's id.
     */
    fun getUserId(context: Context): Long {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getLong(USER_ID, 0)
    }

    /**
     * Filled from the sign-in tokenExpiry; 0 is read back when absent.
     */
    fun setPaymentExpiryTime(context: Context, expiryTime: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(PAYMENT_EXPIRY_TIME, expiryTime).apply()
    }

    fun getPaymentExpiryTime(context: Context): Int {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(PAYMENT_EXPIRY_TIME, 0)
    }

    /**
     * Not written by storeUserData; getActiveBookingId returns 0 when nothing was stored.
     */
    fun setActiveBookingId(context: Context, bookingId: Long) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(ACTIVE_BOOKING_ID, bookingId).apply()
    }

    fun getActiveBookingId(context: Context): Long {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getLong(ACTIVE_BOOKING_ID, 0)
    }

    fun setActiveBookingStatus(context: Context, bookingStatus: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(ACTIVE_BOOKING_STATUS, bookingStatus).apply()
    }

    /**
     * Empty string when no status has been stored.
     */
    fun getActiveBookingStatus(context: Context): String? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(ACTIVE_BOOKING_STATUS, "")
    }

    fun setReferralAmount(context: Context, referralAmount: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(REFERRAL_AMOUNT, referralAmount).apply()
    }

    /**
     * Declared Int? but getInt always returns a value, 0 when absent; the same holds for the other
     * nullable Int, Long and Boolean getters in this object.
     */
    fun getReferralAmount(context: Context): Int? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(REFERRAL_AMOUNT, 0)
    }

    fun setCompletedBookings(context: Context, completedBookings: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(COMPLETED_BOOKINGS, completedBookings).apply()
    }

    /**
     * Written from the sign-in completedBookings; 0 before sign-in or after clearAllPrefs.
     */
    fun getCompletedBookings(context: Context): Int? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(COMPLETED_BOOKINGS, 0)
    }

    fun setMinBalance(context: Context, minBalance: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(MIN_BALANCE, minBalance).apply()
    }

    /**
     * 0 when absent, so a caller comparing a balance against it before sign-in sees no minimum.
     */
    fun getMinBalance(context: Context): Int? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(MIN_BALANCE, 0)
    }

    fun setReward(context: Context, reward: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(REWARD_KEY, reward).apply()
    }

    fun getReward(context: Context): Int? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(REWARD_KEY, 0)
    }

    /**
     * storeUserData passes signInRes.verified without a null assertion, unlike the flags around
     * it.
     */
    fun setVerified(context: Context, verified: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(VERIFIED, verified).apply()
    }

    fun getVerified(context: Context): Boolean? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(VERIFIED, false)
    }

    fun setSimilarApps(context: Context, similarApps: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(SIMILAR_APPS, similarApps).apply()
    }

    fun getSimilarApps(context: Context): Boolean? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(SIMILAR_APPS, false)
    }

    fun setFirstLogin(context: Context, firstLogin: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(FIRST_LOGIN, firstLogin).apply()
    }

    /**
     * False when absent, so a cleared file reads as not a first login.
     */
    fun isFirstLogin(context: Context): Boolean? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(FIRST_LOGIN, false)
    }

    fun setCheckVersion(context: Context, checkVersion: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(CHECK_VERSION, checkVersion).apply()
    }

    /**
     * False when absent; storeUserData sets it from the sign-in checkVersion.
     */
    fun isCheckVersion(context: Context): Boolean? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(CHECK_VERSION, false)
    }

    fun setActiveBookings(context: Context, activeBookings: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(ACTIVE_BOOKING, activeBookings).apply()
    }

    /**
     * False when absent; storeUserData overwrites it from the response's activeBookings on every
     * sign-in.
     */
    fun isActiveBookings(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(ACTIVE_BOOKING, false)
    }

    /**
     * Not written by storeUserData, so the flag keeps its value across sign-ins until set again or
     * cleared; false when absent.
     */
    fun setIsJazzCashToken(context: Context, isJazzCashPayment: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(IS_JAZZ_CASH_TOKEN, isJazzCashPayment).apply()
    }

    fun isJazzCashToken(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(IS_JAZZ_CASH_TOKEN, false)
    }

    fun setSignUpCredit(context: Context, signUpCredit: Int) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(SIGN_UP_CREDIT, signUpCredit).apply()
    }

    fun getSignUpCredit(context: Context): Int? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getInt(SIGN_UP_CREDIT, 0)
    }

    /**
     * Value is stored as given, without conversion; reads return 0 before sign-in.
     */
    fun setMapRefreshInterval(context: Context, interval: Long) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(MAP_REFRESH_INTERVAL, interval).apply()
    }

    fun getMapRefreshInterval(context: Context): Long? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getLong(MAP_REFRESH_INTERVAL, 0)
    }

    /**
     * Same storage as the map interval, under its own key, filled from userLocationInterval.
     */
    fun setUserLocationInterval(context: Context, interval: Long) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(USER_LOCATION_INTERVAL, interval).apply()
    }

    fun getUserLocationInterval(context: Context): Long? {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getLong(USER_LOCATION_INTERVAL, 0)
    }

    /**
     * Not part of sign-in; 0 means no time saved yet, and clearAllPrefs resets it to that.
     */
    fun setSavedLocationTime(context: Context, savedLocationTime: Long) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(LAST_SAVED_LOCATION_TIME, savedLocationTime).apply()
    }

    fun getSavedLocationTime(context: Context): Long {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getLong(LAST_SAVED_LOCATION_TIME, 0)
    }

    /**
     * Not written by storeUserData; the token and its expiry text are set separately by callers.
     */
    fun setOTCToken(context: Context, token: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(OTC_TOKEN, token).apply()
    }

    fun getOTCToken(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(OTC_TOKEN, "")
    }

    /**
     * Kept as text under its own key; nothing here parses the expiry.
     */
    fun setOTCTokenExpiryTime(context: Context, expiryTime: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(OTC_TOKEN_EXPIRY_STRING, expiryTime).apply()
    }

    /**
     * The !! cannot fail since a missing key yields the "" default and the setter only stores
     * non-null text.
     */
    fun getOTCTokenExpiryTime(context: Context): String{
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(OTC_TOKEN_EXPIRY_STRING, "")!!
    }

    fun setSupportPhone(context: Context, supportPhone: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(SUPPORT_PHONE_NUMBER, supportPhone).apply()
    }

    fun getSupportPhone(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(SUPPORT_PHONE_NUMBER, "")
    }

    /**
     * Written from the sign-in supportEmail; the getter below returns "" when absent.
     */
    fun setSupportEmail(context: Context, supportEmail: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(SUPPORT_EMAIL, supportEmail).apply()
    }

    fun getSupportEmail(context: Context): String {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(SUPPORT_EMAIL, "")!!
    }

    fun setCNICStatus(context: Context, cnicStatus: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_CNIC_STATUS, cnicStatus).apply()
    }

    /**
     * Non-null by the same default rule; "" until storeUserData stores cnicStatus.
     */
    fun getCNICStatus(context: Context): String {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(KEY_CNIC_STATUS, "")!!
    }

    fun setIsOperational(context: Context, isOperational: Boolean) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_IS_OPERATIONAL, isOperational).apply()
    }

    /**
     * Unlike the other Boolean getters this defaults to true, so before sign-in or after
     * clearAllPrefs the service is treated as operational.
     */
    fun getIsOperational(context: Context): Boolean {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getBoolean(KEY_IS_OPERATIONAL, true)
    }

    /**
     * Filled from the sign-in referralLink; "" when absent.
     */
    fun setReferralLink(context: Context, referralLink: String) {
        val editor = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_REFERRAL_LINK, referralLink).apply()
    }

    fun getReferralLink(context: Context): String? {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return pref.getString(KEY_REFERRAL_LINK, "")
    }

    /**
     * Written to CONST_PREFERENCES, so a completed tutorial stays completed after clearAllPrefs.
     */
    fun setIsTutorialCompleted(context: Context, isCompleted: Boolean) {
        val pref = context.getSharedPreferences(CONST_PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(KEY_IS_TUTORIAL_COMPLETED, isCompleted).apply()
    }

    fun isTutorialCompleted(context: Context): Boolean {
        return context.getSharedPreferences(CONST_PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(KEY_IS_TUTORIAL_COMPLETED, false)
    }

    /**
     * Not written by storeUserData; the getter returns "" until a caller stores an id.
     */
    fun setOrderId(context: Context, orderId: String) {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(KEY_ORDER_ID, orderId).apply()
    }

    fun getOrderId(context: Context): String {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_ORDER_ID, "")!!
    }


    /**
     * Private; storeUserData stores the sign-in minRequestTime text, which the getters below
     * expect as hour and minute separated by a colon.
     */
    private fun setMinRequestTime(context: Context, time: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(MIN_REQUEST_TIME, time).apply()
    }

    /**
     * Splits on ':' and parses the first part: "09:30" gives 9. With nothing stored, the ""
     * default splits into one empty part and toInt throws NumberFormatException.
     */
    fun getMinRequestTimeHour(context: Context): Int {
        val arr = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(MIN_REQUEST_TIME, "")!!.split(":")
        return arr[0].toInt()
    }

    /**
     * Parses the second part: "09:30" gives 30, and "09:30:00" still gives 30. Text without a
     * colon yields a single part, so index 1 throws IndexOutOfBoundsException.
     */
    fun getMinRequestTimeMinute(context: Context): Int {
        val arr = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(MIN_REQUEST_TIME, "")!!
            .split(":")
        return arr[1].toInt()
    }

    /**
     * Private; stores the sign-in maxRequestTime in the same hour:minute form as the minimum.
     */
    private fun setMaxRequestTime(context: Context, time: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(MAX_REQUEST_TIME, time).apply()
    }


    /**
     * Same parsing as the minimum: "22:15" gives 22, and an empty stored value throws
     * NumberFormatException.
     */
    fun getMaxRequestTimeHour(context: Context): Int {
        val arr = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(MAX_REQUEST_TIME, "")!!.split(":")
        return arr[0].toInt()
    }

    /**
     * "22:15" gives 15; a value with no colon throws IndexOutOfBoundsException.
     */
    fun getMaxRequestTimeMinute(context: Context): Int {
        val arr = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(MAX_REQUEST_TIME, "")!!
            .split(":")
        return arr[1].toInt()
    }

    /**
     * Reads the JSON written by setZonesList; a missing or empty value returns a new empty list
     * instead of parsing.
     */
    fun getZonesList(activity: Activity): MutableList<Zone> {
        val gson = Gson()
        var zonesList: MutableList<Zone> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(ZONES_KEY, "")
        // The ZonesType subclass keeps the Zone element type, so Gson builds Zone objects rather
        // than generic maps.
        val type = ZonesType().type
        if (!json.isNullOrEmpty()) {
            // Gson's List adapter builds an ArrayList, so callers can change the result, but
            // changes are not saved until setZonesList is called again.
            zonesList = gson.fromJson(json, type)
        }

        return zonesList
    }

    /**
     * Serializes the whole list and replaces the stored JSON in one write; there is no per-item
     * update.
     */
    fun setZonesList(context: Context, zonesList: List<Zone>?) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(zonesList)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(ZONES_KEY, listNew)
        editor.apply()
    }

    /**
     * Same read path as getZonesList, using GeoFenceType for the element type; returns an empty
     * list when nothing is stored.
     */
    fun getGeoFenceList(activity: Activity): MutableList<GeofenceModel> {
        val gson = Gson()
        var geoFences: MutableList<GeofenceModel> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(GEO_FENCE_KEY, "")
        val type = GeoFenceType().type
        if (!json.isNullOrEmpty()) {
            geoFences = gson.fromJson(json, type)
        }

        return geoFences
    }

    /**
     * Private, so geofences change only through storeUserData, which replaces the whole stored
     * list.
     */
    private fun setGeoFenceList(context: Context, geoFences: List<GeofenceModel>) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(geoFences)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(GEO_FENCE_KEY, listNew)
        editor.apply()
    }

    /**
     * Returns an empty list before any issue list is stored, since storeUserData skips this key
     * when the response has none.
     */
    fun getBikeProblemsList(activity: Activity): MutableList<ReportProblemIssues> {
        val gson = Gson()
        var bikeProblems: MutableList<ReportProblemIssues> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(BIKE_PROBLEMS_LIST, "")
        val type = BikeProblemsType().type
        if (!json.isNullOrEmpty()) {
            bikeProblems = gson.fromJson(json, type)
        }

        return bikeProblems
    }

    /**
     * Replaces the stored JSON in one write; storeUserData calls it only when issues is present.
     */
    fun setBikeProblemsList(context: Context, bikeProblems: List<ReportProblemIssues>?) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(bikeProblems)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(BIKE_PROBLEMS_LIST, listNew)
        editor.apply()
    }

    /**
     * Empty list when storeUserData has never received subFences; SubFenceType supplies the
     * element type to Gson.
     */
    fun getSubFence(activity: Activity): MutableList<SubFence> {
        val gson = Gson()
        var subFences: MutableList<SubFence> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(SUB_FENCE, "")
        val type = SubFenceType().type
        if (!json.isNullOrEmpty()) {
            subFences = gson.fromJson(json, type)
        }

        return subFences
    }

    /**
     * Private; called only from storeUserData when subFences is non-null.
     */
    private fun setSubFence(context: Context, subFences: List<SubFence>?) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(subFences)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(SUB_FENCE, listNew)
        editor.apply()
    }

    /**
     * Reads the JSON stored by setBucket, or an empty list when absent.
     */
    fun getBucket(activity: Activity): MutableList<Bucket> {
        val gson = Gson()
        var buckets: MutableList<Bucket> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(WALLET_BUCKETS_KEY, "")
        val type = BucketType().type
        if (!json.isNullOrEmpty()) {
            buckets = gson.fromJson(json, type)
        }

        return buckets
    }

    /**
     * Replaces the whole stored JSON list under the buckets key.
     */
    fun setBucket(context: Context, topUpBuckets: List<Bucket>?) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(topUpBuckets)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(WALLET_BUCKETS_KEY, listNew)
        editor.apply()
    }

    /**
     * Empty list until sign-in stores the methods; AvailablePaymentMethodsType gives Gson the
     * element type.
     */
    fun getAvailablePaymentMethods(activity: Activity): MutableList<PaymentMethod> {
        val gson = Gson()
        var list: MutableList<PaymentMethod> = ArrayList()
        val preferences = activity.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val json = preferences.getString(AVAILABLE_PAYMENT_METHODS_KEY, "")
        val type = AvailablePaymentMethodsType().type
        if (!json.isNullOrEmpty()) {
            list = gson.fromJson(json, type)
        }

        return list
    }

    /**
     * Serializes the list and replaces any previously stored methods in one write.
     */
    fun setAvailablePaymentMethods(context: Context, paymentMethods: List<PaymentMethod>?) {
        val gson = Gson()

        //Set the values
        val listNew = gson.toJson(paymentMethods)
        val preferences = context.getSharedPreferences(
            PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(AVAILABLE_PAYMENT_METHODS_KEY, listNew)
        editor.apply()
    }

    /**
     * Writes the whole sign-in state. Each !! throws NullPointerException on a missing field; the
     * login flag is set last, so a throw partway through leaves the user signed out.
     */
    fun storeUserData(context: Context, signInRes: SignInModel?) {
        // Each setter applies on its own, so fields written before a throw keep their new values
        // while later keys keep whatever they held before; a null name is stored as "".
        setName(context, signInRes!!.name?:"")
        setUserAccessToken(context, signInRes.token)
        setUserAccessSrc(context, signInRes.src)
        // A missing userId is stored as 0, the same value getUserId returns when nothing is
        // stored.
        setUserId(context, signInRes.userId ?: 0)
        // Optional fields (cnic here, issues and subFences below) are skipped when null rather
        // than cleared, so an older stored value for them survives this call.
        signInRes.cnic?.let { setCNIC(context, it) }
        setCountryCode(context, signInRes.countryCode!!)
        setPhone(context, signInRes.phone!!)
        setSignUpCredit(context, signInRes.signUpCredit!!)
        setSimilarApps(context, signInRes.similarApps!!)
        setFirstLogin(context, signInRes.firstLogin!!)
        setVerified(context, signInRes.verified)
        setCheckVersion(context, signInRes.checkVersion!!)
        setProfilePicUrl(
            signInRes.imageUrl!!,
            context
        )
        setGoogleVersion(context, signInRes.googleVersion!!)
        setGoogleUrl(context, signInRes.googleUrl!!)
        setAppleVersion(context, signInRes.appleVersion!!)
        setAppleURL(context, signInRes.appleUrl!!)
        setReferralAmount(context, signInRes.referralAmount!!)
        setCompletedBookings(context, signInRes.completedBookings!!)
        setActiveBookings(context, signInRes.activeBookings!!)
        // Stored as JSON; getZonesList turns it back into a list later.
        setZonesList(context, signInRes.zones!!)
        setReward(context, signInRes.reward!!)
        setMapRefreshInterval(context, signInRes.mapRefresh!!)
        setUserLocationInterval(context, signInRes.userLocationInterval!!)
        setGeoFenceList(context, signInRes.geofences!!)
        signInRes.issues?.let { setBikeProblemsList(context, it) }
        signInRes.subFences?.let { setSubFence(context, it) }
        setBucket(context, signInRes.buckets!!)
        setSupportPhone(context, signInRes.supportNumber!!)
        setSupportEmail(context, signInRes.supportEmail!!)
        setAvailablePaymentMethods(context, signInRes.paymentMethods!!)
        setMinBalance(context, signInRes.minBalance!!)
        setIsOperational(context, signInRes.operational!!)
        setCNICStatus(context, signInRes.cnicStatus!!)
        setReferralLink(context, signInRes.referralLink!!)
        setPaymentExpiryTime(context, signInRes.tokenExpiry!!)
        // These two strings must be in hour:minute form for the request-time getters to parse
        // them.
        setMinRequestTime(context, signInRes.minRequestTime!!)
        setMaxRequestTime(context, signInRes.maxRequestTime!!)
        setUserLogin(context, true)


        // Crashlytics custom keys tag later crash reports with the user's name, phone and CNIC;
        // name and CNIC are attached only when present.
        signInRes.name?.let { FirebaseCrashlytics.getInstance().setCustomKey("UserName", it) }
        FirebaseCrashlytics.getInstance().setCustomKey("Phone", signInRes.phone!!)
        signInRes.cnic?.let { FirebaseCrashlytics.getInstance().setCustomKey("CNIC", it) }
    }

    /**
     * Removes every key in PREFERENCES, including the login flag, tokens and cached lists, so
     * getters return their defaults, such as true from getIsOperational and "ur" from
     * getPreferredLanguage; CONST_PREFERENCES is untouched, so the FCM token and tutorial flag
     * remain.
     */
    fun clearAllPrefs(context: Context) {
        val pref = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        pref.edit().clear().apply()
    }
}
