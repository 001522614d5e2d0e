/*
 * Builds a numeric pad by inflating a grid layout, binding its ten digit buttons and one delete
 * image button, and putting a click listener on each. Some keys call notifyKeyPressed directly,
 * and the others hand this view and a small integer to handler objects. notifyKeyPressed plays a
 * keyboard-tap haptic and then passes its two integers to every registered KeyPressListener in
 * list order. binding stays null until applyStyle has run, so nothing may read it before then.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;

import unnamed.ButtonClickHandler;
import unnamed.KeyClickHandler;
import unnamed.KeyPressHandler;
import unnamed.KeyTapHandler;
import unnamed.NumericKeyboardBinding;
import unnamed.StyleableView;
import unnamed.ViewClickHandler;
import androidx.viewbinding.ViewBindings;

public class NumericKeyboard extends StyleableView {

    public static final int defaultValue = 0;

    /**
     * Fired once per notifyKeyPressed call with the two integers that call received; for example,
     * the key5 button produces onKeyPressed(1, 5).
     */
    public interface KeyPressListener {
        void onKeyPressed(int row, int column);
    }

    public NumericKeyboardBinding binding;

    /**
     * The list is public and mutable, so callers register by adding to it directly.
     * notifyKeyPressed walks it by index in insertion order, and a listener added twice is called
     * twice.
     */
    public final ArrayList<KeyPressListener> keyPressListeners = new ArrayList<>();


    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is false so the layout root comes back as view and can be checked and cast
        // before addView below attaches it.
        View view = LayoutInflater.from(context).inflate(2131558472, this, false);
        // missingId is set to each ID just before that ID is looked up. If a lookup returns null,
        // the lookups stop there and the exception at the end names that first absent child.
        int missingId = 2131362358;
        Button key0 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362358);
        if (key0 != null) {
            missingId = 2131362359;
            Button key1 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362359);
            if (key1 != null) {
                missingId = 2131362360;
                Button key2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362360);
                if (key2 != null) {
                    missingId = 2131362361;
                    Button key3 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362361);
                    if (key3 != null) {
                        missingId = 2131362362;
                        Button key4 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362362);
                        if (key4 != null) {
                            missingId = 2131362363;
                            Button key5 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362363);
                            if (key5 != null) {
                                missingId = 2131362364;
                                Button key6 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362364);
                                if (key6 != null) {
                                    missingId = 2131362365;
                                    Button key7 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362365);
                                    if (key7 != null) {
                                        missingId = 2131362366;
                                        Button key8 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362366);
                                        if (key8 != null) {
                                            missingId = 2131362367;
                                            Button key9 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362367);
                                            if (key9 != null) {
                                                missingId = 2131362368;
                                                ImageButton deleteKey = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362368);
                                                if (deleteKey != null) {
                                                    // The inflated root itself must be a GridLayout. Any
                                                    // other root type fails here with a
                                                    // ClassCastException rather than with the
                                                    // missing-view message.
                                                    GridLayout root = (GridLayout) view;
                                                    binding = new NumericKeyboardBinding(root, key0, key1, key2, key3, key4,
                                                            key5, key6, key7, key8, key9, deleteKey);

                                                    // The binding and the root become visible together,
                                                    // only after every required child has been found.
                                                    addView(root);

                                                    // Keys 0 to 3, keys 7 to 9 and the delete key get
                                                    // handler objects built from this view and an
                                                    // integer. The argument order differs:
                                                    // ViewClickHandler and ButtonClickHandler take the
                                                    // integer first. One class can serve two keys with
                                                    // different integers, as KeyTapHandler does with 1
                                                    // for key8 and 0 for delete.
                                                    binding.key0.setOnClickListener(new KeyClickHandler(this, 0));
                                                    binding.key1.setOnClickListener(new KeyPressHandler(this, 0));
                                                    binding.key2.setOnClickListener(new ViewClickHandler(3, this));
                                                    binding.key3.setOnClickListener(new ButtonClickHandler(2, this));
                                                    // Keys 4 to 6 call notifyKeyPressed directly, each
                                                    // with a first argument of 1 and its digit as the
                                                    // second.
                                                    binding.key4.setOnClickListener(v -> notifyKeyPressed(1, 4));
                                                    binding.key5.setOnClickListener(v -> notifyKeyPressed(1, 5));
                                                    binding.key6.setOnClickListener(v -> notifyKeyPressed(1, 6));
                                                    binding.key7.setOnClickListener(new KeyClickHandler(this, 1));
                                                    binding.key8.setOnClickListener(new KeyTapHandler(this, 1));
                                                    binding.key9.setOnClickListener(new KeyPressHandler(this, 1));
                                                    binding.deleteKey.setOnClickListener(new KeyTapHandler(this, 0));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void notifyKeyPressed(int row, int column) {
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when haptic feedback is turned off
        // system-wide. It fires before the listeners run, once per press, even when the list is
        // empty.
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        // size() is read again on every pass, so a listener appended during dispatch is also
        // called in this same round.
        for (int i = 0; i < keyPressListeners.size(); i++) {
            keyPressListeners.get(i).onKeyPressed(row, column);
        }
    }
}
