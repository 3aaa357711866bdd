/*
 * Supplies an API message dialog listener whose continue callback does nothing.
 */
package com.talralor.activities

import com.talralor.utils.DialogHelper

class MainActivityCallBookingListener : DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {}
}
