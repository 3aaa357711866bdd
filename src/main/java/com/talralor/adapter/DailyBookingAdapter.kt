/*
 * Lists the bookings of one date. Each row shows a title that depends on the booking status, the
 * total as a PKR amount and a labelled booking reference. Tapping a row opens
 * BookingSummaryActivity with that booking. The Urdu or default row layout is chosen when a holder
 * is created, so holders inflated earlier keep the layout they got. Booking times are held in
 * seconds and multiplied by 1000 before formatting.
 */
package com.talralor.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talralor.R
import com.talralor.activities.BookingSummaryActivity
import com.talralor.models.BookingDataModel
import com.talralor.utils.ActivityHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper

class DailyBookingAdapter(
    private val mContext: Activity,
    private val mBookingHistoryList: List<BookingDataModel>
) : RecyclerView.Adapter<DailyBookingAdapter.BookingHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHistoryViewHolder {
        // The language check runs only when RecyclerView needs a new holder, not on each bind, and
        // matching ignores case.
        return if (PreferenceHelper.getPreferredLanguage(mContext).equals("ur", true)) {
            BookingHistoryViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_daily_bookings_ur, parent, false)
            )
        }
        else{
        BookingHistoryViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.adapter_daily_bookings, parent, false)
        )}
    }

    override fun getItemCount(): Int {
        return mBookingHistoryList.size
    }

    override fun onBindViewHolder(holder: BookingHistoryViewHolder, position: Int) {
        val booking = mBookingHistoryList[position]

        // Status names match without case. A booking with no time to show gets dashes, so a
        // recycled holder keeps no text of the booking it showed before.
        if (booking.bookingStatus.equals("Complete", true)) {
            // set color
            holder.tvDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            // Four cases cover which of the two times exist. For example, a start time with no end
            // time gives the formatted start followed by " - --:--".
            if (booking.startTime != null && booking.endTime != null) {
                // Seconds become milliseconds for milliSecondsToTime, so a startTime of 60 is
                // passed as 60000. Both ends use the same day, date and time pattern.
                holder.tvDateTitle.text = String.format(
                    "%s - %s",
                    UtilHelper.milliSecondsToTime(
                        booking.startTime!! * 1000,
                        "EEEE, MMMM dd,  yyyy, h:mm aa"
                    ),
                    UtilHelper.milliSecondsToTime(
                        booking.endTime!! * 1000,
                        "EEEE, MMMM dd,  yyyy, h:mm aa"
                    )
                )
            } else if (booking.startTime == null && booking.endTime != null) {
                // Surrounding whitespace is trimmed from the formatted end time before it is
                // placed after the dashes.
                holder.tvDateTitle.text = String.format(
                    "--:-- - %s",
                    UtilHelper.milliSecondsToTime(
                        booking.endTime!! * 1000,
                        "EEEE, MMMM dd,  yyyy, h:mm aa"
                    )
                        .trim()
                )
            } else if (booking.startTime != null && booking.endTime == null) {
                holder.tvDateTitle.text = String.format(
                    "%s - --:--",
                    UtilHelper.milliSecondsToTime(
                        booking.startTime!! * 1000,
                        "EEEE, MMMM dd,  yyyy, h:mm aa"
                    )
                        .trim()
                )
            } else holder.tvDateTitle.text = "--:-- - --:--"
        } else if (booking.bookingStatus.equals("Cancelled", true)) {
            // Cancelled rows show a fixed red label instead of times. Every status branch sets a
            // colour, so a reused holder never keeps the red of a cancelled booking.
            holder.tvDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            holder.tvDateTitle.text = mContext.getString(R.string.booking_cancelled_label)
        } else if (booking.bookingStatus.equals("booked", true)) {
            holder.tvDateTitle.setTextColor(mContext.resources.getColor(R.color.black))
            // Booked rows show only the start time. This branch reads startTime with !!, so it
            // expects a start time to be set.
            holder.tvDateTitle.text = String.format(
                "Trip Starts at : %s",
                UtilHelper.milliSecondsToTime(
                    booking.startTime!! * 1000,
                    "EEEE, MMMM dd,  yyyy, h:mm aa"
                )
                    .trim()
            )
        } else {
            // Any other status shows time text only when a start time is present, dashes otherwise.
            holder.tvDateTitle.setTextColor(mContext.resources.getColor(R.color.black))
            if (booking.startTime != null) {
                if (booking.startTime != null && booking.endTime != null) {
                    // With both times set, the two formatted times are joined by " - " and the
                    // whole string is trimmed.
                    holder.tvDateTitle.text = String.format(
                        "%s - %s",
                        UtilHelper.milliSecondsToTime(
                            booking.startTime!! * 1000,
                            "EEEE, MMMM dd,  yyyy, h:mm aa"
                        ), UtilHelper.milliSecondsToTime(
                            booking.endTime!! * 1000,
                            "EEEE, MMMM dd,  yyyy, h:mm aa"
                        )
                    ).trim()
                } else if (booking.startTime == null && booking.endTime != null) {
                    holder.tvDateTitle.text = String.format(
                        "--:-- - %s",
                        UtilHelper.milliSecondsToTime(
                            booking.startTime!! * 1000,
                            "EEEE, MMMM dd,  yyyy, h:mm aa"
                        )
                    ).trim()
                } else if (booking.startTime != null && booking.endTime == null) {
                    holder.tvDateTitle.text = String.format(
                        "%s - --:--",
                        UtilHelper.milliSecondsToTime(
                            booking.startTime!! * 1000,
                            "EEEE, MMMM dd,  yyyy, h:mm aa"
                        )
                    ).trim()
                }
            } else holder.tvDateTitle.text = "--:-- - --:--"
        }
        // The price always carries the "PKR " prefix. total must be non-null, because !! throws
        // otherwise.
        holder.tvBookingPrice.text = String.format("PKR %s", UtilHelper.convertCurrency(booking.total!!))
        // The label text comes from ViewLabelingHelper under tag "051" and is followed by the
        // booking id, giving "<label>: <id>".
        holder.tvBookingReference.text = String.format(
            "%s: %s", ViewLabelingHelper.getLabelByTag(mContext,"051"), booking.bookingId.toString()
        )

        // The last row hides its separator, so in a list of four bookings only positions 0 to 2
        // show one. The else branch restores it on recycled holders.
        if (position == mBookingHistoryList.size - 1) {
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }
        // The booking is passed as the "BookingData" extra. putExtra only accepts it if
        // BookingDataModel is Parcelable or Serializable.
        holder.itemView.setOnClickListener {
            ActivityHelper.startActivity(
                mContext,
                Intent(mContext, BookingSummaryActivity::class.java)
                    .putExtra("BookingData", booking)
            )
        }
    }

    /**
     * Looks up the four views once per inflated row, so both the Urdu and the default layout must
     * contain these ids.
     */
    class BookingHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDateTitle = itemView.findViewById<TextView>(R.id.tv_date_title)
        var tvBookingPrice = itemView.findViewById<TextView>(R.id.tv_booking_price)
        var tvBookingReference = itemView.findViewById<TextView>(R.id.tv_booking_reference)
        var separator = itemView.findViewById<View>(R.id.separator)
    }
}
