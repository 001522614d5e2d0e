/*
 * Binds the ten digit buttons and the backspace image button of a NumericKeyboard layout to its
 * fields, and sends each tap to the matching onKeyNClick or onKeyBackspaceClick method. Each key
 * is looked up once, and that single view feeds both the type-checked field and the debounced
 * listener. The debounced listeners share one click gate in ButterKnife, so two keys tapped in the
 * same main-thread pass register as one press. unbind clears the target and all eleven fields but
 * leaves the listeners in place.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumericKeyboard_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private NumericKeyboard target;

    public NumericKeyboard_ViewBinding(final NumericKeyboard numericKeyboard, View view) {
        this.target = numericKeyboard;
        // The description string covers both the field and the handler, so if this ID is missing
        // the error names both uses.
        View key1View = Utils.findRequiredView(view, 2131362295, "field 'key1' and method 'onKey1Click'");
        // Must be a Button; any other class here raises IllegalStateException before the later
        // keys are bound.
        numericKeyboard.key1 = Utils.findRequiredViewAsType(key1View, 2131362295, "field 'key1'", Button.class);
        key1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no argument, so which digit was pressed is known only from
                // which method runs.
                numericKeyboard.onKey1Click();
            }
        });
        View key2View = Utils.findRequiredView(view, 2131362296, "field 'key2' and method 'onKey2Click'");
        numericKeyboard.key2 = Utils.findRequiredViewAsType(key2View, 2131362296, "field 'key2'", Button.class);
        key2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey2Click();
            }
        });
        View key3View = Utils.findRequiredView(view, 2131362297, "field 'key3' and method 'onKey3Click'");
        numericKeyboard.key3 = Utils.findRequiredViewAsType(key3View, 2131362297, "field 'key3'", Button.class);
        key3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey3Click();
            }
        });
        View key4View = Utils.findRequiredView(view, 2131362298, "field 'key4' and method 'onKey4Click'");
        numericKeyboard.key4 = Utils.findRequiredViewAsType(key4View, 2131362298, "field 'key4'", Button.class);
        key4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey4Click();
            }
        });
        View key5View = Utils.findRequiredView(view, 2131362299, "field 'key5' and method 'onKey5Click'");
        numericKeyboard.key5 = Utils.findRequiredViewAsType(key5View, 2131362299, "field 'key5'", Button.class);
        key5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey5Click();
            }
        });
        View key6View = Utils.findRequiredView(view, 2131362300, "field 'key6' and method 'onKey6Click'");
        numericKeyboard.key6 = Utils.findRequiredViewAsType(key6View, 2131362300, "field 'key6'", Button.class);
        key6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey6Click();
            }
        });
        View key7View = Utils.findRequiredView(view, 2131362301, "field 'key7' and method 'onKey7Click'");
        numericKeyboard.key7 = Utils.findRequiredViewAsType(key7View, 2131362301, "field 'key7'", Button.class);
        key7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey7Click();
            }
        });
        View key8View = Utils.findRequiredView(view, 2131362302, "field 'key8' and method 'onKey8Click'");
        numericKeyboard.key8 = Utils.findRequiredViewAsType(key8View, 2131362302, "field 'key8'", Button.class);
        key8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey8Click();
            }
        });
        View key9View = Utils.findRequiredView(view, 2131362303, "field 'key9' and method 'onKey9Click'");
        numericKeyboard.key9 = Utils.findRequiredViewAsType(key9View, 2131362303, "field 'key9'", Button.class);
        key9View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey9Click();
            }
        });
        // Key 0 is bound after key 9, in keypad order rather than numeric order; the order only
        // decides which missing view is reported first.
        View key0View = Utils.findRequiredView(view, 2131362294, "field 'key0' and method 'onKey0Click'");
        numericKeyboard.key0 = Utils.findRequiredViewAsType(key0View, 2131362294, "field 'key0'", Button.class);
        key0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey0Click();
            }
        });
        // Backspace is an ImageButton, unlike the digit keys, so its cast uses a different class.
        View backspaceView = Utils.findRequiredView(view, 2131362304, "field 'keyBackspace' and method 'onKeyBackspaceClick'");
        numericKeyboard.keyBackspace = Utils.findRequiredViewAsType(backspaceView, 2131362304, "field 'keyBackspace'", ImageButton.class);
        backspaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKeyBackspaceClick();
            }
        });
    }

    @Override
    public void unbind() {
        NumericKeyboard target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.key1 = null;
        target.key2 = null;
        target.key3 = null;
        target.key4 = null;
        target.key5 = null;
        target.key6 = null;
        target.key7 = null;
        target.key8 = null;
        target.key9 = null;
        target.key0 = null;
        // The listeners set in the constructor still hold numericKeyboard after all eleven fields
        // are cleared.
        target.keyBackspace = null;
    }
}
