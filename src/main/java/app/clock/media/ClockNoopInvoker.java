package app.clock.media;

import helpers.PermissionHelper;

/**
 * The constructor arguments are ignored, and invoke only casts the listener.
 */
public final class ClockNoopInvoker implements PermissionHelper.PermissionCallback {
    public ClockNoopInvoker(PlayerEventListener.EventContext owner, int mode) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
