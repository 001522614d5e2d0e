/*
 * Holds a single final reference to an AuthStateProvider.
 */
package unnamed;

public final class ParentRef {
    public final AuthStateProvider parent;

    public ParentRef(AuthStateProvider parent) {
        this.parent = parent;
    }
}
