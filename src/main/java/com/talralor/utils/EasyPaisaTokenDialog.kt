/*
 * Shows a one-off dialog with an Easypaisa payment token and its expiry time, both passed in by
 * the caller as ready text. showDialog builds a title-less Dialog in the wide_dialog style, fills
 * its layout, labels two headings through ViewLabelingHelper and wires the close and copy icons
 * before showing it.
 */
package com.talralor.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.talralor.R

object EasyPaisaTokenDialog {

    fun showDialog(context: Context, paymentToken: String, expiryTime: String) {
        val dialog = Dialog(context, R.style.wide_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        val dialogView: View =
            inflater.inflate(R.layout.dlg_easy_paisa_payment_token, null, false)

        // A transparent window background lets the layout's own background show; the window spans
        // the screen width and wraps its height.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(dialogView)


        // Views are found through the dialog, which works only after the setContentView call
        // above.
        val tokenNumberLabelTv: TextView = dialog.findViewById(R.id.token_title)
        val dialogCloseBtn: ImageView = dialog.findViewById(R.id.close_icon)
        val tokenExpiryTimeLabelTv: TextView = dialog.findViewById(R.id.token_expiry_title)
        val tokenExpiryTv: TextView = dialog.findViewById(R.id.token_expiry_tv)
        val tokenTv: TextView = dialog.findViewById(R.id.token_tv)
        val copyBtn: ImageView = dialog.findViewById(R.id.copy_token_iv)

        ViewLabelingHelper.setLabel(context, tokenNumberLabelTv)
        ViewLabelingHelper.setLabel(context, tokenExpiryTimeLabelTv)




        tokenTv.text = paymentToken
        tokenExpiryTv.text = expiryTime

        copyBtn.visibility=View.GONE

        // Copies the text currently in tokenTv to the clipboard as plain text, then shows a toast.
        copyBtn.setOnClickListener {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "Easypaisa payment token",
                tokenTv.text
            )
            clipboard.setPrimaryClip(clip)
            UtilHelper.showToast(context, "Copied to clipboard")
        }

        dialogCloseBtn.setOnClickListener {
            dialog.dismiss()
        }
        // A failure in show(), such as when the context's window is already gone, is printed
        // instead of reaching the caller.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
