/*
 * Lets the signed-in user edit their name, mobile number and CNIC, with the fields prefilled from
 * PreferenceHelper, and saves them through WsProxyRetrofit's updateProfile call. A save first runs
 * validInputs, which copies the field text into the userName, phoneNumber and cnic properties that
 * every later step reads. If the number equals oldPhoneNumber the update is sent at once.
 * Otherwise the number is normalised and sent to Firebase phone auth, and the update follows only
 * an instant verification or a RESULT_OK from OTPActivity. When a code is sent, the verification
 * id is also written to Firestore under a per-install UUID kept in shared preferences.
 */
package com.talralor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.talralor.R
import com.talralor.models.BaseResponseModel
import com.talralor.models.ErrorMessageType
import com.talralor.models.ResultStatus
import com.talralor.models.UpdateUserProfileRequest
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.ActivityHelper
import com.talralor.utils.CircleTransform
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements NoInternetDlgListener so that the no-internet dialog, shown with request code 1, can
 * call back into onRetryClicked.
 */
class UserProfileActivity : BaseActivity(), DialogHelper.NoInternetDlgListener {
    /**
     * userName, phoneNumber and cnic hold the values last read by validInputs; oldPhoneNumber and
     * oldCNIC hold the saved values and decide whether phone verification or a CNIC status reset
     * is needed.
     */
    var userName: String = ""
    var oldPhoneNumber: String = ""
    var oldCNIC: String = ""
    var phoneNumber: String = ""
    /**
     * Only displayed in et_country_code; the number sent for verification is built with a fixed
     * +92 prefix instead.
     */
    var countryCode: String = ""
    var cnic: String = ""
    /**
     * Assigned on first use inside addVerificationDataToFireStore.
     */
    private var fireStoreDB: FirebaseFirestore? = null
    /**
     * Matched in onActivityResult to recognise the result coming back from OTPActivity.
     */
    private val otpVerificationRequestCode = 1010
    private val TAG = "FirebasePhoneNumAuth"
    /**
     * Per-install id used as the Firestore document key; initUniqueIdentifier must run before any
     * code is sent, since addVerificationDataToFireStore asserts it non-null.
     */
    private var uniqueIdentifier: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_user_profile)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById<TextView>(R.id.label_contact_support)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        super.onCreateDrawer()

        // Must run before any save, because the save compares the typed number against the
        // oldPhoneNumber set here.
        setUserDataInFields()
        // Called in onCreate so the id exists before the Firebase callbacks can need it.
        initUniqueIdentifier()

        findViewById<TextView>(R.id.tv_log_out).setOnClickListener {
            logOut()
        }
        findViewById<TextView>(R.id.change_pin_label).setOnClickListener {
            ActivityHelper.startActivity(this, ChangePinActivity::class.java)
        }
        findViewById<CircularProgressButton>(R.id.btn_save_profile).setOnClickListener {
            // On invalid input nothing is sent; validInputs has already put an error on the
            // offending field.
            if (validInputs()) {
                if (UtilHelper.isInternetAvailable(this)) {
                    if (phoneNumber == oldPhoneNumber) { // same phone number no need to verify
                        updateProfile()
                    } else {
                        // Builds the international form, e.g. "0123 4567890" loses its leading 0
                        // to give "123 4567890", loses its spaces to give "1234567890", and
                        // becomes "+921234567890".
                        var phone =  phoneNumber
                        if(phone.startsWith("0")){
                            phone = phone.substring(1)
                        }
                        phone = phone.replace(" ","")
                        phone = "+92$phone"
                        sendVerificationCode(phone)
                    }
                } else {
                    // Request code 1 is handed back to onRetryClicked if the user retries from the
                    // dialog.
                    DialogHelper.showNoInternetErrorDialog(
                        this@UserProfileActivity, this@UserProfileActivity, 1
                    )
                }
            }
        }
        // Inserts the CNIC hyphens while the user types, so the finished value has the 5-7-1 digit
        // layout that validInputs expects at 15 characters.
        findViewById<EditText>(R.id.et_cnic).addTextChangedListener(object : TextWatcher {
            var len = 0
            // Records the length before each edit so onTextChanged can tell typing from deleting;
            // deleting back down to 5 or 13 characters adds no hyphen.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val cnicText: String = findViewById<EditText>(R.id.et_cnic).text.toString()
                len = cnicText.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val cnicText: String = findViewById<EditText>(R.id.et_cnic).text.toString()
                // Typing the fifth digit of "12345" grows the length from 4 to 5, so "-" is
                // appended; after seven more digits "12345-1234567" reaches 13 and gets the second
                // hyphen.
                if (cnicText.length == 5 && len < cnicText.length)
                    // append fires this watcher again with len 5 and a length of 6, which matches
                    // neither branch, so only one hyphen is added.
                    findViewById<EditText>(R.id.et_cnic).append("-")
                else if (cnicText.length == 13 && len < cnicText.length)
                    findViewById<EditText>(R.id.et_cnic).append("-")
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Reuses the id stored under "UNIQUE_ID" if present; otherwise it generates a random UUID and
     * saves it with apply, so the same id persists across launches until the app data is cleared.
     */
    private fun initUniqueIdentifier() {
        if (uniqueIdentifier == null) {
            val sharedPrefs = getSharedPreferences(
                "UNIQUE_ID", Context.MODE_PRIVATE
            )
            uniqueIdentifier = sharedPrefs.getString("UNIQUE_ID", null)
            if (uniqueIdentifier == null) {
                uniqueIdentifier = UUID.randomUUID().toString()
                val editor = sharedPrefs.edit()
                editor.putString("UNIQUE_ID", uniqueIdentifier)
                editor.apply()
            }
        }
    }

    /**
     * Expects the +92 form built by the caller; exactly one of the three callbacks below decides
     * whether the profile is updated directly, after OTP entry, or not at all.
     */
    private fun sendVerificationCode(phoneNumber: String) {
        val mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                // Instant verification or auto-retrieval skips the OTP screen and sends the update
                // straight away.
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    Toast.makeText(
                        this@UserProfileActivity, "Verification Completed", Toast.LENGTH_SHORT
                    ).show()
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                            R.drawable.round_corner_button
                        )
                    }
                    updateProfile()
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                            R.drawable.round_corner_button
                        )
                    }
                    // Any other failure type shows the generic error.
                    if (exception is FirebaseAuthInvalidCredentialsException) {
                        // Invalid-credential failures are reported on the mobile field, and
                        // too-many-requests failures as a toast.
                        findViewById<EditText>(R.id.et_mobile_number).error =
                            "Invalid phone number."
                    } else if (exception is FirebaseTooManyRequestsException) {
                        Toast.makeText(
                            this@UserProfileActivity,
                            "You are trying too many times \n Please try after some time",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        DialogHelper.showAPIErrorDialog(this@UserProfileActivity, "-1")
                    }
                }

                // Records the verification id in Firestore, then opens OTPActivity with the raw
                // field text (not the +92 form), the verification id and the purpose
                // "UPDATE_PROFILE"; the update waits for that activity's result.
                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    super.onCodeSent(verificationId, token)
                    addVerificationDataToFireStore(phoneNumber, verificationId)
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                            R.drawable.round_corner_button
                        )
                    }
                    val intent = Intent(
                        this@UserProfileActivity, OTPActivity::class.java
                    )
                    intent.putExtra(
                        "phoneNumber",
                        findViewById<EditText>(R.id.et_mobile_number).text.toString()
                    )
                    intent.putExtra("verificationID", verificationId)
                    intent.putExtra("launchPurpose", "UPDATE_PROFILE")
                    startActivityForResult(intent, otpVerificationRequestCode)
                }
            }
        // The code request times out after 70 seconds, and its callbacks are bound to this
        // activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber, 70, TimeUnit.SECONDS, this, mCallbacks
        )
    }

    /**
     * set replaces the whole phoneAuth/<uniqueIdentifier> document, so each new code overwrites
     * the previous phone, id and millisecond timestamp; failures are only logged and do not stop
     * the OTP flow.
     */
    private fun addVerificationDataToFireStore(phone: String, verificationId: String) {
        fireStoreDB = FirebaseFirestore.getInstance()
        val phoneAuth: MutableMap<String, String> = HashMap()
        phoneAuth["phone"] = phone
        phoneAuth["verificationId"] = verificationId
        phoneAuth["timestamp"] = System.currentTimeMillis().toString()
        fireStoreDB!!.collection("phoneAuth").document(uniqueIdentifier!!).set(phoneAuth)
            .addOnSuccessListener {
                Log.d(TAG, "phone auth info added to db ")
            }.addOnFailureListener { e -> Log.w(TAG, "Error adding phone auth info", e) }
    }

    private fun updateProfile() {
        // Starts the button spinner; each branch of both callbacks reverts it and restores the
        // round-corner background.
        findViewById<CircularProgressButton>(R.id.btn_save_profile).startAnimation()
        // Sends the stored access token and access source with the name, phone field text and CNIC
        // captured by the last validInputs call.
        WsProxyRetrofit.getApiInterface().updateProfile(
            UpdateUserProfileRequest(
                PreferenceHelper.getUserAccessToken(this),
                PreferenceHelper.getUserAccessSrc(this),
                userName,
                phoneNumber,
                cnic
            )
        ).enqueue(object : Callback<BaseResponseModel?> {
            override fun onResponse(
                call: Call<BaseResponseModel?>,
                response: Response<BaseResponseModel?>
            ) {
                // An unsuccessful HTTP response or an empty body reverts the button and shows the
                // generic error.
                if (response.isSuccessful && response.body() != null) {
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                            R.drawable.round_corner_button
                        )
                    }
                    val resp = response.body() as BaseResponseModel
                    // Local prefs and the numbers a later save compares against are updated only
                    // after the server confirms.
                    if (resp.status === ResultStatus.Success) {
                        PreferenceHelper.setName(
                            this@UserProfileActivity, userName
                        )
                        PreferenceHelper.setPhone(
                            this@UserProfileActivity, phoneNumber
                        )
                        // After this, saving again with the same number skips phone verification.
                        oldPhoneNumber = phoneNumber
                        // The CNIC preferences are only written when the value differs from
                        // oldCNIC, so re-saving an unchanged CNIC keeps its current status.
                        if(cnic.isNotEmpty() && cnic != oldCNIC){
                            // Changing the CNIC resets its stored status to "Unverified".
                            PreferenceHelper.setCNICStatus(this@UserProfileActivity, "Unverified")
                            PreferenceHelper.setCNIC(this@UserProfileActivity, cnic)
                            oldCNIC = cnic
                        }
                        Toast.makeText(
                            this@UserProfileActivity, "Profile updated succefully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resp.display === ErrorMessageType.DisplayAPIMsg) {
                        // A DisplayAPIMsg response shows the server's own code; every other
                        // failure shows the generic "-1" error.
                        DialogHelper.showAPIErrorDialog(this@UserProfileActivity, resp.code)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@UserProfileActivity, "-1")
                    }
                } else {
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                        findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                            R.drawable.round_corner_button
                        )
                    }
                    DialogHelper.showAPIErrorDialog(this@UserProfileActivity, "-1")
                }
            }

            // A network error or an exception while building the call ends here and shows the
            // generic error.
            override fun onFailure(call: Call<BaseResponseModel?>, t: Throwable) {
                findViewById<CircularProgressButton>(R.id.btn_save_profile).revertAnimation {
                    findViewById<CircularProgressButton>(R.id.btn_save_profile).setBackgroundResource(
                        R.drawable.round_corner_button
                    )
                }
                DialogHelper.showAPIErrorDialog(this@UserProfileActivity, "-1")
            }
        })
    }

    /**
     * Stores the field text in the properties even when it returns false, and checks the fields in
     * order, so only the first failing field gets an error.
     */
    private fun validInputs(): Boolean {
        userName = findViewById<EditText>(R.id.et_full_name).text.toString()
        phoneNumber = findViewById<EditText>(R.id.et_mobile_number).text.toString()
        cnic = findViewById<EditText>(R.id.et_cnic).text.toString().trim()
        if (userName.isEmpty()) {
            findViewById<EditText>(R.id.et_full_name).error = "Please enter your full name"
            return false
        } else if (phoneNumber.isEmpty() || phoneNumber.length < 10) {
            findViewById<EditText>(R.id.et_mobile_number).error =
                "Please enter your valid phone number"
            return false
        }else if (cnic.isEmpty() || cnic.length < 15) {
            findViewById<EditText>(R.id.et_cnic).error =
                "Please enter you CNIC"
            return false
        }
        return true
    }

    //Set user data in corresponding fields
    private fun setUserDataInFields() {
        // Reads name, phone, country code, picture URL and CNIC from PreferenceHelper with
        // non-null assertions, then mirrors them into the views and the old* comparison values.
        userName = PreferenceHelper.getName(this)!!
        oldPhoneNumber = PreferenceHelper.getPhone(this)!!
        countryCode = PreferenceHelper.getCountryCode(this)!!
        // The picture is loaded only when a URL is stored; it is cropped by CircleTransform and
        // shows ic_user_icon while loading.
        if (PreferenceHelper.getProfilePicUrl(this)!!.isNotEmpty())
            Picasso.get().load(PreferenceHelper.getProfilePicUrl(this))
                .placeholder(ContextCompat.getDrawable(this@UserProfileActivity, R.drawable.ic_user_icon)!!)
                .transform(
                    CircleTransform()
                ).into(findViewById<ImageView>(R.id.iv_user_pic))

        oldCNIC = PreferenceHelper.getCNIC(this)!!
        findViewById<TextView>(R.id.tv_user_name).text = userName
        findViewById<TextView>(R.id.et_country_code).text = countryCode
        findViewById<EditText>(R.id.et_full_name).setText(userName)
        // Prefilling with the stored phone means an untouched field makes phoneNumber equal
        // oldPhoneNumber at save time.
        findViewById<EditText>(R.id.et_mobile_number).setText(oldPhoneNumber)
        findViewById<EditText>(R.id.et_cnic).setText(oldCNIC)
        // Loads the same picture a second time, into ivDisplayPic.
        if (PreferenceHelper.getProfilePicUrl(this)!!.isNotEmpty())
            Picasso.get().load(PreferenceHelper.getProfilePicUrl(this))
                .placeholder(ContextCompat.getDrawable(this@UserProfileActivity, R.drawable.ic_user_icon)!!)
                .transform(
                    CircleTransform()
                ).into(ivDisplayPic)

        findViewById<EditText>(R.id.et_mobile_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        //set label names to TextViews and button
        ViewLabelingHelper.setLabel(
            this, findViewById<Button>(R.id.btn_save_profile)
        )
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.tv_log_out))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.change_pin_label))
    }

    /**
     * Repeats the save branch using the values from the last validInputs call rather than
     * rereading the fields, and shows the dialog again if the device is still offline.
     */
    override fun onRetryClicked(requestCode: Int) {
        if (UtilHelper.isInternetAvailable(this@UserProfileActivity)) {
            if (phoneNumber == oldPhoneNumber) { // same phone number no need to verify
                updateProfile()
            } else {
                var phone =  phoneNumber
                if(phone.startsWith("0")){
                    phone = phone.substring(1)
                }
                phone = phone.replace(" ","")
                phone = "+92$phone"
                sendVerificationCode(phone)
            }
        } else {
            DialogHelper.showNoInternetErrorDialog(
                this@UserProfileActivity,
                this@UserProfileActivity,
                1
            )
        }
    }

    /**
     * Only the OTP request code is handled; RESULT_OK sends the update with the values captured
     * before verification, and any other result, including backing out, only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == otpVerificationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                updateProfile()
            } else {
                UtilHelper.showToast(this@UserProfileActivity, "You have cancelled the verification")
            }
        }
    }
}
