/*
 * Builds each dialog the same way: inflate a view binding, wrap it with newDialog, label its
 * TextViews, wire the buttons, then show it through a guard that catches exceptions from show.
 * Most buttons dismiss the dialog first and only then call the listener, so the callback runs with
 * the dialog already closed. Results go back through small listener interfaces. Only the promo
 * dialog calls the server, through WsProxyRetrofit's API, whose callback executor posts to the
 * main looper. That dialog then chains into the error and no-internet dialogs.
 */
package com.talralor.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.talralor.databinding.DialogForceUpdateBinding
import com.talralor.databinding.DlgBookingStatusConfirmationBinding
import com.talralor.databinding.DlgCustomMessageBinding
import com.talralor.databinding.DlgCustomMessageWithTitleBinding
import com.talralor.databinding.DlgEnterPromoBinding
import com.talralor.databinding.DlgNoInternetBinding
import com.talralor.databinding.DlgPinVerificationBinding
import com.talralor.databinding.DlgRateAppBinding
import com.talralor.databinding.DlgRetryUnlockBikeBinding
import com.talralor.models.ApplyPromoCodeRequest
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.VerifyPromoCodeModel
import com.talralor.network.WsProxyRetrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's dialogs. Their texts are label codes in the views' tags, filled by ViewLabelingHelper;
 * a code with no row keeps the layout's text. A dialog whose listener must hear back can't be
 * cancelled.
 */
object DialogHelper {

    /**
     * Single-button callback, shared by the message dialogs, the rating prompt and the top-up
     * dialog.
     */
    interface ApiMessageDialogListener {
        fun onContinue()
    }

    /**
     * Retry only. The requestCode given to the show call comes back unchanged, so one listener can
     * tell several requests apart.
     */
    interface NoInternetDlgListener {
        fun onRetryClicked(requestCode: Int)
    }

    /**
     * Adds a cancel button. Closing with back calls neither method, because no cancel listener is
     * set.
     */
    interface NoInternetDlgDualListener {
        fun onRetryClicked(requestCode: Int)
        fun onCancelClicked()
    }

    interface ForceUpdateDialogListener {
        fun onContinue()
        fun onCancelled()
    }

    interface RideStatusConfirmationListener {
        fun onConfirmClicked(recentActionToBeDone: Int)
    }

    /**
     * Receives the PIN text only once it has at least 4 characters.
     */
    interface VerifyPinListener {
        fun onVerifyClick(userPin: String)
    }

    /**
     * promoId and discount come from the server's reply. promoCode is the text the rider typed.
     */
    interface PromoCodeVerificationDialogListener {
        fun onPromoCodeVerification(promoId: Int, discount: Double, promoCode: String)
    }

    interface RetryUnLockBikeDlgListener {
        fun onYesClicked()
        fun onNoClick()
    }

    /**
     * Shows the error text of code ("-1" is the generic error).
     */
    fun showAPIErrorDialog(context: Context, code: String, listener: ApiMessageDialogListener? = null) {
        showMessageDialog(context, ViewLabelingHelper.getErrorByCode(context, code), listener)
    }

    fun showMessageDialog(context: Context, message: String?, listener: ApiMessageDialogListener?) {
        val binding = DlgCustomMessageBinding.inflate(LayoutInflater.from(context))
        // The message is set as given. Only the button's text goes through its label code.
        val dialog = newDialog(context, binding.root, listener == null)
        binding.message.text = message
        label(context, binding.positiveBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            listener?.onContinue()
        }
        show(dialog)
    }

    fun showNoInternetErrorDialog(context: Context, listener: NoInternetDlgListener, requestCode: Int) {
        // The single-button form passes no cancel action, which makes the dialog non-cancelable
        // and hides the negative button.
        showNoInternetDialog(context, requestCode, listener::onRetryClicked, null)
    }

    fun showNoInternetErrorWithCancelDialog(context: Context, listener: NoInternetDlgDualListener, requestCode: Int) {
        showNoInternetDialog(context, requestCode, listener::onRetryClicked, listener::onCancelClicked)
    }

    private fun showNoInternetDialog(context: Context, requestCode: Int, onRetry: (Int) -> Unit, onCancel: (() -> Unit)?) {
        val binding = DlgNoInternetBinding.inflate(LayoutInflater.from(context))
        val dialog = newDialog(context, binding.root, onCancel == null)
        label(context, binding.message, binding.positiveBtn, binding.negativeBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            // requestCode is captured here and passed back as is. The promo dialog, for example,
            // passes 0.
            onRetry(requestCode)
        }
        if (onCancel == null) {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            binding.negativeBtn.visibility = View.GONE
        } else {
            binding.negativeBtn.setOnClickListener {
                dialog.dismiss()
                onCancel()
            }
        }
        show(dialog)
    }

    /**
     * action is 1 pause, 2 resume or 3 end; it picks the question and is handed back on confirm.
     */
    fun showBookingStatusConfirmationDialog(context: Context, action: Int, listener: RideStatusConfirmationListener) {
        val binding = DlgBookingStatusConfirmationBinding.inflate(LayoutInflater.from(context))
        val dialog = newDialog(context, binding.root, true)
        // The tag must be set before label reads it. Action 1 maps to 909, 2 to 910, and 3 or any
        // other value to 911. For example, action 2 shows the resume question, and confirm calls
        // onConfirmClicked(2).
        binding.message.tag = when (action) {
            1 -> "909"
            2 -> "910"
            else -> "911"
        }
        label(context, binding.message, binding.positiveBtn, binding.negativeBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClicked(action)
        }
        // Declining only closes the dialog. The listener is not told.
        binding.negativeBtn.setOnClickListener { dialog.dismiss() }
        show(dialog)
    }

    /**
     * The update is required, so continue leaves the dialog open; cancel closes it.
     */
    fun showForceUpdateDialog(context: Context, listener: ForceUpdateDialogListener) {
        val binding = DialogForceUpdateBinding.inflate(LayoutInflater.from(context))
        // Not cancelable, so back can't close it. The cancel button is the only way out.
        val dialog = newDialog(context, binding.root, false)
        label(context, binding.tittle, binding.notificationTextInfo, binding.yesButton, binding.noButton)
        // Nothing here closes the dialog, so every tap calls onContinue again.
        binding.yesButton.setOnClickListener { listener.onContinue() }
        binding.noButton.setOnClickListener {
            dialog.dismiss()
            listener.onCancelled()
        }
        show(dialog)
    }

    /**
     * A PIN of fewer than 4 characters marks the field, as the PIN screens do.
     */
    fun showPinVerificationDialog(context: Context, listener: VerifyPinListener) {
        val binding = DlgPinVerificationBinding.inflate(LayoutInflater.from(context))
        val dialog = newDialog(context, binding.root, true)
        label(context, binding.message, binding.positiveBtn)
        ViewLabelingHelper.setHint(context, binding.pinEt)
        binding.positiveBtn.setOnClickListener {
            val pin = binding.pinEt.text.toString()
            // Length of the raw text, with no trimming. "123" marks the field and keeps the dialog
            // open. "1234" or longer, spaces included, closes it and reaches the listener.
            if (pin.length < 4) {
                ViewLabelingHelper.setErrorLabel(context, binding.pinEt)
            } else {
                dialog.dismiss()
                listener.onVerifyClick(pin)
            }
        }
        show(dialog)
    }

    /**
     * Records that the prompt was shown, so the caller asks only once.
     */
    fun showPlayStoreRatingDialog(context: Context, listener: ApiMessageDialogListener) {
        val binding = DlgRateAppBinding.inflate(LayoutInflater.from(context))
        val dialog = newDialog(context, binding.root, true)
        label(context, binding.message, binding.positiveBtn, binding.negativeBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            listener.onContinue()
        }
        binding.negativeBtn.setOnClickListener { dialog.dismiss() }
        show(dialog)
        // Set as soon as show returns, before any button is tapped. Closing with the negative
        // button or back therefore still counts as shown.
        PreferenceHelper.setRatingDialogShown(context, true)
    }

    /**
     * Apply sends the code for this booking; the dialog closes and the listener hears only when the
     * server accepts it.
     */
    fun showPromoCodeVerificationDialog(context: Context, bookingId: Long, listener: PromoCodeVerificationDialogListener) {
        val binding = DlgEnterPromoBinding.inflate(LayoutInflater.from(context))
        val dialog = newDialog(context, binding.root, true)
        label(context, binding.tittle, binding.applyBtn, binding.cancelBtn)
        ViewLabelingHelper.setHint(context, binding.etPromoCode)
        binding.cancelBtn.setOnClickListener { dialog.dismiss() }
        binding.applyBtn.setOnClickListener {
            // The connection check runs on every tap. With no connection, a no-internet dialog
            // opens over this one, and its retry re-taps Apply so the check and the request run
            // again.
            if (UtilHelper.isInternetAvailable(context)) {
                verifyPromoCode(context, bookingId, binding, dialog, listener)
            } else {
                showNoInternetErrorDialog(context, object : NoInternetDlgListener {
                    override fun onRetryClicked(requestCode: Int) {
                        binding.applyBtn.performClick()
                    }
                }, 0)
            }
        }
        show(dialog)
    }

    private fun verifyPromoCode(context: Context, bookingId: Long, binding: DlgEnterPromoBinding, dialog: Dialog,
                                listener: PromoCodeVerificationDialogListener) {
        // Read once at tap time. This same text, empty or not, is what the listener receives on
        // success.
        val promoCode = binding.etPromoCode.text.toString()
        // The animation starts before the call and is reverted in both callbacks, so the button
        // comes back whatever the outcome.
        binding.applyBtn.startAnimation()
        WsProxyRetrofit.getApiInterface().verifyPromoCode(
            ApplyPromoCodeRequest(PreferenceHelper.getUserAccessToken(context),
                PreferenceHelper.getUserAccessSrc(context), bookingId, promoCode)
        ).enqueue(object : Callback<VerifyPromoCodeModel> {
            override fun onResponse(call: Call<VerifyPromoCodeModel>, response: Response<VerifyPromoCodeModel>) {
                binding.applyBtn.revertAnimation {}
                val result = response.body()
                // Success needs a parsed body whose status is Success. An HTTP error gives a null
                // body and falls through to the generic "-1" text. On any error the promo dialog
                // stays open, so the code can be edited and applied again.
                if (result != null && result.status == ResultStatus.Success) {
                    dialog.dismiss()
                    listener.onPromoCodeVerification(result.promoId, result.discount, promoCode)
                } else if (result != null && result.display == ErrorMessageType.DisplayAPIMsg) {
                    showAPIErrorDialog(context, result.code)
                } else {
                    showAPIErrorDialog(context, "-1")
                }
            }

            override fun onFailure(call: Call<VerifyPromoCodeModel>, t: Throwable) {
                binding.applyBtn.revertAnimation {}
                // Network and parsing failures show the generic error text.
                showAPIErrorDialog(context, "-1")
            }
        })
    }

    fun showRetryUnlockBikeDialog(context: Context, listener: RetryUnLockBikeDlgListener) {
        val binding = DlgRetryUnlockBikeBinding.inflate(LayoutInflater.from(context))
        // Not cancelable. It closes only through yes or no, and each of those dismisses before
        // calling its listener method.
        val dialog = newDialog(context, binding.root, false)
        label(context, binding.message, binding.positiveBtn, binding.negativeBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            listener.onYesClicked()
        }
        binding.negativeBtn.setOnClickListener {
            dialog.dismiss()
            listener.onNoClick()
        }
        show(dialog)
    }

    /**
     * Asks the rider to top up; continue hands over to the caller.
     */
    fun showTopUpConfirmationDialog(context: Context, listener: ApiMessageDialogListener) {
        val binding = DlgCustomMessageWithTitleBinding.inflate(LayoutInflater.from(context))
        // Cancelable, so back closes it without calling onContinue.
        val dialog = newDialog(context, binding.root, true)
        label(context, binding.title, binding.message, binding.positiveBtn)
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            listener.onContinue()
        }
        show(dialog)
    }

    private fun newDialog(context: Context, view: View, cancelable: Boolean): Dialog {
        val dialog = Dialog(context)
        // The title feature has to be requested before setContentView. Android throws if content
        // is already set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        return dialog
    }

    private fun label(context: Context, vararg views: TextView) {
        // Views are labelled in the order passed, each from its own tag.
        for (view in views) ViewLabelingHelper.setLabel(context, view)
    }

    // show can throw when the activity's window is gone (a finishing activity); it is only printed.
    private fun show(dialog: Dialog) {
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
