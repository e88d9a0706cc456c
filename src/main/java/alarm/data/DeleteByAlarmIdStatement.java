package alarm.data;

import r1.t_2;
import r1.z_2;

public final class DeleteByAlarmIdStatement extends z_2 {
    public DeleteByAlarmIdStatement(t_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // One parameter. Every row carrying that alarmId is deleted, not just the first.
        return "DELETE  FROM Alarm WHERE alarmId = ?";
    }
}
