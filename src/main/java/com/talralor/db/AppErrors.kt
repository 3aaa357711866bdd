/*
 * One error-text row keyed by errorId; Gson maps the code, english and urdu JSON keys, which Room
 * stores as error_code, english and urdu.
 */
package com.talralor.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
public data class AppErrors(
    @PrimaryKey val errorId: Int,
    @SerializedName("code") @ColumnInfo(name = "error_code") val errorCode:String?,
    @SerializedName("english") @ColumnInfo(name = "english") val englishError:String?,
    @SerializedName("urdu") @ColumnInfo(name = "urdu") val urduError:String?
)
