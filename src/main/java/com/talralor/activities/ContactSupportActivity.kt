/*
 * Shows a support screen with three actions: placing a phone call to the support number, opening a
 * chooser for a plain-text email to the support address, and opening the tutorial screen, while
 * the close icon acts as back. Calling needs the CALL_PHONE permission. callSupportCenter places
 * the call when the permission is granted and otherwise hands off to checkPhoneNumberPermissions.
 * Its callbacks either call callSupportCenter again, ask again after a dialog, or send the user to
 * the app's system settings. Returning to this activity with any result goes back into
 * callSupportCenter, which closes that loop.
 */
package com.talralor.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.talralor.R
import com.talralor.utils.ActivityHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper

import permission.auron.com.permissionhelper.PermissionResult

class ContactSupportActivity : BaseActivity() {

    /**
     * Request code passed when opening the app-settings screen; onActivityResult does not compare
     * against it, so any result delivered here starts the call path.
     */
    val requestPermissionSettings = 2340
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)

        setAppLabel()

        findViewById<TextView>(R.id.call_us_tv).setOnClickListener {
            callSupportCenter()
        }
        findViewById<TextView>(R.id.mail_us_tv).setOnClickListener {
            sendEmail()
        }
        findViewById<TextView>(R.id.tutorial_tv).setOnClickListener {
            ActivityHelper.startActivity(this,TutorialActivity::class.java)
        }
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            onBackPressed()
        }
    }

    private fun sendEmail(){
        // The body begins with three blank lines followed by the customer phone read from
        // preferences, so the phone ends up at the bottom of the message.
        val phone = "\n \n \nCustomer Phone: ${PreferenceHelper.getPhone(this)}"
        val mIntent = Intent(Intent.ACTION_SEND)
        mIntent.data = Uri.parse("mailto:${PreferenceHelper.getSupportEmail(this)}")
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "ezBike Support")
        // The support address is given both as a mailto URI and as the single-element EXTRA_EMAIL
        // array.
        mIntent.putExtra(Intent.EXTRA_EMAIL, Array<String>(1){PreferenceHelper.getSupportEmail(this)})

        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.putExtra(Intent.EXTRA_TEXT, phone)
        // Assigning type after data clears the Intent's mailto data, so the recipient reaches the
        // mail app only through EXTRA_EMAIL.
        mIntent.type = "text/plain"
        // A chooser is shown instead of a direct launch, so the user picks among the apps that
        // accept a text/plain send.
        startActivity(Intent.createChooser(mIntent, "Tell us what happened..."))
    }

    private fun callSupportCenter(){
        // ACTION_CALL places the call without a dialer confirmation, so it is started only when
        // CALL_PHONE is already granted; the check runs on every tap.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${PreferenceHelper.getSupportPhone(this)}")
            startActivity(intent)
        }else{
            checkPhoneNumberPermissions()
        }

    }

    private fun checkPhoneNumberPermissions()
    {
        // Each PermissionResult callback leads back toward callSupportCenter: granted retries at
        // once, denied asks again after the dialog, and forever denied goes through settings and
        // then onActivityResult.
        askCompactPermission(Manifest.permission.CALL_PHONE, object : PermissionResult {
            override fun permissionGranted()
            {
                //permission granted continue normally
                callSupportCenter()
            }

            override fun permissionDenied() {
                val builder = AlertDialog.Builder(this@ContactSupportActivity)
                builder.setTitle("Permissions Required!")
                builder.setMessage("This application requires permissions to your location. Please click \"Allow\" in next Dialog to continue using application")
                // Tapping Ok requests the permission again, so this dialog can repeat for as long
                // as the user keeps denying.
                builder.setPositiveButton("Ok") { dialog, which ->
                    checkPhoneNumberPermissions()
                }
                builder.create().show()

            }

            override fun permissionForeverDenied() {
                val builder = AlertDialog.Builder(this@ContactSupportActivity)
                builder.setTitle("Permissions Required!")
                builder.setMessage("This application requires permissions to your location. Please go to Settings > permissions > Change switch of location to checked to continue.")
                builder.setPositiveButton("Go To Settings!"){dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI opens this app's own details page in system settings, where
                    // the permission can be switched on by hand.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent,requestPermissionSettings)
                }
                builder.create().show()

            }

        });

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs the permission check again after returning from settings: if CALL_PHONE is now
        // granted the call is placed, otherwise the request flow starts over.
        callSupportCenter()
    }
    private fun setAppLabel(){
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.contact_support_tv))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.tutorial_tv))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.mail_us_tv))
        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.call_us_tv))
    }
}
