package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base fragment that injects itself on first attach and wraps its context, so that lookups through
 * getContext() and inflated views see this fragment.
 */
public abstract class HiltFragment2 extends BaseFragment implements ComponentManagerOwner {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean contextValid;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so the second check sees a fully built
        // manager, and at most one manager is ever created per fragment.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so this returns null unless an earlier
        // ensureContextWrapper() set contextValid.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // contextValid is computed only once, together with the wrapper; later attaches reuse
            // both.
            contextValid = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Both onAttach overloads can run on the same attach; the flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-aware wrapper, so views inflated for this
        // fragment get a context tied to it.
        Context inflaterContext = new ViewComponentManager$FragmentContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(inflaterContext);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Any wrapper from an earlier attach must wrap this same activity; attaching to a
        // different one fails the state check.
        boolean attachedWithSameActivity = wrapper == null || FragmentComponentManager.findBaseContext(wrapper) == activity;
        StateChecks.checkState(attachedWithSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelFactories.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
