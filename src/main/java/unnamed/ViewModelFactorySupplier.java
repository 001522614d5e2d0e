/*
 * Function0 that picks the factory used to create a view model. If the owner resolved through
 * PushSettings.getOwner implements HasDefaultViewModelCreationExtras and has a non-null default
 * factory, that factory wins; otherwise the fragment's own default factory is used.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = PushSettings.getOwner(lazy);
        HasDefaultViewModelCreationExtras ownerExtras = null;
        if (owner instanceof HasDefaultViewModelCreationExtras) {
            ownerExtras = (HasDefaultViewModelCreationExtras) owner;
        }
        ViewModelFactory.Factory factory = null;
        if (ownerExtras != null) {
            factory = ownerExtras.getDefaultViewModelProviderFactory();
        }
        // If the owner does not implement the interface or returns null, the fragment's factory is
        // used, and the check below throws if that is null too.
        ViewModelFactory.Factory safeFactory = factory != null ? factory : fragment.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                safeFactory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"
        );
        return safeFactory;
    }

    public ViewModelFactorySupplier(Fragment fragment,
                                    Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
