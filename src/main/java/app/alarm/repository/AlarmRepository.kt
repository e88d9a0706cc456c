/*
 * Wraps an AlarmDao that the alarm operation classes in this package reach through its public
 * alarmDao property.
 */
package app.alarm.repository

import alarm.data.AlarmDao

class AlarmRepository(val alarmDao: AlarmDao) {

}
