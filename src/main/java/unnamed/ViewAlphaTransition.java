/*
 * When the transition calls it, it restores the view's transition alpha to fully opaque and
 * unregisters itself, so it acts once per registration.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaTransition
extends TransitionCallback {
    public final View view;

    public ViewAlphaTransition(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void captureValues(ViewTransition transition) {
        ViewEffectsImpl effects = ViewEffects.IMPL;
        effects.setTransitionAlpha(this.view, 1.0f);
        effects.getClass();
        transition.removeCallback(this);
    }
}
