package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.KeyPressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The VisualKeyboardView view
 */
public class VisualKeyboardView extends GridLayout {

    @BindView(R.id.kb_key_0)
    protected Button btnKey0;

    @BindView(R.id.kb_key_1)
    protected Button btnKey1;

    @BindView(R.id.kb_key_2)
    protected Button btnKey2;

    @BindView(R.id.kb_key_3)
    protected Button btnKey3;

    @BindView(R.id.kb_key_4)
    protected Button btnKey4;

    @BindView(R.id.kb_key_5)
    protected Button btnKey5;

    @BindView(R.id.kb_key_6)
    protected Button btnKey6;

    @BindView(R.id.kb_key_7)
    protected Button btnKey7;

    @BindView(R.id.kb_key_8)
    protected Button btnKey8;

    @BindView(R.id.kb_key_9)
    protected Button btnKey9;

    @BindView(R.id.kb_key_backspace)
    protected ImageButton btnKeyBackSpace;

    @BindView(R.id.kb_key_touch)
    protected ImageButton btnKeyTouch;

    /**
     * Listeners are called in the order they were added; addListener keeps each one at most once.
     */
    private List<KeyPressListener> listeners = new ArrayList<>();

    /**
     * Constructor
     * @param context The context to use
     * @param attrs The configured attributes
     */
    public VisualKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Main constructor
     * @param context The context to use
     * @param attrs The configured attributes
     * @param defStyleAttr The defined style attributes
     */
    public VisualKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the three-argument constructor inflates, so the two-argument one must delegate to
        // it.
        initView(context);
    }

    /**
     * Dispatch the key press to listeners
     * @param keyType The type of the key (1: number, 2: backspace, 3: touch)
     * @param keyCode The code of the key
     */
    private void notifyKeyPressed(int keyType, int keyCode) {
        // An indexed loop is used, so a listener added during dispatch is also called for this
        // press.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onKeyPressed(keyType, keyCode);
        }
    }

    /**
     * Build the view
     * @param context The context to use
     */
    private void initView(Context context) {

        // Build layout
        inflate(context, R.layout.view_visual_keyboard_grid, this);
        ButterKnife.bind(this);
    }

    /**
     * Add a keyboard listener
     * @param listener The listener to add
     */
    public void addListener(KeyPressListener listener) {
        // Duplicate registrations are ignored, so a listener is never notified twice for one
        // press.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Shows the fingerprint key, or hides it while keeping its place in the grid. */
    public void setFingerprintEnabled(boolean enabled) {
        btnKeyTouch.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    // Keys management

    @OnClick(R.id.kb_key_0)
    public void onKey0Click() {
        // Key type 1 is a digit and the code is the digit value, here 0.
        notifyKeyPressed(1, 0);
    }

    @OnClick(R.id.kb_key_1)
    public void onKey1Click() {
        notifyKeyPressed(1, 1);
    }

    @OnClick(R.id.kb_key_2)
    public void onKey2Click() {
        notifyKeyPressed(1, 2);
    }

    @OnClick(R.id.kb_key_3)
    public void onKey3Click() {
        notifyKeyPressed(1, 3);
    }

    @OnClick(R.id.kb_key_4)
    public void onKey4Click() {
        notifyKeyPressed(1, 4);
    }

    @OnClick(R.id.kb_key_5)
    public void onKey5Click() {
        notifyKeyPressed(1, 5);
    }

    @OnClick(R.id.kb_key_6)
    public void onKey6Click() {
        notifyKeyPressed(1, 6);
    }

    @OnClick(R.id.kb_key_7)
    public void onKey7Click() {
        notifyKeyPressed(1, 7);
    }

    @OnClick(R.id.kb_key_8)
    public void onKey8Click() {
        notifyKeyPressed(1, 8);
    }

    @OnClick(R.id.kb_key_9)
    public void onKey9Click() {
        notifyKeyPressed(1, 9);
    }

    @OnClick(R.id.kb_key_backspace)
    public void onKeyBackspaceClick() {
        // Backspace and touch carry key code -1 because only digit keys have a meaningful code.
        notifyKeyPressed(2, -1);
    }

    @OnClick(R.id.kb_key_touch)
    public void onKeyTouchClick() {
        // Key type 3 exists only on this keyboard; listeners must handle it alongside types 1 and
        // 2.
        notifyKeyPressed(3, -1);
    }
}
