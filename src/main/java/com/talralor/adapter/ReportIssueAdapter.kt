/*
 * Lists issue types as single text rows and forwards taps, with the tapped position, to an
 * optional OnItemClickListener. The listener can be set or replaced at any time through
 * setOnItemClickListener, and taps made while it is null are ignored.
 */
package com.talralor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.models.Issues

class ReportIssueAdapter(mContext: Activity, mIssuesList: List<Issues>) : RecyclerView.Adapter<ReportIssueAdapter.ViewHolder>() {

    private val mContext: Activity = mContext
    private val mIssuesList: List<Issues> = mIssuesList

    private var mItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_issues_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only issueType is shown; no other field of the Issues model is read here.
        val issue = mIssuesList[position].issueType
        holder.tvIssueName.text = issue
    }

    override fun getItemCount(): Int {
        return mIssuesList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvIssueName: TextView = view.findViewById(R.id.issue_type)

        init {
            view.setOnClickListener(this)
        }

        /**
         * adapterPosition is read when the click happens, not at bind time, so it reflects any
         * moves since binding; it can be RecyclerView.NO_POSITION if the item was just removed.
         */
        override fun onClick(view: View) {

                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(view, adapterPosition)
                }

        }
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mItemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
