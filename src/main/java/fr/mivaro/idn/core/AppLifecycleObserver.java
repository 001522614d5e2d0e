/*
 * Locks the app when it comes back to the foreground while offline, unless the current screen is
 * exempt. The app, handler and viewModel fields must be set before onCreate, which gives the app
 * to the handler and subscribes it to the view model's navigation events for the given owner.
 * onResume acts only after onStart has raised started, and only while the app reports a current
 * activity. The stop, pause and destroy callbacks do nothing.
 */
package fr.mivaro.idn.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import fr.mivaro.idn.App;
import fr.mivaro.idn.entrypoints.deeplinks.BaseEntrypoint;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import unnamed.AppViewModel;
import unnamed.ContentFragment;
import unnamed.LifecycleCallbacks;
import unnamed.NavigableActivity;
import unnamed.ScreenActivity;
import unnamed.StateObserver;

public final class AppLifecycleObserver implements LifecycleCallbacks {
   /**
    * Set by onStart; onResume ignores every resume until it is true.
    */
   public boolean started;
   public App app;
   public StateObserver handler;
   public AppViewModel viewModel;

   public final AppViewModel getViewModel() {
      return this.viewModel;
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
      // A null handler or view model at this point throws.
      this.handler.app = this.app;
      this.getViewModel().navigationEvents.observe(owner, this.handler);
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      this.started = true;
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      App currentApp = this.app;
      if (currentApp != null) {
         Activity activity = currentApp.currentActivity;
         if (activity != null && this.started) {
            // Some screens must never be locked when the app comes back to the foreground
            boolean lockable;
            if (activity instanceof OnboardingActivity
                  || activity instanceof PostActivationActivity
                  || activity instanceof BaseEntrypoint
                  || activity instanceof ScreenActivity
                  || activity instanceof SplashActivity) {
               lockable = false;
            } else if (activity instanceof SignupStep2Activity) {
               // Signup step two is exempt only while its container shows a ContentFragment; the
               // cast assumes that activity is a FragmentActivity.
               lockable = !(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof ContentFragment);
            } else {
               lockable = true;
            }

            // A connected device is never locked here, whatever the screen.
            if (lockable && !this.getViewModel().state.connectivity.isConnected()) {
               this.getViewModel().lockApp(true);
            }
         }
      }
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onDestroy() {
   }
}
