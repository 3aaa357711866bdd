/*
 * Renders tutorial tabs with headings in English or Urdu and highlights the selected tab.
 * Selection is the isSelected flag on the shared Tab objects. A tap or a call to changeSelection
 * clears every other flag, sets the chosen one and rebinds all rows, so afterwards at most one tab
 * is marked. Only taps notify the OnItemClickListener; changeSelection moves the highlight without
 * calling it.
 */
package com.talralor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.models.Tab
import com.talralor.utils.PreferenceHelper

class TutorialHeaderAdapter(mContext: Activity, mTabsList: List<Tab>, mItemClickListener: OnItemClickListener) : RecyclerView.Adapter<TutorialHeaderAdapter.ViewHolder>() {

    private val mContext: Activity = mContext
    private val mTabsList: List<Tab> = mTabsList

    private val mItemClickListener: OnItemClickListener = mItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_header_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val tab = mTabsList[position]

        // Any language code other than "ur" (case ignored) falls back to the English heading.
        if (PreferenceHelper.getPreferredLanguage(mContext).equals("ur", ignoreCase = true)) {
            holder.headerTv.text = tab.headingUrdu
        } else {
            holder.headerTv.text = tab.headingEnglish
        }
        if (tab.isSelected) {
            // A selected tab gets the primary colour on its indicator view and charcoal text,
            // while an unselected tab has both in grey.
            holder.headerSelectionView.setBackgroundResource(R.color.colorPrimary)
            holder.headerTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_charcoal))
        } else {
            holder.headerSelectionView.setBackgroundResource(R.color.gray_text_color)
            holder.headerTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text_color))
        }
    }

    override fun getItemCount(): Int {
        return mTabsList.size
    }

    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val headerTv: TextView
        val headerSelectionView: View

        init {
            headerTv = view.findViewById(R.id.header_tv)
            headerSelectionView = view.findViewById(R.id.header_selection_view)
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {

            // Tapping the tab that is already selected does nothing, so the listener fires only
            // when the selection actually changes.
            if (!mTabsList[adapterPosition].isSelected) {
                for (tab in mTabsList) {
                    if (tab.isSelected) {
                        tab.isSelected = false
                    }
                }
                mTabsList[adapterPosition].isSelected = true
                mItemClickListener.onItemClick(view, adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Makes the same selection change as a tap but does not call the listener, so a caller can
     * move the highlight to a position without receiving its own onItemClick.
     */
    fun changeSelection(position: Int) {

        if (!mTabsList[position].isSelected) {
            for (tab in mTabsList) {
                if (tab.isSelected) {
                    tab.isSelected = false
                }
            }
            mTabsList[position].isSelected = true
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

}
