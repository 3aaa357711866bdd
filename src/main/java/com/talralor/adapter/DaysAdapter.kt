/*
 * Renders a list of days as rows, each with a selection mark and a divider, and reports taps to a
 * DaySelectionClickListener. Each tap flips the row model's isSelected flag in place, so the
 * caller's list is state shared with this adapter. Every row is rebound after each change.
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
import com.talralor.models.AvailableDaysModel

class DaysAdapter(daysList: List<AvailableDaysModel>,
                  context: Context,
                  listener: DaySelectionClickListener) : RecyclerView.Adapter<DaysAdapter.ViewHolder>() {

    var mDaysList = daysList
    var mContext = context
    var mListener = listener

    interface DaySelectionClickListener {
        fun onAddDayClicked(dayId: Int)
        fun onDayRemoved(dayId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_request_days, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDaysList[position]

        // INVISIBLE rather than GONE keeps the mark's space, so the row text stays aligned whether
        // or not the day is chosen.
        if (model.isSelected) {
            holder.daySelection.visibility = View.VISIBLE
        } else {
            holder.daySelection.visibility = View.INVISIBLE
        }

        // Only the last row drops its divider; with a list of 5 days, position 4 hides it.
        if (position == mDaysList.size - 1)
            holder.divider.visibility = View.GONE
        else
            holder.divider.visibility = View.VISIBLE

        holder.dayName.text = model.name

        // The listener sees the state before the flip: a selected day reports onDayRemoved and
        // then becomes unselected, while an unselected one reports onAddDayClicked and then
        // becomes selected.
        holder.itemView.setOnClickListener {
            if (model.isSelected) mListener.onDayRemoved(model.id)
            else mListener.onAddDayClicked(model.id)
            model.isSelected = !model.isSelected
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return mDaysList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayName: TextView = itemView.findViewById(R.id.day_name_label)
        val daySelection: ImageView = itemView.findViewById(R.id.selection_indication)
        val divider: View = itemView.findViewById(R.id.cell_divider)
    }
}
