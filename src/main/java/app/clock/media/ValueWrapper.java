package app.clock.media;

import helpers.PermissionHelper;

public final class ValueWrapper implements PermissionHelper.PermissionCallback {
    public final Object value;

    /**
     * Only value is kept. The owner and timestamp are discarded.
     */
    public ValueWrapper(PlayerEventListener.EventContext owner, Object value, long timestamp) {
        this.value = value;
    }

    @Override
    public final void invoke(Object result) {
        ((PlayerEventListener) result).getClass();
    }
}
