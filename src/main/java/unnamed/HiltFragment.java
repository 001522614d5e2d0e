package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Wraps the fragment's context for Hilt and injects the fragment once.
 */
public abstract class HiltFragment extends yi implements qr0 {
    public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;
    public boolean contextFixApplied;

    public volatile gp0 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new gp0(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless contextFixApplied was set.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        // The wrapper is built once. contextFixApplied records jp0.a for the base context at that
        // moment.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            contextFixApplied = jp0.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // The injected flag keeps injection to a single run, even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) d();
            TextInputDialogFragment fragment = (TextInputDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's wrapped context.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = fragmentContextWrapper;
        // The condition holds only when no wrapper exists yet or the existing one wraps this same
        // activity.
        wy.j(wrapper == null || gp0.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable injector = (Refreshable) d();
            TextInputDialogFragment fragment = (TextInputDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final py2.b getDefaultViewModelProviderFactory() {
        return u90.b(this, super.getDefaultViewModelProviderFactory());
    }
}
