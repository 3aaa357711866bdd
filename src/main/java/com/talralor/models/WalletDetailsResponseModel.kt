package com.talralor.models

import com.google.gson.annotations.SerializedName

/**
 * walletDetails is null, not empty, when the answer has no wallet_details key.
 */
class WalletDetailsResponseModel(
    @SerializedName("wallet_details")
    var walletDetails: List<WalletDetail>? = null
) : BaseResponseModel() {
    /** One wallet transaction: its title, amount and date (the rows of adapter_wallet_details). */
    class WalletDetail(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("amount")
        var amount: Double? = null,
        @SerializedName("date")
        var date: String? = null
    )
}
