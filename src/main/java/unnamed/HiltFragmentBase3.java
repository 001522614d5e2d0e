package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class HiltFragmentBase3 extends BaseFragment2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean hasBaseContext;
  public boolean injected = false;

  /**
   * Creates the wrapper once, lazily. Later calls keep the first wrapper even if the base context
   * changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = ContextFixes.isEnabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag makes injection run at most once, whichever onAttach overload comes first.
    if (!injected) {
      injected = true;
      InjectorComponent component = (InjectorComponent) generatedComponent();
      InjectableFragment fragment = (InjectableFragment) this;
      component.inject();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before any wrapper exists, or when there is no base context and the flag read
    // at wrapper creation was false.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-bound wrapper, so inflated views resolve through this
    // fragment.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper contextWrapper2 = contextWrapper;
    // Re-attaching to an activity other than the one in the existing wrapper is rejected.
    StateChecks.checkState(contextWrapper2 == null || Contexts.getActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
