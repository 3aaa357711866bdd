/*
 * Shows a bottom sheet describing one bike: its registration number, battery level, range and
 * three per-minute fares, with actions to book it or open the support screen. Callers pass the
 * activity, listener and bike to getInstance, which stores them in companion fields and returns
 * one shared sheet. onViewCreated then reads those fields to fill the layout, so getInstance must
 * run before the sheet is shown. A booking goes back through Listener.onBookBikeClicked and a
 * cancel through onDialogDismissed.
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

class BikeDetailsBottomSheet : BottomSheetDialogFragment() {
    companion object {
        private var mListener: Listener? = null
        /**
         * Created once with the companion, so every getInstance call returns the same fragment
         * object; only the stored bike, listener and activity change between calls.
         */
        private var mBikeDetailsBottomSheet: BikeDetailsBottomSheet = BikeDetailsBottomSheet()
        private var mBike: Bike? = null
        private var mContext: Activity? = null

        fun getInstance(context: Activity, listener: Listener, bike: Bike): BikeDetailsBottomSheet {
            mListener = listener
            mBike = bike
            mContext = context
            return mBikeDetailsBottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_bike_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bikeRegNumberTv = view.findViewById<TextView>(R.id.bike_reg_number)
        val bikeBatteryProgressBar = view.findViewById<ProgressBar>(R.id.bike_batter_percentage)
        val bikeRangeTv = view.findViewById<TextView>(R.id.bike_distance)
        val startingFare = view.findViewById<TextView>(R.id.per_minute_fare_tv)
        val durationFareTv = view.findViewById<TextView>(R.id.ride_fare_tv)
        val continueBtn = view.findViewById<TextView>(R.id.continue_btn)
        val contactSupportLabel = view.findViewById<TextView>(R.id.contact_support_label)
        val pauseFareTv = view.findViewById<TextView>(R.id.waiting_time_fare_tv)
        ViewLabelingHelper.setLabel(mContext!!, continueBtn)
        ViewLabelingHelper.setLabel(mContext!!, contactSupportLabel)

        val regNumberLabel =
            ViewLabelingHelper.getLabelByTag(mContext!!, bikeRegNumberTv.tag.toString())
        val distanceLabel = ViewLabelingHelper.getLabelByTag(mContext!!, "020")
        val startingFareLabel =
            ViewLabelingHelper.getLabelByTag(mContext!!, startingFare.tag.toString())
        val durationFareLabel =
            ViewLabelingHelper.getLabelByTag(mContext!!, durationFareTv.tag.toString())
        val pauseFareLabel =
            ViewLabelingHelper.getLabelByTag(mContext!!, pauseFareTv.tag.toString())
        // Needs a bike with a non-null batteryLevel; its integer value drives both the bar's fill
        // and its colour.
        val bikeBatteryPercentage = mBike!!.batteryLevel!!.toInt()


        bikeBatteryProgressBar.progress = bikeBatteryPercentage
        // Colour bands: below 35 is red and 35 to 64 is yellow. At 65 and up the layout's own
        // drawable stays, so a level of 50 shows yellow and 80 keeps the default.
        if (bikeBatteryPercentage < 35) {
            bikeBatteryProgressBar.progressDrawable =
                ContextCompat.getDrawable(mContext!!, R.drawable.progress_drawable_red_bg)
        } else if (bikeBatteryPercentage < 65) {
            bikeBatteryProgressBar.progressDrawable =
                ContextCompat.getDrawable(mContext!!, R.drawable.progress_drawable_yellow_bg)
        }
        val bikeRegNumber = java.lang.String.format(
            "%s %s",
            regNumberLabel,
            mBike!!.regNumber
        )
        bikeRegNumberTv.text = bikeRegNumber
        try {
            // The range reads "min - max KM", so a minRange of 5 and a maxRange of 12 give "5 - 12
            // KM". A NullPointerException here is logged to Crashlytics, and the range view keeps
            // its layout text.
            val bikeRange = java.lang.String.format(
                "%s - %s KM",
                mBike!!.minRange.toString(),
                mBike!!.maxRange.toString()
            )
            bikeRangeTv.text = bikeRange
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().log("Bike range is null")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Each fare line reads "<label>: PKR <amount> /min", with the amount formatted by
        // UtilHelper.convertCurrencySimple; startingRate, durationRate and pauseRate must all be
        // non-null.
        val startingFareText = String.format(
            "%s: PKR %s /min",
            startingFareLabel,
            UtilHelper.convertCurrencySimple(mBike!!.startingRate!!)
        )
        startingFare.text = startingFareText

        val durationFareText = String.format(
            "%s: PKR %s /min",
            durationFareLabel,
            UtilHelper.convertCurrencySimple(mBike!!.durationRate!!)
        )
        durationFareTv.text = durationFareText

        val pauseFareText = String.format(
            "%s: PKR %s /min",
            pauseFareLabel,
            UtilHelper.convertCurrencySimple(mBike!!.pauseRate!!)
        )
        pauseFareTv.text = pauseFareText

        // The listener gets the bike before the sheet closes; dismiss() does not go through
        // onCancel, so onDialogDismissed is not sent on this path.
        continueBtn.setOnClickListener {
            mListener!!.onBookBikeClicked(mBike)
            dismiss()
        }

        contactSupportLabel.setOnClickListener {
            ActivityHelper.startActivity(mContext!!, ContactSupportActivity::class.java)
        }

    }


    interface Listener {
        fun onBookBikeClicked(bike: Bike?)
        fun onDialogDismissed()
    }

    /**
     * Runs when the user cancels, such as with a back press or a touch outside the sheet, and
     * tells the listener before the fragment's own cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        mListener!!.onDialogDismissed()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity and its listener go when the sheet or its activity closes; a sheet that
        // Android rebuilds (after a rotation) keeps them.
        if (isRemoving || activity?.isFinishing == true) { mContext = null; mListener = null }
    }
}
