package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheTokenValidator {

  public static CacheTokenValidator sInstance;

  /**
   * Margin, in seconds, added to the current time when checking a cached token's expiry.
   */
  public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);


  /**
   * Matches an "A" followed by exactly 38 word characters or hyphens, 39 characters in all.
   */
  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  public final q21 store;

  public CacheTokenValidator(q21 store) {
    this.store = store;
  }

  /**
   * Returns true when the token is missing or runs out within {@link #EXPIRY_SECONDS}.
   */
  public final boolean isFresh(eh cachedTokenState) {
    if (TextUtils.isEmpty(cachedTokenState.d)) {
      return true;
    }
    // In seconds. A token expiring 30 minutes from now falls inside the one-hour margin, so this
    // returns true.
    long expirationTimeInSecs = cachedTokenState.f + cachedTokenState.g;

    return (expirationTimeInSecs
            < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            + EXPIRY_SECONDS);
  }
}
