package alarm.data;

import r1.i_2;
import r1.t_2;

import v1.f_2;

/**
 * Binds one Alarm into the 18 parameters of the INSERT from b().
 */
public final class AlarmInsertAdapter extends i_2<Alarm> {
    public AlarmInsertAdapter(t_2 database) {
        super(database);
    }

    /**
     * Parameter positions 1 to 18 follow the column order in b(). Reordering either one without
     * the other writes values into the wrong columns.
     */
    @Override
    public void d(f_2 statement, Alarm alarm) {
        String time = alarm.time;
        if (time == null) {
            statement.W(1);
        } else {
            statement.q(1, time);
        }
        String hour = alarm.hour;
        if (hour == null) {
            statement.W(2);
        } else {
            statement.q(2, hour);
        }
        String min = alarm.min;
        if (min == null) {
            statement.W(3);
        } else {
            statement.q(3, min);
        }
        String label = alarm.label;
        if (label == null) {
            statement.W(4);
        } else {
            statement.q(4, label);
        }
        String mon = alarm.mon;
        if (mon == null) {
            statement.W(5);
        } else {
            statement.q(5, mon);
        }
        String tues = alarm.tues;
        if (tues == null) {
            statement.W(6);
        } else {
            statement.q(6, tues);
        }
        String wed = alarm.wed;
        if (wed == null) {
            statement.W(7);
        } else {
            statement.q(7, wed);
        }
        String thurs = alarm.thurs;
        if (thurs == null) {
            statement.W(8);
        } else {
            statement.q(8, thurs);
        }
        String fri = alarm.fri;
        if (fri == null) {
            statement.W(9);
        } else {
            statement.q(9, fri);
        }
        String sat = alarm.sat;
        if (sat == null) {
            statement.W(10);
        } else {
            statement.q(10, sat);
        }
        String sun = alarm.sun;
        if (sun == null) {
            statement.W(11);
        } else {
            statement.q(11, sun);
        }
        String isEnabled = alarm.isEnabled;
        if (isEnabled == null) {
            statement.W(12);
        } else {
            statement.q(12, isEnabled);
        }
        String snooze = alarm.snooze;
        if (snooze == null) {
            statement.W(13);
        } else {
            statement.q(13, snooze);
        }
        Boolean vibration = alarm.vibration;
        Integer deleteAlarmValue = null;
        // Booleans are stored as integers: true gives 1, false gives 0, and null stays NULL.
        // Readers in AlarmDao2 read any nonzero value back as true.
        Integer vibrationValue = vibration == null ? null : Integer.valueOf(vibration.booleanValue() ? 1 : 0);
        if (vibrationValue == null) {
            statement.W(14);
        } else {
            statement.r(14, vibrationValue.intValue());
        }
        Boolean deleteAlarm = alarm.deleteAlarm;
        if (deleteAlarm != null) {
            deleteAlarmValue = Integer.valueOf(deleteAlarm.booleanValue() ? 1 : 0);
        }
        if (deleteAlarmValue == null) {
            statement.W(15);
        } else {
            statement.r(15, deleteAlarmValue.intValue());
        }
        String tone = alarm.tone;
        if (tone == null) {
            statement.W(16);
        } else {
            statement.q(16, tone);
        }
        String alarmId = alarm.alarmId;
        if (alarmId == null) {
            statement.W(17);
        } else {
            statement.q(17, alarmId);
        }
        // The id is bound like any other column, including when null. It is not skipped.
        Integer id = alarm.id;
        if (id == null) {
            statement.W(18);
        } else {
            statement.r(18, id.intValue());
        }
    }

    @Override
    public String b() {
        // OR ABORT makes a row that breaks a constraint throw instead of being replaced or
        // ignored.
        return "INSERT OR ABORT INTO `Alarm` (`time`,`hour`,`min`,`label`,`mon`,`tues`,`wed`,`thurs`,`fri`,`sat`,`sun`,`is_enabled`,`snooze`,`vibration`,`deleteAlarm`,`tone`,`alarmId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
