package com.talralor.activities

import com.talralor.utils.DialogHelper

/**
 * Continue does nothing here.
 */
class MainActivityMessageDialogListenerOne : DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {

    }
}
