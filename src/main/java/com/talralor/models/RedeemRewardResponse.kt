/*
 * Reward redemption reply. The reward, user id and wallet balance stay null whenever the JSON
 * omits them.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class RedeemRewardResponse(
    @SerializedName("reward")
    var reward: Double? = null,
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("wallet_balance")
    var walletBalance: Double? = null
) : BaseResponseModel()
