/*
 * Hands out one retained component per holder, built on first request. getComponent uses
 * double-checked locking on the volatile instance and takes the component from the
 * ComponentViewModel returned by a ViewModelFactory bound to the activity. When that view model is
 * cleared, onCleared reaches the component's retained lifecycle through an entry point and
 * dispatches the cleared event to it.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class LazyComponentHolder implements ComponentHolder {
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully published
     * reference.
     */
    public volatile RetainedComponent instance;
    public final Object lock;
    public final ViewModelFactory provider;

    public static final class ComponentViewModel extends ViewModelBase {
        public final RetainedComponent component;

        public ComponentViewModel(RetainedComponentImpl component) {
            this.component = component;
        }

        @Override
        public final void onCleared() {
            ((RetainedLifecycleImpl) ((ComponentProvider) Components.entryPoint(ComponentProvider.class, this.component)).getComponent()).dispatchOnCleared();
        }
    }

    public interface ComponentFactory {
        RetainedComponentBuilder getComponent();
    }

    public interface ComponentProvider {
        RetainedLifecycle getComponent();
    }

    public LazyComponentHolder(ComponentActivity componentActivity) {
        super();
        this.lock = new Object();
        this.provider = new ViewModelFactory(componentActivity, new RetainedComponentFactory(componentActivity));
    }

    @Override
    public final Object getComponent() {
        if (this.instance == null) {
            synchronized (this.lock) {
                // This second check stops two threads that both saw null from each fetching and
                // assigning the component.
                if (this.instance == null) {
                    this.instance = (this.provider.get(ComponentViewModel.class)).component;
                }
            }
        }
        return this.instance;
    }
}
