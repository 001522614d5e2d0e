package unnamed;

import android.content.res.Configuration;

/**
 * Utility class for interacting with certain new APIs in {@link Configuration}.
 */
public final class ConfigurationColorModeHelper {
  /**
   * Writes the colorMode field directly; no range check is made.
   */
  public static void setColorMode(Configuration config, int colorMode) {
    config.colorMode = colorMode;
  }
}
