package com.talralor.activities

import com.talralor.utils.DialogHelper

/**
 * Continue does nothing here.
 */
class MainActivityMessageDialogListenerTwo : DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {

    }
}
