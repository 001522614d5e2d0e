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

    @BindView(R.id.kbKey0)
    protected Button key0;

    @BindView(R.id.kbKey1)
    protected Button key1;

    @BindView(R.id.kbKey2)
    protected Button key2;

    @BindView(R.id.kbKey3)
    protected Button key3;

    @BindView(R.id.kbKey4)
    protected Button key4;

    @BindView(R.id.kbKey5)
    protected Button key5;

    @BindView(R.id.kbKey6)
    protected Button key6;

    @BindView(R.id.kbKey7)
    protected Button key7;

    @BindView(R.id.kbKey8)
    protected Button key8;

    @BindView(R.id.kbKey9)
    protected Button key9;

    @BindView(R.id.kbKeyBackspace)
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

    @OnClick(R.id.kbKey0)
    public void onKey0Click() {
        // Key type 1 is a digit and the key code is its value; this keyboard never sends type 3.
        notifyKeyPressed(1, 0);
    }

    @OnClick(R.id.kbKey1)
    public void onKey1Click() {
        notifyKeyPressed(1, 1);
    }

    @OnClick(R.id.kbKey2)
    public void onKey2Click() {
        notifyKeyPressed(1, 2);
    }

    @OnClick(R.id.kbKey3)
    public void onKey3Click() {
        notifyKeyPressed(1, 3);
    }

    @OnClick(R.id.kbKey4)
    public void onKey4Click() {
        notifyKeyPressed(1, 4);
    }

    @OnClick(R.id.kbKey5)
    public void onKey5Click() {
        notifyKeyPressed(1, 5);
    }

    @OnClick(R.id.kbKey6)
    public void onKey6Click() {
        notifyKeyPressed(1, 6);
    }

    @OnClick(R.id.kbKey7)
    public void onKey7Click() {
        notifyKeyPressed(1, 7);
    }

    @OnClick(R.id.kbKey8)
    public void onKey8Click() {
        notifyKeyPressed(1, 8);
    }

    @OnClick(R.id.kbKey9)
    public void onKey9Click() {
        notifyKeyPressed(1, 9);
    }

    @OnClick(R.id.kbKeyBackspace)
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
