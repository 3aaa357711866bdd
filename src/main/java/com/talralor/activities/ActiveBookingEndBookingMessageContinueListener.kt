/*
 * Answers the continue action of an API message dialog by reloading the active booking for the
 * current booking id.
 */
package com.talralor.activities

import com.talralor.utils.DialogHelper

class ActiveBookingEndBookingMessageContinueListener(private val activity: ActiveBookingActivity) :
    DialogHelper.ApiMessageDialogListener {

    override fun onContinue() {
        activity.getActiveBookingData(activity.mBookingDataModel.bookingId.toString())
    }
}
