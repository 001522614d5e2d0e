/*
 * Exposes the current session and whether authentication currently holds.
 */
package unnamed;

public interface AuthStateProvider {
    SelfMarker getSession();

    boolean isAuthenticated();
}
