/*
 * Shows the riding rules for a booking and, when the user agrees, checks camera permission, opens
 * a QR scanner, compares the scanned bike id with the booked one and asks the server to unlock
 * that bike. The booking is read in onCreate from the "bookingDate" extra, and both launcher
 * callbacks rely on it being set by then. Any permission outcome leads back into
 * checkCameraPermissions, either through a retry dialog or through the settings screen. unlockBike
 * runs the agree button's loading animation, and on success it updates the booking and hands it to
 * ActiveBookingActivity. Every other outcome ends in a toast or an error dialog.
 */
package com.talralor.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.talralor.R
import com.talralor.models.BookingDataModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.UnlockBikeModel
import com.talralor.models.UnlockBikeRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.FireBaseEventHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_terms_and_conditions_unlock.*
import permission.auron.com.permissionhelper.PermissionResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the no-internet dialog listener so the dialog's retry button comes back through
 * onRetryClicked.
 */
class TermsAndConditionsUnlock : BaseActivity(), DialogHelper.NoInternetDlgListener {

    /**
     * Holds a placeholder until onCreate replaces it with the booking from the intent; unlockBike
     * changes its fields after a successful unlock.
     */
    var bookingDataModel: BookingDataModel = BookingDataModel.default()

    /**
     * Request code given to the no-internet dialog; onRetryClicked acts only on this code, so any
     * other code does nothing.
     */
    private val retryUnlockBikeCode = 1251

    /**
     * Both launchers are registered while the activity is being constructed, because
     * registerForActivityResult has to run before the activity reaches STARTED. Coming back from
     * the app settings screen, which always answers RESULT_CANCELED, re-runs the camera check.
     */
    var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        checkCameraPermissions()
    }
    /**
     * Handles the scanner's answer. A non-OK result, a missing "qrResult" extra and a bike id that
     * does not match all show the same "025" error toast. An OK result with null data skips the
     * apply block and shows nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            intent?.apply {
                if (this.hasExtra("qrResult")) {
                    // The scanned code carries the bike id after the "?"
                    val bikeId = this.getStringExtra("qrResult")!!.split("?").getOrNull(1)
                    // The comparison is done on strings, so the scanned text must equal the id's
                    // toString exactly; for example, "042" does not match 42.
                    if (bikeId == bookingDataModel.bikeId.toString()){
                        // The unlock request goes out only when a connection is available.
                        // Otherwise the retry dialog carries retryUnlockBikeCode so the unlock can
                        // be tried again later.
                        if (UtilHelper.isInternetAvailable(this@TermsAndConditionsUnlock))
                            unlockBike()
                        else
                            DialogHelper.showNoInternetErrorDialog(this@TermsAndConditionsUnlock, this@TermsAndConditionsUnlock, retryUnlockBikeCode)
                    }else{
                        Toast.makeText(this@TermsAndConditionsUnlock, ViewLabelingHelper.getErrorByCode(this@TermsAndConditionsUnlock, "025"), Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this@TermsAndConditionsUnlock, ViewLabelingHelper.getErrorByCode(this@TermsAndConditionsUnlock, "025"), Toast.LENGTH_LONG).show()
                }

            }
        }else{
            Toast.makeText(this@TermsAndConditionsUnlock, ViewLabelingHelper.getErrorByCode(this@TermsAndConditionsUnlock, "025"), Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions_unlock)
        setAppLabels()
        // Precondition: the starting activity must put a BookingDataModel under "bookingDate",
        // because the cast has no fallback.
        bookingDataModel = intent.getSerializableExtra("bookingDate") as BookingDataModel

        // Agreeing starts the permission check, which leads to the scanner and then to the unlock.
        agree_button.setOnClickListener {
            checkCameraPermissions()
        }

        close_btn.setOnClickListener {
            finish()
        }
    }

    /**
     * Back does the same thing as the close button and finishes the screen without a result.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    /**
     * Each listed view, including the agree button, gets its text from ViewLabelingHelper.
     */
    private fun setAppLabels(){
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.activity_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_one_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_two_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_three_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_four_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_five_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_six_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_seven_title))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.rule_eight_title))
        ViewLabelingHelper.setLabel(this, agree_button)
    }

    /**
     * If the permission is already granted, the scanner opens at once. Otherwise
     * askCompactPermissions reports one of three outcomes, and each outcome either opens the
     * scanner or shows a dialog that leads back here.
     */
    private fun checkCameraPermissions(){
        if (ActivityCompat.checkSelfPermission(
                this@TermsAndConditionsUnlock,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED){
            val intent = Intent(this@TermsAndConditionsUnlock, ScanningActivityMLKit::class.java)
            resultLauncher.launch(intent)
        }else{
            askCompactPermissions(arrayOf(Manifest.permission.CAMERA), object : PermissionResult {
                override fun permissionGranted() {
                    val intent = Intent(this@TermsAndConditionsUnlock, ScanningActivityMLKit::class.java)
                    resultLauncher.launch(intent)
                }

                override fun permissionDenied() {
                    val builder = AlertDialog.Builder(this@TermsAndConditionsUnlock)
                    builder.setTitle("Permissions Required!")
                    builder.setMessage("This application requires permissions to Camera. Please click \"Allow\" in next Dialog to continue using application")
                    // Pressing OK calls this method again, so the system permission prompt is
                    // shown again.
                    builder.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, which ->  checkCameraPermissions()})
                    builder.create().show()
                }

                // When the user has denied the permission for good, the prompt can no longer show,
                // so the user is sent to the app's settings page.
                override fun permissionForeverDenied() {
                    val builder = AlertDialog.Builder(this@TermsAndConditionsUnlock)
                    builder.setTitle("Permissions Required!")
                    builder.setMessage("This application requires permissions to Camera. Please go to Settings > permissions > Change switch of Camera to checked to continue.")
                    builder.setPositiveButton("Go To Settings!", DialogInterface.OnClickListener{ dialogInterface, i ->
                        // Go to Settings.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                "package",
                                this@TermsAndConditionsUnlock.packageName,
                                null
                            )
                        )
                        // Launching through settingsLauncher means returning from settings checks
                        // the permission again instead of leaving the user stuck.
                        settingsLauncher.launch(intent)
                    })
                    builder.create().show()
                }
            })
        }
    }

    /**
     * If the device is still offline, the same dialog is shown again with the same code, so
     * retries repeat until a connection exists or the dialog is dismissed.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this@TermsAndConditionsUnlock)) {
            if (requestCode == retryUnlockBikeCode){
                unlockBike()
            }
        } else {
            DialogHelper.showNoInternetErrorDialog(this@TermsAndConditionsUnlock, this, retryUnlockBikeCode)
        }
    }

    /**
     * Sends the booking id with the current time in epoch milliseconds. The call is enqueued, so
     * the result arrives later in one of the two callbacks. startAnimation keeps the button
     * loading until one of those callbacks reverts it.
     */
    private fun unlockBike(){
        agree_button.startAnimation()
        WsProxyRetrofit.getApiInterface().unlockBike(
            UnlockBikeRequest(
                bookingDataModel.bookingId,
                Calendar.getInstance().timeInMillis
            )
        ).enqueue(object:
            Callback<UnlockBikeModel> {
            override fun onResponse(
                call: Call<UnlockBikeModel>,
                response: Response<UnlockBikeModel>
            ) {
                // The request counts as answered only with an HTTP success and a non-null body.
                // Even then, the body's status can still report a failure.
                if (response.isSuccessful && response.body() != null){
                    agree_button.revertAnimation {
                        agree_button.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    val unlockBikeModel = response.body()!!
                    if (unlockBikeModel.status == ResultStatus.Success){
                        // The start-ride event is logged only for a ride that started.
                        FireBaseEventHelper.logStartRideEvent(this@TermsAndConditionsUnlock)
                        // The booking is marked "Active" and its battery and range values are
                        // copied from the response before it is passed to the active-booking
                        // screen under the same "bookingDate" key.
                        bookingDataModel.bookingStatus = "Active"
                        bookingDataModel.batteryLevel = unlockBikeModel.batteryLevel
                        bookingDataModel.minRange = unlockBikeModel.minRange
                        bookingDataModel.maxRange = unlockBikeModel.maxRange
                        val intent = Intent(this@TermsAndConditionsUnlock, ActiveBookingActivity::class.java)
                        intent.putExtra("bookingDate", bookingDataModel)
                        ActivityHelper.startActivityWithNoHistory(this@TermsAndConditionsUnlock, intent)
                    }else{
                        // The server's own code is shown only when the response asks for its
                        // message to be displayed. Every other failure uses the generic "-1".
                        if (unlockBikeModel.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@TermsAndConditionsUnlock, unlockBikeModel.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@TermsAndConditionsUnlock, "-1")
                    }
                } else {
                    // An HTTP error or an empty body restores the button and shows the generic
                    // "-1" error.
                    agree_button.revertAnimation {
                        agree_button.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@TermsAndConditionsUnlock, "-1")
                }
            }

            // Runs on a network failure or an unreadable response. It restores the same drawable
            // as onResponse, then shows the generic "-1" error.
            override fun onFailure(call: Call<UnlockBikeModel>, t: Throwable) {
                agree_button.revertAnimation {
                    agree_button.background = ContextCompat.getDrawable(this@TermsAndConditionsUnlock, R.drawable.round_corner_button)
                }
                DialogHelper.showAPIErrorDialog(this@TermsAndConditionsUnlock, "-1")
            }
        })
    }
}
