/*
 * Binds a SwitchButton. The constructor finds the label, the two SwitchButtonButton halves, an
 * indicator, a separator and the buttons container in the source view. It also routes clicks on
 * the left and right buttons to the target's onLeftButtonClicked and onRightButtonClicked.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwitchButton_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public SwitchButton_ViewBinding(final SwitchButton target, View source) {
        target.labelView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.label, "field 'labelView'"), R.id.label, "field 'labelView'", TextView.class);
        // The raw view is kept in a local variable so the same instance receives both the cast
        // field and the click listener.
        View view = Utils.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onLeftButtonClicked'");
        target.leftButton = Utils.findRequiredViewAsType(view, R.id.left_button, "field 'leftButton'", SwitchButtonButton.class);
        // DebouncingOnClickListener ignores any click that arrives before the re-enable it posted
        // to the main thread has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onLeftButtonClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onRightButtonClicked'");
        target.rightButton = Utils.findRequiredViewAsType(view2, R.id.right_button, "field 'rightButton'", SwitchButtonButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onRightButtonClicked();
            }
        });
        // indicator and seperator are plain View fields, so only findRequiredView is used here and
        // no type check is made.
        target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
        // The container must be a CustomConstraintLayoutWithError or a subclass of it, or the cast
        // check throws.
        target.buttonsContainer = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'"), R.id.buttons_container, "field 'buttonsContainer'", CustomConstraintLayoutWithError.class);
    }
}
