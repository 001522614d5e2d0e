package util.grid.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import util.sdk.secure.config.PinpadConfig;
import util.sdk.secure.listener.KeypadListener;
import util.stream.Sink;
import util.token.config.DisplayMode;
import util.token.config.TextStyle;

/**
 * The secure pin pad's key grid, below the two input fields of {@link PickerView}. Each key reports its
 * code to the listener (the key's index in the alphabet, {@link #KEY_OK} or {@link #KEY_DELETE}) and to
 * the picker, which counts the characters of the selected field. The keys' order is shuffled from the
 * pad's seed when the pad is scrambled; OK and delete stay in the last two cells.
 */
public class AnimatedBitmapView extends View {

    public static final int KEY_OK = -10;
    public static final int KEY_DELETE = -20;
    private static final int EMPTY = Integer.MIN_VALUE;

    private final Sink sink;
    private final KeypadListener listener;
    private final PinpadConfig config = PinpadConfig.getInstance();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private int layoutMode;
    private int gridWidth;
    private int gridHeight;
    private int columns;
    private int rows;
    private List<Character> alphabet = new ArrayList<>();
    private int[] keys;
    private int pressedCell = -1;
    private int field;
    private int count;
    // Set by the picker before a simulated tap: the next tap is the delete (primary) or the OK (flipped) key.
    private boolean deleteNext;
    private boolean okNext;

    public AnimatedBitmapView(Activity activity, Sink sink, KeypadListener listener) {
        super(activity);
        this.sink = sink;
        this.listener = listener;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Picks the alphabet: the style's row of that index when the style has rows, else the pad's characters. */
    public void setLayoutMode(int mode) {
        layoutMode = mode;
        List<?> styleRows = TextStyle.getInstance().getRows();
        alphabet = mode >= 0 && mode < styleRows.size()
                ? TextStyle.getInstance().getRows().get(mode).getAlphabet()
                : config.getCharacters();
    }

    /** Takes the size given to the grid; true when its keys fit in it (each cell holds a key's text). */
    public boolean hitTest(int width, int height) {
        gridWidth = width;
        gridHeight = height;
        columns = Math.max(1, config.getNumberOfColumns());
        rows = Math.max(config.getNumberOfRows(), (alphabet.size() + 2 + columns - 1) / columns);
        requestLayout();
        float textHeight = TextStyle.getInstance().getTextSize() * getResources().getDisplayMetrics().density;
        return rows > 0 && width / columns >= textHeight && height / rows >= textHeight;
    }

    /** Places the keys in the cells: the alphabet in order or shuffled by the pad's seed, then delete and OK. */
    public void recycle() {
        keys = arrangeKeys(alphabet.size(), rows * columns, config.isScrambled(), config.getRandomSeed());
        pressedCell = -1;
        invalidate();
    }

    static int[] arrangeKeys(int characters, int cells, boolean scrambled, long seed) {
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < characters; i++) {
            codes.add(i);
        }
        if (scrambled) {
            Collections.shuffle(codes, new Random(seed));
        }
        int[] result = new int[Math.max(cells, characters + 2)];
        for (int i = 0; i < result.length; i++) {
            result[i] = i < characters ? codes.get(i) : EMPTY;
        }
        result[result.length - 2] = KEY_DELETE;
        result[result.length - 1] = KEY_OK;
        return result;
    }

    /** The selected field and the number of characters it holds. */
    public void setStateAndProgress(int field, int count) {
        this.field = field;
        this.count = count;
        invalidate();
    }

    public void setPrimaryFlag(boolean deleteNext) {
        this.deleteNext = deleteNext;
    }

    public void setFlipped(boolean okNext) {
        this.okNext = okNext;
    }

    /** Releases a pressed key and drops the pending simulated taps. */
    public void refresh() {
        pressedCell = -1;
        deleteNext = false;
        okNext = false;
        invalidate();
    }

    /** Takes the keys away until the next layout places them again. */
    public void reset() {
        keys = null;
        pressedCell = -1;
        invalidate();
    }

    public void clearState() {
        reset();
        deleteNext = false;
        okNext = false;
        count = 0;
        field = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(gridWidth, gridHeight);
    }

    private boolean okEnabled() {
        return config.getOkMode() != DisplayMode.ENABLED || count >= config.getMinimumInputLength();
    }

    private int cellAt(float x, float y) {
        if (keys == null || gridWidth <= 0 || gridHeight <= 0) {
            return -1;
        }
        int column = (int) (x * columns / gridWidth);
        int row = (int) (y * rows / gridHeight);
        int index = row * columns + column;
        return column >= 0 && column < columns && index >= 0 && index < keys.length && keys[index] != EMPTY ? index : -1;
    }

    private int cellOf(int code) {
        for (int i = 0; keys != null && i < keys.length; i++) {
            if (keys[i] == code) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int index = deleteNext ? cellOf(KEY_DELETE) : okNext ? cellOf(KEY_OK) : cellAt(event.getX(), event.getY());
                deleteNext = false;
                okNext = false;
                if (index < 0) {
                    return false;
                }
                pressedCell = index;
                listener.onKeyDown(keys[index], field);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedCell >= 0 && keys != null) {
                    int code = keys[pressedCell];
                    pressedCell = -1;
                    listener.onKeyUp(code);
                    press(code);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedCell = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void press(int code) {
        if (code == KEY_OK) {
            if (!okEnabled()) {
                return;
            }
            if (field == 0 && config.hasSecondInput()) {
                // The first field is done: the confirmation field is selected.
                sink.flush();
            } else {
                listener.onKeyPressed(KEY_OK, field, 0);
            }
        } else if (code == KEY_DELETE) {
            if (count > 0) {
                listener.onKeyPressed(KEY_DELETE, field, 0);
                sink.putInt(field, KEY_DELETE);
            }
        } else if (count < config.getMaximumInputLength()) {
            listener.onKeyPressed(code, field, 0);
            sink.putInt(field, code);
            if (config.getOkMode() == DisplayMode.AUTOMATIC && count >= config.getMaximumInputLength()) {
                press(KEY_OK);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(config.getBackgroundColor());
        if (keys == null || columns == 0 || rows == 0) {
            return;
        }
        TextStyle style = TextStyle.getInstance();
        float density = getResources().getDisplayMetrics().density;
        float cellWidth = (float) gridWidth / columns;
        float cellHeight = (float) gridHeight / rows;
        float spacing = config.getButtonSpacing() * density;
        float radius = style.getCornerRadius() * density;
        textPaint.setTextSize(style.getTextSize() * density);
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == EMPTY) {
                continue;
            }
            boolean pressed = i == pressedCell && config.isVisibleButtonPress();
            boolean disabled = (keys[i] == KEY_OK && !okEnabled()) || (keys[i] == KEY_DELETE && count == 0);
            int start = disabled ? config.getDisabledGradientStart() : pressed ? config.getSelectedGradientStart() : config.getNormalGradientStart();
            int end = disabled ? config.getDisabledGradientEnd() : pressed ? config.getSelectedGradientEnd() : config.getNormalGradientEnd();
            float left = (i % columns) * cellWidth;
            float top = (i / columns) * cellHeight;
            cell.set(left + spacing, top + spacing, left + cellWidth - spacing, top + cellHeight - spacing);
            fillPaint.setShader(new LinearGradient(0, cell.top, 0, cell.bottom, start, end, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(cell, radius, radius, fillPaint);
            textPaint.setColor(pressed ? config.getCharacterColorSelected() : config.getCharacterColorNormal());
            String label = keys[i] == KEY_OK ? "\u2713" : keys[i] == KEY_DELETE ? "\u232B" : String.valueOf(alphabet.get(keys[i]));
            canvas.drawText(label, cell.centerX(), cell.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
