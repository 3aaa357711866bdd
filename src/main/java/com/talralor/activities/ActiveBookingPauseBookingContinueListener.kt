/*
 * Answers the continue action of the pause-booking message dialog by reloading the current active
 * booking.
 */
package com.talralor.activities

import com.talralor.utils.DialogHelper

class ActiveBookingPauseBookingContinueListener(private val activity: ActiveBookingActivity) :
    DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {
        activity.getActiveBookingData(activity.mBookingDataModel.bookingId.toString())
    }
}
