/*
 * Supplies a Bundle to the state registry in one of two ways, picked by kind. Kind 0 treats the
 * target as a FragmentActivity: it repeatedly marks its fragments down to CREATED, sends ON_STOP
 * to its fragment lifecycle registry, and returns a new empty Bundle. Any other kind returns the
 * target's T().
 */
package unnamed;

import android.os.Bundle;

public final class BundleSupplier implements StateRegistry.BundleProvider {

    public final int kind;
    public final Object target;

    public BundleSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle getBundle() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.fragment.app.FragmentActivity fragment = (androidx.fragment.app.FragmentActivity)target;
                // The loop body is empty, so markState is simply called again until it returns
                // false.
                while (androidx.fragment.app.FragmentActivity.markState(fragment.getSupportFragmentManager(), androidx.lifecycle.Lifecycle.State.CREATED)) {
                    continue;
                }
                fragment.mFragmentLifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                return new Bundle();
            default:
                return ((androidx.fragment.app.r)target).T();
        }
    }

}
