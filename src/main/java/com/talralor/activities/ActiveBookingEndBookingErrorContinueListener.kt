package com.talralor.activities

import com.talralor.utils.DialogHelper

/**
 * Same reload-on-continue behaviour, used for a second end-booking message dialog.
 */
class ActiveBookingEndBookingErrorContinueListener(private val activity: ActiveBookingActivity) :
    DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {
        activity.getActiveBookingData(activity.mBookingDataModel.bookingId.toString())
    }
}
