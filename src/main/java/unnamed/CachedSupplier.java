/*
 * Shared singleton whose zza returns its delegate's value cast to sw3.
 */
package unnamed;

public final class CachedSupplier implements qo3 {
    public static final CachedSupplier INSTANCE = new CachedSupplier();

    public final qo3 delegate = l9.w(new uo3(new tw3()));

    @Override
    public final Object zza() {
        return (sw3) delegate.zza();
    }
}
