/*
 * Turns a Location into a street address on the IntentService worker thread and reports it to a
 * ResultReceiver supplied by the caller. onHandleIntent takes the receiver and location from the
 * intent extras and asks Geocoder for at most one match. It then calls deliverResultToReceiver
 * with code 0 and the joined address lines on success, or with code 1 and an error message
 * otherwise. The receiver is kept in mReceiver, which must be set before any result is sent.
 */
package com.talralor.utils

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.util.Locale

class FetchAddressIntentService : IntentService("FetchAddressIS") {

    companion object {
        private const val TAG = "FetchAddressIS"
    }

    protected var mReceiver: ResultReceiver? = null;

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        var errorMessage = ""
        mReceiver = intent!!.getParcelableExtra("com.sample.demo.maplocation.RECEIVER")
        if (mReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.")
            return
        }

        val location = intent.getParcelableExtra<Location>(
            "com.sample.demo.maplocation.LOCATION_DATA_EXTRA"
        )

        if (location == null) {
            Log.wtf(TAG, "No location data found")
            deliverResultToReceiver(1, "No location data found", null)
            return
        }

        val geocoder = Geocoder(this,Locale.getDefault())

        var addresses: List<Address>? = null
        // Geocoder can fail on service errors (IOException) or on out-of-range coordinates
        // (IllegalArgumentException); either leaves addresses null and records a message.
        try {
            addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: IOException) {
            errorMessage = "Servivce not available"
            Log.e(TAG, errorMessage, e)
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = "Please use valid lat long"
            Log.e(
                TAG,
                errorMessage + ". " +
                        "Latitude = " + location.latitude +
                        ", Longitude = " +
                        location.longitude, illegalArgumentException
            )
        }

        // A null or empty result keeps any message set by the catch blocks and uses "No Address
        // Found" only when none was set.
        if (addresses == null || addresses.size == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "No Address Found"
                Log.e(TAG, errorMessage)
            }
            deliverResultToReceiver(1, errorMessage, null)
        } else {
            val address = addresses[0]
            // maxAddressLineIndex is -1 when the address has no lines, which gives an empty list
            // and an empty fullAddress; an address with two lines becomes two lines of text.
            val addressFragments = with(address) {
                (0..maxAddressLineIndex).map{getAddressLine(it)}
            }

            val fullAddress = TextUtils.join(System.getProperty("line.separator")!!, addressFragments)

            deliverResultToReceiver(0, fullAddress,address)

        }
    }

    private fun deliverResultToReceiver(resultCode: Int, message: String?, address: Address?) {
        try {
            val bundle = Bundle()
            bundle.putString("com.sample.demo.maplocation.RESULT_DATA_KEY", message)
            // On failure the address is null, so area, city and street are stored as null and only
            // the message carries information.
            bundle.putString("com.sample.demo.maplocation.LOCATION_DATA_AREA", address?.subLocality)
            bundle.putString("com.sample.demo.maplocation.LOCATION_DATA_CITY", address?.locality)
            bundle.putString("com.sample.demo.maplocation.LOCATION_DATA_STREET", address?.getAddressLine(0))
            mReceiver!!.send(resultCode, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
