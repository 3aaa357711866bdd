/*
 * Shows top-up buckets as rows with a radio image, an optional expiry label and an optional bonus
 * amount, and lets at most one bucket be selected at a time. Selection lives on the Bucket objects
 * themselves, and prevSelectedPosition remembers the selected index so that a new tap can clear
 * it. Each radio tap updates these flags, rebinds every row and then hands the tapped bucket to
 * the listener.
 */
package com.talralor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.models.Bucket
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper

/**
 * Shows top-up buckets with a radio image; prevSelectedPosition starts at the bucket that arrives
 * selected, or -1 when none does.
 */
class TopUpBucketsAdapter(
    private val mContext: Activity,
    private var mBucketsList: List<Bucket>,
    private val mAdapterListener: OnItemClickListener
) : RecyclerView.Adapter<TopUpBucketsAdapter.ViewHolder>() {
    var prevSelectedPosition = mBucketsList.indexOfFirst { it.isSelected }

    interface OnItemClickListener {
        fun onItemClick(selectedBucket: Bucket)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val bucketSelectionRadio: ImageView
        private val bucketTitle: TextView
        private val bucketExpiryLabel: TextView
        private val bucketBonusBalance: TextView
        private val divider: View

        /**
         * Fills one row from a bucket; position is the bucket's index in mBucketsList, and the
         * click handler captures it.
         */
        fun setData(bucket: Bucket, position: Int) {
            bucketTitle.text = bucket.title
            if (position == mBucketsList.size - 1) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            // expiry and bonus must be non-null here; a value of 0 or less hides the matching
            // label.
            if (bucket.expiry!! > 0) {
                bucketExpiryLabel.visibility = View.VISIBLE
                var expiry =
                    ViewLabelingHelper.getLabelByTag(mContext, bucketExpiryLabel.tag.toString())
                expiry = if (PreferenceHelper.getPreferredLanguage(mContext)
                        .equals("ur")
                ) {
                    expiry.replace("#دن#", java.lang.String.valueOf(bucket.expiry), false)
                } else {
                    expiry.replace("#days#", java.lang.String.valueOf(bucket.expiry), false)
                }
                bucketExpiryLabel.text = expiry
            } else {
                bucketExpiryLabel.visibility = View.GONE
            }
            if (bucket.bonus!! > 0) {
                bucketBonusBalance.visibility = View.VISIBLE
                // With a bonus of 50 this shows "PKR 50" followed by the label looked up by the
                // view's tag.
                bucketBonusBalance.text = String.format(
                    "PKR %s %s",
                    java.lang.String.valueOf(bucket.bonus),
                    ViewLabelingHelper.getLabelByTag(mContext, bucketBonusBalance.tag.toString())
                )
            } else {
                bucketBonusBalance.visibility = View.GONE
            }
            if (bucket.isSelected) {
                bucketSelectionRadio.setImageResource(R.drawable.ic_selected_bucket)
            } else {
                bucketSelectionRadio.setImageResource(R.drawable.ic_un_selected_bucket)
            }
            // Trace with prevSelectedPosition 2: tapping row 3 selects 3, clears 2 and records 3.
            // Tapping row 3 again deselects it, clears index 3 a second time and records -1, so no
            // bucket is left selected.
            bucketSelectionRadio.setOnClickListener {
                val tempBuckets = mBucketsList.toMutableList()
                mBucketsList[position].isSelected = !bucket.isSelected
                if (prevSelectedPosition != -1) {
                    mBucketsList[prevSelectedPosition].isSelected = false
                }
                mBucketsList = tempBuckets
                // This is read after the toggle, so it records the tapped bucket's new state.
                prevSelectedPosition = if (bucket.isSelected) position else -1
                notifyDataSetChanged()
                // The listener gets the bucket after its flag has changed, so isSelected tells
                // whether the tap selected or deselected it.
                mAdapterListener.onItemClick(bucket)
            }
        }

        init {
            bucketSelectionRadio = view.findViewById(R.id.bucket_selection_radio)
            bucketTitle = view.findViewById(R.id.bucket_title)
            bucketExpiryLabel = view.findViewById(R.id.bucket_expiry_label)
            bucketBonusBalance = view.findViewById(R.id.bucket_bonus_balance)
            divider = view.findViewById(R.id.divider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.adapter_top_up_bucket, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(mBucketsList[position], position)
    }

    override fun getItemCount(): Int {
        return mBucketsList.size
    }

}
