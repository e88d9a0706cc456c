package app.clock.media;

import helpers.PermissionHelper;

public final class TimedNoopInvoker implements PermissionHelper.PermissionCallback {
    /**
     * All arguments are discarded, so instances carry no state at all.
     */
    public TimedNoopInvoker(int mode, long timestamp, PlayerEventListener.EventContext owner) {}

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
