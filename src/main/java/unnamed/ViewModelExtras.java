/*
 * Extras that start with a copy of the given entries, or from the empty set when built without
 * arguments.
 */
package unnamed;

public final class ViewModelExtras
extends Extras {
    public ViewModelExtras() {
        this(Extras.Empty.INSTANCE);
    }

    public ViewModelExtras(Extras initialExtras) {
        super();
        // A null initialExtras throws NullPointerException before any entries are read.
        kotlin.jvm.internal.Intrinsics.checkNotNull(initialExtras, "initialExtras");
        this.values.putAll(initialExtras.values);
    }
}
