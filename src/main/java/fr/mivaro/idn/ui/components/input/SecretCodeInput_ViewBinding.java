/*
 * Binds the four SecretCodeInputCircle views, one to four in order, and clears them on unbind. A
 * second unbind throws.
 */
package fr.mivaro.idn.ui.components.input;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class SecretCodeInput_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear the circles. Null marks bindings that have been cleared.
     */
    private SecretCodeInput target;

    public SecretCodeInput_ViewBinding(SecretCodeInput target, View source) {
        this.target = target;
        // Each circle is required and must be a SecretCodeInputCircle. A missing id or wrong type
        // throws at that point, before the remaining circles are bound.
        target.secretCodeInputCircle1 = Utils.castView(
                Utils.findRequiredView(source, R.id.secretCodeInputCircle1, "field 'secretCodeInputCircle1'"),
                R.id.secretCodeInputCircle1,
                "field 'secretCodeInputCircle1'",
                SecretCodeInputCircle.class
        );
        target.secretCodeInputCircle2 = Utils.castView(
                Utils.findRequiredView(source, R.id.secretCodeInputCircle2, "field 'secretCodeInputCircle2'"),
                R.id.secretCodeInputCircle2,
                "field 'secretCodeInputCircle2'",
                SecretCodeInputCircle.class
        );
        target.secretCodeInputCircle3 = Utils.castView(
                Utils.findRequiredView(source, R.id.secretCodeInputCircle3, "field 'secretCodeInputCircle3'"),
                R.id.secretCodeInputCircle3,
                "field 'secretCodeInputCircle3'",
                SecretCodeInputCircle.class
        );
        target.secretCodeInputCircle4 = Utils.castView(
                Utils.findRequiredView(source, R.id.secretCodeInputCircle4, "field 'secretCodeInputCircle4'"),
                R.id.secretCodeInputCircle4,
                "field 'secretCodeInputCircle4'",
                SecretCodeInputCircle.class
        );
    }

    @Override
    public void unbind() {
        SecretCodeInput target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.secretCodeInputCircle1 = null;
        target.secretCodeInputCircle2 = null;
        target.secretCodeInputCircle3 = null;
        target.secretCodeInputCircle4 = null;
    }
}
