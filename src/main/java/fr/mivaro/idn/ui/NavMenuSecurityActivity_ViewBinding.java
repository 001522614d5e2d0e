/*
 * Binds the security screen. A single lookup of the secret-code button serves both as its field
 * value and as the view that gets the click listener. The back button gets a second listener that
 * calls onClickBackButton.
 */
package fr.mivaro.idn.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NavMenuSecurityActivity_ViewBinding implements Unbinder {

    public NavMenuSecurityActivity_ViewBinding(final NavMenuSecurityActivity target, View source) {
        // Looked up once as a plain View and then cast for the field. A wrong type fails naming
        // the field, while a missing id fails naming both the field and the method.
        View view = Utils.findRequiredView(source, R.id.secretCodeItem, "field 'secretCodeItem' and method 'onClickSecurityCodeItem'");
        target.secretCodeItem = Utils.castView(view, R.id.secretCodeItem, "field 'secretCodeItem'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSecurityCodeItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onClickBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
