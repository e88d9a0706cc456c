/*
 * Updates one Alarm captured at construction by passing it to the DAO's update from a suspending
 * run.
 */
package app.alarm.repository

import alarm.data.Alarm

class UpdateAlarmCoroutine(private val repository: AlarmRepository, private val alarm: Alarm) {

    suspend fun run() {
        repository.alarmDao.update(alarm)
    }

}
