package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The NumericKeyboard view
 */
public class NumericKeyboard extends BaseComponentView {

    @BindView
    protected Button key0;

    @BindView
    protected Button key1;

    @BindView
    protected Button key2;

    @BindView
    protected Button key3;

    @BindView
    protected Button key4;

    @BindView
    protected Button key5;

    @BindView
    protected Button key6;

    @BindView
    protected Button key7;

    @BindView
    protected Button key8;

    @BindView
    protected Button key9;

    @BindView
    protected ImageButton keyBackspace;

    /**
     * Listeners are kept in registration order and are unique by equals.
     */
    private List<OnKeyPressListener> listeners = new ArrayList<>();

    /**
     * Constructor
     *
     * @param context The context to use
     * @param attrs   The configured attributes
     */
    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflate layout
        inflate(context, R.layout.comp_numeric_keyboard, this);
        ButterKnife.bind(this);
    }

    /**
     * Add a keyboard listener
     *
     * @param listener The listener to add
     */
    public void addListener(OnKeyPressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Dispatch the key press to listeners
     *
     * @param keyType The type of the key (1: number, 2: backspace)
     * @param keyCode The code of the key
     */
    private void notifyKeyPressed(int keyType, int keyCode) {
        // Haptic feedback ignores the user's global setting and runs before any listener, even
        // when none is registered.
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        // The indexed loop also reaches listeners added while dispatch is in progress.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onKeyPressed(keyType, keyCode);
        }
    }

    // Keys management

    @OnClick
    public void onKey0Click() {
        // Key type 1 is a digit and the key code is its value; this keyboard never sends type 3.
        notifyKeyPressed(1, 0);
    }

    @OnClick
    public void onKey1Click() {
        notifyKeyPressed(1, 1);
    }

    @OnClick
    public void onKey2Click() {
        notifyKeyPressed(1, 2);
    }

    @OnClick
    public void onKey3Click() {
        notifyKeyPressed(1, 3);
    }

    @OnClick
    public void onKey4Click() {
        notifyKeyPressed(1, 4);
    }

    @OnClick
    public void onKey5Click() {
        notifyKeyPressed(1, 5);
    }

    @OnClick
    public void onKey6Click() {
        notifyKeyPressed(1, 6);
    }

    @OnClick
    public void onKey7Click() {
        notifyKeyPressed(1, 7);
    }

    @OnClick
    public void onKey8Click() {
        notifyKeyPressed(1, 8);
    }

    @OnClick
    public void onKey9Click() {
        notifyKeyPressed(1, 9);
    }

    @OnClick
    public void onKeyBackspaceClick() {
        // Backspace sends code -1 because it has no digit value.
        notifyKeyPressed(2, -1);
    }

    /**
     * The keyboard listener
     */
    public interface OnKeyPressListener {

        /**
         * Called when a key is pressed
         *
         * @param keyType The pressed key type
         * @param keyCode The pressed key code
         */
        void onKeyPressed(int keyType, int keyCode);
    }
}
