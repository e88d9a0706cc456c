/*
 * Inserts one Alarm captured at construction by passing it to the DAO's insert from a suspending
 * run.
 */
package app.alarm.repository

import alarm.data.Alarm

class InsertAlarmCoroutine(private val repository: AlarmRepository, private val alarm: Alarm) {

    suspend fun run() {
        repository.alarmDao.insert(alarm)
    }

}
