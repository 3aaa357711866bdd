/*
 * Runs the startup sequence: when online it downloads labels and error texts into the local Room
 * database, then after a one-second delay routes the user to SplashActivity, PhoneNumberActivity,
 * BookingSummaryActivity or MainActivity based on login, verification, notification extras and a
 * version check. Each network step is an enqueued Retrofit call whose callback starts the next
 * one, so the order is getAppStrings, moveToHome, getUserInfo, checkNotification and, for some
 * notifications, getBookingData. The activity is itself the listener for the no-internet and
 * force-update dialogs; request code 1120 resumes at getAppStrings and 1121 at getUserInfo.
 * Offline starts with stored labels skip the download.
 */
package com.talralor.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.talralor.databinding.ActivitySplashBinding
import com.talralor.db.AppDatabase
import com.talralor.models.AppStringsModel
import com.talralor.models.BookingDataModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.SignInModel
import com.talralor.models.UserInfoRequest
import com.talralor.network.APIInterface
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LaunchActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener,
    DialogHelper.NoInternetDlgDualListener,
    DialogHelper.ForceUpdateDialogListener {

    /**
     * Assigned in onCreate before any other method touches it, since reading a lateinit property
     * earlier throws; its progress view is shown while each network call runs.
     */
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Online: refresh strings first. Offline: continue only if labels were stored on an
        // earlier run, otherwise show a retryable dialog with code 1120, which onRetryClicked maps
        // back to getAppStrings.
        if (UtilHelper.isInternetAvailable(this)) {
            getAppStrings()
        } else {
            if (!ViewLabelingHelper.isDataAvailabel(this)) {
                DialogHelper.showNoInternetErrorWithCancelDialog(this, this, 1120)
            } else {
                moveToHome()
            }
        }
    }

    private fun moveToHome() {
        // Posted to the main looper with a 1000 ms delay, so the splash stays on screen for at
        // least one second before routing.
        Handler(Looper.getMainLooper()).postDelayed({
            // A logged-out user goes to SplashActivity; a logged-in one needs a connection for
            // getUserInfo, otherwise dialog code 1121 makes onRetryClicked call getUserInfo again.
            if (!PreferenceHelper.isUserLogin(this)) {
                ActivityHelper.startActivityWithNoHistory(this, SplashActivity::class.java)
            } else {
                if (UtilHelper.isInternetAvailable(this)) {
                    getUserInfo()
                } else {
                    DialogHelper.showNoInternetErrorWithCancelDialog(this, this, 1121)
                }
            }
        }, 1000)
    }

    /**
     * Refreshes the logged-in user's profile, sending the stored push token, access token and
     * access source.
     */
    private fun getUserInfo() {
        binding.progress.visibility = View.VISIBLE
        val apiInterface = WsProxyRetrofit.getApiInterface()
        val request = UserInfoRequest(
            PreferenceHelper.getFCMToken(this),
            PreferenceHelper.getUserAccessToken(this),
            PreferenceHelper.getUserAccessSrc(this)
        )
        apiInterface.getUserInfo(request).enqueue(object : Callback<SignInModel?> {
            override fun onResponse(call: Call<SignInModel?>, response: Response<SignInModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    val info = response.body()!!
                    // Success with an unverified account opens PhoneNumberActivity with the
                    // returned token and source; a verified account is stored first, so
                    // checkNotification runs with the fresh user data saved.
                    if (info.status == ResultStatus.Success) {
                        if (!info.verified) {
                            val intent = PhoneNumberActivity.createIntent(
                                this@LaunchActivity,
                                info.token,
                                info.src,
                                "FB_VERIFICATION"
                            )
                            ActivityHelper.startActivityWithNoHistory(this@LaunchActivity, intent)
                        } else {
                            PreferenceHelper.storeUserData(this@LaunchActivity, response.body()!!)
                            checkNotification()
                        }

                    } else {
                        // DisplayAPIMsg shows the server's code in the dialog and finishes the
                        // activity on continue; any other failure status shows only the generic
                        // "-1" dialog. Both log the code to Crashlytics.
                        if (info.display == ErrorMessageType.DisplayAPIMsg) {
                            FirebaseCrashlytics.getInstance().log(info.code)
                            DialogHelper.showAPIErrorDialog(this@LaunchActivity, info.code,
                                object :
                                    DialogHelper.ApiMessageDialogListener {
                                    override fun onContinue() {
                                        finish()
                                    }

                                })
                        } else {
                            FirebaseCrashlytics.getInstance().log(info.code)
                            DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                        }
                    }
                } else {
                    // HTTP error or empty body: hide the progress and show the generic dialog.
                    binding.progress.visibility = View.GONE
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }
            }

            override fun onFailure(call: Call<SignInModel?>, t: Throwable) {
                t.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(t)

                // A message containing "Unable to resolve" is treated as a lost connection; every
                // other failure, one with no message too, gets the generic error dialog.
                if (t.message.orEmpty().contains("Unable to resolve", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorWithCancelDialog(
                        this@LaunchActivity,
                        object : DialogHelper.NoInternetDlgDualListener {
                            // Retry restarts the whole sequence at getAppStrings, so labels are
                            // downloaded again before moveToHome reaches getUserInfo.
                            override fun onRetryClicked(requestCode: Int) {
                                getAppStrings()
                            }

                            override fun onCancelClicked() {
                                finish()
                            }

                        }, 1220
                    )
                } else {
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }
                binding.progress.visibility = View.GONE
            }
        })
    }

    /**
     * Routes a verified user, giving a notification payload in the launch intent's extras priority
     * over the version check.
     */
    private fun checkNotification() {
        if (intent.extras != null && intent.extras!!.containsKey("type")) {
            val notificationType = intent.extras!!.getString("type")
            // Only "cancelled" and "ended" open a booking summary; Bundle.getLong returns 0 when
            // booking_id is absent, so 0 is then requested. Any other type goes straight to
            // MainActivity.
            if (notificationType == "cancelled" || notificationType == "ended") {
                val bookingID = intent.extras!!.getLong("booking_id")
                getBookingData(bookingID)
            } else {
                ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                    this, MainActivity::class.java
                )
            }
        } else {
            // With version checking on, MainActivity opens only when the stored store version
            // equals the literal below ignoring case, so "1.3.7" passes and any other value shows
            // the force-update dialog handled by onContinue and onCancelled.
            if (PreferenceHelper.isCheckVersion(this)!!) {
                if (PreferenceHelper.getGoogleVersion(this).equals("1.3.7", ignoreCase = true)) {
                    ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                        this, MainActivity::class.java
                    )
                } else {
                    DialogHelper.showForceUpdateDialog(this, this)
                }
            } else {
                ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                    this, MainActivity::class.java
                )
            }
        }
    }

    /**
     * Loads a cancelled or ended booking by id, sent as a string, and opens BookingSummaryActivity
     * with it.
     */
    private fun getBookingData(bookingId: Long) {
        binding.progress.visibility = View.VISIBLE
        val apiInterface = WsProxyRetrofit.getApiInterface()
        apiInterface.getBookingInfo(bookingId.toString()).enqueue(object :
            Callback<BookingDataModel?> {
            override fun onResponse(
                call: Call<BookingDataModel?>,
                response: Response<BookingDataModel?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val bookingData = response.body()!!
                    // The model travels as the "BookingData" extra with isActiveBooking false; a
                    // non-success status falls back to MainActivity with no error dialog.
                    if (bookingData.status == ResultStatus.Success) {
                        val intent = Intent(
                            this@LaunchActivity,
                            BookingSummaryActivity::class.java
                        )
                        intent.putExtra("BookingData", bookingData)
                        intent.putExtra("isActiveBooking", false)
                        ActivityHelper.startActivityWithNoHistory(this@LaunchActivity, intent)
                    } else {
                        ActivityHelper.startActivityWithNoHistoryWithoutAnim(
                            this@LaunchActivity,
                            MainActivity::class.java
                        )
                    }
                } else {
                    binding.progress.visibility = View.GONE
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BookingDataModel?>, t: Throwable) {
                t.printStackTrace()
                binding.progress.visibility = View.GONE
                FirebaseCrashlytics.getInstance().recordException(t)

                if (t.message.orEmpty().contains("Unable to resolve", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorWithCancelDialog(
                        this@LaunchActivity,
                        object : DialogHelper.NoInternetDlgDualListener {
                            // As in getUserInfo, retry goes back to getAppStrings, not to this
                            // booking request.
                            override fun onRetryClicked(requestCode: Int) {
                                getAppStrings()
                            }

                            override fun onCancelClicked() {
                                finish()
                            }

                        }, 1220
                    )
                } else {
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }
            }

        })
    }

    /**
     * Downloads all labels and error texts and replaces the local copies; it is the entry point
     * for online starts and for retries after network failures.
     */
    fun getAppStrings() {
        binding.progress.visibility = View.VISIBLE
        var apiInterface: APIInterface? = null
        // The API interface is built from the shared client here, not through getApiInterface as
        // in the other calls.
        if (WsProxyRetrofit.getClient() != null) {
            apiInterface = WsProxyRetrofit.getClient()!!.create(APIInterface::class.java)
        }

        val labelsResponseCall = apiInterface!!.getLabelsAndErrors()
        labelsResponseCall.enqueue(object : Callback<AppStringsModel> {
            override fun onResponse(
                call: Call<AppStringsModel>,
                response: Response<AppStringsModel>
            ) {
                if (response.isSuccessful && response.body() != null) {

                    // Retrofit delivers this callback on the main thread, and Room throws on
                    // main-thread queries unless allowMainThreadQueries is set. Both tables are
                    // cleared before inserting, so the stored set matches the latest response; the
                    // database is closed straight after.
                    val db = Room.databaseBuilder(
                        applicationContext, AppDatabase::class.java, "ezbike_data"
                    ).allowMainThreadQueries().build()
                    db.labelsDao().deleteAll()
                    db.errorsDao().deleteAll()
                    db.labelsDao().insertAllLabels(response.body()!!.labelsList)
                    db.errorsDao().insertAllErrors(response.body()!!.errorsList)
                    db.close()

                    binding.progress.visibility = View.GONE
                    // Routing begins only once the stored strings have been replaced.
                    moveToHome()
                } else {
                    // An unsuccessful HTTP response logs its status message and shows the generic
                    // dialog.
                    FirebaseCrashlytics.getInstance().log(response.message())
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }
            }

            override fun onFailure(call: Call<AppStringsModel>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)

                if (t.message.orEmpty().contains("Unable to resolve", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorWithCancelDialog(
                        this@LaunchActivity,
                        object : DialogHelper.NoInternetDlgDualListener {
                            override fun onRetryClicked(requestCode: Int) {
                                getAppStrings()
                            }

                            override fun onCancelClicked() {
                                finish()
                            }

                        }, 1220
                    )
                } else {
                    DialogHelper.showAPIErrorDialog(this@LaunchActivity, "-1")
                }

                t.printStackTrace()
                binding.progress.visibility = View.GONE
            }
        })
    }

    /**
     * Handles retries from dialogs that use this activity as listener. It re-checks the
     * connection: still offline shows the same dialog with the same code again; online, 1120
     * resumes at getAppStrings, 1121 at getUserInfo, and any other code does nothing.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) {
            when (requestCode) {
                1120 -> {
                    getAppStrings()
                }
                1121 -> {
                    getUserInfo()
                }
            }
        } else {
            DialogHelper.showNoInternetErrorWithCancelDialog(this, this, requestCode)
        }
    }

    /**
     * Cancelling a no-internet dialog closes the launch screen.
     */
    override fun onCancelClicked() {
        finish()
    }

    /**
     * Force-update dialog: continue opens the store page, cancel closes the activity.
     */
    override fun onContinue() {
        openUrl()
    }

    override fun onCancelled() {
        finish()
    }

    private fun openUrl() {
        val url = "https://play.google.com/store/apps/details?id=com.talralor"
        var webUrl = Uri.parse(url)

        if (!url.startsWith("https://")) {
            webUrl = Uri.parse("https://$url")
        }

        // resolveActivity checks that some installed app can handle the view intent; if none can,
        // nothing is started.
        val intent = Intent(Intent.ACTION_VIEW, webUrl)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
