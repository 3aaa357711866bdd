/*
 * Shows booking history grouped by date. Each outer row holds a date title and a nested
 * RecyclerView, whose DailyBookingAdapter lists that date's bookings. The first row hides its top
 * divider, so dividers appear only between date groups.
 */
package com.talralor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talralor.R
import com.talralor.models.BookingDatesModel

class BookingHistoryAdapter(
    private val mContext: Activity,
    private val mBookingHistoryList: List<BookingDatesModel>
) : RecyclerView.Adapter<BookingHistoryAdapter.BookingHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHistoryViewHolder {
        return BookingHistoryViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.adapter_booking_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mBookingHistoryList.size
    }

    override fun onBindViewHolder(holder: BookingHistoryViewHolder, position: Int) {
        if (position == 0) {
            holder.dividerTop.visibility = View.GONE
        } else {
            holder.dividerTop.visibility = View.VISIBLE
        }
        holder.tvDateTitle.text = mBookingHistoryList[position].date
        // A new DailyBookingAdapter is attached on each bind, so a recycled row shows only the
        // bookings of its new date. The bookings list must be non-null here, because !! throws
        // otherwise.
        holder.bookingRecycler.adapter = DailyBookingAdapter(mContext, mBookingHistoryList[position].bookings!!)
    }

    class BookingHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dividerTop = itemView.findViewById<View>(R.id.divider_top)
        var tvDateTitle = itemView.findViewById<TextView>(R.id.tv_date_title)
        var bookingRecycler: RecyclerView = itemView.findViewById(R.id.daily_booking_recycler)
    }
}
