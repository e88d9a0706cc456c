/*
 * Returns the DAO's getAlarmList result directly from a plain run that does not suspend.
 */
package app.alarm.repository

class GetAllAlarmsCoroutine(private val repository: AlarmRepository) {

    fun run() = repository.alarmDao.getAlarmList()

}
