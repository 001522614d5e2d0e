package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

public class VisualKeyboardView_ViewBinding implements Unbinder {
    public VisualKeyboardView_ViewBinding(final VisualKeyboardView target, View source) {
        View view;
        // Each key is looked up once, stored in its field and given its click handler from the
        // same view, so field and handler always refer to the same button.
        view = ViewFinder.findRequiredView(source, R.id.kb_key_1, "field 'btnKey1' and method 'onKey1Click'");
        // The cast fails if the layout uses another widget type for kb_key_1; digit keys must be
        // Button.
        target.btnKey1 = ViewFinder.castView(view, R.id.kb_key_1, "field 'btnKey1'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey1Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_2, "field 'btnKey2' and method 'onKey2Click'");
        target.btnKey2 = ViewFinder.castView(view, R.id.kb_key_2, "field 'btnKey2'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey2Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_3, "field 'btnKey3' and method 'onKey3Click'");
        target.btnKey3 = ViewFinder.castView(view, R.id.kb_key_3, "field 'btnKey3'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey3Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_4, "field 'btnKey4' and method 'onKey4Click'");
        target.btnKey4 = ViewFinder.castView(view, R.id.kb_key_4, "field 'btnKey4'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey4Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_5, "field 'btnKey5' and method 'onKey5Click'");
        target.btnKey5 = ViewFinder.castView(view, R.id.kb_key_5, "field 'btnKey5'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey5Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_6, "field 'btnKey6' and method 'onKey6Click'");
        target.btnKey6 = ViewFinder.castView(view, R.id.kb_key_6, "field 'btnKey6'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey6Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_7, "field 'btnKey7' and method 'onKey7Click'");
        target.btnKey7 = ViewFinder.castView(view, R.id.kb_key_7, "field 'btnKey7'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey7Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_8, "field 'btnKey8' and method 'onKey8Click'");
        target.btnKey8 = ViewFinder.castView(view, R.id.kb_key_8, "field 'btnKey8'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey8Click();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_9, "field 'btnKey9' and method 'onKey9Click'");
        target.btnKey9 = ViewFinder.castView(view, R.id.kb_key_9, "field 'btnKey9'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey9Click();
            }
        });
        // Key 0 is bound after 9, matching its place in the layout grid; binding order has no
        // effect on behaviour.
        view = ViewFinder.findRequiredView(source, R.id.kb_key_0, "field 'btnKey0' and method 'onKey0Click'");
        target.btnKey0 = ViewFinder.castView(view, R.id.kb_key_0, "field 'btnKey0'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKey0Click();
            }
        });
        // Touch and backspace keys must be ImageButton in the layout, unlike the digit keys.
        view = ViewFinder.findRequiredView(source, R.id.kb_key_touch, "field 'btnKeyTouch' and method 'onKeyTouchClick'");
        target.btnKeyTouch = ViewFinder.castView(view, R.id.kb_key_touch, "field 'btnKeyTouch'", ImageButton.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyTouchClick();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.kb_key_backspace, "field 'btnKeyBackSpace' and method 'onKeyBackspaceClick'");
        target.btnKeyBackSpace = ViewFinder.castView(view, R.id.kb_key_backspace, "field 'btnKeyBackSpace'", ImageButton.class);
        // Every handler routes through the target's click method, so the type and code sent to
        // listeners are defined in VisualKeyboardView, not here.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyBackspaceClick();
            }
        });
    }
}
