/*
 * Shows the settings screen, picking an Urdu or English layout from the stored language preference
 * and wiring rows for logout, terms, help, in-app rating and a language toggle. onCreate sets the
 * BaseActivity fields (toolbar, support views), then calls setSupportActionBar and onCreateDrawer,
 * and only then applies labels. Tapping a language segment saves the new preference, highlights
 * that segment, and calls setAppLabels and onCreateDrawer to re-label the current layout. The
 * layout itself is chosen only in onCreate, so the Urdu-versus-English layout changes only when
 * the activity is created again.
 */
package com.talralor.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.talralor.R
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Comparison ignores case, so "UR" also selects the Urdu layout; any other value,
        // including unset, falls to the English one.
        if (PreferenceHelper.getPreferredLanguage(this@SettingsActivity).equals("ur", true)) {
            setContentView(R.layout.base_activity_settings_urdu)
        } else {
            setContentView(R.layout.base_activity_settings)
        }

        // These inherited fields are filled before onCreateDrawer runs; toolbar is force-unwrapped
        // just below, so a layout without R.id.toolbar throws here.
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        contactSupportWrapper = findViewById(R.id.contact_support_wrapper)
        labelContactSupport = findViewById<View>(R.id.label_contact_support) as TextView?

        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this@SettingsActivity, "033")

        setSupportActionBar(toolbar)

        onCreateDrawer()

        setAppLabels()

        findViewById<View>(R.id.rl_logout_button).setOnClickListener {
            logOut()
        }

        findViewById<TextView>(R.id.tv_terms_conditions).setOnClickListener {
            openUrl("https://www.ezbike.pk/terms/")
        }

        findViewById<View>(R.id.rl_help_button).setOnClickListener {
            openUrl("https://roamer.zendesk.com/hc/en-us")
        }

        val tvAppVersion = findViewById<TextView>(R.id.tv_app_version)
        // The version text is fixed in code, giving "Version 1.3.7" no matter what build is
        // installed.
        tvAppVersion.text = String.format("Version %s", "1.3.7")

        findViewById<RelativeLayout>(R.id.rl_rate_ezbike_button).setOnClickListener {
            // Two asynchronous steps: requestReviewFlow fetches a ReviewInfo, and only if that
            // succeeds is launchReviewFlow started with it.
            val reviewManager: ReviewManager = ReviewManagerFactory.create(this@SettingsActivity)
            val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful()) {
                    val result: ReviewInfo = task.getResult()
                    val flow: Task<Void> = reviewManager.launchReviewFlow(this@SettingsActivity, result)
                    flow.addOnCompleteListener {
                        // Success here means only that the review flow finished, not that a rating
                        // was given, which is why the toast also covers the already-rated case.
                        if (it.isSuccessful) {
                            UtilHelper.showToast(
                                this@SettingsActivity,
                                "Your rating is submitted successfully. Or you have already rated ezBike. Thank You!"
                            )
                        }
                    }
                }
            }
        }

        // Highlights the segment matching the stored language: the selected side gets its drawable
        // and white text, the other loses its background and uses colorPrimary.
        if (PreferenceHelper.getPreferredLanguage(this@SettingsActivity).equals("ur", true)) {
            findViewById<TextView>(R.id.urdu_lang_selection).background = ContextCompat.getDrawable(this, R.drawable.left_selected_bg)
            findViewById<TextView>(R.id.urdu_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.white))
            findViewById<TextView>(R.id.english_lang_selection).background = null
            findViewById<TextView>(R.id.english_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.colorPrimary))
        } else {
            findViewById<TextView>(R.id.english_lang_selection).background = ContextCompat.getDrawable(this, R.drawable.right_selected_bg)
            findViewById<TextView>(R.id.english_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.white))
            findViewById<TextView>(R.id.urdu_lang_selection).background = null
            findViewById<TextView>(R.id.urdu_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.colorPrimary))
            setAppLabels()
        }

        // Each segment handler saves the preference first, so setAppLabels and onCreateDrawer read
        // the new language when they look up labels.
        findViewById<TextView>(R.id.urdu_lang_selection).setOnClickListener {
            PreferenceHelper.setPreferredLanguage("ur", this@SettingsActivity)
            findViewById<TextView>(R.id.urdu_lang_selection).background = ContextCompat.getDrawable(this, R.drawable.left_selected_bg)
            findViewById<TextView>(R.id.urdu_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.white))
            findViewById<TextView>(R.id.english_lang_selection).background = null
            findViewById<TextView>(R.id.english_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.colorPrimary))
            setAppLabels()
            onCreateDrawer()
        }

        findViewById<TextView>(R.id.english_lang_selection).setOnClickListener {
            PreferenceHelper.setPreferredLanguage("en", this@SettingsActivity)
            findViewById<TextView>(R.id.english_lang_selection).background = ContextCompat.getDrawable(this, R.drawable.right_selected_bg)
            findViewById<TextView>(R.id.english_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.white))
            findViewById<TextView>(R.id.urdu_lang_selection).background = null
            findViewById<TextView>(R.id.urdu_lang_selection).setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.colorPrimary))
            setAppLabels()
            onCreateDrawer()
        }
    }

    /**
     * Re-reads the four row labels and the toolbar title (tag "033") from ViewLabelingHelper for
     * the current language; toolbar must already be set.
     */
    private fun setAppLabels() {
        ViewLabelingHelper.setLabel(this@SettingsActivity, findViewById<TextView>(R.id.tv_rate_ezbike))
        ViewLabelingHelper.setLabel(this@SettingsActivity, findViewById<TextView>(R.id.tv_help))
        ViewLabelingHelper.setLabel(this@SettingsActivity, findViewById<TextView>(R.id.tv_logout))
        ViewLabelingHelper.setLabel(this@SettingsActivity, findViewById<TextView>(R.id.tv_terms_conditions))
        toolbar!!.title = ViewLabelingHelper.getLabelByTag(this@SettingsActivity, "033")
    }

    private fun openUrl(url: String) {
        // An empty string is skipped; any other text is parsed as a Uri and handed to whatever
        // activity handles ACTION_VIEW.
        if (url.length > 0) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }
}
