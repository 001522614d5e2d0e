/*
 * A state node that always reports itself as authenticated and returns itself as its own session.
 */
package unnamed;

public final class SelfMarker extends StateNode implements AuthStateProvider {
    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean isAuthenticated() {
        return true;
    }

    @Override
    public final SelfMarker getSession() {
        return this;
    }
}
