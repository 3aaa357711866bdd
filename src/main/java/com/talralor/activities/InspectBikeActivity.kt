/*
 * Lists the bike problems stored in preferences under a labelled title, with a back icon that
 * closes the screen. The activity hands itself to the adapter as the listener for problem clicks,
 * so taps on a row come back to onProblemClicked.
 */
package com.talralor.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.adapter.AdapterReportBikeIssue
import com.talralor.models.ReportProblemIssues
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper

class InspectBikeActivity : AppCompatActivity(), AdapterReportBikeIssue.BikeProblemsClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspect_bike)
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
        ViewLabelingHelper.setLabel(this,findViewById<TextView>(R.id.report_problem_title))
        // The activity is passed twice, once as context and once as mListener, and the list is
        // read from preferences each time the screen is created.
        findViewById<RecyclerView>(R.id.issues_list).adapter=AdapterReportBikeIssue(
            PreferenceHelper.getBikeProblemsList(this), this, mListener = this)
    }

    override fun onProblemClicked(problem: ReportProblemIssues) {

    }
}
