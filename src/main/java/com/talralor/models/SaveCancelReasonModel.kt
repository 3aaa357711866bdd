/*
 * A BaseResponseModel with no members of its own, also marked Serializable.
 */
package com.talralor.models

import java.io.Serializable

class SaveCancelReasonModel:BaseResponseModel(),Serializable {
}
