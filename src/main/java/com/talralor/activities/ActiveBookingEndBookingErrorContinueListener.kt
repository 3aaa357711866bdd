package com.talralor.activities

import com.talralor.utils.DialogHelper

/**
 * Same reload-on-continue behaviour, used for the end-booking API error dialog.
 */
class ActiveBookingEndBookingErrorContinueListener(private val activity: ActiveBookingActivity) :
    DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {
        // Reloads the booking by its id, so the screen shows the server's state once the
        // end-booking error is acknowledged.
        activity.getActiveBookingData(activity.mBookingDataModel.bookingId.toString())
    }
}
