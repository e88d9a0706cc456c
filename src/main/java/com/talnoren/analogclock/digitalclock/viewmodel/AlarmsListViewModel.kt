/*
 * Exposes the alarm table as LiveData and sends each write or lookup through a command object that
 * is built on the repository and run once. Insert and update are suspend functions, so callers
 * need a coroutine; the existence check and the id lookup return without suspending.
 */
package com.talnoren.analogclock.digitalclock.viewmodel

import alarm.data.Alarm
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.alarm.repository.AlarmRepository
import app.alarm.repository.GetAlarmIdCoroutine
import app.alarm.repository.InsertAlarmCoroutine
import app.alarm.repository.IsAlarmExistCoroutine
import app.alarm.repository.UpdateAlarmCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The alarm list for the alarm screens; every change goes through the repository's commands.
 */
@HiltViewModel
class AlarmsListViewModel @Inject constructor(val repository: AlarmRepository) : ViewModel() {
    /**
     * Read from the DAO once, when the view model is built; every observer shares this one
     * LiveData instance.
     */
    val alarmsLiveData: LiveData<List<Alarm>> = repository.alarmDao.getAll()

    suspend fun insertAlarm(alarm: Alarm) = InsertAlarmCoroutine(repository, alarm).run()

    suspend fun updateAlarm(alarm: Alarm) = UpdateAlarmCoroutine(repository, alarm).run()

    fun isAlarmExist(time: String, label: String) = IsAlarmExistCoroutine(repository, time, label).run()

    /**
     * The command's result is handed back as text through toString.
     */
    fun getAlarmId(id: Int) = GetAlarmIdCoroutine(repository, id).run().toString()
}
