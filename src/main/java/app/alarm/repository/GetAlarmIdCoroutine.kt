/*
 * Returns whatever the DAO's getAlarmId gives for one primary key, from a plain run that does not
 * suspend.
 */
package app.alarm.repository

class GetAlarmIdCoroutine(private val repository: AlarmRepository, private val primaryKeyId: Int) {

    fun run() = repository.alarmDao.getAlarmId(primaryKeyId)
    
}
