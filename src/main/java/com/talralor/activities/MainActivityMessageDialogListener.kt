/*
 * Supplies an API message dialog listener that does nothing on continue.
 */
package com.talralor.activities

import com.talralor.utils.DialogHelper

class MainActivityMessageDialogListener : DialogHelper.ApiMessageDialogListener {
    override fun onContinue() {

    }
}
