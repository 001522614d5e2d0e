/*
 * invoke casts this to kotlinx.coroutines.internal.a.b and returns the simple class name of its w;
 * retain returns this.
 */
package unnamed;

public class ScopeElement extends PropertyReferenceBase implements Provider {

    @Override
    public final ScopeElement retain() {
        Reflections.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((kotlinx.coroutines.internal.a.b) this).w.getClass().getSimpleName();
    }

    public ScopeElement(Object w) {
        super(w);
    }
}
