/*
 * Holds one day number, defaulting to 0. With no @SerializedName, its JSON key is "day".
 */
package com.talralor.models

class DayIdModel {
    var day: Int = 0
}
