/*
 * Exposes one shared primary and one shared secondary adapter as constants.
 */
package unnamed;

public final class AdapterHolder {
    public static final PrimaryAdapter PRIMARY = new PrimaryAdapter();
    public static final SecondaryAdapter SECONDARY = new SecondaryAdapter();
}
