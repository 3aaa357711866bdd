/*
 * Shows a reserved bike on a map with its fares and a live expiry countdown, and lets the rider
 * cancel the booking or go on toward unlocking it. The booking arrives as a serialized
 * BookingDataModel extra. setAppLabels fills the views from it, and onMapReady and setUpMap place
 * the bike marker once location permission is held. A java.util.Timer started in onResume polls
 * getBikeInfo every 10 seconds until onPause cancels it. Cancel, PIN verification and unlock each
 * send one Retrofit request and leave for the next screen on success; offline attempts go through
 * the no-internet dialog, whose retry code comes back through onRetryClicked.
 */
package com.talralor.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.talralor.R
import com.talralor.events.BookingEvent
import com.talralor.models.BaseResponseModel
import com.talralor.models.BikeInfoModel
import com.talralor.models.BookingDataModel
import com.talralor.models.CancelBookingModel
import com.talralor.models.CancelBookingRequest
import com.talralor.models.ErrorMessageType
import com.talralor.models.GetBikeInfoRequest
import com.talralor.models.ResultStatus
import com.talralor.models.SaveBikeRequest
import com.talralor.models.UnlockBikeModel
import com.talralor.models.UnlockBikeRequest
import com.talralor.models.VerifyUserPinRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.FireBaseEventHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_booking.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.auron.com.permissionhelper.PermissionResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the map fragment's ready callback and as the listener for both DialogHelper dialogs, so
 * no-internet retries arrive in onRetryClicked and the entered PIN arrives in onVerifyClick.
 */
class BookingActivity : BaseActivity(), OnMapReadyCallback , DialogHelper.NoInternetDlgListener, DialogHelper.VerifyPinListener{
    private var mMap: GoogleMap? = null
    private var mapView: View? = null
    /**
     * Updated by the my-location listener set in setUpMap each time the map reports a position;
     * stays null until the first fix.
     */
    private var userLocation : LatLng? = null
    private var bookingData = SaveBikeRequest()
    /**
     * Keeps the 10-second poll from overlapping: it is set before getBikeInfo is sent and cleared
     * in every response and failure branch, so a tick that fires while a request is still pending
     * is skipped rather than sending a second one.
     */
    private var isPrevBikeRefreshInProgress = false
    /**
     * Set in onCreate from an intent extra and replaced wholesale by getActiveBookingData; every
     * label, request and map marker reads its ids, rates and coordinates from here.
     */
    private lateinit var bookingDataModel : BookingDataModel
    /**
     * Holds the PIN from the dialog so that a retry after a connectivity failure can resend it
     * without asking again; empty until the first onVerifyClick.
     */
    private var mUserPin = ""
    /**
     * Replaced in onResume because a java.util.Timer that has been cancelled cannot schedule new
     * tasks; onPause and the successful cancel and unlock paths cancel it.
     */
    private var timer: Timer = Timer()
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; each value only has
     * to differ from the other codes in this class.
     */
    private val requestPermissionSettings = 1150
    private val requestCameraPermissionSettings = 1350
    /**
     * Retry codes handed to the no-internet dialog, which passes the same value back to
     * onRetryClicked to choose which request to resend.
     */
    private val retryCancelBookingCode =1250
    private val retryUnlockBikeCode =1251
    private val retryVerifyUserPin =1252
    private val qrCodeRequest = 1254
    companion object {
        /**
         * Puts the model under the "bookingDataModel" key, the second of the two keys onCreate
         * checks.
         */
        fun createIntent(context: Context,bookingDataModel: BookingDataModel) : Intent{
            return  Intent(context,BookingActivity::class.java)
                .putExtra("bookingDataModel", bookingDataModel as Serializable)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Urdu users get a separate layout; the code below uses the same view ids whichever layout
        // is loaded.
        if(PreferenceHelper.getPreferredLanguage(this).equals("ur", ignoreCase = true)) {
            setContentView(R.layout.activity_booking_urdu)
        }else{
            setContentView(R.layout.activity_booking)
        }

        // The "bookingDetails" key is checked first and wins when both are present. One of the two
        // keys must be present, because bookingDataModel is lateinit and setAppLabels reads it
        // right away.
        if(intent.hasExtra("bookingDetails")) {
            bookingDataModel =
                intent.getSerializableExtra("bookingDetails") as BookingDataModel

        }else if (intent.hasExtra("bookingDataModel")) {
            // On API 33 and later the typed getSerializableExtra is used, and a null result falls
            // back to BookingDataModel.default(); older versions use the untyped call with a cast.
            bookingDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("bookingDataModel", BookingDataModel::class.java)
                    ?: BookingDataModel.default()
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("bookingDataModel") as BookingDataModel
            }
        }
        // Must run after bookingDataModel is set, since it formats the fares, starts the countdown
        // from the expiry and attaches the promo-code handler.
        setAppLabels()
        val mapFragment: SupportMapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment

        // The map arrives later through onMapReady; until then mMap stays null and the map drawing
        // in setAppLabels and getBikeInfo is skipped.
        mapFragment.getMapAsync(this)

        // Get the view containing the Map
        mapView = mapFragment.view
        // Routes to onBackPressed, which this class overrides with an empty body; the icon is also
        // hidden on the next line.
        back_icon.setOnClickListener {
            onBackPressed()
        }

        back_icon.visibility = View.GONE
        // Shows the waiting-minutes notice only for a positive count. Label tag "105" carries a
        // "#min#" placeholder, so minutes 7 yields a message with "7" in its place; null or 0
        // shows nothing.
        if(bookingDataModel.minutes!= null && bookingDataModel.minutes!! > 0) {
            DialogHelper.showMessageDialog(
                this,
                ViewLabelingHelper.getLabelByTag(this, "105").replace(
                        "#min#",
                        bookingDataModel.minutes.toString()
                    ),
                object :DialogHelper.ApiMessageDialogListener{
                    // The dialog requires a listener, but dismissing it needs no action here.
                    override fun onContinue() {
                        // not any implementation
                    }

                }
            )
        }
        // Unlocking starts with the PIN dialog; the entered PIN comes back through onVerifyClick.
        unlock_bike.setOnClickListener {
            DialogHelper.showPinVerificationDialog(this, this)
        }
        cancel_booking.setOnClickListener {
            // Connectivity is checked before sending; when offline, the dialog carries
            // retryCancelBookingCode so that onRetryClicked can resend the cancel.
            if(UtilHelper.isInternetAvailable(this)) {
                cancelBookingRequest()
            }else{
                DialogHelper.showNoInternetErrorDialog(this, this, retryCancelBookingCode)
            }
        }
    }

    private fun startRefreshThread() {
        try {
            // Fires at once and then every 10000 ms on the timer's own background thread;
            // getBikeInfo only enqueues the Retrofit call, so each tick returns quickly.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Skips a tick while the previous request is outstanding. For example, if a
                    // response takes 14 s, the tick at 10 s does nothing and the next request
                    // leaves at 20 s.
                    if(!isPrevBikeRefreshInProgress) {
                        isPrevBikeRefreshInProgress = true
                        getBikeInfo()
                    }
                }
            }, 0, 10000)
        } catch (e: Exception) {
            // scheduleAtFixedRate throws IllegalStateException on a cancelled timer; that and any
            // other exception is only logged, and the screen then runs without polling.
            Log.e("Error", e.message!!.toString())
        }
    }

    /**
     * Fetches the bike's current state. On success it copies a non-null minutes value into the
     * booking and, once the map is ready, adds a marker at the reported coordinates and recentres
     * the camera there.
     */
    private fun getBikeInfo() {
        // A null bikeId is sent as 0.
        val bikeResultCall = WsProxyRetrofit.getApiInterface().getBikeInfo(GetBikeInfoRequest(bookingDataModel.bikeId?:0))
        bikeResultCall.enqueue(object : Callback<BikeInfoModel?> {
            override fun onResponse(
                call: Call<BikeInfoModel?>,
                response: Response<BikeInfoModel?>
            ) {

                // The in-progress flag is cleared on every path (success, non-success status,
                // unsuccessful HTTP code and onFailure), so the next timer tick can send again.
                if (response.isSuccessful && response.body() != null) {
                    val getBikeInfoResponse: BikeInfoModel = response.body() as BikeInfoModel
                    isPrevBikeRefreshInProgress = false
                    // Only a success status updates the screen; other statuses change nothing
                    // until the next poll.
                    if (getBikeInfoResponse.status == ResultStatus.Success) {

                        if(getBikeInfoResponse.minutes != null){
                            bookingDataModel.minutes = getBikeInfoResponse.minutes
                        }
                        if(mMap != null) {
                            val mBikeLocation = MarkerOptions()

                            // Latitude and longitude must both be non-null on a success response,
                            // since they are force-unwrapped here and for the camera below.
                            mBikeLocation.position(
                                LatLng(
                                    getBikeInfoResponse.latitude!!,
                                    getBikeInfoResponse.longitude!!
                                )
                            )
                            mBikeLocation.title(bookingDataModel.regNumber)
                            mBikeLocation.icon(
                                BitmapDescriptorFactory.fromResource(
                                    R.mipmap.ic_marker_selected)
                            )
                            mMap!!.addMarker(mBikeLocation)

                            // Zoom comes from the map_zoom_leve string resource parsed with
                            // toFloat, so that resource must hold decimal number text.
                            val cameraPosition =
                                CameraPosition.Builder().target(
                                    LatLng(
                                        getBikeInfoResponse.latitude!!,
                                        getBikeInfoResponse.longitude!!
                                    )
                                )
                                    .zoom(
                                        this@BookingActivity.getString(R.string.map_zoom_leve)
                                            .toFloat()
                                    ).build()
                            // moveCamera jumps without animation, so each successful poll
                            // recentres on the bike.
                            mMap!!.moveCamera(
                                CameraUpdateFactory.newCameraPosition(
                                    cameraPosition
                                )
                            )
                        }
                    }
                } else {
                    isPrevBikeRefreshInProgress = false
                }
            }

            override fun onFailure(call: Call<BikeInfoModel?>, t: Throwable) {
                isPrevBikeRefreshInProgress = false
            }
        })
    }

    /**
     * Cancels the booking on the server. On success it stops polling and opens
     * CancelReasonsActivity with the server's reply, stamped with this booking's id.
     */
    private fun cancelBookingRequest(){
        progress_bar.smoothToShow()
        var cancelBooking = CancelBookingRequest(bookingDataModel.bookingId,PreferenceHelper.getUserAccessToken(this),
        PreferenceHelper.getUserAccessSrc(this))
        val cancelBookingCall = WsProxyRetrofit.getApiInterface().cancelBooking(cancelBooking)

        cancelBookingCall.enqueue(object: retrofit2.Callback<CancelBookingModel> {
            override fun onResponse(call: Call<CancelBookingModel>, response: retrofit2.Response<CancelBookingModel>) {

                // The error dialog shows the server's own code only when display is DisplayAPIMsg;
                // any other status, an HTTP error or a transport failure shows the generic "-1"
                // code. Every request in this class follows the same pattern.
                if(response.isSuccessful && response.body() != null) {
                    progress_bar.smoothToHide()

                    var cancelBookingModel = response.body()

                    if(cancelBookingModel!!.status == ResultStatus.Success) {
                        cancelBookingModel.bookingId = bookingDataModel.bookingId
                        // Stops polling before leaving, so no further getBikeInfo calls run for a
                        // cancelled booking.
                        timer.cancel()
                        val intent = Intent(this@BookingActivity, CancelReasonsActivity::class.java)
                        intent.putExtra("cancelReasonsData",cancelBookingModel as Serializable)
                        ActivityHelper.startActivity(this@BookingActivity,intent)
                    } else {
                        if(cancelBookingModel.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, cancelBookingModel.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                    }
                } else {
                    progress_bar.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                }
            }
            override fun onFailure(call: Call<CancelBookingModel>, t: Throwable) {
                progress_bar.smoothToHide()
                DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")

            }
        })
    }
    /**
     * Fills the static labels through ViewLabelingHelper, then writes the booking's values into
     * the value views, starts the expiry countdown and wires up the promo-code dialog.
     */
    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, booking_header as TextView)
        ViewLabelingHelper.setLabel(this, booking_expiry_time_label as TextView)
        ViewLabelingHelper.setLabel(this, bike_number_label as TextView)
        ViewLabelingHelper.setLabel(this, booking_fare_label as TextView)
        ViewLabelingHelper.setLabel(this, waiting_charges_label as TextView)
        ViewLabelingHelper.setLabel(this, per_minute_fare_label as TextView)
        ViewLabelingHelper.setLabel(this, change_booking_details as TextView)
        ViewLabelingHelper.setLabel(this, cancel_booking as TextView)
        ViewLabelingHelper.setLabel(this, unlock_bike as Button)
        ViewLabelingHelper.setLabel(this, promo_code_label as TextView)
        ViewLabelingHelper.setLabel(this, promo_code as TextView)

        // The rate's toString output is inserted as is, so a rate that prints as 50.0 gives "PKR
        // 50.0".
        booking_fare.text = "PKR %s".format(bookingDataModel.startingRate.toString())
        // The unit suffix is looked up by the view's own tag, which must be set in the layout
        // because it is force-unwrapped. For example, rate 2.5 gives "PKR 2.5 " followed by that
        // label.
        per_minute_fare.text = "PKR %s %s".format(
            bookingDataModel.durationRate.toString(),
            ViewLabelingHelper.getLabelByTag(this, per_minute_fare.tag!!.toString())
        )
        waiting_charges.text = "PKR %s %s".format(
            bookingDataModel.pauseRate.toString(),
            ViewLabelingHelper.getLabelByTag(this, waiting_charges.tag!!.toString())
        )
        bike_number.text = bookingDataModel.regNumber

        // expiry must be non-null; it is passed to UtilHelper.getExpiryTimeHourAndMinutes on every
        // countdown tick.
        startCountDownTimer(bookingDataModel.expiry!!)

        // Draws the bike marker only if the map is already ready; otherwise setUpMap places the
        // same marker at the origin coordinates once the map arrives.
        if (mMap != null) {
            // place icon for bike

            val mBikeLocation = MarkerOptions()

            mBikeLocation.position(
                LatLng(
                    bookingDataModel.originLat!!,
                    bookingDataModel.originLon!!
                )
            )
            mBikeLocation.title(bookingDataModel.regNumber)
            mBikeLocation.icon(
                BitmapDescriptorFactory.fromResource(
                    R.mipmap.ic_marker_selected
                )
            )
            mMap!!.addMarker(mBikeLocation)

            val cameraPosition =
                CameraPosition.Builder().target(
                    LatLng(
                        bookingDataModel.originLat!!,
                        bookingDataModel.originLon!!
                    )
                )
                    .zoom(
                        this@BookingActivity.getString(R.string.map_zoom_leve)
                            .toFloat()
                    ).build()
            mMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )
        }
        // The dialog checks the code against this booking; only the returned code text is put on
        // screen.
        promo_code.setOnClickListener {
            DialogHelper.showPromoCodeVerificationDialog(this,bookingDataModel.bookingId,object:DialogHelper.PromoCodeVerificationDialogListener{
                override fun onPromoCodeVerification(
                    promoId: Int,
                    discount: Double,
                    promoCode: String
                ) {
                    promo_code.text = promoCode
                }
            })
        }
    }

    /**
     * Ticks once per second starting one second from now. It stops rescheduling once the helper
     * returns an empty string and then shows the expired text, or once the screen is destroyed.
     */
    private fun startCountDownTimer(time:Long){
        // A Handler built without a Looper argument binds to the current thread's Looper, which
        // here is the main thread, so the runnable can update the text view.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Ends the chain after onDestroy, so the runnable never touches views of a
                // destroyed activity.
                if (isDestroyed) return
                val formattedTime = UtilHelper.getExpiryTimeHourAndMinutes(time)
                if(!formattedTime.equals("",ignoreCase = true)) {
                    booking_expiry_time.text = formattedTime
                    handler.postDelayed(this, 1000)
                }else{
                    booking_expiry_time.text = getString(R.string.booking_expired)
                    // Nothing new is posted on this branch, so the chain ends here;
                    // removeCallbacks also drops any copy still queued.
                    handler.removeCallbacks(this)
                }
            }
        }, 1000)
    }

    private fun callCancellation() {
        cancelBookingRequest()
    }

     override fun onMapReady(map: GoogleMap) {
        mMap = map
        // Permission is requested only when both fine and coarse location are missing. With just
        // one granted, control goes to setUpMap, which requires both and asks from there.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED

        )
            checkPermissions()
        else
            setUpMap()
    }

    /**
     * Cancelling on pause stops polling whenever another activity comes to the front, including
     * the screens this activity starts.
     */
    override fun onPause() {
        timer.cancel()
        super.onPause()
    }

    override fun onResume() {
        // A fresh Timer is needed because the one cancelled in onPause cannot be reused; the first
        // poll fires immediately on every resume.
        timer = Timer()
        startRefreshThread()
        super.onResume()

    }

    /*
   1: to setup maps
    */
    private fun setUpMap() {
        // Does nothing until the map is ready; onMapReady, the permission callback and
        // onActivityResult all call it.
        if(mMap != null) {

            // Both permissions are required because isMyLocationEnabled below needs location
            // access; with either one missing, the permission flow starts and this call ends.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                checkPermissions()
                return
            }

            // setMapStyle returns false when the JSON fails to parse, and the loader throws
            // Resources.NotFoundException when the raw resource is missing. Both cases only log,
            // leaving the default map style.
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                val success = mMap!!.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this,
                        R.raw.style
                    )
                )
                if (!success) {
                    Log.e("Styling", "Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                Log.e("Styling", "Can't find style. Error: ", e)
            }

            val mBikeLocation = MarkerOptions()

            // Finds a view by id under the map fragment's view, then a view by another id under
            // that view's parent, and re-anchors it. Its layout params must be
            // RelativeLayout.LayoutParams or the cast throws.
            val parentLayoutParamList = mapView!!.findViewById<View>(Integer.parseInt("1")).parent as View
            val locationButton: View = parentLayoutParamList
                .findViewById( Integer.parseInt("2"))

            val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
            // position on right bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.setMargins(0, 0, 30, 190)

            // Turns on the my-location layer, which also drives the location listener registered
            // below.
            mMap!!.isMyLocationEnabled = true

            mBikeLocation.position(LatLng(bookingDataModel.originLat!!, bookingDataModel.originLon!!))
            // regNumber is force-unwrapped here, unlike the title calls in setAppLabels and
            // getBikeInfo.
            mBikeLocation.title(bookingDataModel.regNumber!!)
            mBikeLocation.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_selected))
            mMap!!.addMarker(mBikeLocation)

            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(bookingDataModel.originLat!!, bookingDataModel.originLon!!))
                .zoom(this@BookingActivity.getString(R.string.map_zoom_leve).toFloat())
                .build()
            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            val locationListener = GoogleMap.OnMyLocationChangeListener { location ->
                userLocation = LatLng(location.latitude, location.longitude)
            }

            mMap!!.setOnMyLocationChangeListener(locationListener)
            mMap!!.setOnMarkerClickListener {
                // Locale.ENGLISH keeps '.' as the decimal separator in every device locale. For
                // example, 31.5 and 74.3 become daddr=31.500000,74.300000 followed by the label in
                // parentheses.
                val uri = String.format(
                    Locale.ENGLISH,
                    "http://maps.google.com/maps?daddr=%f,%f (%s)",
                    bookingDataModel.originLat!!, bookingDataModel.originLon!!,
                    "Here your amazing ezBike is"
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Setting the package limits the view intent to the Google Maps app.
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
                // Returning true consumes the click, so the map's default marker behaviour
                // (opening the info window and centring on the marker) does not run.
                true
            }

        }
    }

    /*
  1 : to check permissions for maps
   */
    private fun checkPermissions() {
        // askCompactPermissions reports back through the PermissionResult callbacks; a grant goes
        // straight to setUpMap.
        askCompactPermissions(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), object : PermissionResult {
            override fun permissionGranted() {
                setUpMap()
            }

            // A plain denial shows a dialog whose button asks again, so the flow repeats until
            // permission is granted or permanently denied.
            override fun permissionDenied() {
                val builder = AlertDialog.Builder(this@BookingActivity)
                builder.setTitle("Permissions Required!")
                        .setMessage(
                            "This application requires permissions to your location. Please click \"Allow\" in next Dialog to continue using application"
                        )
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, which ->
                            checkPermissions()
                        }
                val dialog = builder.create()
                dialog.show()
            }

            // After a permanent denial the system no longer prompts, so the dialog opens this
            // app's settings page; the return is handled in onActivityResult under
            // requestPermissionSettings.
            override fun permissionForeverDenied() {
                val builder = AlertDialog.Builder(this@BookingActivity)
                builder.setTitle("Permissions Required!")
                    .setMessage(
                        "This application requires permissions to your location. Please go to Settings > permissions > Change switch of location to checked to continue."
                    )
                    .setPositiveButton(
                        "Go To Settings!"
                    ) { dialog, which ->
                        val appIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package" scheme URI with this package name selects this app's details
                        // page.
                        val uri = Uri.fromParts("package", packageName, null)
                        appIntent.data = uri
                        startActivityForResult(appIntent, requestPermissionSettings)
                    }
                val dialog = builder.create()
                dialog.show()
            }
        })
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from settings re-checks both location permissions and sets up the map only
        // when both are now held.
        if (requestCode == requestPermissionSettings) {
            if (isPermissionsGranted(this,
                    arrayOf<String>(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                )
            ) {
                setUpMap()
            }
        }else if (requestCode == requestCameraPermissionSettings){
            // Returning from the camera settings page repeats the camera check, which launches the
            // scanner if permission was switched on.
            checkCameraPermissions()
        }else if(requestCode == qrCodeRequest) {
            // Any result other than RESULT_OK, including backing out of the scanner, shows error
            // "025"; RESULT_OK with null data shows nothing.
            if(resultCode == Activity.RESULT_OK){
                // parse result
                if (data != null) {
                    if(data.hasExtra("qrResult")){
                        // The bike id is the text between the first and second '?' of the scanned
                        // value. For example, "scan?42" splits into "scan" and "42", and it
                        // matches only a booking whose bikeId prints as "42".
                        val bikeId =data.getStringExtra("qrResult")!!.split("?")[1]
                        if (bikeId == bookingDataModel.bikeId.toString()){
                            // A matching bike is unlocked at once; when offline, the dialog
                            // carries retryUnlockBikeCode so that onRetryClicked can run
                            // unlockBike later.
                            if(UtilHelper.isInternetAvailable(this))
                                unlockBike()
                            else
                                DialogHelper.showNoInternetErrorDialog(this, this, retryUnlockBikeCode)
                        }else{
                            // wrong bike display error here
                            Toast.makeText(this,ViewLabelingHelper.getErrorByCode(this,"025"),
                                Toast.LENGTH_LONG).show()
                        }
                    }else{
                        // wrong QR Code data
                        Toast.makeText(this,ViewLabelingHelper.getErrorByCode(this,"025"),
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
            else
                Toast.makeText(this,ViewLabelingHelper.getErrorByCode(this,"025"),
                    Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Asks the server to unlock the bike for this booking, sending the current time in ms. The
     * unlock button animates while waiting and is reverted, with its rounded background restored,
     * on every outcome.
     */
    private fun unlockBike(){
        unlock_bike.startAnimation()
        val unlockBike = UnlockBikeRequest(bookingDataModel.bookingId , Calendar.getInstance().timeInMillis)
        val unlockBikeCall = WsProxyRetrofit.getApiInterface().unlockBike(unlockBike)

        unlockBikeCall.enqueue(object: retrofit2.Callback<UnlockBikeModel> {
            override fun onResponse(call: Call<UnlockBikeModel>, response: retrofit2.Response<UnlockBikeModel>) {

                if(response.isSuccessful && response.body() != null) {
                    unlock_bike.revertAnimation{
                        unlock_bike.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    val unlockBikeModel = response.body()

                    // On success the booking is marked "Active" and given the battery and range
                    // values from the reply before it is passed on, so the next screen starts from
                    // the unlocked state.
                    if(unlockBikeModel!!.status == ResultStatus.Success) {
                        // The start-ride event is logged only for a ride that started.
                        FireBaseEventHelper.logStartRideEvent(this@BookingActivity)
                        bookingDataModel.bookingStatus ="Active"
                        bookingDataModel.batteryLevel = unlockBikeModel.batteryLevel
                        bookingDataModel.minRange = unlockBikeModel.minRange
                        bookingDataModel.maxRange = unlockBikeModel.maxRange
                        // Stops polling before leaving; the next screen is started through the
                        // no-history helper, unlike the plain start used after PIN verification.
                        timer.cancel()
                        val startRideIntent = Intent(this@BookingActivity, TermsAndConditionsUnlock::class.java)
                        startRideIntent.putExtra("bookingDate", bookingDataModel as Serializable)
                        ActivityHelper.startActivityWithNoHistory(this@BookingActivity,startRideIntent)
                    } else {
                        if(unlockBikeModel.display == ErrorMessageType.DisplayAPIMsg)
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, unlockBikeModel.code)
                        else
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                    }
                } else {
                    unlock_bike.revertAnimation{
                        unlock_bike.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                }
            }
            override fun onFailure(call: Call<UnlockBikeModel>, t: Throwable) {
                unlock_bike.revertAnimation{
                    unlock_bike.background = ContextCompat.getDrawable(this@BookingActivity,R.drawable.round_corner_button)
                }
                DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
            }
        })
    }

    /**
     * Connectivity is tested again. If still offline, the dialog reopens with the same code, so
     * retries can repeat until a connection returns; codes not listed in the when block are
     * ignored.
     */
    override fun onRetryClicked(requestCode: Int) {
        if(UtilHelper.isInternetAvailable(this)){
            when (requestCode) {
                retryUnlockBikeCode -> {
                    unlockBike()
                }
                retryCancelBookingCode -> {
                    cancelBookingRequest()
                }
                retryVerifyUserPin -> {
                    verifyUserPin()
                }
            }
        }else{
            DialogHelper.showNoInternetErrorDialog(this, this, requestCode)
        }
    }

    override fun onStart() {
        // The isRegistered check avoids registering twice when onStart runs again after a stop,
        // which EventBus rejects with an exception. Registration lasts until onDestroy, so events
        // are also handled while the activity is stopped.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    override fun onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because getActiveBookingData touches views. The event must not
     * be null, since it is force-unwrapped, and events for other bookings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookingEvent?) {
        val bookingId = event!!.mBookingId
        if(bookingId!= null && bookingId == bookingDataModel.bookingId){
            getActiveBookingData(bookingDataModel.bookingId.toString())
        }
    }
    /**
     * Reloads the booking by id, replaces the local model with the reply and chooses where to go
     * from its status.
     */
    private fun getActiveBookingData(bookingId:String){

        progress_bar.smoothToShow()
        val bookingByIdCall = WsProxyRetrofit.getApiInterface().getBookingInfo(bookingId)

        bookingByIdCall.enqueue(object: Callback<BookingDataModel> {
            override fun onResponse(call: Call<BookingDataModel>, response: Response<BookingDataModel>){

                if(response.isSuccessful && response.body() != null) {

                    val bookingSearchResponse = response.body()

                    if(bookingSearchResponse!!.status == ResultStatus.Success) {
                        progress_bar.smoothToHide()

                        // The whole model is replaced, so values set locally, such as minutes from
                        // polling, are overwritten by the server's copy.
                        bookingDataModel = bookingSearchResponse

                        // Routing is case-insensitive. "cancelled", or any status containing
                        // "complete" such as "Completed", opens BookingSummaryActivity. "Booked"
                        // with lockStatus 1 stays here, and every other combination opens
                        // ActiveBookingActivity. bookingStatus must be non-null.
                        if(!bookingDataModel.bookingStatus!!.equals("cancelled",true) &&
                            !(bookingDataModel.bookingStatus!!.contains("complete",true))){

                            if(bookingDataModel.bookingStatus!!.equals("Booked",true) &&
                                bookingDataModel.lockStatus != null && bookingDataModel.lockStatus ==1
                            ){
                                // do nothing
                            }else {

                                val intent =Intent(this@BookingActivity, ActiveBookingActivity::class.java)
                                intent.putExtra("bookingDate", bookingDataModel as Serializable)
                                ActivityHelper.startActivityWithNoHistory(
                                    this@BookingActivity, intent)
                            }
                        }else{
                            val intent = Intent(this@BookingActivity, BookingSummaryActivity::class.java)
                            intent.putExtra("BookingData",bookingDataModel as java.io.Serializable)
                            intent.putExtra("isActiveBooking",true)
                            ActivityHelper.startActivityWithNoHistory(this@BookingActivity,intent)
                        }

                    } else {
                        progress_bar.smoothToHide()
                        // handle error here
                        if(bookingSearchResponse.display == ErrorMessageType.DisplayAPIMsg){
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, bookingSearchResponse.code)
                        }else{
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                        }
                    }
                } else {
                    progress_bar.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BookingDataModel>, t: Throwable) {
                progress_bar.smoothToHide()
                DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
            }
        })
    }

    /**
     * The PIN is stored in mUserPin first, so that a retry under retryVerifyUserPin resends the
     * same value.
     */
    override fun onVerifyClick(userPin: String) {
        mUserPin = userPin
        if(UtilHelper.isInternetAvailable(this)){
            verifyUserPin()
        }else{
            DialogHelper.showNoInternetErrorDialog(this, this, retryVerifyUserPin)
        }
    }
    /**
     * Sends the stored PIN with the user's access token, access source and the current time in ms;
     * on success it opens TermsAndConditionsUnlock with this booking under the "bookingDate" key.
     */
    private fun verifyUserPin(){
        progress_bar.smoothToShow()
        val bikeResultCall =
            WsProxyRetrofit.getApiInterface().verifyUserPin(
                VerifyUserPinRequest(PreferenceHelper.getUserAccessToken(this),
                    PreferenceHelper.getUserAccessSrc(this),Calendar.getInstance().timeInMillis, mUserPin)
            )

        bikeResultCall.enqueue(object: Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>){

                if(response.isSuccessful && response.body() != null) {

                    val verifyPinResponse = response.body()

                    if(verifyPinResponse!!.status == ResultStatus.Success) {
                        progress_bar.smoothToHide()
                        // pin verified, go to the unlock terms screen.
                        val startRideIntent =Intent(this@BookingActivity, TermsAndConditionsUnlock::class.java)
                        startRideIntent.putExtra("bookingDate", bookingDataModel as Serializable)
                        // Uses the plain start, so this activity stays behind the terms screen;
                        // onPause stops the refresh timer, and onResume restarts it if the rider
                        // comes back.
                        ActivityHelper.startActivity(this@BookingActivity,startRideIntent)
                    } else {
                        progress_bar.smoothToHide()
                        // handle error here
                        if(verifyPinResponse.display == ErrorMessageType.DisplayAPIMsg){
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, verifyPinResponse.code)
                        }else{
                            DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                        }
                    }
                } else {
                    progress_bar.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                progress_bar.smoothToHide()
                DialogHelper.showAPIErrorDialog(this@BookingActivity, "-1")
            }
        })
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Opens ScanningActivityMLKit for a result under qrCodeRequest once camera permission is held,
     * asking for it first when needed; the scan result is handled in onActivityResult.
     */
    private fun checkCameraPermissions(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            startActivityForResult(Intent(this,ScanningActivityMLKit::class.java),qrCodeRequest)
        }else{
            askCompactPermissions(arrayOf(Manifest.permission.CAMERA), object : PermissionResult {
                override fun permissionGranted() {
                    startActivityForResult(Intent(this@BookingActivity,ScanningActivityMLKit::class.java),qrCodeRequest)
                }

                // A plain denial re-runs this check from the dialog button, so the request repeats
                // until it is granted or permanently denied.
                override fun permissionDenied() {
                    val builder = AlertDialog.Builder(this@BookingActivity)
                    builder.setTitle("Permissions Required!")
                        .setMessage(
                            "This application requires permissions to Camera. Please click \"Allow\" in next Dialog to continue using application"
                        )
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, which ->
                            checkCameraPermissions()
                        }
                    val dialog = builder.create()
                    dialog.show()
                }

                override fun permissionForeverDenied() {
                    // user has check never ask again.
                    // you need to open setting manually if you really need it.
                    val builder = AlertDialog.Builder(this@BookingActivity)
                    builder.setTitle("Permissions Required!")
                        .setMessage(
                            "This application requires permissions to Camera. Please go to Settings > permissions > Change switch of Camera to checked to continue."
                        )
                        .setPositiveButton(
                            "Go To Settings!"
                        ) { dialog, which ->
                            val appIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // Opens this app's settings page; the return arrives under
                            // requestCameraPermissionSettings and repeats this check.
                            val uri = Uri.fromParts("package", packageName, null)
                            appIntent.data = uri
                            startActivityForResult(appIntent, requestCameraPermissionSettings)
                        }
                    val dialog = builder.create()
                    dialog.show()
                }
            })
        }
    }


}
