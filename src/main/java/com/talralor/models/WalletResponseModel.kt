/*
 * Gson target for the wallet reply: balance and reward as nullable doubles, on top of
 * BaseResponseModel's fields.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class WalletResponseModel(
    @SerializedName("wallet_balance")
    var walletBalance: Double? = null,
    @SerializedName("reward")
    var reward: Double? = null
) : BaseResponseModel()
