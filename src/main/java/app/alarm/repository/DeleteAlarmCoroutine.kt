/*
 * Deletes alarms matching one alarmId string by passing it to the DAO's deleteByAlarmId from a
 * suspending run.
 */
package app.alarm.repository

class DeleteAlarmCoroutine(private val repository: AlarmRepository, private val alarmId: String) {
    
    suspend fun run() {
        repository.alarmDao.deleteByAlarmId(alarmId)
    }
}
