/*
 * Room generates these queries over the AppLabels table, mirroring the error DAO with label
 * columns.
 */
package com.talralor.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppLabelsDao {
    @Query("SELECT * FROM appLabels")
    fun getAll(): List<AppLabels>

    /**
     * Each id becomes its own bound placeholder; ids without a row add nothing to the result.
     */
    @Query("SELECT * FROM appLabels WHERE labelId IN (:appLabels)")
    fun loadAllByIds(appLabels: IntArray): List<AppLabels>

    /**
     * Null when no label matches.
     */
    @Query("SELECT * FROM appLabels WHERE english LIKE :englishLabel AND " +
            "urdu LIKE :urduLabel LIMIT 1")
    fun findByName(englishLabel: String, urduLabel: String): AppLabels?

    @Insert
    fun insertAll(vararg labels: AppLabels)

    @Query("DELETE FROM appLabels")
    fun deleteAll()

    /**
     * Conflicting labelId rows are replaced, whereas insertAll aborts on a duplicate key; unlisted
     * rows remain.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLabels(labels: List<AppLabels?>)

    @Delete
    fun delete(label: AppLabels)

    /**
     * Callers add % or _ for pattern matching; otherwise labels match the exact code, ignoring
     * ASCII case.
     */
    @Query("SELECT * FROM appLabels WHERE label_code LIKE :labelCode")
    fun loadAllByLabelCode(labelCode: String): List<AppLabels>
}
