/*
 * Offers the user's referral link for sharing: it displays the link, copies it to the clipboard,
 * or sends it through Twitter, Facebook, WhatsApp, Messenger or an email app. onCreate initialises
 * the Facebook SDK, sets up the toolbar and drawer through BaseActivity, and routes every share
 * button to the activity's own onClick. onClick dispatches on the tapped view to sendAppMsg,
 * sendEmail or a Facebook ShareDialog. Each message is the install-text string resource followed
 * by the link from PreferenceHelper. sendAppMsg targets a package id from getPackageName and, if
 * starting it throws, opens that package's Play Store page.
 */
package com.talralor.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.talralor.R
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class ShareReferralActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled from PreferenceHelper in onCreate; the force-unwrap there throws if no amount is
     * stored.
     */
    private var referralAmount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK is given an application id and initialised before the layout is set, ahead of
        // any ShareDialog built in onClick.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
        FacebookSdk.sdkInitialize(this@ShareReferralActivity)

        setContentView(R.layout.base_share_referal_activity)

        // Inherited BaseActivity fields are set before onCreateDrawer; toolbar is force-unwrapped
        // on the next line.
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById<View>(R.id.label_contact_support) as TextView?

        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this@ShareReferralActivity, "032")

        setSupportActionBar(toolbar)

        super.onCreateDrawer()

        val referralCodeTV = findViewById<View>(R.id.tv_referral_code) as TextView
        referralCodeTV.text = PreferenceHelper.getReferralLink(this@ShareReferralActivity)

        val copyBtn = findViewById<View>(R.id.tv_copy_btn) as TextView
        // All share buttons use this activity as their listener, so onClick must tell them apart
        // by view.
        copyBtn.setOnClickListener(this)

        val twitterShareBtn = findViewById<View>(R.id.iv_twitter_share) as ImageView
        twitterShareBtn.setOnClickListener(this)

        val fbShareBtn = findViewById<View>(R.id.iv_fb_share) as ImageView
        fbShareBtn.setOnClickListener(this)

        val whatsappShareBtn = findViewById<View>(R.id.iv_whatsapp_share) as ImageView
        whatsappShareBtn.setOnClickListener(this)

        val gmailShareBtn = findViewById<View>(R.id.iv_gmail_share) as ImageView
        gmailShareBtn.setOnClickListener(this)

        val messangerShareBtn = findViewById<View>(R.id.iv_messanger_share) as ImageView
        messangerShareBtn.setOnClickListener(this)

        referralAmount = PreferenceHelper.getReferralAmount(this@ShareReferralActivity)!!

        ViewLabelingHelper.setLabel(this@ShareReferralActivity, findViewById<TextView>(R.id.tv_referral_text))
        ViewLabelingHelper.setLabel(this@ShareReferralActivity, findViewById<TextView>(R.id.tv_copy_btn))
    }

    /**
     * Finishing first makes the Up arrow close this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_copy_btn) {
            // The clipboard text joins the install message and the referral link with no separator
            // between them.
            val referralMsg = resources.getString(R.string.label_install_ezbike_app) + PreferenceHelper.getReferralLink(this@ShareReferralActivity)
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("invitationCode", referralMsg)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this@ShareReferralActivity, "Link Copied", Toast.LENGTH_SHORT).show()
        } else if (v.id == R.id.iv_twitter_share) {
            sendAppMsg(getPackageName("twitter"))
        } else if (v == findViewById<View>(R.id.iv_fb_share)) {
            // The link is passed as the content URL with a fixed quote, and AUTOMATIC mode lets
            // the SDK pick how the dialog is shown.
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(PreferenceHelper.getReferralLink(this@ShareReferralActivity)))
                .setQuote("Download the Roamer app to rent chauffeur driven cars for as little as two hours.")
                .build()
            val shareDialog = ShareDialog(this@ShareReferralActivity)
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
        } else if (v.id == R.id.iv_whatsapp_share) {
            sendAppMsg(getPackageName("whatsapp"))
        } else if (v.id == R.id.iv_gmail_share) {
            sendEmail()
        } else if (v.id == R.id.iv_messanger_share) {
            sendAppMsg(getPackageName("messanger"))
        }
    }

    /**
     * setPackage restricts the plain-text ACTION_SEND to one app. If that app is missing,
     * startActivity throws, and the catch opens the store page for the same id. For example,
     * "whatsapp" resolves to com.whatsapp, so the fallback opens that package's details page.
     */
    private fun sendAppMsg(packageName: String?) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val msg = resources.getString(R.string.label_install_ezbike_app) + PreferenceHelper.getReferralLink(this@ShareReferralActivity)
            shareIntent.setPackage(packageName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
            startActivity(shareIntent)
        } catch (e: Exception) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * Takes a String? argument, so it overloads rather than replaces Context.getPackageName().
     * Unknown names return null, and the key "messanger" maps to com.facebook.orca.
     */
    private fun getPackageName(appName: String?): String? {
        return when (appName) {
            "facebook" -> "com.facebook.katana"
            "twitter" -> "com.twitter.android"
            "whatsapp" -> "com.whatsapp"
            "gmail" -> "com.google.android.gm"
            "messanger" -> "com.facebook.orca"
            else -> null
        }
    }

    private fun sendEmail() {
        val referralMsg = resources.getString(R.string.label_install_ezbike_app) + PreferenceHelper.getReferralLink(this@ShareReferralActivity)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Download the Roamer app")
        emailIntent.putExtra(Intent.EXTRA_TEXT, referralMsg)
        // The message/rfc822 type limits the chooser to apps that handle email, and the chooser is
        // always shown, not a default app.
        emailIntent.type = "message/rfc822"
        startActivity(Intent.createChooser(emailIntent, "Select Email Sending App :"))
    }

    private fun ifTwitterAppNotInstalled() {
        // Builds a web share URL with the install message as text and appends the referral link
        // after '&', then opens it as a plain ACTION_VIEW.
        val url = """https://twitter.com/share?text=${resources.getString(R.string.label_install_ezbike_app)}&${PreferenceHelper.getReferralLink(this@ShareReferralActivity)}""".trimIndent()

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )

        startActivity(intent)
    }

    private fun checkIfAppIsInstalledOrNot(uri: String?, pm: PackageManager): Boolean {
        var app_installed: Boolean
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // maps to false. A null uri throws at the force-unwrap instead.
        app_installed = try {
            pm.getPackageInfo(uri!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    private fun openUrl(url: String?) {
        // Skips a null URL and an empty one; ignoreCase has no effect when comparing with the
        // empty string.
        if (url != null && !url.equals("", ignoreCase = true)) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }
}
