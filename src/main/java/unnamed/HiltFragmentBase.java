package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class HiltFragmentBase extends BaseFragment2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasGeneratedContext;
    // Selects which concrete fragment this instance is, for injection
    public final int variant;
    public boolean injected = false;

    /**
     * Built once, from the context current at the first call; later calls reuse it.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.hasGeneratedContext = ContextChecks.isGenerated(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and no generated context was seen; otherwise the wrapper
        // is built or reused.
        if (super.getContext() == null) {
            if (!hasGeneratedContext) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // The injected flag makes injection run at most once per instance, although both onAttach
        // overloads call this.
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    FirstHiltFragmentInjector injector = (FirstHiltFragmentInjector) generatedComponent();
                    FirstHiltFragment fragment = (FirstHiltFragment) this;
                    injector.inject();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    ((SecondHiltFragmentInjector) generatedComponent()).inject((SecondHiltFragment) this);
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    ((ThirdHiltFragmentInjector) generatedComponent()).inject((ThirdHiltFragment) this);
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    ((FourthHiltFragmentInjector) generatedComponent()).inject((FourthHiltFragment) this);
                }
                return;
            // Any variant other than 0 to 3 is treated as the fifth fragment; an instance of
            // another type fails the cast with ClassCastException.
            default:
                if (!injected) {
                    injected = true;
                    ((FifthHiltFragmentInjector) generatedComponent()).inject((FifthHiltFragment) this);
                }
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself rather than reusing contextWrapper, so inflated views get a
        // context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the cached wrapper would still
        // wrap the first one.
        ContainerHelpers.checkArgument(contextWrapper == null || ContextUnwrapper.getBaseContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * variant must match the concrete subclass, or inject casts this instance to the wrong type.
     */
    public HiltFragmentBase(int variant) {
        super();
        this.variant = variant;
    }
}
