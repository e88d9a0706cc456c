/*
 * Returns, unchanged, the DAO's alarmExists answer for the key and value pair given at
 * construction.
 */
package app.alarm.repository

class IsAlarmExistCoroutine(private val repository: AlarmRepository, private val alarmKey: String, private val alarmValue: String) {

    fun run() = repository.alarmDao.alarmExists(alarmKey,alarmValue)

}
