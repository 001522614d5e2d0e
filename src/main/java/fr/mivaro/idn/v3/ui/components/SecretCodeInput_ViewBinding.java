/*
 * Looks up the four circle views of a SecretCodeInput by id under the source view and assigns them
 * to its fields. unbind releases them and can run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class SecretCodeInput_ViewBinding implements Unbinder {
    public SecretCodeInput_ViewBinding(SecretCodeInput target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a SecretCodeInputCircle. Any
        // later setValue or setError therefore can rely on all four fields being set.
        target.secretCodeInputCircle1 = Utils.findRequiredViewAsType(source, R.id.secretCodeInputCircle1, "field 'secretCodeInputCircle1'", SecretCodeInputCircle.class);
        target.secretCodeInputCircle2 = Utils.findRequiredViewAsType(source, R.id.secretCodeInputCircle2, "field 'secretCodeInputCircle2'", SecretCodeInputCircle.class);
        target.secretCodeInputCircle3 = Utils.findRequiredViewAsType(source, R.id.secretCodeInputCircle3, "field 'secretCodeInputCircle3'", SecretCodeInputCircle.class);
        target.secretCodeInputCircle4 = Utils.findRequiredViewAsType(source, R.id.secretCodeInputCircle4, "field 'secretCodeInputCircle4'", SecretCodeInputCircle.class);
    }

    private  SecretCodeInput target;

    @Override
    public void unbind() {
        SecretCodeInput target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the input's references to its circle views.
        target.secretCodeInputCircle1 = null;
        target.secretCodeInputCircle2 = null;
        target.secretCodeInputCircle3 = null;
        target.secretCodeInputCircle4 = null;
    }
}
