/*
 * Runs the screen for a ride in progress. The booking comes either from an intent extra or from a
 * server fetch, and the screen shows battery, range, minutes used and minutes remaining, with
 * pause, resume and end actions behind a confirmation dialog. Two Timers keep it current: one
 * polls bike info every 10 s to redraw the bike marker, battery and minutes, and the other
 * rewrites the clocks every second; onPause cancels both and onResume builds fresh ones. Location
 * readings from a GoogleApiClient connection, the fused provider and the network provider move the
 * camera, and every camera target is tested against zone and sub-fence polygons loaded through
 * PreferenceHelper, which picks the zone id sent on ending and blocks ending inside a sub-fence.
 * Network failures open a no-internet dialog whose request code tells onRetryClicked which call to
 * repeat.
 */
package com.talralor.activities

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talralor.R
import com.talralor.databinding.ActivityActiveBookingBinding
import com.talralor.events.BookingEvent
import com.talralor.events.TopUpEvent
import com.talralor.models.BaseResponseModel
import com.talralor.models.BikeInfoModel
import com.talralor.models.BookingDataModel
import com.talralor.models.Bound
import com.talralor.models.EndBookingRequest
import com.talralor.models.ErrorMessageType
import com.talralor.models.GetBikeInfoRequest
import com.talralor.models.Polygons
import com.talralor.models.ResultStatus
import com.talralor.models.SubFence
import com.talralor.models.UpdateBookingStatusRequest
import com.talralor.models.Zone
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.CheckPointIsInBounds
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ReportAProblemBottomSheet
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.auron.com.permissionhelper.PermissionResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own listener for map readiness, the API client connection, the confirmation,
 * message and no-internet dialogs and the problem-report sheet, so the dialog answers come back
 * into onConfirmClicked, onContinue, onRetryClicked, onEndRideClicked, onDialogDismissed and
 * onProblemReported below.
 */
class ActiveBookingActivity : BaseActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    DialogHelper.RideStatusConfirmationListener, DialogHelper.ApiMessageDialogListener,
    DialogHelper.NoInternetDlgListener, ReportAProblemBottomSheet.Listener {
    /**
     * Built and connected in onCreate; its onConnected callback is where location updates start,
     * and onConnectionSuspended connects it again.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mMap: GoogleMap? = null
    /**
     * Both are set in onConnected and kept so onDestroy can unregister the network-provider
     * listener.
     */
    private var locationManager: LocationManager? = null
    private var networkLocationListener: LocationListener? = null
    /**
     * Set synchronously from the bookingData extra, or later by a successful getActiveBookingData
     * when only the bookingId extra was given. The timer tasks check isInitialized before reading
     * it; the click handlers, the booking event handler and the request builders read it directly,
     * so they need it assigned.
     */
    internal lateinit var mBookingDataModel: BookingDataModel
    /**
     * Request code for the location-settings resolution dialog started in
     * displayLocationSettingsRequest.
     */
    private val requestCheckSettings = 11
    /**
     * These four codes are handed to the no-internet dialog and come back through onRetryClicked,
     * which matches them to pauseBooking, resumeBooking, endBooking or getActiveBookingData.
     */
    private val requestPauseBooking = 1210
    private val requestResumeBooking = 1211
    private val requestEndBooking = 1212
    private val requestBookingInfo = 1213
    /**
     * Keeps a second message dialog from opening while one from a booking event, bike-info code
     * "023" or end code "010" is up. Only a successful getActiveBookingData response clears it,
     * and that fetch is what the booking-event dialog's Continue triggers.
     */
    private var isDialogShowing = false
    private val tag = "tag"
    private lateinit var settingsActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: ActivityActiveBookingBinding
    private var mapView: View? = null
    /**
     * Chooses the confirmation action the pause/restart button asks for: 2 (resume) when true, 1
     * (pause) when false. It is set from the fetched status and by the pause and resume responses.
     */
    private var isPaused = false
    /**
     * Recomputed on each checkLocationInBounds call; while true, confirming action 3 shows an
     * error instead of calling endBooking.
     */
    private var isInRestrictedArea = false
    /**
     * timer drives the 10 s bike-info poll and timerForRideTime the 1 s clock. Both are cancelled
     * before this screen starts another activity and are replaced in onResume.
     */
    var timer: Timer = Timer()
    var timerForRideTime: Timer = Timer()
    private var isPrevBikeRefreshInProgress = false
    /**
     * The camera target, not the rider's position; this is the point checkLocationInBounds tests
     * against the fences.
     */
    private var mCenterLatLong = LatLng(0.0, 0.0)
    /**
     * Stays at (0, 0) until the passive provider's last known location or a network-provider
     * location arrives; it is sent with a problem report. Fused-provider locations only move the
     * camera and do not update it.
     */
    private var mUserLocation = LatLng(0.0, 0.0)
    /**
     * The bike position from the last getBikeInfo response that carried coordinates.
     */
    private var mBikeLatLng = LatLng(0.0, 0.0)
    private var mBookingId = ""
    private var mBookingStatus = ""
    /**
     * Filled from the zones and sub-fences when setUpMap runs. checkLocationInBounds reads
     * zonesList[i] for a hit on polygonsArrayList[i], so both lists must keep the same order and
     * length.
     */
    private val polygonsArrayList = ArrayList<Polygons>()
    private val subFencePolygonsArrayList = ArrayList<Polygons>()
    /**
     * Zone sent in EndBookingRequest. It starts at 1 and only changes when the camera target falls
     * inside a zone polygon, so it keeps the last zone hit even after the target leaves every
     * zone.
     */
    private var selectedZoneId = 1
    /**
     * The map and the API client start first, then the booking is loaded, then the labels and
     * click handlers are set, and the result launcher is registered last. If both extras are
     * present, the extra is shown at once and the fetch started below answers later and replaces
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        mapView = mapFragment.view
        buildGoogleApiClient()
        try {
            mGoogleApiClient!!.connect()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // With only this extra, the views, the status and mBookingDataModel stay unset until the
        // fetch answers; setUpBookingViews(false) then fills them, and the timers already running
        // from onResume begin their work once the model is assigned.
        if (intent.hasExtra(bookingId)) {
            mBookingId = intent.getStringExtra(bookingId)!!
            getActiveBookingData(mBookingId)
        }
        // setUpBookingViews(true) starts both timers here; onResume, which follows onCreate,
        // cancels and recreates them.
        if (intent.hasExtra(bookingData)) {
            mBookingDataModel = intent.getSerializableExtra(bookingData) as BookingDataModel
            setUpBookingViews(true)
        }
        setAppLabels()
        // The number given to the dialog is the action it echoes back to onConfirmClicked: 2
        // resumes a paused ride and 1 pauses an active one.
        binding.pauseRestartBooking.setOnClickListener {
            if (isPaused) {
                DialogHelper.showBookingStatusConfirmationDialog(
                    this@ActiveBookingActivity,
                    2,
                    this@ActiveBookingActivity
                )
            } else {
                DialogHelper.showBookingStatusConfirmationDialog(
                    this@ActiveBookingActivity,
                    1,
                    this@ActiveBookingActivity
                )
            }
        }
        // Action 3 reaches onConfirmClicked, which still refuses to end the ride inside a
        // sub-fence.
        binding.endBooking.setOnClickListener {
            DialogHelper.showBookingStatusConfirmationDialog(
                this@ActiveBookingActivity,
                3,
                this@ActiveBookingActivity
            )
        }
        // Needs mBookingDataModel assigned and its bikeId non-null. The coordinates sent are
        // whatever mUserLocation holds, which is (0, 0) before any passive or network location.
        binding.contactSupport.setOnClickListener {
            ReportAProblemBottomSheet.getInstance(
                this@ActiveBookingActivity,
                this@ActiveBookingActivity,
                mBookingDataModel.bookingId,
                mBookingDataModel.bikeId!!,
                mUserLocation.latitude,
                mUserLocation.longitude
            ).show(
                supportFragmentManager,
                "Report Bike Issue"
            )
        }
        // Opens the wallet top-up with isFromActiveRide set, the same screen a TopUpEvent's
        // Continue opens.
        binding.topUpWrapper.setOnClickListener {
            ActivityHelper.startActivity(
                this@ActiveBookingActivity,
                Intent(this@ActiveBookingActivity, WalletTopUpActivity::class.java).putExtra(
                    "isFromActiveRide",
                    true
                )
            )
        }
        // This sheet is shown on every create, not only on a tap. It reads mBookingDataModel,
        // which is only assigned synchronously when the bookingData extra is present; with only
        // bookingId getActiveBookingData fills it later, so the sheet isn't shown then.
        if (::mBookingDataModel.isInitialized) ReportAProblemBottomSheet.getInstance(
            this@ActiveBookingActivity,
            this@ActiveBookingActivity,
            mBookingDataModel.bookingId,
            mBookingDataModel.bikeId!!,
            mUserLocation.latitude,
            mUserLocation.longitude
        ).show(
            supportFragmentManager,
            "Report Bike Issue"
        )
        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // here in onCreate; settingsActivityLauncher is only launched later from the
        // forever-denied permission dialog.
        createLauncher()
    }

    /**
     * Each view gets its text through ViewLabelingHelper; the pause/restart button is labelled
     * again whenever its tag changes between the paused and active states.
     */
    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, binding.pauseRestartBooking)
        ViewLabelingHelper.setLabel(this, binding.endBooking)
        ViewLabelingHelper.setLabel(this, binding.contactSupport)
        ViewLabelingHelper.setLabel(this, binding.statusTv)
        ViewLabelingHelper.setLabel(this, binding.minuteUsedLabel)
        ViewLabelingHelper.setLabel(this, binding.minutesRemainingLabel)
        ViewLabelingHelper.setLabel(this, binding.walletTopUpLabel)
    }

    //... Build Google Api Client to get current location ...//
    private fun buildGoogleApiClient() {
        // Connection and failure callbacks come back to this activity; only the location API is
        // added.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    //... To change map as per location ...//
    private fun changeMap(mLastLocation: Location) {
        // Location readings can arrive after permission is gone, so both permissions are checked
        // again here; with neither granted it asks again and skips this reading.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermissions()
            return
        }
        // mMap is null until onMapReady, so a reading that lands earlier only shows a toast and is
        // dropped.
        if (mMap == null) {
            Toast.makeText(applicationContext, "Sorry! unable to create maps", Toast.LENGTH_SHORT).show()
        } else {
            mMap!!.uiSettings.setZoomControlsEnabled(false)

            // Getting latitude and longitude from location object
            val latLng = LatLng(mLastLocation.latitude, mLastLocation.longitude)
            // Enabling the my-location layer throws a SecurityException without location
            // permission, which the check at the top rules out.
            mMap!!.isMyLocationEnabled = true
            mMap!!.uiSettings.setMyLocationButtonEnabled(true)

            // The camera centres on the reading at the zoom kept in the map_zoom_leve string
            // resource, parsed to Float; a non-numeric value there would throw.
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(getString(R.string.map_zoom_leve).toFloat())
                .build()
            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            //check if out of geo fence
            checkLocationInBounds(cameraPosition)
        }
    }

    /**
     * mMap is stored before the permission check so a later changeMap or setUpMap finds it even
     * when permission has to be asked for first.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermissions()
            return
        }
        setUpMap()
    }

    /**
     * askCompactPermissions comes from BaseActivity and reports through the three callbacks below;
     * a grant goes straight to setUpMap.
     */
    private fun checkPermissions() {
        askCompactPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), object : PermissionResult {
            override fun permissionGranted() {
                setUpMap()
            }

            // A plain denial explains the need and asks again on Ok, so the rider loops through
            // the prompt until they grant or deny for good.
            override fun permissionDenied() {
                val dialog = AlertDialog.Builder(this@ActiveBookingActivity)
                dialog.setTitle("Permissions Required!")
                dialog.setMessage("This application requires permissions to your location. Please click \"Allow\" in next Dialog to continue using application")
                dialog.setPositiveButton("Ok") { _, _ -> checkPermissions() }
                dialog.create().show()
            }

            // After a permanent denial the app's details screen opens through
            // settingsActivityLauncher; when it returns with RESULT_OK, checkPermissions runs
            // again.
            override fun permissionForeverDenied() {
                val dialog = AlertDialog.Builder(this@ActiveBookingActivity)
                dialog.setTitle("Permissions Required!")
                dialog.setMessage("This application requires permissions to your location. Please go to Settings > permissions > Change switch of location to checked to continue.")
                dialog.setPositiveButton("Go To Settings!") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", this@ActiveBookingActivity.packageName, null)
                    intent.data = uri
                    settingsActivityLauncher.launch(intent)
                }
                dialog.create().show()
            }
        })
    }

    /**
     * Returns silently without permission. Every mMap!! below needs onMapReady to have run first.
     */
    private fun setUpMap() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap!!.isMyLocationEnabled = true

        // Change Map Appearance
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            val success: Boolean = mMap!!.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.style
                )
            )
            // setMapStyle returns false when the JSON can't be parsed; that is only logged and the
            // default style stays.
            if (!success) {
                Log.e("Styling", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("Styling", "Can't find style. Error: ", e)
        }

        //disable compass
        mMap!!.uiSettings.setCompassEnabled(false)

        //get center lat,lng of map
        mCenterLatLong = mMap!!.cameraPosition.target

        //Change google mylocation button position
        val locationButton: View = (mapView!!.findViewById<View>(Integer.parseInt("1")).parent as View)
            .findViewById(Integer.parseInt("2"))
        // Moves the my-location button from the top to the bottom: ALIGN_PARENT_TOP is cleared
        // with 0, ALIGN_PARENT_BOTTOM is set, and margins of 30 px right and 600 px bottom are
        // applied.
        val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
        // position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp.setMargins(0, 0, 30, 600)

        //Camera Changed
        mMap!!.setOnCameraChangeListener { cameraPosition ->
            mCenterLatLong = cameraPosition.target
            // Every camera move updates the tested point and reruns the zone and sub-fence check,
            // so panning the map changes selectedZoneId and isInRestrictedArea.
            checkLocationInBounds(cameraPosition)
        }
        mMap!!.setOnCameraIdleListener {
            try {
                val location = Location("")
                location.latitude = mCenterLatLong.latitude
                location.longitude = mCenterLatLong.longitude
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Tapping the button checks the device location settings; returning false lets the map run
        // its default action of centring on the rider.
        mMap!!.setOnMyLocationButtonClickListener { //checks gps enabled
            displayLocationSettingsRequest(this@ActiveBookingActivity)
            false
        }

        //add bounds to list
        addLatLongBoundList()

        //add subfence bounds to list
        addSubFenceLatLongBoundList()

        //draw poly lines
        addGeoFencePolyLine()
        // draw subfence
        addSubFencePolyGon()
    }

    /**
     * Checks the device settings against a high-accuracy request with a 10 s interval;
     * setAlwaysShow(true) shows the resolution dialog without a never option.
     */
    private fun displayLocationSettingsRequest(context: Context?) {
        // A separate client is built and connected here for the settings check, and disconnected
        // once the check answers.
        val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(context!!).addApi(LocationServices.API).build()
        googleApiClient.connect()
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        // 10000 / 2 gives a fastest interval of 5000 ms, half the normal one.
        locationRequest.fastestInterval = (10000 / 2).toLong()
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            builder.build()
        )
        result.setResultCallback { result1 ->
            googleApiClient.disconnect()
            val status: Status = result1.status
            // Only RESOLUTION_REQUIRED leads to user action: the system dialog starts with
            // requestCheckSettings as its request code. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE
            // are logged only, and any other code is ignored.
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> Log.i(tag, "All location settings are satisfied.")
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(
                        tag,
                        "Location settings are not satisfied. Show the user a dialog to upgrade location settings "
                    )
                    try {
                        status.startResolutionForResult(
                            this@ActiveBookingActivity,
                            requestCheckSettings,
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.i(tag, "PendingIntent unable to execute request.")
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i(
                    tag,
                    "Location settings are inadequate, and cannot be fixed here. Dialog not created."
                )
            }
        }
    }

    /**
     * Fused updates are used once: each location in the first batch moves the camera, and the
     * callback unregisters itself, so later movement is followed through the network-provider
     * listener in onConnected.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                changeMap(location)
                LocationServices.getFusedLocationProviderClient(this@ActiveBookingActivity).removeLocationUpdates(this)
            }
        }
    }

    /**
     * Returns with nothing started when neither location permission is granted. Otherwise it reads
     * two last-known locations, starts fused and network updates, and centres the map once; any
     * exception is printed and sent to Crashlytics instead of crashing the screen.
     */
    override fun onConnected(bundle: Bundle?) {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        try {
            val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this)
            var location: Location? = null
            // location is set only inside the completion listener, so the check further down uses
            // it only if the task has already delivered; the passive location is the fallback.
            fusedLocationProvider.lastLocation.addOnCompleteListener { task -> location = task.result }
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // The passive provider's last known location can be null when no app has had one yet;
            // only a non-null one seeds mUserLocation.
            val loc = locationManager!!.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            if (loc != null) {
                mUserLocation = LatLng(loc.latitude, loc.longitude)
            }
            val mLocationRequest = LocationRequest.create()
            mLocationRequest.interval = 10000
            mLocationRequest.fastestInterval = 5000
            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Updates go to mLocationCallback on the looper of the calling thread, every 10 s or
            // as fast as every 5 s.
            LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                Looper.myLooper()
            )
            if (location != null) {
                changeMap(location as Location)
            } else if (loc != null) {
                changeMap(loc)
            }
            Log.d("API Client Connected", "ON connected")
            // Network readings come with a minimum of 10 s and 10 m between updates. Unlike the
            // fused callback, each one updates mUserLocation as well as the camera. The listener
            // object is stored so onDestroy can remove it.
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 10000L,
                10f,
                object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        mUserLocation = LatLng(location.latitude, location.longitude)
                        changeMap(location)
                    }

                    override fun onProviderEnabled(s: String) {
                        UtilHelper.showToast(this@ActiveBookingActivity, "$s Enable")
                    }

                    override fun onProviderDisabled(s: String) {
                        UtilHelper.showToast(this@ActiveBookingActivity, "$s Disabled")
                    }
                }.also { networkLocationListener = it })
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Stops polling and clock ticks while the screen is not in the foreground.
     */
    override fun onPause() {
        timer.cancel()
        timerForRideTime.cancel()
        super.onPause()
    }

    /**
     * A new Timer is created here because a cancelled Timer cannot accept new tasks; scheduling on
     * the one cancelled in onPause would throw IllegalStateException. The timers that
     * setUpBookingViews(true) started in onCreate are cancelled first, and both the refresh and the
     * ride-time clock restart here.
     */
    override fun onResume() {
        timer.cancel()
        timerForRideTime.cancel()
        timer = Timer()
        timerForRideTime = Timer()
        startRefreshThread()
        startRideTimeClockThread()
        super.onResume()
    }

    /**
     * Reconnects the main client so location work resumes through onConnected.
     */
    override fun onConnectionSuspended(i: Int) {
        Log.i("Main Activity", "Connection suspended")
        mGoogleApiClient!!.connect()
    }

    /**
     * Empty: on a failed connection onConnected never runs, so no location updates start and
     * mUserLocation stays at its last value.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Shows the loader and fetches the booking. On a successful body with Success status it routes
     * by bookingStatus, ignoring case: "Booked" with lockStatus 1 opens BookingActivity, any
     * status that is not "cancelled" and doesn't contain "complete" refreshes this screen, and the
     * rest open the summary. For example "Completed" contains "complete" and goes to the summary,
     * while "Paused" stays here.
     */
    fun getActiveBookingData(bookingId: String) {
        binding.aviLoader.show()
        val call: Call<BookingDataModel> = WsProxyRetrofit.getApiInterface().getBookingInfo(bookingId)
        call.enqueue(object : Callback<BookingDataModel?> {
            override fun onResponse(call: Call<BookingDataModel?>, response: Response<BookingDataModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    // Clearing the flag here lets the next booking-event or bike-info dialog show;
                    // the booking-event dialog's Continue calls this method.
                    if (isDialogShowing) {
                        isDialogShowing = false
                    }
                    val bookingDataModel: BookingDataModel = response.body()!!
                    if (bookingDataModel.status === ResultStatus.Success) {
                        binding.aviLoader.smoothToHide()
                        mBookingDataModel = bookingDataModel
                        // bookingStatus must be non-null on a Success response, or this throws.
                        if ((mBookingDataModel.bookingStatus!!.equals("Booked", ignoreCase = true))
                            && (mBookingDataModel.lockStatus != null && mBookingDataModel.lockStatus == 1)) {

                            //stop timers before going to next intent
                            timer.cancel()
                            timerForRideTime.cancel()
                            val intent = Intent(this@ActiveBookingActivity, BookingActivity::class.java)
                            intent.putExtra("bookingDataModel", mBookingDataModel)
                            ActivityHelper.startActivityWithNoHistory(this@ActiveBookingActivity, intent)
                        } else if (!(mBookingDataModel.bookingStatus!!.equals("cancelled", ignoreCase = true)) && !(mBookingDataModel.bookingStatus!!.contains("complete", ignoreCase = true))) {
                            // Timers aren't started from here; they are already running from
                            // onCreate or onResume and pick up the new model on their next tick.
                            setUpBookingViews(false)
                        } else {

                            //stop timers before going to next intent
                            timer.cancel()
                            timerForRideTime.cancel()
                            val notificationManager = applicationContext
                                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                            // The notification tied to this booking is cancelled using the booking
                            // id converted to Int, then the summary opens with isActiveBooking
                            // set.
                            notificationManager.cancel(bookingDataModel.bookingId.toInt())
                            val intent = Intent(this@ActiveBookingActivity, BookingSummaryActivity::class.java)
                            intent.putExtra("BookingData", mBookingDataModel)
                            intent.putExtra("isActiveBooking", true)
                            ActivityHelper.startActivityWithNoHistory(this@ActiveBookingActivity, intent)
                        }
                    } else {
                        binding.aviLoader.smoothToHide()
                        // With DisplayAPIMsg the server's code is shown; otherwise the fixed code
                        // "-1" is passed, as in the HTTP-error branch below.
                        if (bookingDataModel.display === ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, bookingDataModel.code)
                        } else {
                            DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                        }
                    }
                } else {
                    // An HTTP error or an empty body hides the loader and shows the "-1" error
                    // dialog.
                    binding.aviLoader.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BookingDataModel?>, t: Throwable) {
                binding.aviLoader.smoothToHide()
                // Failures are classified by their message text; a null message counts as empty.
                if (t.message.orEmpty().contains("Unable to resolve host", ignoreCase = true)
                    || t.message.orEmpty().contains("Failed to connect", ignoreCase = true)
                ) {
                    // The retry request code here is requestBookingInfo, so a retry fetches again.
                    DialogHelper.showNoInternetErrorDialog(
                        this@ActiveBookingActivity,
                        this@ActiveBookingActivity,
                        requestBookingInfo
                    )
                } else {
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }
        })
    }

    /**
     * Copies the booking onto the screen. isFromCreate is true only for the call in onCreate, the
     * one that starts both timers; a refresh from getActiveBookingData passes false.
     */
    private fun setUpBookingViews(isFromCreate: Boolean) {
        mBookingStatus = mBookingDataModel.bookingStatus!!
        binding.activeBookingButtonWrapper.setVisibility(View.VISIBLE)

        //Set booking status as paused/active WRT previous state
        if (mBookingStatus.equals("paused", ignoreCase = true)) {
            // Only "paused" and "active", in any case, change the button; mBookingStatus is
            // normalised to lower case, and any other status leaves the button, its tag and
            // isPaused as they were.
            binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_green)
            mBookingStatus = "paused"
            isPaused = true
            binding.pauseRestartBooking.setTag("059")
            ViewLabelingHelper.setLabel(this, binding.pauseRestartBooking)
        } else if (mBookingStatus.equals("active", ignoreCase = true)) {
            binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_gray)
            mBookingStatus = "active"
            isPaused = false
            binding.pauseRestartBooking.setTag("058")
            ViewLabelingHelper.setLabel(this, binding.pauseRestartBooking)
        }

        //Show Bike Battery Percentage
        val batteryLevel: Double = mBookingDataModel.batteryLevel!!
        val battery = batteryLevel.toInt()
        binding.bikeBatteryPercentage.progress = battery
        if (battery < 35) {
            binding.bikeBatteryPercentage.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_red_bg))
        } else if (battery < 60) {
            binding.bikeBatteryPercentage.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_yellow_bg))
        }
        // Range shows as "min - max KM", e.g. "12 - 18 KM" for a minRange of 12 and a maxRange of
        // 18.
        binding.bikeDistance.text = String.format("%s - %s KM", mBookingDataModel.minRange, mBookingDataModel.maxRange)
        binding.bikeNumberTv.text = String.format("Bike %s", mBookingDataModel.regNumber)
        if (mBookingDataModel.startTime != null) {
            binding.minuteUsedTv.text = UtilHelper.getMinutesUsed(mBookingDataModel.startTime!!,this)
        } else {
            // A missing start time becomes the current time in whole seconds, e.g. 5,000,999 ms
            // gives 5000. It is written back into the model because the clock task dereferences
            // startTime with !! every second.
            mBookingDataModel.startTime = Calendar.getInstance().timeInMillis / 1000
            binding.minuteUsedTv.text = UtilHelper.getMinutesUsed(mBookingDataModel.startTime!!,this)
        }
        // If minutes is null the remaining-minutes text is left as it was until a later bike-info
        // response supplies minutes.
        if (mBookingDataModel.startTime != null) {
            if (mBookingDataModel.minutes != null) {
                binding.minutesRemainingTv.text = UtilHelper.getMinutesRemaining(mBookingDataModel.minutes!!, mBookingDataModel.startTime!!,this)
            }
        }

        //start timers if this is from on create
        if (isFromCreate) {
            //start time and network refresh threads
            startRefreshThread()
            startRideTimeClockThread()
        }
    }

    /**
     * Receives the action number the confirmation dialog was opened with: 1 pauses, 2 resumes and
     * 3 ends the ride; any other number does nothing.
     */
    override fun onConfirmClicked(recentActionToBeDone: Int) {
        //Perform Booking Status related task (Paused/Restart)
        when (recentActionToBeDone) {
            1 -> pauseBooking()
            2 -> resumeBooking()
            // Inside a sub-fence the ride isn't ended; a dialog shows the text for error code
            // "017", and its Continue lands in the empty onContinue.
            3 -> if (!isInRestrictedArea) {
               endBooking()
            } else {
                DialogHelper.showMessageDialog(
                    this@ActiveBookingActivity,
                    ViewLabelingHelper.getErrorByCode(this,"017"), this@ActiveBookingActivity
                )
            }
        }
    }

    /**
     * onStart runs again after every onStop, and EventBus throws on a second register, hence the
     * check. Unregistering happens only in onDestroy, so events still reach the main thread while
     * the screen is stopped.
     */
    override fun onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    /**
     * The network listener is removed here; the timers were already cancelled in onPause.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        networkLocationListener?.let { locationManager?.removeUpdates(it) }
        super.onDestroy()
    }

    // Booking status message for the current booking
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookingEvent?) {
        // Reacts only to an event for this booking and only while no dialog is up; the model must
        // already be assigned. Continue refetches the booking, which clears isDialogShowing on a
        // successful response and may move on to another screen.
        if (event!!.mBookingId != null && (event.mBookingId == mBookingDataModel.bookingId) && !isDialogShowing) {
            isDialogShowing = true
            val message = event.mMessage
            DialogHelper.showMessageDialog(
                this@ActiveBookingActivity, message, object : DialogHelper.ApiMessageDialogListener {
                    override fun onContinue() {
                        getActiveBookingData(mBookingDataModel.bookingId.toString())
                    }
                })
        }
    }

    // Asks the user to top up the wallet
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TopUpEvent?) {
        // No isDialogShowing guard applies, so each TopUpEvent opens its own confirmation;
        // Continue opens the wallet top-up like the top-up button.
        DialogHelper.showTopUpConfirmationDialog(
            this@ActiveBookingActivity,
            object : DialogHelper.ApiMessageDialogListener {
                override fun onContinue() {
                    ActivityHelper.startActivity(
                        this@ActiveBookingActivity,
                        Intent(this@ActiveBookingActivity, WalletTopUpActivity::class.java).putExtra("isFromActiveRide", true)
                    )
                }
            })
    }

    // Updates the minutes used/remaining every second
    private fun startRideTimeClockThread() {
        // With a delay of 0 the first tick runs at once. scheduleAtFixedRate throws
        // IllegalStateException on a cancelled Timer; that is caught and logged here, and onResume
        // avoids it by creating new Timers first.
        try {
            // This runs every 1000 ms from a Timer thread, so the view writes are posted to the UI
            // thread. Once the booking is known it expects both startTime and minutes to be non-null.
            timerForRideTime.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // Skips ticks until the model is assigned, which lets the clock start
                        // before a fetch answers when only a bookingId was given.
                        if (!::mBookingDataModel.isInitialized) return@runOnUiThread
                        binding.minuteUsedTv.text = UtilHelper.getMinutesUsed(mBookingDataModel.startTime!!,this@ActiveBookingActivity)
                        // minutes is replaced by every getBikeInfo response that carries it, so
                        // the remaining time follows the server's value as polls land.
                        binding.minutesRemainingTv.text = UtilHelper.getMinutesRemaining(mBookingDataModel.minutes!!, mBookingDataModel.startTime!!,this@ActiveBookingActivity)
                    }
                }
            }, 0, 1000)
        } catch (e: java.lang.Exception) {
            Log.e("Error", e.message!!)
        }
    }


    /**
     * Uses the same fixed-rate pattern as the clock, first at once and then every 10000 ms; if the
     * timer is already cancelled, the exception is logged and no polling starts.
     */
    private fun startRefreshThread() {
        try {
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // This flag keeps requests from overlapping: a 10 s tick is skipped while the
                    // previous getBikeInfo call has not answered, or while the booking is not yet
                    // fetched. Every response and failure path must clear it, or refreshes stop
                    // for good.
                    if (!isPrevBikeRefreshInProgress && ::mBookingDataModel.isInitialized) {
                        isPrevBikeRefreshInProgress = true
                        getBikeInfo()
                    }
                }
            }, 0, 10000)
        } catch (e: java.lang.Exception) {
            Log.e("Error", e.message!!)
        }
    }

    //..Service for Bike Status..//
    private fun getBikeInfo() {
        // A null bikeId is sent as 0L rather than failing here.
        val call: Call<BikeInfoModel> = WsProxyRetrofit.getApiInterface()
            .getBikeInfo(GetBikeInfoRequest(mBookingDataModel.bikeId ?: 0L))
        call.enqueue(object : Callback<BikeInfoModel?> {
            override fun onResponse(
                call: Call<BikeInfoModel?>,
                response: Response<BikeInfoModel?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val bikeInfoModel: BikeInfoModel = response.body()!!
                    // minutes is copied only when present, so a response without it keeps the last
                    // value the clock uses.
                    if (bikeInfoModel.minutes != null) {
                        mBookingDataModel.minutes = bikeInfoModel.minutes
                    }
                    isPrevBikeRefreshInProgress = false
                    binding.aviLoader.smoothToHide()
                    // The map is redrawn only when it is ready and the response has both
                    // coordinates; otherwise the marker and camera stay where they were.
                    if (mMap != null && bikeInfoModel.latitude != null && bikeInfoModel.longitude != null) {
                        // clear() removes every polygon and marker, so the outer geofence and the
                        // sub-fence polygons are redrawn right after.
                        mMap!!.clear()
                        addGeoFencePolyLine()
                        addSubFencePolyGon()
                        val markerOptions = MarkerOptions()
                        markerOptions.position(LatLng(bikeInfoModel.latitude!!, bikeInfoModel.longitude!!))
                        markerOptions.title(mBookingDataModel.regNumber)
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker))
                        mMap!!.addMarker(markerOptions)
                        // Returning true consumes marker taps, so the map neither opens the info
                        // window nor moves the camera for them.
                        mMap!!.setOnMarkerClickListener { true }
                        mBikeLatLng = LatLng(bikeInfoModel.latitude!!, bikeInfoModel.longitude!!)
                        val cameraPosition = CameraPosition.Builder()
                            .target(mBikeLatLng)
                            .zoom(getString(R.string.map_zoom_leve).toFloat())
                            .build()
                        // The camera recentres on the bike on every poll that has coordinates,
                        // undoing any panning since the last one.
                        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                    // The status check comes after the map work, so a non-Success response with
                    // coordinates still moves the marker. batteryLevel must be non-null on
                    // Success; the colour thresholds match setUpBookingViews.
                    if (bikeInfoModel.status === ResultStatus.Success) {
                        val batteryLevel: Double = bikeInfoModel.batteryLevel!!
                        val battery = batteryLevel.toInt()
                        binding.bikeBatteryPercentage.setProgress(battery)
                        if (battery < 35) {
                            binding.bikeBatteryPercentage.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    this@ActiveBookingActivity,
                                    R.drawable.progress_drawable_red_bg
                                )
                            )
                        } else if (battery < 60) {
                            binding.bikeBatteryPercentage.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    this@ActiveBookingActivity,
                                    R.drawable.progress_drawable_yellow_bg
                                )
                            )
                        }
                        binding.bikeDistance.text = String.format("%s - %s KM", bikeInfoModel.minRange, bikeInfoModel.maxRange)
                    } else {
                        // Code "023" opens the ended-booking message once while isDialogShowing is
                        // clear; other failure codes show nothing and the next poll tries again.
                        if (bikeInfoModel.code == "023" && !isDialogShowing) {
                            isDialogShowing = true
                            DialogHelper.showMessageDialog(
                                this@ActiveBookingActivity, "It looks like your booking has ended!",
                                ActiveBookingGetBikeInfoContinueListener(this@ActiveBookingActivity)
                            )
                        }
                    }
                } else {
                    isPrevBikeRefreshInProgress = false
                }
            }

            override fun onFailure(call: Call<BikeInfoModel?>, t: Throwable) {
                binding.aviLoader.smoothToHide()
                isPrevBikeRefreshInProgress = false
            }
        })
    }

    /**
     * Sends the booking id, the current time in milliseconds (startTime in setUpBookingViews is
     * kept in seconds) and selectedZoneId, the zone the camera target was last seen in.
     */
    private fun endBooking() {
        binding.aviLoader.smoothToShow()
        val endBookingCall: Call<BookingDataModel> = WsProxyRetrofit.getApiInterface().endBooking(
            EndBookingRequest(mBookingDataModel.bookingId,
                Calendar.getInstance().timeInMillis, selectedZoneId)
        )
        endBookingCall.enqueue(object : Callback<BookingDataModel?> {
            override fun onResponse(call: Call<BookingDataModel?>, response: Response<BookingDataModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    val bookingDataModel: BookingDataModel = response.body()!!
                    binding.aviLoader.smoothToHide()
                    // On Success the ride is marked complete, its notification cancelled and the
                    // active-booking preference cleared before the summary opens with the returned
                    // booking rather than the local one.
                    if (bookingDataModel.status === ResultStatus.Success) {
                        mBookingStatus = "complete"
                        val notificationManager = applicationContext
                            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(bookingDataModel.bookingId.toInt())

                        //remove active booking state
                        PreferenceHelper.setActiveBookings(this@ActiveBookingActivity, false)
                        val intent = Intent(this@ActiveBookingActivity, BookingSummaryActivity::class.java)
                        intent.putExtra("BookingData", bookingDataModel)
                        intent.putExtra("isActiveBooking", true)
                        ActivityHelper.startActivityWithNoHistory(this@ActiveBookingActivity, intent)
                    } else {
                        // Code "010" shows its message once while no other dialog is up; every
                        // other failure code is written to Firestore through addRideErrorLogs
                        // before its dialog shows.
                        if (bookingDataModel.code == "010") {
                            if (!isDialogShowing) {
                                isDialogShowing = true
                                DialogHelper.showMessageDialog(
                                    this@ActiveBookingActivity,
                                    ViewLabelingHelper.getErrorByCode(this@ActiveBookingActivity,bookingDataModel.code),
                                    ActiveBookingEndBookingMessageContinueListener(this@ActiveBookingActivity)
                                )
                            }
                        } else {
                            addRideErrorLogs(ViewLabelingHelper.getErrorByCode(this@ActiveBookingActivity,bookingDataModel.code))
                            if (bookingDataModel.display === ErrorMessageType.DisplayAPIMsg) {
                                DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, bookingDataModel.code,
                                    ActiveBookingEndBookingErrorContinueListener(this@ActiveBookingActivity))
                            } else {
                                DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                            }
                        }
                    }
                } else {
                    binding.aviLoader.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BookingDataModel?>, t: Throwable) {
                binding.aviLoader.smoothToHide()
                // Host-resolution and connection failures, matched by message text, offer a retry
                // with requestEndBooking; any other failure shows the "-1" dialog with no retry.
                if (t.message.orEmpty().contains("Unable to resolve host", ignoreCase = true) ||
                    t.message.orEmpty().contains("Failed to connect", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorDialog(
                        this@ActiveBookingActivity, this@ActiveBookingActivity,
                        requestEndBooking)
                } else {
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }
        })
    }

    private fun resumeBooking() {
        // The button is disabled until a response arrives, so a double tap cannot send two resume
        // requests. Every callback path turns it back on.
        binding.pauseRestartBooking.isEnabled = false
        binding.pauseRestartBooking.isClickable = false
        binding.aviLoader.smoothToShow()
        val call: Call<BaseResponseModel> = WsProxyRetrofit.getApiInterface().resumeBooking(
            UpdateBookingStatusRequest(mBookingDataModel.bookingId, Calendar.getInstance().timeInMillis)
        )
        call.enqueue(object : Callback<BaseResponseModel?> {
            override fun onResponse(call: Call<BaseResponseModel?>, response: Response<BaseResponseModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    val baseResponseModel: BaseResponseModel = response.body()!!
                    binding.aviLoader.smoothToHide()
                    binding.pauseRestartBooking.isEnabled = true
                    binding.pauseRestartBooking.isClickable = true
                    // Success and code "009" leave the screen in the same active state: gray
                    // button, isPaused false and the active tag and label.
                    if (baseResponseModel.status === ResultStatus.Success) {
                        mBookingStatus = "active"
                        isPaused = false
                        binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_gray)
                        binding.pauseRestartBooking.setTag("058")
                        ViewLabelingHelper.setLabel(this@ActiveBookingActivity, binding.pauseRestartBooking)
                    } else {
                        if (baseResponseModel.code == "009") { // 009 > bike was already active
                            mBookingStatus = "active"
                            isPaused = false
                            binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_gray)
                            binding.pauseRestartBooking.setTag("058")
                            ViewLabelingHelper.setLabel(this@ActiveBookingActivity, binding.pauseRestartBooking)
                        } else {
                            // Both branches log the error to Firestore; only the DisplayAPIMsg
                            // branch shows the server's code and passes a continue listener.
                            if (baseResponseModel.display === ErrorMessageType.DisplayAPIMsg) {
                                addRideErrorLogs(ViewLabelingHelper.getErrorByCode(this@ActiveBookingActivity,baseResponseModel.code))
                                DialogHelper.showAPIErrorDialog(
                                    this@ActiveBookingActivity,
                                    baseResponseModel.code, ActiveBookingResumeBookingContinueListener(this@ActiveBookingActivity)
                                )
                            } else {
                                addRideErrorLogs(ViewLabelingHelper.getErrorByCode(this@ActiveBookingActivity,baseResponseModel.code))
                                DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                            }
                        }
                    }
                } else {
                    binding.aviLoader.smoothToHide()
                    binding.pauseRestartBooking.isEnabled = true
                    binding.pauseRestartBooking.isClickable = true
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BaseResponseModel?>, t: Throwable) {
                binding.aviLoader.smoothToHide()
                binding.pauseRestartBooking.isEnabled = true
                binding.pauseRestartBooking.isClickable = true
                if (t.message.orEmpty().contains("Unable to resolve host", ignoreCase = true) ||
                    t.message.orEmpty().contains("Failed to connect", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorDialog(
                        this@ActiveBookingActivity, this@ActiveBookingActivity,
                        requestResumeBooking)
                } else {
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }
        })
    }

    private fun pauseBooking() {
        // The button is disabled until a response arrives, so a double tap cannot send two pause
        // requests. Every callback path turns it back on.
        binding.pauseRestartBooking.isEnabled = false
        binding.pauseRestartBooking.isClickable = false
        binding.aviLoader.smoothToShow()
        val pauseCall: Call<BaseResponseModel> = WsProxyRetrofit.getApiInterface().pauseBooking(
            UpdateBookingStatusRequest(mBookingDataModel.bookingId, Calendar.getInstance().timeInMillis)
        )
        pauseCall.enqueue(object : Callback<BaseResponseModel?> {
            override fun onResponse(call: Call<BaseResponseModel?>, response: Response<BaseResponseModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    val baseResponseModel: BaseResponseModel = response.body()!!
                    binding.aviLoader.smoothToHide()
                    // Success and code "028" leave the screen in the same paused state: green
                    // button, isPaused true and the paused tag and label. The button is enabled
                    // again on every branch of this response.
                    if (baseResponseModel.status === ResultStatus.Success) {
                        binding.pauseRestartBooking.isEnabled = true
                        binding.pauseRestartBooking.isClickable = true
                        mBookingStatus = "paused"
                        isPaused = true
                        binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_green)
                        binding.pauseRestartBooking.setTag("059")
                        ViewLabelingHelper.setLabel(this@ActiveBookingActivity, binding.pauseRestartBooking)
                    } else {
                        binding.pauseRestartBooking.isEnabled = true
                        binding.pauseRestartBooking.isClickable = true
                        if (baseResponseModel.code == "028") { // 028 > bike was paused
                            mBookingStatus = "paused"
                            isPaused = true
                            binding.pauseRestartBooking.setBackgroundResource(R.drawable.round_corner_button_green)
                            binding.pauseRestartBooking.setTag("059")
                            ViewLabelingHelper.setLabel(this@ActiveBookingActivity, binding.pauseRestartBooking)
                        } else {
                            addRideErrorLogs(ViewLabelingHelper.getErrorByCode(this@ActiveBookingActivity,baseResponseModel.code))
                            if (baseResponseModel.display === ErrorMessageType.DisplayAPIMsg) {
                                DialogHelper.showAPIErrorDialog(
                                    this@ActiveBookingActivity,
                                    baseResponseModel.code, ActiveBookingPauseBookingContinueListener(this@ActiveBookingActivity)
                                )
                            } else {
                                DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                            }
                        }
                    }
                } else {
                    binding.aviLoader.smoothToHide()
                    binding.pauseRestartBooking.isEnabled = true
                    binding.pauseRestartBooking.isClickable = true
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }

            override fun onFailure(call: Call<BaseResponseModel?>, t: Throwable) {
                binding.pauseRestartBooking.isEnabled = true
                binding.pauseRestartBooking.isClickable = true
                binding.aviLoader.smoothToHide()
                if (t.message.orEmpty().contains("Unable to resolve host", ignoreCase = true) ||
                    t.message.orEmpty().contains("Failed to connect", ignoreCase = true)) {
                    DialogHelper.showNoInternetErrorDialog(
                        this@ActiveBookingActivity, this@ActiveBookingActivity, requestPauseBooking)
                } else {
                    DialogHelper.showAPIErrorDialog(this@ActiveBookingActivity, "-1")
                }
            }
        })
    }

    /**
     * Tests the camera target, not the rider's position. The first zone polygon containing it sets
     * selectedZoneId from the zone at the same index; a target inside polygon 2, for example,
     * takes zonesList[2].zoneId. Before setUpMap fills the lists nothing matches, so
     * selectedZoneId keeps its value and isInRestrictedArea becomes false.
     */
    private fun checkLocationInBounds(cameraPosition: CameraPosition) {
        //Get zones
        val zonesList = PreferenceHelper.getZonesList(this)
        mCenterLatLong = cameraPosition.target
        //check for end points
        val checkPointIsInBounds = CheckPointIsInBounds()
        var isInsideZone = false
        for (i in 0 until polygonsArrayList.size) {
            if (checkPointIsInBounds.isPointInPolygon(mCenterLatLong, polygonsArrayList[i].latLngArrayList)) {
                //inside geo fence; remember zone for ending the ride
                if (!zonesList.isEmpty()) {
                    // With an empty zone list the zone id is left unchanged even though the point
                    // is inside a polygon; the zoneId itself must be non-null.
                    selectedZoneId = zonesList[i].zoneId!!
                }
                isInsideZone = true
                break
            }
        }
        // Any sub-fence containing the target marks it restricted; with no sub-fences this is
        // false.
        isInRestrictedArea = subFencePolygonsArrayList.any { checkPointIsInBounds.isPointInPolygon(mCenterLatLong, it.latLngArrayList) }
        if (isInsideZone) {
            mCenterLatLong = cameraPosition.target
        }
    }

    // location end point
    private fun addLatLongBoundList() {
        // Builds one polygon per zone, in the order getZonesList returns them, and appends it to
        // polygonsArrayList without clearing what is there. Each zone needs non-null bounds, and
        // each bound a non-null lat and lon.
        val latLngBounds: ArrayList<LatLngBounds.Builder> = ArrayList<LatLngBounds.Builder>()
        val zonesList: List<Zone> = PreferenceHelper.getZonesList(this)
        if (!zonesList.isEmpty()) {
            for (zoneModel in zonesList) {
                val builder = LatLngBounds.Builder()
                val latLong: ArrayList<LatLng> = ArrayList()
                for (latLng in zoneModel.bounds!!) {
                    builder.include(LatLng(latLng.lat!!, latLng.lon!!))
                    latLong.add(LatLng(latLng.lat!!, latLng.lon!!)) // Fill List
                }
                val polygons = Polygons()
                polygons.latLngArrayList = latLong
                polygonsArrayList.add(polygons)
                latLngBounds.add(builder)
            }
        }
    }

    // subfence end point
    private fun addSubFenceLatLongBoundList() {
        val latLngBounds: ArrayList<LatLngBounds.Builder> = ArrayList()
        val subFenceList: List<SubFence>? = PreferenceHelper.getSubFence(this)
        // Unlike the zones, a null sub-fence list is accepted here and adds nothing.
        if (subFenceList != null && !subFenceList.isEmpty()) {
            for (subFence in subFenceList) {
                val builder = LatLngBounds.Builder()
                val latLong: ArrayList<LatLng> = ArrayList()
                for (latLng in subFence.bounds!!) {
                    builder.include(LatLng(latLng.lat!!, latLng.lon!!))
                    latLong.add(LatLng(latLng.lat!!, latLng.lon!!)) // Fill List
                }
                val polygons = Polygons()
                polygons.latLngArrayList = latLong
                subFencePolygonsArrayList.add(polygons)
                latLngBounds.add(builder)
            }
        }
    }

    /**
     * Shades everything outside the service area: one polygon spans nearly the whole globe and
     * each geofence is cut out of it as a hole, so the fill shows only outside the fences. The
     * stroke is transparent, so no outline is drawn.
     */
    private fun addGeoFencePolyLine() {
        val geoFenceList = PreferenceHelper.getGeoFenceList(this)
        val polygonOptions: PolygonOptions = PolygonOptions()
            .fillColor(ContextCompat.getColor(this, R.color.map_polygon_color))
            .addAll(createOuterBounds())
            .strokeWidth(2f)
            .strokeColor(ContextCompat.getColor(this, android.R.color.transparent))
        for (i in 0 until geoFenceList.size) {
            polygonOptions.addHole(createHole(geoFenceList[i].bounds!!))
        }
        mMap!!.addPolygon(polygonOptions)
    }

    /**
     * Nine points trace a rectangle inset 0.01 degree from the poles and the ±180 meridian, ending
     * on the first point to close it. The midpoints at latitude 0 and longitude 0 split each side
     * so no edge spans 180 degrees of longitude; -179.99 to 0, for instance, covers 179.99. The
     * 0.01f offsets are Float values widened to Double.
     */
    private fun createOuterBounds(): List<LatLng> {
        val list = ArrayList<LatLng>()
        list.add(LatLng((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble()))
        list.add(LatLng(0.0, (-180 + 0.01f).toDouble()))
        list.add(LatLng((-90 + 0.01f).toDouble(), (-180 + 0.01f).toDouble()))
        list.add(LatLng((-90 + 0.01f).toDouble(), 0.0))
        list.add(LatLng((-90 + 0.01f).toDouble(), (180 - 0.01f).toDouble()))
        list.add(LatLng(0.0, (180 - 0.01f).toDouble()))
        list.add(LatLng((90 - 0.01f).toDouble(), (180 - 0.01f).toDouble()))
        list.add(LatLng((90 - 0.01f).toDouble(), 0.0))
        list.add(LatLng((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble()))
        return list
    }

    /**
     * Each sub-fence is drawn as its own filled polygon over the outer shading, in the same colour
     * and with a transparent outline; the list must be non-null and every bound needs lat and lon.
     */
    private fun addSubFencePolyGon() {
        val subFenceData = PreferenceHelper.getSubFence(this)
        for (i in 0 until subFenceData.size) {
            val polygonOptions = PolygonOptions()
                .fillColor(ContextCompat.getColor(this, R.color.map_polygon_color))
                .strokeColor(ContextCompat.getColor(this, android.R.color.transparent))
            for (bounds in subFenceData[i].bounds!!) {
                polygonOptions.add(LatLng(bounds.lat!!, bounds.lon!!))
            }
            mMap!!.addPolygon(polygonOptions)
        }
    }

    /**
     * Turns the bounds into LatLng points in list order; plus returns a new list each time, so the
     * result grows one point per step.
     */
    private fun createHole(boundsList: List<Bound>): Iterable<LatLng> {
        var convertBounds: Iterable<LatLng> = ArrayList()
        for (j in 0 until boundsList.size) {
            convertBounds = convertBounds.plus(LatLng(boundsList[j].lat!!, boundsList[j].lon!!))
        }
        return convertBounds
    }


    // Back navigation is disabled on this screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    /**
     * Writes the error to the rideErrorLogs collection with the rider's phone, the message with
     * every "/" replaced by "-", an empty userId and the current time in milliseconds as a string.
     * set replaces the whole document, so a later error for the same booking overwrites the
     * earlier one. Write failures are only logged; exceptions thrown while building the write go
     * to Crashlytics with the error text.
     */
    private fun addRideErrorLogs(error: String) {
        try {
            val db = FirebaseFirestore.getInstance()
            val data = hashMapOf(
                "phone" to PreferenceHelper.getPhone(this),
                "message" to error.replace("/", "-"),
                "userId" to "",
                "timestamp" to System.currentTimeMillis().toString()
            )
            // The document id is the booking's id.
            val docRef = db.collection("rideErrorLogs").document(mBookingDataModel.bookingId.toString())
            docRef.set(data)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "phone auth info added to db "
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", "Error adding phone auth info", e) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log(error)
        }
    }

    /**
     * Empty, so dialogs given this activity as their listener, such as the restricted-area
     * message, just close on Continue.
     */
    override fun onContinue() {}
    /**
     * Repeats the request that failed once the network is back. Without a connection the same
     * dialog opens again with the same code, so the rider can retry until online; an unknown code
     * does nothing.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) {
            if (requestCode == requestPauseBooking) {
                pauseBooking()
            } else if (requestCode == requestResumeBooking) {
                resumeBooking()
            } else if (requestCode == requestEndBooking) {
                endBooking()
            } else if (requestCode == requestBookingInfo) {
                getActiveBookingData(mBookingDataModel.bookingId.toString())
            }
        } else {
            DialogHelper.showNoInternetErrorDialog(this@ActiveBookingActivity, this@ActiveBookingActivity, requestCode)
        }
    }

    /**
     * Ends the ride straight away, without the restricted-area check that onConfirmClicked applies
     * to action 3.
     */
    override fun onEndRideClicked() {
        endBooking()
    }

    override fun onDialogDismissed() {

    }

    /**
     * Confirms a submitted report with the text for label "147".
     */
    override fun onProblemReported() {
        UtilHelper.showToast(this@ActiveBookingActivity, ViewLabelingHelper.getLabelByTag(this@ActiveBookingActivity,"147"))
    }

    private fun createLauncher() {
        settingsActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK return from the settings screen checks the permissions again;
                // any other result leaves them as they are.
                checkPermissions()
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate, bookingId first and then bookingData; callers must
         * put their extras under these constants.
         */
        const val bookingData = "bookingDate"
        const val bookingId = "bookingId"
    }
}
