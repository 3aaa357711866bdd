/*
 * Shows the bikes around the user on a map and lets the user book one or ask for one. Once the map
 * is ready and location permission is held, the first fix centres the camera and loads the bikes,
 * and every later fix may post the position to the server. Each bike marker carries its Bike as a
 * tag, so tapping a marker sets selectedBike and opens the matching sheet; booking sends that bike
 * and opens the booking screen on success. A Timer started in onResume and cancelled in onPause
 * reloads the bikes, and EventBus events received from onStart until onDestroy update the banners
 * or open a ride summary.
 */
package com.talralor.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TimePicker

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talralor.R
import com.talralor.adapter.DaysAdapter
import com.talralor.databinding.ActivityMainBinding
import com.talralor.databinding.ContentMainBinding
import com.talralor.databinding.ContentRequestBikeBinding
import com.talralor.events.BookingEvent
import com.talralor.events.CNICDeclinedEvent
import com.talralor.events.CNICVerifiedEvent
import com.talralor.models.AvailableDaysModel
import com.talralor.models.BaseResponseModel
import com.talralor.models.Bike
import com.talralor.models.BikeRequestResponse
import com.talralor.models.BookBikeRequest
import com.talralor.models.BookingDataModel
import com.talralor.models.Bound
import com.talralor.models.DayIdModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.GetAllBikesModel
import com.talralor.models.ResultStatus
import com.talralor.models.SaveCustomBikeRequest
import com.talralor.models.SaveUserLocationRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.BikeDetailsBottomSheet
import com.talralor.utils.CheckPointIsInBounds
import com.talralor.utils.DialogHelper
import com.talralor.utils.FireBaseEventHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.SpinnerIntervalTimePickerDialog
import com.talralor.utils.UnavailableBikeDetailsBottomSheet
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale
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
 * Home screen: the bikes around the user on a map inside the shaded service area. A tap on a bike
 * opens its details sheet, from where an available bike is booked; with no bike around, a bike can
 * be requested for chosen days and a time.
 */
class MainActivity : BaseActivity(), OnMapReadyCallback, BikeDetailsBottomSheet.Listener,
    DialogHelper.NoInternetDlgListener, DaysAdapter.DaySelectionClickListener,
    SpinnerIntervalTimePickerDialog.OnTimeSetListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var contentBinding: ContentMainBinding
    /**
     * Null until onMapReady. setUpMap returns early while it is null, and location updates are
     * only requested after that check, so the later !! uses run once the map exists.
     */
    private var mMap: GoogleMap? = null
    /**
     * Latest fix, or null before the first one. onLocationChanged uses the null to spot the first
     * fix, and the timer tick checks it before loading bikes. getAllBikes, the request form and
     * requestBike read it with !!.
     */
    private var mUserLocation: LatLng? = null
    /**
     * Set together with selectedBike on a marker tap and cleared together with it in
     * onDialogDismissed. A non-null selectedBike pauses the timed refresh and is the bike that
     * bookBike books.
     */
    var prevSelectedMarker: Marker? = null
    var selectedBike: Bike? = null
    /**
     * Replaced on each onResume, because onPause cancels the current one.
     */
    private var timer: Timer = Timer()
    /**
     * True while a getAllBikes call is in flight, so timer ticks don't stack a second call; both
     * callbacks clear it.
     */
    private var isPrevBikeRefreshInProgress = false
    /**
     * The two flags below are never reset, so the request form and the out-of-service message each
     * open at most once per activity instance.
     */
    private var isRequestBikeShown = false
    private var isServiceMessageShown = false
    /**
     * Hold the latest request form. requestBike and onTimeSetSpinner reach the form through these,
     * and a successful request dismisses the dialog.
     */
    private var requestBikeDialog: BottomSheetDialog? = null
    private var requestBikeBinding: ContentRequestBikeBinding? = null
    /**
     * Choices in the request form, cleared each time a form is built; submit needs both to be
     * non-empty.
     */
    private val selectedDays = ArrayList<DayIdModel>()
    private var selectedTime = ""
    /**
     * The settings code comes back through onActivityResult; the three retry codes come back
     * through onRetryClicked from the no-internet dialog.
     */
    private val requestPermissionSettings = 1150
    private val retryGetBikes = 1301
    private val retryBookBike = 1302
    private val retryRequestBike = 1303

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // content_main is included without an id, so it is bound through its loader's parent.
        contentBinding = ContentMainBinding.bind(findViewById<View>(R.id.aviLoader).parent as View)

        // These inherited fields are assigned before onCreateDrawer is called.
        toolbar = binding.toolbar
        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById(R.id.label_contact_support)
        setSupportActionBar(toolbar)
        onCreateDrawer()

        setAppLabels()

        // The map arrives asynchronously in onMapReady, and all map work waits for it.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.tutorialTv.setOnClickListener {
            ActivityHelper.startActivity(this, TutorialActivity::class.java)
        }
        binding.tokenStatusView.setOnClickListener {
            ActivityHelper.startActivity(this, EasyPaisaTokenActivity::class.java)
        }
        // The first visit shows the tutorial, which can then only be left through its continue
        // button.
        if (!PreferenceHelper.isTutorialCompleted(this)) {
            startActivity(Intent(this, TutorialActivity::class.java).putExtra("showCloseIcon", true))
        }
    }

    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this, binding.statusTv)
        ViewLabelingHelper.setLabel(this, binding.tokenStatusTv)
        ViewLabelingHelper.setLabel(this, binding.tutorialTv)
    }

    /**
     * The CNIC banner shows until the CNIC is verified, with the declined text once it was
     * declined; the payment banner shows while a payment token is pending.
     */
    private fun setStatusViews() {
        val cnicStatus = PreferenceHelper.getCNICStatus(this)
        binding.statusView.visibility =
            if (cnicStatus.equals("verified", true)) View.GONE else View.VISIBLE
        // The tag chooses which label setLabel loads, so it has to be set before the call below.
        binding.statusTv.tag = if (cnicStatus.equals("declined", true)) "650" else "213"
        ViewLabelingHelper.setLabel(this, binding.statusTv)
        // getOTCToken is read with !!. A stored token that is not empty shows the banner.
        binding.tokenStatusView.visibility =
            if (PreferenceHelper.getOTCToken(this)!!.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Marker taps go to onMarkerClicked. If neither fine nor coarse location is granted,
     * permissions are requested first and setUpMap runs once they are granted; otherwise the map
     * is set up right away.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mMap!!.setOnMarkerClickListener { marker -> onMarkerClicked(marker) }
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            checkPermissions()
        else
            setUpMap()
    }

    /**
     * Does nothing until both the map and a location permission exist, so onMapReady and the
     * permission callback can call it without checking first.
     */
    private fun setUpMap() {
        if (mMap == null) return
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The Maps SDK throws a SecurityException here without a location permission, which the
        // guard above rules out.
        mMap!!.isMyLocationEnabled = true
        try {
            // setMapStyle returns false for a style it can't parse, and a missing raw resource
            // throws NotFoundException. Both are only logged, and the map keeps its default style.
            val success = mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style))
            if (!success) {
                Log.e("Styling", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("Styling", "Can't find style. Error: ", e)
        }
        mMap!!.uiSettings.setCompassEnabled(false)
        // Draws the shading before any bikes exist; showBikes draws it again after each clear.
        addGeoFencePolyLine()

        // Fixes come every user-location interval; each one refreshes the bikes the first time and
        // saves the position when the interval has passed.
        val locationRequest = LocationRequest.create()
        // Read with !!. The same interval also throttles saveUserLocation.
        locationRequest.interval = PreferenceHelper.getUserLocationInterval(this)!!
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this)
        // The last known location gives a first fix at once instead of waiting for the first
        // update. A failed task or a null result is skipped, and the updates below supply the fix.
        fusedLocationProvider.lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) onLocationChanged(task.result!!)
        }
        // Updates arrive on the main looper, so onLocationChanged can touch the map directly. They
        // are removed only in onDestroy, so fixes keep coming while the screen is paused.
        fusedLocationProvider.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
    }

    /**
     * Kept in a field so that the same instance can be passed to removeLocationUpdates in
     * onDestroy. A batch is handled in order, and the last location in it stays in mUserLocation.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                onLocationChanged(location)
            }
        }
    }

    /**
     * The first fix moves the camera to the zoom parsed from a string resource (a non-numeric
     * value would throw) and loads the bikes. Every fix, including the first, then calls
     * saveUserLocation, which decides for itself whether to send.
     */
    private fun onLocationChanged(location: Location) {
        val isFirstFix = mUserLocation == null
        mUserLocation = LatLng(location.latitude, location.longitude)
        if (isFirstFix) {
            val cameraPosition = CameraPosition.Builder().target(mUserLocation!!)
                .zoom(getString(R.string.map_zoom_leve).toFloat()).build()
            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            getAllBikes()
        }
        saveUserLocation()
    }

    override fun onResume() {
        super.onResume()
        setStatusViews()
        // A cancelled Timer takes no new tasks, so each resume starts a new one; the first run
        // waits a full period because the first fix loads the bikes.
        timer = Timer()
        // Read with !!; zero or less turns the timed refresh off. For example, with 30000 the
        // first tick comes 30 s after resume and then every 30 s, because Timer counts in
        // milliseconds.
        val refreshInterval = PreferenceHelper.getMapRefreshInterval(this)!!
        if (refreshInterval > 0) {
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread. runOnUiThread moves the checks and
                    // the call to the main thread, where the fields and views are used.
                    runOnUiThread {
                        // Offline ticks are skipped quietly; the next one tries again.
                        if (!isPrevBikeRefreshInProgress && mUserLocation != null && selectedBike == null
                            && UtilHelper.isInternetAvailable(this@MainActivity)) {
                            getAllBikes()
                        }
                    }
                }
            }, refreshInterval, refreshInterval)
        }
    }

    override fun onPause() {
        // Cancelling drops every pending tick, and the cancelled Timer is not used again.
        timer.cancel()
        super.onPause()
    }

    override fun onStart() {
        // onStart runs on each return to the foreground, and EventBus throws when the same
        // subscriber registers twice; hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    override fun onDestroy() {
        // Stops the updates requested in setUpMap. Unregistering here, and not in onStop, keeps
        // events arriving while the screen is in the background.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * When offline, shows a dialog whose retry comes back through onRetryClicked with
     * retryGetBikes. Otherwise the in-progress flag and the loader are set here and reset in both
     * callbacks. A Success status draws the bikes; any other status shows the server's code when
     * display asks for it and the "-1" error otherwise.
     */
    private fun getAllBikes() {
        if (!UtilHelper.isInternetAvailable(this)) {
            DialogHelper.showNoInternetErrorDialog(this, this, retryGetBikes)
            return
        }
        isPrevBikeRefreshInProgress = true
        contentBinding.aviLoader.smoothToShow()
        // Every caller has a fix here: the first fix, a tick that checked mUserLocation, or a
        // retry of this call.
        WsProxyRetrofit.getApiInterface().getAllBikes(mUserLocation!!.latitude, mUserLocation!!.longitude)
            .enqueue(object : Callback<GetAllBikesModel> {
                override fun onResponse(call: Call<GetAllBikesModel>, response: Response<GetAllBikesModel>) {
                    isPrevBikeRefreshInProgress = false
                    contentBinding.aviLoader.smoothToHide()
                    if (response.isSuccessful && response.body() != null) {
                        val bikesModel = response.body()!!
                        if (bikesModel.status == ResultStatus.Success) {
                            showBikes(bikesModel)
                        } else if (bikesModel.display == ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(this@MainActivity, bikesModel.code)
                        } else {
                            DialogHelper.showAPIErrorDialog(this@MainActivity, "-1")
                        }
                    }
                }

                override fun onFailure(call: Call<GetAllBikesModel>, t: Throwable) {
                    isPrevBikeRefreshInProgress = false
                    contentBinding.aviLoader.smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@MainActivity, "-1")
                }
            })
    }

    /**
     * Redraws the service area and one marker per bike. Out of service hours the markers are
     * dropped and the service message shown once a visit; with no bike around, the request form opens once.
     */
    private fun showBikes(bikesModel: GetAllBikesModel) {
        // A missing operational flag counts as true. The value is stored first, and the check
        // below reads it back from preferences.
        PreferenceHelper.setIsOperational(this, bikesModel.operational ?: true)
        // clear removes every marker and the shading polygon, so the shading is added again at
        // once.
        mMap!!.clear()
        addGeoFencePolyLine()
        if (!PreferenceHelper.getIsOperational(this)) {
            if (!isServiceMessageShown) {
                isServiceMessageShown = true
                DialogHelper.showMessageDialog(
                    this, ViewLabelingHelper.getLabelByTag(this, "651"),
                    MainActivityMessageDialogListener()
                )
            }
            // Out of service hours the map is left with the shading only and no markers.
            return
        }
        // A null list counts as empty, so it can also open the request form below.
        val bikes = bikesModel.bikes ?: emptyList()
        for (bike in bikes) {
            // Each bike needs coordinates, which are read with !!. A null available flag counts as
            // unavailable and gets the unavailable icon.
            val marker = mMap!!.addMarker(
                MarkerOptions().position(LatLng(bike.latitude!!, bike.longitude!!))
                    .title(bike.regNumber)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            if (bike.available == true) R.mipmap.ic_marker else R.mipmap.ic_marker_unavailable
                        )
                    )
            )
            // The tag is how a tap finds the bike again; onMarkerClicked ignores markers without a
            // Bike tag.
            marker.tag = bike
        }
        // For example, a first load with zero bikes opens the form, while later empty refreshes
        // leave it closed because of the flag.
        if (bikes.isEmpty() && !isRequestBikeShown) {
            isRequestBikeShown = true
            showRequestBikeDialog()
        }
    }

    /**
     * Returning true consumes the tap, so the map skips its default camera move and info window;
     * false leaves markers without a Bike tag to the map. The selected icon is set first, and then
     * an available bike opens the booking sheet with this activity as its listener, while any
     * other bike opens the unavailable sheet.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        val bike = marker.tag as? Bike ?: return false
        selectedBike = bike
        prevSelectedMarker = marker
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_selected))
        if (bike.available == true) {
            BikeDetailsBottomSheet.getInstance(this, this, bike)
                .show(supportFragmentManager, "bike_details")
        } else {
            UnavailableBikeDetailsBottomSheet.getInstance(this, MainActivityBikeSheetListener(this), bike)
                .show(supportFragmentManager, "bike_details_unavailable")
        }
        return true
    }

    /**
     * Restores the plain icon and clears the selection, which lets timer refreshes run again.
     * Called by the sheet listener and by both booking callbacks.
     */
    override fun onDialogDismissed() {
        prevSelectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker))
        prevSelectedMarker = null
        selectedBike = null
    }

    /**
     * The bike argument is not read; bookBike works from selectedBike.
     */
    override fun onBookBikeClicked(bike: Bike?) {
        if (UtilHelper.isInternetAvailable(this)) {
            bookBike()
        } else {
            DialogHelper.showNoInternetErrorDialog(this, this, retryBookBike)
        }
    }

    private fun bookBike() {
        // With no selection, as after a dismissal, this returns without a call.
        val bike = selectedBike ?: return
        // The zone comes from the bike's position, not the user's, and is 0 outside every zone.
        val zoneId = zoneIdAt(LatLng(bike.latitude!!, bike.longitude!!))
        // The rates, the bike id, the completed-bookings count and the minimum balance are read
        // with !!, so each must be present.
        val bookBikeRequest = BookBikeRequest(
            PreferenceHelper.getUserAccessToken(this), PreferenceHelper.getUserAccessSrc(this),
            bike.bikeId!!, bike.startingRate!!, bike.durationRate!!, bike.pauseRate!!, zoneId,
            PreferenceHelper.getCompletedBookings(this)!!, PreferenceHelper.getMinBalance(this)!!
        )
        // The loader is hidden in both callbacks.
        contentBinding.aviLoader.smoothToShow()
        WsProxyRetrofit.getApiInterface().bookBike(bookBikeRequest).enqueue(object : Callback<BikeRequestResponse> {
            override fun onResponse(call: Call<BikeRequestResponse>, response: Response<BikeRequestResponse>) {
                contentBinding.aviLoader.smoothToHide()
                // The sheet closed on booking, so the marker goes back to its plain icon whatever
                // the answer.
                onDialogDismissed()
                if (response.isSuccessful && response.body() != null) {
                    val bookingResponse = response.body()!!
                    if (bookingResponse.status == ResultStatus.Success) {
                        FireBaseEventHelper.logBookedBike(this@MainActivity, zoneId.toString())
                        // The booking model starts from the request, then takes the id, expiry and
                        // minutes from the response and the position, battery and range from the
                        // bike. bookingId is read with !!, so a Success answer must carry it.
                        val bookingDataModel = bookBikeRequest.toBookingInfoModel().apply {
                            bookingId = bookingResponse.bookingId!!
                            expiry = bookingResponse.expiry
                            minutes = bookingResponse.minutes
                            bookingStatus = "Booked"
                            regNumber = bike.regNumber
                            originLat = bike.latitude
                            originLon = bike.longitude
                            batteryLevel = bike.batteryLevel
                            minRange = bike.minRange
                            maxRange = bike.maxRange
                            range = bike.range
                        }
                        ActivityHelper.startActivityWithNoHistory(
                            this@MainActivity,
                            BookingActivity.createIntent(this@MainActivity, bookingDataModel)
                        )
                    } else if (bookingResponse.display == ErrorMessageType.DisplayAPIMsg) {
                        // Booking errors pass MainActivityCallBookingListener to the dialog,
                        // unlike the other error paths in this screen.
                        DialogHelper.showAPIErrorDialog(this@MainActivity, bookingResponse.code, MainActivityCallBookingListener())
                    } else {
                        DialogHelper.showAPIErrorDialog(this@MainActivity, "-1", MainActivityCallBookingListener())
                    }
                } else {
                    DialogHelper.showAPIErrorDialog(this@MainActivity, "-1", MainActivityCallBookingListener())
                }
            }

            override fun onFailure(call: Call<BikeRequestResponse>, t: Throwable) {
                contentBinding.aviLoader.smoothToHide()
                onDialogDismissed()
                DialogHelper.showAPIErrorDialog(this@MainActivity, "-1", MainActivityCallBookingListener())
            }
        })
    }

    /**
     * The form to request a bike at the user's position on chosen days at a time within the
     * request hours.
     */
    private fun showRequestBikeDialog() {
        // Each opening builds a new binding and clears the days and time, so the choices made in
        // an earlier form don't carry over.
        val requestBinding = ContentRequestBikeBinding.inflate(layoutInflater)
        requestBikeBinding = requestBinding
        selectedDays.clear()
        selectedTime = ""
        ViewLabelingHelper.setLabel(this, requestBinding.locationLabel)
        ViewLabelingHelper.setLabel(this, requestBinding.timeLabel)
        ViewLabelingHelper.setLabel(this, requestBinding.submitRequest)
        // English locale keeps a dot as the decimal separator; for example 12.345678 is shown as
        // 12.34568.
        requestBinding.locationLatLngValue.text = String.format(
            Locale.ENGLISH, "%.5f, %.5f", mUserLocation!!.latitude, mUserLocation!!.longitude
        )
        requestBinding.daysRecycler.layoutManager = LinearLayoutManager(this)
        // The adapter reports the user's choices through onAddDayClicked and onDayRemoved.
        requestBinding.daysRecycler.adapter = DaysAdapter(AvailableDaysModel.getAllDays(), this, this)
        requestBinding.timeWrapper.setOnClickListener {
            // The picker opens at the minimum request time, is bounded by the stored minimum and
            // maximum, and reports back through onTimeSetSpinner.
            val timePickerDialog = SpinnerIntervalTimePickerDialog(
                this, this, PreferenceHelper.getMinRequestTimeHour(this),
                PreferenceHelper.getMinRequestTimeMinute(this), true, 15
            )
            timePickerDialog.setMinTime(
                PreferenceHelper.getMinRequestTimeHour(this), PreferenceHelper.getMinRequestTimeMinute(this)
            )
            timePickerDialog.setMaxTime(
                PreferenceHelper.getMaxRequestTimeHour(this), PreferenceHelper.getMaxRequestTimeMinute(this)
            )
            timePickerDialog.show()
        }
        requestBinding.submitRequest.setOnClickListener {
            // Checks run in order: days, then time, then connectivity; only after all three pass
            // does requestBike run.
            if (selectedDays.isEmpty()) {
                UtilHelper.showToast(this, ViewLabelingHelper.getErrorByCode(this, "120"))
            } else if (selectedTime.isEmpty()) {
                UtilHelper.showToast(this, ViewLabelingHelper.getErrorByCode(this, "121"))
            } else if (UtilHelper.isInternetAvailable(this)) {
                requestBike()
            } else {
                DialogHelper.showNoInternetErrorDialog(this, this, retryRequestBike)
            }
        }
        // A new sheet is created each time; the field keeps the latest one so that a successful
        // request can dismiss it.
        requestBikeDialog = BottomSheetDialog(this)
        requestBikeDialog!!.setContentView(requestBinding.root)
        requestBikeDialog!!.show()
    }

    override fun onAddDayClicked(dayId: Int) {
        // Adds one entry for each click, and onDayRemoved removes every entry with that id.
        selectedDays.add(DayIdModel().apply { day = dayId })
    }

    override fun onDayRemoved(dayId: Int) {
        selectedDays.removeAll { it.day == dayId }
    }

    override fun onTimeSetSpinner(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // For example, 9 and 5 become "09:05".
        selectedTime = String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)
        requestBikeBinding?.timeValue?.text = selectedTime
    }

    private fun requestBike() {
        // Returns when no form has been built, since the button animation and the callbacks need
        // its binding.
        val requestBinding = requestBikeBinding ?: return
        requestBinding.submitRequest.startAnimation()
        // The days are copied into a new list, so later changes to selectedDays don't alter the
        // request.
        val saveCustomBikeRequest = SaveCustomBikeRequest(
            PreferenceHelper.getUserAccessToken(this), PreferenceHelper.getUserAccessSrc(this),
            mUserLocation!!.latitude, mUserLocation!!.longitude, selectedTime, ArrayList(selectedDays)
        )
        WsProxyRetrofit.getApiInterface().saveCustomBikeRequest(saveCustomBikeRequest)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                    // Both callbacks revert the button animation and restore the button's
                    // background.
                    requestBinding.submitRequest.revertAnimation {
                        requestBinding.submitRequest.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val requestResponse = response.body()!!
                        if (requestResponse.status == ResultStatus.Success) {
                            // On success the form closes and a confirmation message is shown.
                            requestBikeDialog?.dismiss()
                            DialogHelper.showMessageDialog(
                                this@MainActivity, ViewLabelingHelper.getLabelByTag(this@MainActivity, "652"),
                                MainActivityMessageDialogListener()
                            )
                        } else if (requestResponse.display == ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(this@MainActivity, requestResponse.code)
                        } else {
                            DialogHelper.showAPIErrorDialog(this@MainActivity, "-1")
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    requestBinding.submitRequest.revertAnimation {
                        requestBinding.submitRequest.setBackgroundResource(R.drawable.round_corner_button)
                    }
                    DialogHelper.showAPIErrorDialog(this@MainActivity, "-1")
                }
            })
    }

    /**
     * Sends the position once every user-location interval, and reports the zone and geofence the
     * user is in.
     */
    private fun saveUserLocation() {
        val now = System.currentTimeMillis()
        // For example, with a 60000 ms interval and the last save at t, a fix at t+45000 is
        // skipped and a fix at t+61000 is sent. When offline, nothing is sent and the saved time
        // stays as it was.
        if (now - PreferenceHelper.getSavedLocationTime(this) < PreferenceHelper.getUserLocationInterval(this)!!) return
        if (!UtilHelper.isInternetAvailable(this)) return
        val location = mUserLocation!!
        // The time is stored before the call, so fixes that arrive during the call don't send
        // again; onFailure resets it to 0.
        PreferenceHelper.setSavedLocationTime(this, now)
        // The first zone whose polygon holds the point is used, and 0 is sent when there is none.
        val zone = PreferenceHelper.getZonesList(this)
            .firstOrNull { it?.bounds != null && isInside(location, it.bounds!!) }
        WsProxyRetrofit.getApiInterface().storeUserLocation(
            SaveUserLocationRequest(
                PreferenceHelper.getUserAccessToken(this), PreferenceHelper.getUserAccessSrc(this),
                location.latitude, location.longitude, zone?.zoneId ?: 0
            )
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                // The geofence is looked up when the answer comes. The analytics event is logged
                // only when the status is Success and both a zone and a geofence were found.
                val geoFence = PreferenceHelper.getGeoFenceList(this@MainActivity)
                    .firstOrNull { it?.bounds != null && isInside(location, it.bounds!!) }
                if (response.body()?.status == ResultStatus.Success && zone != null && geoFence != null) {
                    FireBaseEventHelper.logUserGeoFence(
                        this@MainActivity, zone.zoneId ?: 0, zone.zoneName ?: "",
                        geoFence.geofenceName ?: "", geoFence.geofenceId ?: 0, geoFence.cityId ?: 0,
                        location.latitude, location.longitude
                    )
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                // The next fix tries again.
                PreferenceHelper.setSavedLocationTime(this@MainActivity, 0)
            }
        })
    }

    private fun isInside(point: LatLng, bounds: List<Bound>): Boolean {
        // Each bound's lat and lon are read with !!; the containment test itself is done by
        // isPointInPolygon.
        return CheckPointIsInBounds().isPointInPolygon(point, ArrayList(bounds.map { LatLng(it.lat!!, it.lon!!) }))
    }

    // The zone holding the point, or 0 outside every zone
    private fun zoneIdAt(point: LatLng): Int {
        // When zones overlap, the first match in the stored order wins. Null entries and zones
        // without bounds are skipped.
        return PreferenceHelper.getZonesList(this)
            .firstOrNull { it?.bounds != null && isInside(point, it.bounds!!) }?.zoneId ?: 0
    }

    // Shades everything outside the geofences: the world ring with each geofence as a hole
    private fun addGeoFencePolyLine() {
        // A transparent stroke leaves only the fill visible.
        val polygonOptions = PolygonOptions()
            .fillColor(ContextCompat.getColor(this, R.color.map_polygon_color))
            .addAll(MainActivityOuterBounds(0.01f))
            .strokeWidth(2f)
            .strokeColor(ContextCompat.getColor(this, android.R.color.transparent))
        // Each geofence must have bounds, which are read with !!; every one becomes an unshaded
        // hole.
        for (geoFence in PreferenceHelper.getGeoFenceList(this)) {
            polygonOptions.addHole(geoFence.bounds!!.map { LatLng(it.lat!!, it.lon!!) })
        }
        mMap!!.addPolygon(polygonOptions)
    }

    /**
     * A ride that ended or was cancelled while this screen is open shows its summary, as the
     * notification of it does from the launch screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookingEvent(event: BookingEvent) {
        if ((event.mType != "ended" && event.mType != "cancelled") || event.mBookingId == null) return
        // A summary opens only for a successful response whose body has Success status. The
        // booking data and isActiveBooking=false are passed as extras.
        WsProxyRetrofit.getApiInterface().getBookingInfo(event.mBookingId.toString())
            .enqueue(object : Callback<BookingDataModel> {
                override fun onResponse(call: Call<BookingDataModel>, response: Response<BookingDataModel>) {
                    val bookingData = response.body()
                    if (response.isSuccessful && bookingData != null && bookingData.status == ResultStatus.Success) {
                        val intent = Intent(this@MainActivity, BookingSummaryActivity::class.java)
                        intent.putExtra("BookingData", bookingData)
                        intent.putExtra("isActiveBooking", false)
                        ActivityHelper.startActivity(this@MainActivity, intent)
                    }
                }

                override fun onFailure(call: Call<BookingDataModel>, t: Throwable) {
                    // The ride's own screens and the booking history still show it.
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCNICVerifiedEvent(event: CNICVerifiedEvent) {
        // The new status is stored before setStatusViews, which reads it from preferences, and
        // then the server's message is shown. The declined handler below works the same way.
        PreferenceHelper.setCNICStatus(this, "verified")
        setStatusViews()
        DialogHelper.showMessageDialog(this, event.verificationMessage, MainActivityMessageDialogListener())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCNICDeclinedEvent(event: CNICDeclinedEvent) {
        PreferenceHelper.setCNICStatus(this, "declined")
        setStatusViews()
        DialogHelper.showMessageDialog(this, event.verificationMessage, MainActivityMessageDialogListener())
    }

    /**
     * When still offline, the dialog is shown again with the same code, so the user can keep
     * retrying. A code not listed here does nothing.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this)) {
            when (requestCode) {
                retryGetBikes -> getAllBikes()
                retryBookBike -> bookBike()
                retryRequestBike -> requestBike()
            }
        } else {
            DialogHelper.showNoInternetErrorDialog(this, this, requestCode)
        }
    }

    /*
     * Both location permissions are asked together. A plain denial asks again through a dialog, a
     * permanent one opens the app settings.
     */
    private fun checkPermissions() {
        askCompactPermissions(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), object : PermissionResult {
            // Once either permission is granted, the map setup goes ahead.
            override fun permissionGranted() {
                setUpMap()
            }

            override fun permissionDenied() {
                val builder = AlertDialog.Builder(this@MainActivity)
                builder.setTitle("Permissions Required!")
                    .setMessage(
                        "This application requires permissions to your location. Please click \"Allow\" in next Dialog to continue using application"
                    )
                    .setPositiveButton("Ok") { dialog, which ->
                        checkPermissions()
                    }
                builder.create().show()
            }

            override fun permissionForeverDenied() {
                val builder = AlertDialog.Builder(this@MainActivity)
                builder.setTitle("Permissions Required!")
                    .setMessage(
                        "This application requires permissions to your location. Please go to Settings > permissions > Change switch of location to checked to continue."
                    )
                    .setPositiveButton("Go To Settings!") { dialog, which ->
                        val appIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        appIntent.data = Uri.fromParts("package", packageName, null)
                        // Opened for a result, so returning from settings reaches
                        // onActivityResult, which asks again.
                        startActivityForResult(appIntent, requestPermissionSettings)
                    }
                builder.create().show()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not read; the permissions are checked again whatever the settings screen
        // returns.
        if (requestCode == requestPermissionSettings) {
            checkPermissions()
        }
    }
}
