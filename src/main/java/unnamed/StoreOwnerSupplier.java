/*
 * Function0 that invokes the wrapped fragment supplier and casts its result to
 * ViewModelStoreOwner; the cast fails at invoke time if the result is not one.
 */
package unnamed;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 fragmentSupplier;

    public StoreOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) fragmentSupplier.invoke();
    }
}
