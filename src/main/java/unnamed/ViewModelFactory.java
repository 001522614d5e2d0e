package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A view model provider whose view models are created and injected by the app's component.
 */
public final class ViewModelFactory extends ViewModelProvider {

    public ViewModelFactory(ViewModelStoreOwner owner) {
        super(owner.getViewModelStore(), owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : new Factory(null, new NewInstanceFactory()));
    }

    /** Creates the registered view models through the component, the others through the fallback. */
    public static final class Factory implements ViewModelProvider.Factory {
        public final ViewModelComponent component;
        public final ViewModelProvider.Factory fallback;

        public Factory(ViewModelComponent component, ViewModelProvider.Factory fallback) {
            this.component = component;
            this.fallback = fallback;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (component != null && component.provides(modelClass)) {
                return component.create(modelClass);
            }
            return fallback.create(modelClass);
        }
    }
}
