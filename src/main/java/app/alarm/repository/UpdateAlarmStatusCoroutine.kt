/*
 * Sets an alarm's enabled status string through the DAO's updateEnabled and returns the Int that
 * call gives back.
 */
package app.alarm.repository

class UpdateAlarmStatusCoroutine(private val repository: AlarmRepository, private val alarmId: Int, private val status: String) {


    fun run(): Int = repository.alarmDao.updateEnabled(alarmId, status)

}
