/*
 * Connects each of the twelve keys of a VisualKeyboardView to its field and its click handler.
 * ButterKnife.bind(this), called in initView right after inflate, creates this binding. For each
 * id it looks up the view, casts it into the matching Button or ImageButton field, and attaches a
 * DebouncingOnClickListener that calls the keyboard's onKey…Click method. That method turns the
 * click into a (type, code) call on every registered KeyPressListener. Each lookup is required, so
 * a layout lacking any of the twelve ids makes binding throw.
 */
package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisualKeyboardView_ViewBinding implements Unbinder {
    /**
     * target is final so that the anonymous listeners can capture it. Each listener keeps a
     * reference to the keyboard for as long as the key view holds the listener.
     */
    public VisualKeyboardView_ViewBinding(final VisualKeyboardView target, View source) {
        // A single local is reused by every block. The listeners call target and never read it, so
        // overwriting it for the next key is harmless.
        View view;
        // The description names both the field and the handler that depend on this id, so a
        // missing id reports both in the thrown error.
        view = Utils.findRequiredView(source, R.id.kb_key_1, "field 'btnKey1' and method 'onKey1Click'");
        // castView reports a view of the wrong class with an error that names the field, instead
        // of a bare cast failure.
        target.btnKey1 = Utils.castView(view, R.id.kb_key_1, "field 'btnKey1'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
        // later main-thread message, so very fast repeated taps may produce one key press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onKey1Click sends notifyKeyPressed(1, 1), where type 1 means a digit and the
                // code equals that digit.
                target.onKey1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_2, "field 'btnKey2' and method 'onKey2Click'");
        target.btnKey2 = Utils.castView(view, R.id.kb_key_2, "field 'btnKey2'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_3, "field 'btnKey3' and method 'onKey3Click'");
        target.btnKey3 = Utils.castView(view, R.id.kb_key_3, "field 'btnKey3'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_4, "field 'btnKey4' and method 'onKey4Click'");
        target.btnKey4 = Utils.castView(view, R.id.kb_key_4, "field 'btnKey4'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey4Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_5, "field 'btnKey5' and method 'onKey5Click'");
        target.btnKey5 = Utils.castView(view, R.id.kb_key_5, "field 'btnKey5'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey5Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_6, "field 'btnKey6' and method 'onKey6Click'");
        target.btnKey6 = Utils.castView(view, R.id.kb_key_6, "field 'btnKey6'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey6Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_7, "field 'btnKey7' and method 'onKey7Click'");
        target.btnKey7 = Utils.castView(view, R.id.kb_key_7, "field 'btnKey7'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey7Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_8, "field 'btnKey8' and method 'onKey8Click'");
        target.btnKey8 = Utils.castView(view, R.id.kb_key_8, "field 'btnKey8'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey8Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.kb_key_9, "field 'btnKey9' and method 'onKey9Click'");
        target.btnKey9 = Utils.castView(view, R.id.kb_key_9, "field 'btnKey9'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey9Click();
            }
        });
        // Key 0 is wired after 9. Block order only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.kb_key_0, "field 'btnKey0' and method 'onKey0Click'");
        target.btnKey0 = Utils.castView(view, R.id.kb_key_0, "field 'btnKey0'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey0Click();
            }
        });
        // The touch key's handler sends type 3 with code -1. setFingerprintEnabled only toggles
        // this button's visibility and leaves this listener in place.
        view = Utils.findRequiredView(source, R.id.kb_key_touch, "field 'btnKeyTouch' and method 'onKeyTouchClick'");
        target.btnKeyTouch = Utils.castView(view, R.id.kb_key_touch, "field 'btnKeyTouch'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyTouchClick();
            }
        });
        // Backspace sends type 2 with code -1, so listeners must branch on the type before reading
        // the code.
        view = Utils.findRequiredView(source, R.id.kb_key_backspace, "field 'btnKeyBackSpace' and method 'onKeyBackspaceClick'");
        target.btnKeyBackSpace = Utils.castView(view, R.id.kb_key_backspace, "field 'btnKeyBackSpace'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyBackspaceClick();
            }
        });
    }

    /**
     * The body is empty: the key fields and click listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
