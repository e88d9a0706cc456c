/*
 * Forwards native crash-session calls to a controller that becomes available later through a
 * deferred dispatcher. While the delegate reference is empty, queries answer as unavailable and
 * getSession returns a shared empty session. openSession is instead queued as a task that runs
 * once the provider is ready.
 */
package crashlytics.session;

import android.util.Log;

import androidx.annotation.NonNull;

import app.billing.PermissionResultHandler;

import components.DeferredDispatcher;

import inject.Dispatcher;

import java.util.concurrent.atomic.AtomicReference;

import report.EventPayload;

import scheduler.SaveEventsTask;

public final class NativeSessionHandler implements NativeSessionController {

  /**
   * Null until a controller is stored; each read takes one snapshot, so a check and the call after
   * it use the same controller.
   */
  public final AtomicReference<NativeSessionController> delegate = new AtomicReference<>(null);

  public final Dispatcher<NativeSessionController> provider;

  public NativeSessionHandler(Dispatcher<NativeSessionController> provider) {
    this.provider = provider;
    ((DeferredDispatcher) provider).whenReady(
        new PermissionResultHandler(this, 6));
  }

  @Override
  @NonNull
  public final NativeSession getSession(@NonNull String sessionId) {
    final NativeSessionController currentDelegate = delegate.get();
    // With no delegate, the shared no-op session is returned instead of null, keeping the NonNull
    // contract.
    return currentDelegate == null ? NO_OP_SESSION : currentDelegate.getSession(sessionId);
  }

  @Override
  public final boolean isAvailable() {
    final NativeSessionController currentDelegate = delegate.get();
    return currentDelegate != null && currentDelegate.isAvailable();
  }

  @Override
  public final void openSession(
      @NonNull String sessionId,
      @NonNull String appIdentifier,
      long startedAtMillis,
      @NonNull EventPayload v2Report) {
    String message = com.mbridge.msdk.video.bt.a.d_2.g("Deferring native open session: ", sessionId);
    // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled for
    // this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    ((DeferredDispatcher) provider).whenReady(new SaveEventsTask(sessionId, appIdentifier, startedAtMillis, v2Report));
  }

  @Override
  public final boolean hasSession(@NonNull String sessionId) {
    final NativeSessionController currentDelegate = delegate.get();
    return currentDelegate != null && currentDelegate.hasSession(sessionId);
  }

  public static final NoOpSession NO_OP_SESSION = new NoOpSession();

  /**
   * Session with no members, used as the fallback in getSession.
   */
  public static final class NoOpSession implements NativeSession {}
}
