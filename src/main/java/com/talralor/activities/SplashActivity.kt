/*
 * Shows a language choice and a continue button that opens PhoneNumberActivity. The two selector
 * views work as a toggle. At start, the stored preference decides which one gets the selected
 * background. A tap writes "ur" or "en" through PreferenceHelper, swaps the two backgrounds and
 * applies the labels again.
 */
package com.talralor.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talralor.R
import com.talralor.utils.ActivityHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import kotlinx.android.synthetic.main.activity_auth.*

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // setAppLabels is called again after each language write below, so the labels are set once
        // more after the choice changes.
        setAppLabels()

        continue_btn.setOnClickListener {
            ActivityHelper.startActivity(this, PhoneNumberActivity::class.java)
        }

        //Set when locale is already set and this screen is displayed.
        if (PreferenceHelper.getPreferredLanguage(this).equals("ur", true)) {
            english_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.right_un_selected_bg)
            urdu_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.left_selected_bg)
            setAppLabels()
        } else {
            urdu_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.left_un_selected_bg)
            english_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.right_selected_bg)
            setAppLabels()
        }

        // Drawables come in left and right pairs, with Urdu as the left half and English as the
        // right, so each tap sets both halves to keep exactly one shown as selected.
        urdu_lang_selection.setOnClickListener {
            PreferenceHelper.setPreferredLanguage("ur", this)
            urdu_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.left_selected_bg)
            english_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.right_un_selected_bg)
            setAppLabels()
        }

        english_lang_selection.setOnClickListener {
            PreferenceHelper.setPreferredLanguage("en", this)
            english_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.right_selected_bg)
            urdu_lang_selection.background =
                ContextCompat.getDrawable(this, R.drawable.left_un_selected_bg)
            setAppLabels()
        }
    }

    // Only the language prompt and the continue button get labels here; the two selector views are
    // not labelled.
    private fun setAppLabels() {
        //Common Labels
        ViewLabelingHelper.setLabel(this, select_language_label)

        //Page-wise Labels
        ViewLabelingHelper.setLabel(this, continue_btn)
    }
}
