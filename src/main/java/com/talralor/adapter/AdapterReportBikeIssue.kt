/*
 * Lists the problems a user can report in a RecyclerView and hands the tapped entry to the
 * supplied BikeProblemsClickListener. Each entry shows its Urdu or English text, depending on the
 * preferred language. Every row comes from one layout; each bind hides the arrow and shows the
 * divider on every row but the last.
 */
package com.talralor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talralor.R
import com.talralor.models.ReportProblemIssues
import com.talralor.utils.PreferenceHelper

class AdapterReportBikeIssue(
    var mProblemsList: List<ReportProblemIssues>,
    var mContext: Context,
    var mListener: BikeProblemsClickListener
) : RecyclerView.Adapter<AdapterReportBikeIssue.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.adapter_issues_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val problem = mProblemsList[position]

        holder.arrowImage.visibility = View.GONE
        // With three problems, position 2 is the last row and gets no divider, so the list ends
        // without a trailing line. The else branch turns the divider back on for a recycled
        // holder.
        if (position == mProblemsList.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // The language is read again on every bind and matched without case, so "UR" also selects
        // the Urdu text.
        if (PreferenceHelper.getPreferredLanguage(mContext).equals("ur", true)){
            holder.problemLabel.text = problem.urdu
        } else {
            holder.problemLabel.text = problem.english
        }

        holder.itemView.setOnClickListener {
            mListener.onProblemClicked(problem)
        }

    }

    override fun getItemCount() = mProblemsList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val problemLabel : TextView = itemView.findViewById(R.id.issue_type)
        val arrowImage : ImageView = itemView.findViewById(R.id.iv_arrow)
        val divider : View = itemView.findViewById(R.id.view)

    }

    interface BikeProblemsClickListener {

        fun onProblemClicked(problem: ReportProblemIssues)

    }

}
