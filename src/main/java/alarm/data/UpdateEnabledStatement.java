package alarm.data;

import r1.t_2;
import r1.z_2;

public final class UpdateEnabledStatement extends z_2 {
    public UpdateEnabledStatement(t_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // Parameter 1 is the new is_enabled text, and parameter 2 the alarmId to match.
        return "UPDATE Alarm SET is_enabled = ?  WHERE alarmId = ? ";
    }
}
