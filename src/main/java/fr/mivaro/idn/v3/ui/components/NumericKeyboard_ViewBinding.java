/*
 * Connects a NumericKeyboard to the eleven key views in its layout: ten digit buttons and one
 * backspace image button. For each key, the constructor finds the view by id under the given root,
 * casts it into the matching keyboard field, and attaches a click listener that calls that key's
 * handler on the keyboard. All binding happens at once in the constructor. unbind drops the held
 * keyboard and nulls the same eleven fields, and it may run only once.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumericKeyboard_ViewBinding implements Unbinder {
    /**
     * The root passed as view is searched for every id. The keyboard parameter is final because
     * each anonymous listener captures it. Each description string names both the field and the
     * handler, so an error for a missing view points at the member that needed it.
     */
    public NumericKeyboard_ViewBinding(final NumericKeyboard numericKeyboard, View view) {
        this.target = numericKeyboard;

        // findRequiredView throws when the id is absent, so a layout missing any of the eleven
        // keys fails here rather than leaving a null field.
        View findRequiredView = Utils.findRequiredView(view, R.id.kbKey1, "field 'key1' and method 'onKey1Click'");
        // castView checks the found view against the declared type, Button for digits, and throws
        // with the field name on a mismatch.
        numericKeyboard.key1 = Utils.castView(findRequiredView, R.id.kbKey1, "field 'key1'", Button.class);
        // The debouncing listener drops a rapid repeat tap, so one press calls onKey1Click once
        // rather than twice in quick succession.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey1Click();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.kbKey2, "field 'key2' and method 'onKey2Click'");
        numericKeyboard.key2 = Utils.castView(findRequiredView2, R.id.kbKey2, "field 'key2'", Button.class);
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey2Click();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.kbKey3, "field 'key3' and method 'onKey3Click'");
        numericKeyboard.key3 = Utils.castView(findRequiredView3, R.id.kbKey3, "field 'key3'", Button.class);
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey3Click();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.kbKey4, "field 'key4' and method 'onKey4Click'");
        numericKeyboard.key4 = Utils.castView(findRequiredView4, R.id.kbKey4, "field 'key4'", Button.class);
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey4Click();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.kbKey5, "field 'key5' and method 'onKey5Click'");
        numericKeyboard.key5 = Utils.castView(findRequiredView5, R.id.kbKey5, "field 'key5'", Button.class);
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey5Click();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.kbKey6, "field 'key6' and method 'onKey6Click'");
        numericKeyboard.key6 = Utils.castView(findRequiredView6, R.id.kbKey6, "field 'key6'", Button.class);
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey6Click();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.kbKey7, "field 'key7' and method 'onKey7Click'");
        numericKeyboard.key7 = Utils.castView(findRequiredView7, R.id.kbKey7, "field 'key7'", Button.class);
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey7Click();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.kbKey8, "field 'key8' and method 'onKey8Click'");
        numericKeyboard.key8 = Utils.castView(findRequiredView8, R.id.kbKey8, "field 'key8'", Button.class);
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey8Click();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.kbKey9, "field 'key9' and method 'onKey9Click'");
        numericKeyboard.key9 = Utils.castView(findRequiredView9, R.id.kbKey9, "field 'key9'", Button.class);
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey9Click();
            }
        });
        // The tenth lookup binds the zero key. Variable numbering follows binding order, not the
        // digit on the key.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.kbKey0, "field 'key0' and method 'onKey0Click'");
        numericKeyboard.key0 = Utils.castView(findRequiredView10, R.id.kbKey0, "field 'key0'", Button.class);
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKey0Click();
            }
        });
        // Backspace is bound last and is cast to ImageButton, not Button. A layout that makes it a
        // plain Button would fail the cast.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.kbKeyBackspace, "field 'keyBackspace' and method 'onKeyBackspaceClick'");
        numericKeyboard.keyBackspace = Utils.castView(findRequiredView11, R.id.kbKeyBackspace, "field 'keyBackspace'", ImageButton.class);
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                numericKeyboard.onKeyBackspaceClick();
            }
        });
    }

    /**
     * Holds the bound keyboard only so unbind can reach it. A null value marks the bindings as
     * already cleared.
     */
    private NumericKeyboard target;

    @Override
    public void unbind() {
        NumericKeyboard target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the keyboard drop its references to the key views. The click
        // listeners themselves stay attached to those views.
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
        target.keyBackspace = null;
    }
}
