/*
 * One label-text row keyed by labelId; Gson maps the code, english and urdu JSON keys, which Room
 * stores as label_code, english and urdu.
 */
package com.talralor.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
public data class AppLabels(
    @PrimaryKey val labelId: Int,
    @SerializedName("code") @ColumnInfo(name = "label_code") val labelCode:String?,
    @SerializedName("english") @ColumnInfo(name = "english") val englishLabel:String?,
    @SerializedName("urdu") @ColumnInfo(name = "urdu") val urduLabel:String?
)
