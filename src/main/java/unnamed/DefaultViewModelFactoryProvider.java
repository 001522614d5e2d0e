/*
 * Produces the ViewModel factory for a fragment. It prefers the default factory of the lazily
 * resolved store owner and falls back to the fragment's own default factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class DefaultViewModelFactoryProvider extends AbstractLambda implements Producer {
    public final Fragment fragment;
    public final Lazy owner;

    public DefaultViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        ViewModelFactory.Factory factory;
        ViewModelStoreOwner storeOwner = PushSettings.ownerOf(this.owner);
        // Only an owner that offers a default factory is used; any other owner leads straight to
        // the fragment's factory.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // The fallback result is still checked, so a null from the fragment fails here rather than
        // later.
        kotlin.jvm.internal.Intrinsics.checkNotNull(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
