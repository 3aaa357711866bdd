/*
 * Shows a payment token and its expiry time, both read from preferences, and lets the user copy
 * the token to the clipboard. The close icon either returns to the previous screen or goes to the
 * main screen. When the activity is started with isPaymentSubmitted set to true, closing opens
 * MainActivity without history instead of just finishing.
 */
package com.talralor.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talralor.R
import com.talralor.utils.ActivityHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

class EasyPaisaTokenActivity : AppCompatActivity() {
    /**
     * Defaults to false, so a launch without the extra simply finishes on close.
     */
    private var isPaymentSubmitted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easy_paisa_token)

        if (intent.hasExtra("isPaymentSubmitted")) {
            isPaymentSubmitted = intent.getBooleanExtra("isPaymentSubmitted", false)
        }
        setAppLabel()
    }
    private fun setAppLabel() {
        // JazzCash token: hide the wrapper and switch the title's label key
        if (PreferenceHelper.isJazzCashToken(this)) {
            findViewById<LinearLayout>(R.id.token_wrapper).visibility = View.GONE
            // The tag is set before the setLabel call on token_title just below, so that call sees
            // the changed tag.
            findViewById<TextView>(R.id.token_title).tag = "120"
        }
        ViewLabelingHelper.setLabel(this,findViewById<TextView>(R.id.label_action_bar))
        ViewLabelingHelper.setLabel(this,findViewById<TextView>(R.id.token_title))
        ViewLabelingHelper.setLabel(this,findViewById<TextView>(R.id.token_expiry_title))
        findViewById<TextView>(R.id.token_tv).text= PreferenceHelper.getOTCToken(this)
        findViewById<TextView>(R.id.token_expiry_tv).text= PreferenceHelper.getOTCTokenExpiryTime(this)
        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            if (isPaymentSubmitted) {
                ActivityHelper.startActivityWithNoHistoryWithoutAnim(this, MainActivity::class.java)
            } else {
                finish()
            }
        }
        findViewById<ImageView>(R.id.copy_token_iv).setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text currently shown in token_tv, which is the preference value set
            // above, under a fixed clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText( "Easypaisa payment token",findViewById<TextView>(R.id.token_tv).text));
            UtilHelper.showToast(this,"Copied to clipboard")
        }
    }
}
