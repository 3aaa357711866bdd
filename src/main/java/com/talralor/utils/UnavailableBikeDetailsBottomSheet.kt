/*
 * Bottom sheet for a bike that can't be booked, showing its registration number, range and battery
 * level, with a link to contact support. getInstance stores the activity, listener and bike in
 * companion fields and returns one shared fragment, so they must be set before the view is
 * created. Each call replaces them for that single instance. onViewCreated reads them to fill the
 * views, and onCancel notifies the listener. onDestroy clears the activity and listener once the
 * sheet is removed or its activity finishes, while the bike stays.
 */
package com.talralor.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talralor.R
import com.talralor.activities.ContactSupportActivity
import com.talralor.models.Bike
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UnavailableBikeDetailsBottomSheet :
    BottomSheetDialogFragment() {

    interface Listener {
        fun onDialogDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_bike_details_unavailable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvRegNo = view.findViewById<TextView>(R.id.bike_reg_number)
        val pbBattery = view.findViewById<ProgressBar>(R.id.bike_batter_percentage)
        val tvDescription = view.findViewById<TextView>(R.id.bike_unavailable_desc)
        val contactSupportLabel = view.findViewById<TextView>(R.id.contact_support_label)
        val tvRange = view.findViewById<TextView>(R.id.bike_distance)

        try {

            // Only the description view is null-checked. Any exception, such as a missing bike or
            // battery level, goes to Crashlytics and leaves the remaining views unset.
            if(null != tvDescription ) {

                ViewLabelingHelper.setLabel(mContext!!, tvDescription)
            }
            ViewLabelingHelper.setLabel(mContext!!, contactSupportLabel)

            // The registration label is found by the view's tag and later placed before the bike's
            // number.
            val sRegNumber =
                ViewLabelingHelper.getLabelByTag(mContext!!, tvRegNo.tag.toString())

            // For example, minRange 10 and maxRange 25 give "10 - 25 KM".
            val sRange =  java.lang.String.format(
                "%s - %s KM", mBike!!.minRange.toString(), mBike!!.maxRange.toString()
            )
            tvRange.setText(sRange)
            // Below 35 uses the red drawable, 35 to 64 yellow, and 65 or more keeps the layout's
            // drawable. For example, 40 shows yellow and 70 keeps the default.
            val batteryLevel = mBike!!.batteryLevel!!.toInt()
            pbBattery.progress = batteryLevel
            if (batteryLevel < 35) {
                pbBattery.progressDrawable = ContextCompat.getDrawable(
                    mContext!!, R.drawable.progress_drawable_red_bg
                )
            } else if (batteryLevel < 65) {
                pbBattery.progressDrawable = ContextCompat.getDrawable(
                    mContext!!, R.drawable.progress_drawable_yellow_bg
                )
            }
            tvRegNo.text = java.lang.String.format("%s %s", sRegNumber, mBike!!.regNumber)
            contactSupportLabel.setOnClickListener {
                ActivityHelper.startActivity(
                    mContext!!,
                    ContactSupportActivity::class.java
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only a cancel, such as back or a touch outside, reaches onCancel. Dismissing the sheet in
     * code does not notify the listener.
     */
    override fun onCancel(dialog: DialogInterface) {

        mListener?.onDialogDismissed()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity and its listener go when the sheet or its activity closes; a sheet that
        // Android rebuilds (after a rotation) keeps them.
        if (isRemoving || activity?.isFinishing == true) { mContext = null; mListener = null }
    }

    companion object {

        private var mListener: Listener? = null
        private var mContext: Activity? = null
        private var mBike: Bike? = null

        /**
         * Built once when the companion initialises, so every getInstance call returns this same
         * fragment.
         */
        private val mUnavailableBikeDetailsBottomSheet = UnavailableBikeDetailsBottomSheet()
        fun getInstance(
            context: Activity?,
            listener: Listener?,
            bike: Bike?
        ): UnavailableBikeDetailsBottomSheet {

            mListener = listener
            mBike = bike
            mContext = context
            return mUnavailableBikeDetailsBottomSheet
        }
    }
}
