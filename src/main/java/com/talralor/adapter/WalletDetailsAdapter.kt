/*
 * Shows a fixed list of wallet transactions in a RecyclerView. Each row binding is inflated
 * without attaching and kept on its holder, and onBindViewHolder copies in the date, the title and
 * a formatted amount from the item at that position.
 */
package com.talralor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talralor.databinding.AdapterWalletDetailsBinding
import com.talralor.models.WalletDetailsResponseModel.WalletDetail
import com.talralor.utils.UtilHelper

/**
 * One row per wallet transaction: its date, title and amount.
 */
class WalletDetailsAdapter(
    private val mContext: Activity,
    private val mWalletDetailsList: List<WalletDetail>
) : RecyclerView.Adapter<WalletDetailsAdapter.WalletDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletDetailsViewHolder {
        return WalletDetailsViewHolder(
            AdapterWalletDetailsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mWalletDetailsList.size
    }

    override fun onBindViewHolder(holder: WalletDetailsViewHolder, position: Int) {
        val walletDetail = mWalletDetailsList[position]
        holder.binding.tvUsageDate.text = walletDetail.date
        holder.binding.tvUsageTitle.text = walletDetail.title
        // A null amount shows as zero; for example, an amount of 150.0 shows as "PKR " followed by
        // UtilHelper's formatting of 150.0.
        holder.binding.amountUsed.text = String.format("PKR %s", UtilHelper.convertCurrency(walletDetail.amount ?: 0.0))
    }

    class WalletDetailsViewHolder(val binding: AdapterWalletDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}
