package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class HiltFragmentBase2 extends BaseFragment implements ComponentManager {
          public ViewComponentManager$FragmentContextWrapper
                    fragmentContextWrapper;
          public boolean contextInitialized;

          public volatile FragmentComponents componentManager;

          public final Object componentLock;

          public boolean injected;

          /**
           * The lock exists from construction so lazy component creation can synchronize on it.
           */
          public HiltFragmentBase2() {
                    this.componentLock = new Object();
                    this.injected = false;
          }

          @Override
          public final Object generatedComponent() {
                    // Double-checked creation; componentManager is volatile so other threads see a
                    // fully built instance.
                    if (this.componentManager == null) {
                              synchronized (this.componentLock) {
                                        if (this.componentManager == null) {
                                                  this.componentManager = new FragmentComponents(this);
                                        }
                              }
                    }
                    return this.componentManager.generatedComponent();
          }

          @Override
          public final Context getContext() {
                    // Returns null before attach unless the context flag was set, matching the
                    // plain fragment's behavior.
                    if (super.getContext() == null && !this.contextInitialized) {
                              return null;
                    }
                    initializeComponentContext();
                    return this.fragmentContextWrapper;
          }

          public final void initializeComponentContext() {
                    if (this.fragmentContextWrapper == null) {
                              this.fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(
                                        super.getContext(),
                                        this
                              );
                              // The flag comes from the base context when the wrapper is first
                              // built and lets getContext return the wrapper even after detach.
                              this.contextInitialized = ContextFixFlags.isFixDisabled(super.getContext());
                    }
          }

          @Override
          public final void onAttach(Context context) {
                    super.onAttach(context);
                    initializeComponentContext();
                    // Injection runs once per instance even if both onAttach overloads are called.
                    if (!this.injected) {
                              this.injected = true;
                              ((CitySelectionInjector) generatedComponent()).inject();
                    }
          }

          @Override
          public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    // The inflater is rewrapped so views inflated here resolve the fragment's
                    // component context.
                    return inflater.cloneInContext(
                              new ViewComponentManager$FragmentContextWrapper(inflater, this)
                    );
          }

          @Override
          public final void onAttach(Activity activity) {
                    super.onAttach(activity);
                    ViewComponentManager$FragmentContextWrapper wrapper =
                         this.fragmentContextWrapper;
                    boolean sameActivity = false;
                    // Reattaching to another activity fails the check, since the wrapper stays
                    // bound to the first context.
                    if (wrapper == null || FragmentComponents.findActivity(
                              wrapper
                    ) == activity) {
                              sameActivity = true;
                    }
                    Checks.checkState(
                              sameActivity,
                              "onAttach called multiple times with different Context! " +
                                        "Hilt Fragments should not be retained."
                    );
                    initializeComponentContext();
                    if (!this.injected) {
                              this.injected = true;
                              ((CitySelectionInjector) generatedComponent()).inject();
                    }
          }

          @Override
          public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
                    return ViewModelFactories.getFragmentFactory(
                              this,
                              super.getDefaultViewModelProviderFactory()
                    );
          }

 }
