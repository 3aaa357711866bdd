package com.talralor.activities

import com.talralor.utils.DialogHelper

/**
 * Same reload-on-continue behaviour, used for a second end-booking message dialog.
 */
class ActiveBookingEndBookingContinueListener2(private val activity: ActiveBookingActivity) :
    DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {
        activity.getActiveBookingData(activity.mBookingDataModel.bookingId.toString())
    }
}
