package crashlytics.session;

import androidx.annotation.NonNull;

import report.EventPayload;

/** Access to native crash sessions. */
public interface NativeSessionController {

  /** Returns {@code true} if native sessions are available. */
  boolean isAvailable();

  /**
   * Opens a session for future native crashes, with the given session ID, app identifier and start
   * time.
   */
  void openSession(
      @NonNull String sessionId,
      @NonNull String appIdentifier,
      long startedAtSeconds,
      @NonNull EventPayload v2Report);

  /** Returns the session for the specified session id. */
  @NonNull
  NativeSession getSession(@NonNull String sessionId);

  /** Returns whether there is a native session for the specified session id. */
  boolean hasSession(@NonNull String sessionId);
}
