/*
 * Wraps an optional LogSessionId, a class added in API 31. The no-argument constructor leaves the
 * wrapper null and is allowed only below API 31. Loading this class either builds such an empty
 * holder, below API 31, or forces SessionWrapper to initialize, on API 31 and later.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionHolder {
  public static final class SessionWrapper {
    public static final int LOAD_MARKER;
    public final LogSessionId logSessionId;

    static {
      LOAD_MARKER = 0;
      LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public SessionWrapper(LogSessionId sessionId) {
      logSessionId = sessionId;
    }
  }

  static {
    if (PlatformUtils.SDK_INT < 31) {
      new SessionHolder();
    } else {
      // LOAD_MARKER is assigned in a static block, so it is not a compile-time constant, and
      // reading it initializes SessionWrapper. That initializer references LogSessionId, which
      // happens only on API 31 and later, where that class exists.
      int marker = SessionWrapper.LOAD_MARKER;
    }
  }

  public final SessionWrapper sessionHolder;

  public SessionHolder() {
    this((SessionWrapper) null);
    // The check runs after this(...) because delegation must come first; on API 31 or later it
    // throws IllegalArgumentException.
    com.google.android.gms.common.internal.Preconditions.checkArgument(PlatformUtils.SDK_INT < 31);
  }

  public SessionHolder(LogSessionId id) {
    this(new SessionWrapper(id));
  }

  public SessionHolder(SessionWrapper wrapper) {
    sessionHolder = wrapper;
  }
}
