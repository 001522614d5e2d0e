/*
 * Function0 that yields the CreationExtras for a view model. If the owner obtained through
 * PushSettings.getOwner implements HasDefaultViewModelCreationExtras and returns non-null extras,
 * those are used; otherwise CreationExtras.Empty.INSTANCE is returned, so invoke never yields
 * null.
 */
package unnamed;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = PushSettings.getOwner(lazy);
        HasDefaultViewModelCreationExtras ownerExtras = null;
        if (owner instanceof HasDefaultViewModelCreationExtras) {
            ownerExtras = (HasDefaultViewModelCreationExtras) owner;
        }
        CreationExtras extras = ownerExtras != null ?
                ownerExtras.getDefaultViewModelCreationExtras() :
                null;
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
