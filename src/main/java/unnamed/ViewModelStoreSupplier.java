/*
 * Function0 that returns the ViewModelStore of the owner resolved from the lazy through
 * PushSettings.getOwner, throwing if the store is null.
 */
package unnamed;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = PushSettings.getOwner(lazy).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
