/*
 * Room schema version 1 holding error and label tables, reached through their generated DAOs.
 */
package com.talralor.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(AppErrors::class, AppLabels::class), version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun errorsDao(): AppErrorsDao
    abstract fun labelsDao(): AppLabelsDao

}
