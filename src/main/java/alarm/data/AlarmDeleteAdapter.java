package alarm.data;

import r1.h_2;
import r1.t_2;

/**
 * Its single parameter matches the id column.
 */
public final class AlarmDeleteAdapter extends h_2<Alarm> {
    public AlarmDeleteAdapter(t_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `Alarm` WHERE `id` = ?";
    }
}
