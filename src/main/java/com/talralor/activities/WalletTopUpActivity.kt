/*
 * Runs a wallet top-up screen where the user picks an amount bucket and a payment method, enters
 * an account number, and presses the top-up button. The press first records the order with the
 * app's server through savePayment. On success, savePayment hands off to one of four gateway
 * calls, chosen by the method id captured at click time. The order id, type id and amount are
 * stored in fields at that moment, so the save request, the gateway call, the Firestore failure
 * log and any retry all use the same values. Token-style flows save the order id and expiry (and,
 * for one flow, the token) in PreferenceHelper and open EasyPaisaTokenActivity. On the next launch
 * onCreate checks that saved order with the server, and a PaymentVerifiedEvent arriving over
 * EventBus clears the same saved state.
 */
package com.talralor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talralor.R
import com.talralor.adapter.TopUpBucketsAdapter
import com.talralor.databinding.ActivityWalletTopUpBinding
import com.talralor.databinding.TopUpProcessingViewBinding
import com.talralor.events.PaymentVerifiedEvent
import com.talralor.models.BaseResponseModel
import com.talralor.models.Bucket
import com.talralor.models.DepositPayments
import com.talralor.models.ErrorMessageType
import com.talralor.models.JazzCashMAPayments
import com.talralor.models.JazzCashMAPaymentsResponseModel
import com.talralor.models.JazzCashOTCPayments
import com.talralor.models.JazzCashOTCPaymentsResponseModel
import com.talralor.models.OTCPayments
import com.talralor.models.PaymentMethod
import com.talralor.models.PaymentStatusModel
import com.talralor.models.ResultStatus
import com.talralor.models.SavePaymentRequest
import com.talralor.network.APIInterface
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.DialogHelper
import com.talralor.utils.FireBaseEventHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.gms.common.util.Hex
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Calendar
import java.util.Random
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own dialog listener for retry and continue and its own bucket click
 * listener, so all of these callbacks read and write this instance's fields.
 */
class WalletTopUpActivity : AppCompatActivity(), DialogHelper.ApiMessageDialogListener, DialogHelper.NoInternetDlgListener,
    TopUpBucketsAdapter.OnItemClickListener {

    //region Properties

    private lateinit var binding: ActivityWalletTopUpBinding
    /**
     * Kept in the reverse of the order PreferenceHelper returns. The spinner's descriptions are
     * built from this same reversed list, so a spinner position indexes straight into it.
     */
    private lateinit var paymentMethods: List<PaymentMethod>
    /**
     * Amount of the chosen bucket as text. It starts as the first bucket's amount, and onItemClick
     * sets it to "0" when it reports a bucket that is not selected. The gateway requests read this
     * field when they run, not the captured amount.
     */
    private var selectedBucketAmount = ""
    /**
     * Assigned only by the spinner's onItemSelected and read by the top-up click handler. A
     * Spinner reports its initial item once it is laid out, which fills this before a user can
     * press the button.
     */
    private lateinit var selectedPaymentMethod: PaymentMethod
    /**
     * Set by getOrderId on each valid top-up press. It is then reused unchanged by savePayment,
     * the gateway requests, addLogsForPayment and onRetryClicked.
     */
    private var orderId = ""
    /**
     * The method id as text, captured at click time. savePayment's when handles "1" to "4"; any
     * other value does nothing after a successful save.
     */
    private var typeId = ""
    /**
     * The bucket amount captured at click time. It is used for the save request and the analytics
     * event.
     */
    private var amount = ""
    /**
     * When true, the token screen is opened without the isPaymentSubmitted extra.
     */
    private var isFromActiveRide = false
    /**
     * Alias for binding.topUpProcessingView, the panel that replaces the options while the deposit
     * request from initiateMATransaction is in flight.
     */
    private lateinit var processingViewBinding: TopUpProcessingViewBinding

    //endregion

    //region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletTopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the inflate above, because the alias points into the new binding.
        processingViewBinding = binding.topUpProcessingView
        if (intent.hasExtra("isFromActiveRide")) {
            isFromActiveRide = intent.getBooleanExtra("isFromActiveRide", false)
        }
        // setAppLabels does all the screen setup (adapters, listeners, the stored-token check),
        // not only labels, so it has to run after binding is assigned.
        setAppLabels()
    }

    override fun onStart() {
        // onStart runs again every time the screen returns to the foreground, and EventBus throws
        // if the same subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    override fun onDestroy() {
        // Unregistering only here keeps the subscriber active while the activity is stopped, for
        // example while EasyPaisaTokenActivity is on top.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    //endregion

    //region Private Methods

    private fun setAppLabels() {
        // Besides labels, this builds the bucket list and the method spinner, checks any stored
        // token, and wires every listener.
        ViewLabelingHelper.setLabel(this, binding.titleTopUp)
        ViewLabelingHelper.setLabel(this, binding.topUpBtn)
        ViewLabelingHelper.setHint(this, binding.etCnicLastDigits)
        ViewLabelingHelper.setLabel(this, binding.topUpProcessingView.processingLabel)
        ViewLabelingHelper.setLabel(this, processingViewBinding.telenorCustomersTitle)
        ViewLabelingHelper.setLabel(this, processingViewBinding.telenorCustomersInstruction)
        ViewLabelingHelper.setLabel(this, processingViewBinding.otherCarrierCustomersTitle)
        ViewLabelingHelper.setLabel(this, processingViewBinding.otherCarrierCustomersInstruction)
        // The label for tag "154" is kept in a local because the top-up click handler shows it in
        // a dialog for method 3.
        val instructions = ViewLabelingHelper.getLabelByTag(this@WalletTopUpActivity, "154")
        binding.uPaisaInstructions.text = instructions

        // Both preference reads are forced non-null and index 0 is read below, so the screen needs
        // at least one saved bucket and a saved method list.
        val topUpBuckets = PreferenceHelper.getBucket(this@WalletTopUpActivity)!!

        paymentMethods = PreferenceHelper.getAvailablePaymentMethods(this@WalletTopUpActivity)!!
        paymentMethods = paymentMethods.reversed()

        // The first bucket is preselected. Its amount is read and its flag is set before the
        // adapter is built, so the highlighted bucket and selectedBucketAmount agree from the
        // start.
        selectedBucketAmount = topUpBuckets[0].amount.toString()

        topUpBuckets[0].isSelected = true

        // The adapter gets a new list holding the same Bucket objects, including the one flagged
        // just above.
        binding.topUpBuckets.adapter = TopUpBucketsAdapter(this@WalletTopUpActivity, topUpBuckets.toMutableList(), this)

        val paymentMethodsDescription = mutableListOf<String>()

        for (method in paymentMethods) {
            paymentMethodsDescription.add(method.description)
        }

        // Create an ArrayAdapter instance, passing in the data source, context, and using the custom layout
        val adapter = ArrayAdapter(
            this@WalletTopUpActivity,
            R.layout.spinner_layout,
            R.id.tv_spinner_item,
            paymentMethodsDescription
        )

        binding.paymentMethodSpinner.adapter = adapter


        binding.closeBtn.setOnClickListener {
            finish()
        }

        // UtilHelper.getExpiryTime is given the saved expiry string, and a result above 1 counts
        // as a live token. A live token is checked with the server when online, or otherwise the
        // token screen opens directly. Any other result wipes the saved token, expiry and order
        // id.
        val tokenExpiryTime = PreferenceHelper.getOTCTokenExpiryTime(this)
        if (UtilHelper.getExpiryTime(tokenExpiryTime) > 1) {
            if (UtilHelper.isInternetAvailable(this)) {
                checkPaymentStatus(tokenExpiryTime)
            } else {
                ActivityHelper.startActivity(this@WalletTopUpActivity, EasyPaisaTokenActivity::class.java)
            }
        } else {
            PreferenceHelper.setOTCToken(this@WalletTopUpActivity, "")
            PreferenceHelper.setOTCTokenExpiryTime(this@WalletTopUpActivity, "")
            PreferenceHelper.setOrderId(this@WalletTopUpActivity, "")
        }

        // The pending-token banner reopens the token screen on tap.
        binding.tokenStatusView.setOnClickListener {
            ActivityHelper.startActivity(this@WalletTopUpActivity, EasyPaisaTokenActivity::class.java)
        }

        // Focus starts on the account field so the keyboard targets it before any method is
        // picked.
        binding.easypaisaAccountNumber.requestFocus()

        // Each method id sets which inputs are visible and which tag the account field carries,
        // and the hint is refreshed at the end once the tag is final.
        binding.paymentMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPaymentMethod = paymentMethods[position]
                when (selectedPaymentMethod.methodId) {
                    // Method 1 needs only the account number.
                    1 -> {
                        binding.easypaisaAccountNumber.tag = "083"
                        binding.easypaisaAccountNumber.requestFocus()
                        binding.easypaisaAccountNumber.visibility = View.VISIBLE
                        binding.etCnicLastDigits.visibility = View.GONE
                        binding.uPaisaInstructions.visibility = View.GONE
                    }
                    // Method 2 shows etCnicLastDigits alongside the account field.
                    2 -> {
                        binding.easypaisaAccountNumber.tag = "083"
                        binding.easypaisaAccountNumber.requestFocus()
                        binding.easypaisaAccountNumber.visibility = View.VISIBLE
                        binding.etCnicLastDigits.visibility = View.VISIBLE
                        binding.uPaisaInstructions.visibility = View.GONE
                    }
                    // Method 3 hides both inputs and shows the instruction text. With nothing left
                    // to type into, the keyboard is hidden.
                    3 -> {
                        binding.easypaisaAccountNumber.visibility = View.GONE
                        binding.etCnicLastDigits.visibility = View.GONE
                        binding.uPaisaInstructions.visibility = View.VISIBLE
                        hideSoftKeyboard()
                    }
                    else -> {
                        binding.easypaisaAccountNumber.tag = "004"
                        binding.easypaisaAccountNumber.visibility = View.VISIBLE
                        binding.etCnicLastDigits.visibility = View.GONE
                        binding.uPaisaInstructions.visibility = View.GONE
                    }
                }
                ViewLabelingHelper.setHint(this@WalletTopUpActivity, binding.easypaisaAccountNumber)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }


        // Every method except 3 needs an account number of at least 11 characters; for example, 10
        // characters sets the field error and sends nothing. Each valid press makes a fresh order
        // id, so pressing again starts a new order. Method 3 only shows the instruction dialog.
        binding.topUpBtn.setOnClickListener {
            if (selectedPaymentMethod.methodId != 3) {
                if (binding.easypaisaAccountNumber.text.toString().isNotEmpty() && binding.easypaisaAccountNumber.text.toString().length >= 11) {
                    orderId = getOrderId()
                    typeId = selectedPaymentMethod.methodId.toString()
                    amount = selectedBucketAmount
                    savePayment()
                } else {
                    binding.easypaisaAccountNumber.error = "Please enter valid account number"
                }
            } else {
                DialogHelper.showMessageDialog(this@WalletTopUpActivity, instructions, this)
            }
        }
    }

    /**
     * Asks the server about the saved order id. A "pending" status, in any letter case, keeps the
     * banner up with the label and saved expiry; any other status clears the saved state. A
     * non-success result shows an API error dialog, while a non-2xx reply or an empty body changes
     * nothing.
     */
    private fun checkPaymentStatus(tokenExpiryTime: String) {
        val orderId = PreferenceHelper.getOrderId(this@WalletTopUpActivity)
        WsProxyRetrofit.getApiInterface().getPaymentInfo(orderId)
            .enqueue(object : Callback<PaymentStatusModel> {
                override fun onResponse(call: Call<PaymentStatusModel>, response: Response<PaymentStatusModel>) {
                    if (response.isSuccessful) {
                        response.body()?.let { model ->
                            if (model.status == ResultStatus.Success) {
                                // A successful result is expected to carry a status, because it is
                                // forced non-null here.
                                val status = model.paymentStatus!!
                                if (status.equals("pending", true)) {
                                    binding.tokenStatusView.visibility = View.VISIBLE
                                    val statusText = ViewLabelingHelper.getLabelByTag(this@WalletTopUpActivity, binding.tokenStatusTv.tag.toString())
                                    binding.tokenStatusTv.text = String.format("%s : %s", statusText, tokenExpiryTime)
                                } else {
                                    binding.tokenStatusView.visibility = View.GONE
                                    PreferenceHelper.setOTCToken(this@WalletTopUpActivity, "")
                                    PreferenceHelper.setOTCTokenExpiryTime(this@WalletTopUpActivity, "")
                                    PreferenceHelper.setOrderId(this@WalletTopUpActivity, "")
                                }
                            } else {
                                if (model.display == ErrorMessageType.DisplayAPIMsg) {
                                    DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, model.code)
                                } else {
                                    DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<PaymentStatusModel>, t: Throwable) {
                    // A failure message containing "unable to resolve", in any case, is treated as
                    // lost connectivity. Its retry button comes back through onRetryClicked.
                    if (t.message.orEmpty().contains("unable to resolve", true)) {
                        DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2402)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                    }
                }
            })
    }

    /**
     * Records the order with the app's server before any gateway is contacted. The button
     * animation started here keeps running on success, because each gateway call reverts it. Every
     * failure branch reverts it here instead.
     */
    private fun savePayment() {
        binding.topUpBtn.startAnimation()
        val requestModel = SavePaymentRequest(
            PreferenceHelper.getUserAccessToken(this@WalletTopUpActivity),
            PreferenceHelper.getUserAccessSrc(this@WalletTopUpActivity),
            orderId,
            amount,
            typeId,
            PreferenceHelper.getPaymentExpiryTime(this@WalletTopUpActivity)
        )
        WsProxyRetrofit.getApiInterface().savePaymentToServer(requestModel).enqueue(object : Callback<BaseResponseModel> {
            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                if (response.isSuccessful && response.body() != null) {
                    val responseModel = response.body()!!
                    if (responseModel.status == ResultStatus.Success) {
                        // The analytics event is logged after the server accepts the order but
                        // before the gateway result is known.
                        FireBaseEventHelper.logPaymentEvent(this@WalletTopUpActivity, amount)
                        // "1" deposits directly, "2" asks for a payment token, and "3" and "4" go
                        // to the two getClientForJazzCash flows.
                        when (typeId) {
                            "1" -> {
                                initiateMATransaction()
                            }
                            "2" -> {
                                initiateOTCTransaction()
                            }
                            "3" -> {
                                initiateJazzCashTransaction()
                            }
                            "4" -> {
                                initiateJazzCashOTCTransaction()
                            }
                        }
                    } else {
                        binding.topUpBtn.revertAnimation {
                            binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                        }
                        if (responseModel.display == ErrorMessageType.DisplayAPIMsg) {
                            DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, responseModel.code)
                        } else {
                            // When the server says not to show its own message, the localized text
                            // for its code goes to the Firestore log and a generic "-1" dialog is
                            // shown.
                            addLogsForPayment(ViewLabelingHelper.getErrorByCode(this@WalletTopUpActivity, responseModel.code))
                            DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                        }
                    }
                } else {
                    binding.topUpBtn.revertAnimation {
                        binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                    }
                    UtilHelper.showToast(this@WalletTopUpActivity, "Something went wrong!")
                }
            }

            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                binding.topUpBtn.revertAnimation {
                    binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                }
                if (t.message.orEmpty().contains("unable to resolve", true)) {
                    DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2400)
                } else {
                    DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                }
            }
        })
    }

    /**
     * Delivered on the main thread while registered. The event's content is not read; it only
     * hides the banner and wipes the saved token, expiry and order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaymentVerifiedEvent?) {
        binding.tokenStatusView.visibility = View.GONE
        PreferenceHelper.setOTCToken(this@WalletTopUpActivity, "")
        PreferenceHelper.setOTCTokenExpiryTime(this@WalletTopUpActivity, "")
        PreferenceHelper.setOrderId(this@WalletTopUpActivity, "")
    }

    private fun initiateOTCTransaction() {
        // Inside apply, this refers to the OTCPayments object, so the activity's order id is
        // copied to a local first. The callback later saves that same value.
        val orderId = this.orderId
        val payments = OTCPayments().apply {
            this.transactionAmount = selectedBucketAmount
            this.emailAddress = "info@merchant.example"
            this.msisdn = binding.easypaisaAccountNumber.text.toString()
            this.transactionType = "OTC"
            this.storeId = "YOUR_STORE_ID"
            this.orderId = orderId
            // Expiry uses "yyyyMMdd HHmmss", with a space, unlike the 14-digit stamps in the other
            // flows.
            this.tokenExpiry = getTokenExpiry()
        }

        // Sent to the payment client with the Base64 credential from getHeaderValue.
        WsProxyRetrofit.getClientForPayment()!!.create(APIInterface::class.java)
            .getEasyPaisaPaymentToken(getHeaderValue(), payments)
            .enqueue(object : Callback<OTCPayments?> {
                override fun onResponse(call: Call<OTCPayments?>, response: Response<OTCPayments?>) {
                    if (response.isSuccessful && response.body() != null) {

                        val responseModel = response.body()

                        val respCode = responseModel!!.responseCode!!
                        val respDesc = responseModel.responseDesc!!

                        // Success needs both code "0000" and description "SUCCESS", ignoring case.
                        // The order id, token and token expiry are then saved, the JazzCash flag
                        // is set false, and the token screen opens.
                        if (respCode.equals("0000", true) && respDesc.equals("SUCCESS", true)) {
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            PreferenceHelper.setOrderId(this@WalletTopUpActivity, orderId)
                            PreferenceHelper.setOTCToken(this@WalletTopUpActivity, responseModel.paymentToken!!)
                            PreferenceHelper.setOTCTokenExpiryTime(this@WalletTopUpActivity, responseModel.paymentTokenExpiryDateTime!!)
                            PreferenceHelper.setIsJazzCashToken(this@WalletTopUpActivity, false)
                            val intent = Intent(this@WalletTopUpActivity, EasyPaisaTokenActivity::class.java)
                            if (!isFromActiveRide) {
                                intent.putExtra("isPaymentSubmitted", true)
                            }
                            ActivityHelper.startActivity(this@WalletTopUpActivity, intent)
                        } else {
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            // On a gateway refusal the options view is restored and the gateway's
                            // own description is shown.
                            hidePaymentProcessingView()
                            DialogHelper.showMessageDialog(this@WalletTopUpActivity, respDesc, this@WalletTopUpActivity)
                        }
                    } else {
                        binding.topUpBtn.revertAnimation {
                            binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                        }
                        UtilHelper.showToast(this@WalletTopUpActivity, "Something went wrong!")
                    }
                }

                override fun onFailure(call: Call<OTCPayments?>, t: Throwable) {
                    binding.topUpBtn.revertAnimation {
                        binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                    }
                    if (t.message.orEmpty().contains("unable to resolve", true)) {
                        DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2402)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                    }
                }
            })
    }

    /**
     * Builds the request, appends the amount to the model's existing bill reference and
     * description, then signs a fixed-order string of salt and fields with hashHMAC. Any change to
     * a field's value or its place in the string changes the hash that is sent.
     */
    private fun initiateJazzCashTransaction() {
        val payments = JazzCashMAPayments()
        payments.ppAmount = selectedBucketAmount
        payments.ppMobileNumber = binding.easypaisaAccountNumber.text.toString()
        payments.ppCNIC = binding.etCnicLastDigits.text.toString()
        payments.ppTxnRefNo = orderId
        payments.ppTxnDateTime = getJazzCashDateTime()
        payments.ppTxnExpiryDateTime = getJazzCashDateTimeExpiry()
        // += appends rather than replaces; for example, an existing value X with amount 500
        // becomes X500.
        payments.ppBillReference += selectedBucketAmount
        payments.ppDescription += selectedBucketAmount

        val rawText = "YOUR_INTEGRITY_SALT&${payments.ppAmount}${payments.ppBillReference}&${payments.ppDescription}&${payments.ppMobileNumber}&${payments.ppCNIC}&${payments.ppTxnRefNo}&${payments.ppLanguage}&${payments.ppMerchantID}&${payments.ppPassword}&${payments.ppTxnCurrency}&${payments.ppTxnDateTime}&${payments.ppTxnExpiryDateTime}&${payments.ppTxnRefNo}"
        payments.ppSecureHash = hashHMAC(rawText)

        WsProxyRetrofit.getClientForJazzCash()!!.create(APIInterface::class.java)
            .jazzCashMATransaction(payments)
            .enqueue(object : Callback<JazzCashMAPaymentsResponseModel?> {
                override fun onResponse(call: Call<JazzCashMAPaymentsResponseModel?>, response: Response<JazzCashMAPaymentsResponseModel?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val responseModel = response.body()
                        val respCode = responseModel!!.ppResponseCode!!
                        val respMessage = responseModel.ppResponseMessage!!

                        // "000" is success for this flow. The fields are cleared and a toast is
                        // shown, with no token saved and no screen change.
                        if (respCode.equals("000", true)) {
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            clearFields()
                            Toast.makeText(this@WalletTopUpActivity, "Payment submitted successfully", Toast.LENGTH_LONG).show()
                        } else {
                            addLogsForPayment(respMessage)
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            DialogHelper.showMessageDialog(this@WalletTopUpActivity, respMessage, this@WalletTopUpActivity)
                        }
                    } else {
                        binding.topUpBtn.revertAnimation {
                            binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                        }
                        // For a non-2xx reply the error body is parsed as JSON for
                        // pp_ResponseMessage. A missing body, non-JSON text or an absent key
                        // throws, and the exception message is shown as a toast.
                        try {
                            val errorString = response.errorBody()!!.string()
                            val jsonObject = JSONObject(errorString)
                            val ppResponseMessage = jsonObject.getString("pp_ResponseMessage")
                            DialogHelper.showMessageDialog(this@WalletTopUpActivity, ppResponseMessage, this@WalletTopUpActivity)
                        } catch (e: Exception) {
                            Toast.makeText(this@WalletTopUpActivity, e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(call: Call<JazzCashMAPaymentsResponseModel?>, t: Throwable) {
                    binding.topUpBtn.revertAnimation {
                        binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                    }
                    if (t.message.orEmpty().contains("unable to resolve", true)) {
                        DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2402)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                    }
                }
            })
    }

    private fun clearFields() {
        // Focus moves to the account field before clearing so hideSoftKeyboard has a focused view
        // to take the window token from.
        binding.easypaisaAccountNumber.requestFocus()
        binding.easypaisaAccountNumber.text.clear()
        binding.etCnicLastDigits.clearFocus()
        binding.etCnicLastDigits.text.clear()
        hideSoftKeyboard()
    }

    private fun hideSoftKeyboard() {
        try {
            // currentFocus is forced non-null. When nothing has focus the exception is caught and
            // printed, and the keyboard is left as it is.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(
                this@WalletTopUpActivity
                    .currentFocus!!.windowToken, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initiateJazzCashOTCTransaction() {
        // Copied to a local so the value signed, sent and later saved is the one held when this
        // call started.
        val orderId = this.orderId
        val payments = JazzCashOTCPayments()
        payments.ppAmount = selectedBucketAmount
        payments.ppmpf_1 = binding.easypaisaAccountNumber.text.toString()
        payments.ppTxnRefNo = orderId
        payments.ppTxnDateTime = getJazzCashDateTime()
        payments.ppTxnExpiryDateTime = getJazzCashDateTimeExpiry()

        // The hash string differs from initiateJazzCashTransaction: every field is separated by &,
        // it adds the return URL, type and version, puts ppmpf_1 last and has no CNIC field.
        val rawText = "YOUR_INTEGRITY_SALT" +
                "&${payments.ppAmount}&${payments.ppBillReference}&${payments.ppDescription}&" +
                "${payments.ppLanguage}&${payments.ppMerchantID}&" +
                "${payments.ppPassword}&${payments.ppReturnURL}&${payments.ppTxnCurrency}&" +
                "${payments.ppTxnDateTime}&${payments.ppTxnExpiryDateTime}&" +
                "${payments.ppTxnRefNo}&${payments.ppTxnType}&${payments.ppVersion}&" +
                payments.ppmpf_1

        payments.pp_SecureHash = hashHMAC(rawText)

        WsProxyRetrofit.getClientForJazzCash()!!.create(APIInterface::class.java)
            .jazzCashOTCTransaction(payments)
            .enqueue(object : Callback<JazzCashOTCPaymentsResponseModel?> {
                override fun onResponse(call: Call<JazzCashOTCPaymentsResponseModel?>, response: Response<JazzCashOTCPaymentsResponseModel?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val responseModel = response.body()
                        val respCode = responseModel!!.ppResponseCode!!
                        val respMessage = responseModel.ppResponseMessage!!

                        // "124" is handled as success here. The order id and expiry are saved with
                        // the JazzCash flag true, but no token string. The 14-digit stamp from
                        // getJazzCashDateTimeExpiry is reformatted to "dd/MM/yyyy hh:mm a" for
                        // display.
                        if (respCode.equals("124", true)) {
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            PreferenceHelper.setIsJazzCashToken(this@WalletTopUpActivity, true)
                            PreferenceHelper.setOrderId(this@WalletTopUpActivity, orderId)
                            PreferenceHelper.setOTCTokenExpiryTime(this@WalletTopUpActivity, UtilHelper.changeTimeFormat(payments.ppTxnExpiryDateTime!!, "yyyyMMddHHmmss", "dd/MM/yyyy hh:mm a"))
                            val intent = Intent(this@WalletTopUpActivity, EasyPaisaTokenActivity::class.java)
                            if (!isFromActiveRide) {
                                intent.putExtra("isPaymentSubmitted", true)
                            }
                            ActivityHelper.startActivity(this@WalletTopUpActivity, intent)
                        } else {
                            addLogsForPayment(respMessage)
                            binding.topUpBtn.revertAnimation {
                                binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                            }
                            // Message and code are shown together so the code stays visible to the
                            // user.
                            DialogHelper.showMessageDialog(this@WalletTopUpActivity, "$respMessage $respCode", this@WalletTopUpActivity)
                        }
                    } else {
                        binding.topUpBtn.revertAnimation {
                            binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                        }
                        try {
                            val errorString = response.errorBody()!!.string()
                            val jsonObject = JSONObject(errorString)
                            val ppResponseMessage = jsonObject.getString("pp_ResponseMessage")
                            DialogHelper.showMessageDialog(this@WalletTopUpActivity, ppResponseMessage, this@WalletTopUpActivity)
                        } catch (e: Exception) {
                            Toast.makeText(this@WalletTopUpActivity, e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(call: Call<JazzCashOTCPaymentsResponseModel?>, t: Throwable) {
                    binding.topUpBtn.revertAnimation {
                        binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
                    }
                    if (t.message.orEmpty().contains("unable to resolve", true)) {
                        DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2402)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                    }
                }
            })
    }

    private fun getTokenExpiry(): String? {
        // Adds getPaymentExpiryTime seconds to now; for example, 3600 gives a time one hour ahead,
        // formatted with a space between date and time.
        val tonightCal = Calendar.getInstance()
        tonightCal.add(Calendar.SECOND, PreferenceHelper.getPaymentExpiryTime(this@WalletTopUpActivity))
        val tonight = tonightCal.timeInMillis
        return UtilHelper.milliSecondsToDateTime(tonight, "yyyyMMdd HHmmss")
    }

    private fun getJazzCashDateTime(): String {
        // The current time as a 14-digit yyyyMMddHHmmss stamp, used as the transaction time in
        // both getClientForJazzCash flows.
        val tonightCal = Calendar.getInstance()
        return UtilHelper.milliSecondsToDateTime(tonightCal.timeInMillis, "yyyyMMddHHmmss")
    }

    private fun getJazzCashDateTimeExpiry(): String {
        // Same offset as getTokenExpiry but with no space. savePayment sends the same seconds
        // value to the server.
        val tonightCal = Calendar.getInstance()
        tonightCal.add(Calendar.SECOND, PreferenceHelper.getPaymentExpiryTime(this@WalletTopUpActivity))
        return UtilHelper.milliSecondsToDateTime(tonightCal.timeInMillis, "yyyyMMddHHmmss")
    }

    private fun initiateMATransaction() {
        // The button stops animating at once because the processing panel replaces the options
        // view while this request runs.
        binding.topUpBtn.revertAnimation {
            binding.topUpBtn.background = ContextCompat.getDrawable(this@WalletTopUpActivity, R.drawable.round_corner_button)
        }
        showPaymentProcessingView()
        val depositRequest = DepositPayments().apply {
            this.transactionAmount = selectedBucketAmount
            this.emailAddress = "info@merchant.example"
            this.mobileAccountNumber = binding.easypaisaAccountNumber.text.toString()
            this.transactionType = "MA"
            this.storeId = "YOUR_STORE_ID"
            this.orderId = this@WalletTopUpActivity.orderId
        }
        WsProxyRetrofit.getClientForPayment()!!.create(APIInterface::class.java)
            .depositAmount(getHeaderValue(), depositRequest)
            .enqueue(object : Callback<DepositPayments?> {
                override fun onResponse(call: Call<DepositPayments?>, response: Response<DepositPayments?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val responseModel = response.body()

                        val respCode = responseModel!!.responseCode!!
                        val respDesc = responseModel.responseDesc!!

                        // Success needs "0000" and "SUCCESS". The fields are cleared and a toast
                        // shown, with no token involved.
                        if (respCode.equals("0000", true) && respDesc.equals("SUCCESS", true)) {
                            hidePaymentProcessingView()
                            clearFields()
                            Toast.makeText(this@WalletTopUpActivity, "Payment submitted successfully", Toast.LENGTH_LONG).show()
                        } else {
                            addLogsForPayment(respDesc)
                            hidePaymentProcessingView()
                            // Gateway codes map to dialog labels: "0013" to "038", "0014" to
                            // "037", and any other to "046".
                            if (respCode.equals("0013", true)) {
                                DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "038", this@WalletTopUpActivity)
                            } else if (respCode.equals("0014", true)) {
                                DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "037", this@WalletTopUpActivity)
                            } else {
                                DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "046", this@WalletTopUpActivity)
                            }
                        }
                    } else {
                        hidePaymentProcessingView()
                        UtilHelper.showToast(this@WalletTopUpActivity, "Something went wrong!")
                    }
                }

                override fun onFailure(call: Call<DepositPayments?>, t: Throwable) {
                    hidePaymentProcessingView()
                    // Unlike the other flows, this check is case-sensitive, looks for "unable to
                    // connect", and uses request code 2401.
                    if (t.message.orEmpty().contains("unable to connect")) {
                        DialogHelper.showNoInternetErrorDialog(this@WalletTopUpActivity, this@WalletTopUpActivity, 2401)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@WalletTopUpActivity, "-1")
                    }
                }
            })
    }

    private fun addLogsForPayment(error: String) {
        // The write is asynchronous and its listeners only log. The document id is orderId, so a
        // later failure for the same order replaces the earlier entry, and the timestamp is stored
        // as milliseconds in text.
        val db = FirebaseFirestore.getInstance()
        val userLog = hashMapOf(
            "phone" to PreferenceHelper.getPhone(this@WalletTopUpActivity),
            "message" to error,
            "userId" to PreferenceHelper.getUserId(this@WalletTopUpActivity),
            "phoneNumberForPayment" to binding.easypaisaAccountNumber.text.toString(),
            "timestamp" to System.currentTimeMillis().toString()
        )
        db.collection("topUpLogs").document(orderId).set(userLog)
            .addOnSuccessListener { Log.d("TAG", "phone auth info added to db ") }
            .addOnFailureListener { e -> Log.w("TAG", "Error adding phone auth info", e) }
    }

    private fun showPaymentProcessingView() {
        // Uses null-safe casts, so with nothing focused the keyboard step is skipped without an
        // exception.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        binding.originalPaymentOptionsView.visibility = View.GONE
        binding.topUpProcessingView.root.visibility = View.VISIBLE
    }

    private fun hidePaymentProcessingView() {
        // Also called from flows that never showed the panel, where it simply leaves the options
        // visible.
        binding.originalPaymentOptionsView.visibility = View.VISIBLE
        binding.topUpProcessingView.root.visibility = View.GONE
    }

    private fun getOrderId(): String {
        // The current millisecond clock plus a random 100 to 999; for example, a reading of 5000
        // yields "5100" to "5999".
        val rnd = Random()
        val n = 100 + rnd.nextInt(900)
        return (Calendar.getInstance().timeInMillis + n).toString()
    }

    //endregion

    //region Easypaisa Implementation

    private fun getHeaderValue(): String {
        val headerText = "YOUR_ACCOUNT_NAME:YOUR_ACCOUNT_PASSWORD"
        // NO_WRAP keeps the Base64 text on one line, with no trailing newline, so it can be sent
        // as a header value.
        val base64text = Base64.encodeToString(headerText.toByteArray(), Base64.NO_WRAP)
        return base64text
    }

    //endregion

    //region JazzCash Implementation

    @Throws(Exception::class)
    private fun hashHMAC(rawText: String): String {
        // HMAC-SHA256 keyed with the salt bytes. The 32-byte digest comes back as 64 uppercase hex
        // characters.
        val mac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec("YOUR_INTEGRITY_SALT".toByteArray(), "HmacSHA256")
        mac.init(secretKey)
        val digest = mac.doFinal(rawText.toByteArray())
        return Hex.bytesToStringUppercase(digest)
    }

    //endregion

    //region Dialog Listener

    override fun onRetryClicked(requestCode: Int) {
        // The request code is ignored, so retries from codes 2400, 2401 and 2402 all re-send
        // savePayment with the stored order id, type and amount.
        savePayment()
    }

    /**
     * Message dialogs need no follow-up once dismissed.
     */
    override fun onContinue() {
        // Do nothing
    }

    //endregion

    override fun onItemClick(selectedBucket: Bucket) {
        // A bucket toggled off sets the amount to "0", and later requests send "0" until another
        // bucket is selected.
        selectedBucketAmount = if (selectedBucket.isSelected) {
            selectedBucket.amount!!.toString()
        } else "0"
    }

}
