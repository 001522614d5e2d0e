/*
 * Lists the ways the app can be distributed; each constant carries a numeric id, which toString
 * also returns.
 */
package unnamed;

public enum AppDistribution {
  DEVELOPER(1),
  USER_SIDELOAD(2),
  TEST_DISTRIBUTION(3),
  APP_STORE(4);

  private final int id;

  AppDistribution(int id) {
    this.id = id;
  }

  /** Return AppDistribution based on package's {@code installer} parameter. */
  public static AppDistribution determineFrom(String installerPackage) {
    // A null installer gives DEVELOPER; any non-null installer name gives APP_STORE.
    return installerPackage != null ? APP_STORE : DEVELOPER;
  }

  public int getId() {
    return id;
  }

  @Override
  public String toString() {
    return Integer.toString(id);
  }
}
