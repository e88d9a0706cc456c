/*
 * Room database base type that hands out the alarm DAO and the download DAO.
 */
package com.talnoren.analogclock.digitalclock.alarms.room

import alarm.data.AlarmDao
import androidx.room.RoomDatabase
import downloads.DownloadDao

abstract class AlarmDatabase : RoomDatabase() {
    abstract fun alarmDao(): AlarmDao
    abstract fun downloadDao(): DownloadDao
}
