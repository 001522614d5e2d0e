/*
 * Shared singleton that forwards zza to a delegate built at construction and casts each result to
 * cw3.
 */
package unnamed;

public final class ProviderHolder implements qo3 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final qo3 delegate =
            l9.w(new uo3(new dw3()));

    public ProviderHolder() {}

    @Override
    public final Object zza() {
        return (cw3) delegate.zza();
    }
}
