/*
 * ValueObserver whose onChanged throws NullPointerException for every value.
 */
package unnamed;

public final class NullObserver<T> extends ValueObserver<T> {
    @Override
    public final void onChanged(Object t) {
        throw null;
    }
}
