/*
 * Response model extending BaseResponseModel; promoId and discount default to zero when built
 * through the constructor.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class VerifyPromoCodeModel(
    @SerializedName("promo_id")
    val promoId: Int = 0,
    @SerializedName("discount")
    val discount: Double = 0.0
):BaseResponseModel()
