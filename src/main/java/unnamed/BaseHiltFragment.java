package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Fragment base that builds its component lazily and injects itself once, on whichever onAttach
 * overload runs first.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponent {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextInjected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second read under the lock stops two threads from each creating one.
        ComponentManager managerLocal = componentManager;
        if (managerLocal == null) {
            synchronized (componentLock) {
                managerLocal = componentManager;
                if (managerLocal == null) {
                    managerLocal = new ComponentManager(this);
                    componentManager = managerLocal;
                }
            }
        }
        return managerLocal.generatedComponent();
    }

    public final void initContextWrapper() {
        ViewComponentManager.FragmentContextWrapper ctxWrapperLocal = contextWrapper;
        // Only the first call builds the wrapper, so later calls keep the wrapper tied to the
        // first attach context.
        if (ctxWrapperLocal == null) {
            Context superCtxLocal = super.getContext();

            contextWrapper = new ViewComponentManager.FragmentContextWrapper(superCtxLocal, this);
            contextInjected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the earlier base context was recorded as a
        // Hilt context. In that case the existing wrapper is still handed out.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to once, even if both onAttach overloads fire.
        if (!injected) {
            injected = true;

            FragmentInjector component = (FragmentInjector) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            component.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterLocal = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper so that views inflated here see this fragment's
        // context.
        return inflaterLocal
                .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflaterLocal, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the same activity as the first attach. A retained fragment
        // moved to a new activity fails here.
        Preconditions.checkState(contextWrapper == null ||
                        ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;

            FragmentInjector component = (FragmentInjector) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            component.injectFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(
                this, super.getDefaultViewModelProviderFactory());
    }
}
