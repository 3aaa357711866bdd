/*
 * Room generates these queries over the AppErrors table: full reads, lookups, inserts and deletes.
 */
package com.talralor.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppErrorsDao {
    @Query("SELECT * FROM appErrors")
    fun getAll(): List<AppErrors>

    /**
     * Room expands the array to one placeholder per id; unmatched ids simply yield no row.
     */
    @Query("SELECT * FROM appErrors WHERE errorId IN (:appErrors)")
    fun loadAllByIds(appErrors: IntArray): List<AppErrors>

    /**
     * LIKE matches case-insensitively for ASCII and treats % and _ in the arguments as wildcards.
     * Null when no row matches.
     */
    @Query("SELECT * FROM appErrors WHERE english LIKE :first AND " +
            "urdu LIKE :last LIMIT 1")
    fun findByName(first: String, last: String): AppErrors?

    @Insert
    fun insertAll(vararg errors: AppErrors)

    @Query("DELETE FROM appErrors")
    fun deleteAll()

    /**
     * A row whose errorId already exists is overwritten, where insertAll would abort; rows absent
     * from the list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllErrors(errors: List<AppErrors?>)

    @Delete
    fun delete(error: AppErrors)

    /**
     * Without wildcards in errorCode this is an exact match that ignores ASCII case.
     */
    @Query("SELECT * FROM appErrors WHERE error_code LIKE :errorCode")
    fun loadAllByErrorCode(errorCode: String): List<AppErrors>
}
