/*
 * Reward redemption request body in which token, src and a whole-number reward are all required
 * and non-null.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class RedeemUserRewardRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("reward")
    val reward: Int
)
