/*
 * Opens the database at version 1 with both tables and hands out one lazily built DAO per table.
 * The invalidation tracker watches Alarm and downloads. Schema validation always reports success,
 * so on open the tables are never compared with the entity classes.
 */
package com.talnoren.analogclock.digitalclock.alarms.room

import alarm.data.AlarmDao
import alarm.data.AlarmDao2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import downloads.DownloadDao
import downloads.DownloadDao_Impl

/**
 * AlarmDatabase in the form Room's generator gives (the build runs no annotation processor):
 * the Alarm and downloads tables in one file, with their DAOs.
 */
class AlarmDatabase_Impl : AlarmDatabase() {
    /**
     * Built on first request and then reused, so every caller shares one DAO per database.
     */
    private val alarmDao by lazy { AlarmDao2(this) }
    private val downloadDao by lazy { DownloadDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_ALARM_TABLE)
                db.execSQL(DownloadDao_Impl.CREATE_TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Alarm`")
                db.execSQL("DROP TABLE IF EXISTS `downloads`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Storing the opened database and starting the tracker here is what lets observers
                // of Alarm and downloads hear about writes.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY, IDENTITY)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "Alarm", "downloads")

    override fun clearAllTables() {
        // Both deletes share one transaction, so either both tables are emptied or, on failure,
        // neither is.
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `Alarm`")
            db.execSQL("DELETE FROM `downloads`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun alarmDao(): AlarmDao = alarmDao

    override fun downloadDao(): DownloadDao = downloadDao

    companion object {
        private const val IDENTITY = "6f1c2a0e4b7d9e35a8c1f2d3b4e5a6c7"
        /**
         * Every column except id, vibration and deleteAlarm is TEXT, and id is an autoincrementing
         * primary key. IF NOT EXISTS lets createAllTables run on a file that already has the
         * table.
         */
        const val CREATE_ALARM_TABLE =
            "CREATE TABLE IF NOT EXISTS `Alarm` (`time` TEXT, `hour` TEXT, `min` TEXT, `label` TEXT, `mon` TEXT, `tues` TEXT, `wed` TEXT, `thurs` TEXT, `fri` TEXT, `sat` TEXT, `sun` TEXT, `is_enabled` TEXT, `snooze` TEXT, `vibration` INTEGER, `deleteAlarm` INTEGER, `tone` TEXT, `alarmId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"
    }
}
