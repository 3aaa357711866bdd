/*
 * Sets localized text on views by looking up a code in the local Room database and picking the
 * Urdu or English column by the stored language preference. Every method builds its own connection
 * to "ezbike_data" with main-thread queries allowed, runs its lookup and closes the connection
 * before returning. Calls are therefore synchronous and share no open handle. Views are keyed by
 * their tag, menu items by a fixed map from item id to code, and the getters take the code
 * directly. When no row matches, views keep their current text and the getters return an empty
 * string.
 */
package com.talralor.utils

import android.content.Context
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.room.Room
import com.talralor.R
import com.talralor.db.AppDatabase

object ViewLabelingHelper {
    /**
     * The view's tag must be non-null, and its string form is the label code; only the first
     * matching row is used. Any preference other than "ur" selects English.
     */
    fun setLabel(context: Context, view:TextView){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()
        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(view.tag!!.toString())
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.text = list.get(0).urduLabel
            } else {
                view.text = list.get(0).englishLabel
            }
        }
        // Closing here releases the connection built above; the next call opens a fresh one.
        db.close()
    }

    /**
     * Button overload with the same tag lookup and language choice as the TextView one.
     */
    fun setLabel(context: Context, view:Button){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()
        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(view.tag!!.toString())
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.text = list.get(0).urduLabel
            } else {
                view.text = list.get(0).englishLabel
            }
        }
        db.close()
    }

    /**
     * Menu items are keyed by id rather than tag: history "030", wallet "031", share referral
     * "032", settings "033", and any other id falls back to "029". The title changes only if that
     * code has a row.
     */
    fun setLabel(context: Context, view:MenuItem){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()
        var menuTag ="029"
        when(view.itemId){
            R.id.nav_history->{
                menuTag ="030"
            }
            R.id.nav_wallet->{
                menuTag ="031"
            }
            R.id.nav_share_referral->{
                menuTag ="032"
            }
            R.id.nav_settings->{
                menuTag ="033"
            }
        }
        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(menuTag)
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.title = list.get(0).urduLabel
            } else {
                view.title = list.get(0).englishLabel
            }
        }
        db.close()
    }



    /**
     * Writes the label as the field's error message, which also shows the EditText's error
     * indicator.
     */
    fun setErrorLabel(context:Context,view:EditText){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(view.tag!!.toString())
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.error = list.get(0).urduLabel
            } else {
                view.error = list.get(0).englishLabel
            }
        }
        db.close()

    }

    /**
     * Same tag lookup, written to the hint shown while the field is empty.
     */
    fun setHint(context:Context,view:EditText){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(view.tag!!.toString())
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.hint = list.get(0).urduLabel
            } else {
                view.hint = list.get(0).englishLabel
            }
        }
        db.close()

    }
    /**
     * TextView form of setHint.
     */
    fun setHint(context: Context,view:TextView){
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val labelsDao = db.labelsDao()
        var list = labelsDao.loadAllByLabelCode(view.tag!!.toString())
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                view.hint = list.get(0).urduLabel
            } else {
                view.hint = list.get(0).englishLabel
            }
        }
        db.close()

    }
    /**
     * Returns the label for a raw code, or "" when no row matches. A matching row whose chosen
     * column is null throws at the !! assertion.
     */
    fun getLabelByTag(context: Context, tag:String):String{
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val labelsDao = db.labelsDao()
        val list = labelsDao.loadAllByLabelCode(tag)
        var label =""
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                label = list.get(0).urduLabel!!
            } else {
                label = list.get(0).englishLabel!!
            }
        }
        db.close()
        return label
    }
    /**
     * Same flow as getLabelByTag, but against the errors table and keyed by error code.
     */
    fun getErrorByCode(context: Context, code:String):String{
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val errorDao = db.errorsDao()
        val list = errorDao.loadAllByErrorCode(code)
        var error =""
        if(list.isNotEmpty()) {
            val lang = PreferenceHelper.getPreferredLanguage(context)
            if (lang == "ur") {
                error = list.get(0).urduError!!
            } else {
                error = list.get(0).englishError!!
            }
        }
        db.close()
        return error
    }

    /**
     * True only when both the errors and labels tables hold at least one row; each table is loaded
     * in full to test whether it is empty.
     */
    fun isDataAvailabel(context: Context): Boolean {
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ezbike_data")
            .allowMainThreadQueries()
            .build()

        val errorDao = db.errorsDao()
        val list = errorDao.getAll()

        val labelsDao = db.labelsDao()
        val labelList = labelsDao.getAll()
        db.close()

        if(list.isNotEmpty() && labelList.isNotEmpty()) return true
        return false
    }
}
