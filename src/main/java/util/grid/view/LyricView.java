/*
 * Draws the title or subtitle of a TextStyle as up to three wrapped lines and, below them, a
 * framed box that repeats a symbol once per press; touches that land inside that box are reported
 * to a Sink. The constructor builds every paint through initPaints. layoutLines(maxWidth) must
 * then pick the slot's text, measure it, split it with splitText and return the total height
 * before onDraw can draw anything useful. onDraw paints only while showHighlight has set active:
 * drawLines moves scrollY down line by line, and drawHighlight places the box from that value and
 * records textBounds, which onTouchEvent hit-tests. Most paint and canvas calls go through
 * reflection with member names rebuilt by decodeName from nameBytes, and most methods step the
 * static counters branchSeed and branchState, whose parity picks between paths.
 */
package util.grid.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.math.Arith;

import util.stream.Sink;
import util.token.config.TextStyle;
import util.text.data.strings.Alignment;

/**
 * A custom View bound to one slot of the text model. All instances share the static decoding
 * tables and branch counters, but each keeps its own paints, line list, layout sizes and press
 * count.
 */
public class LyricView extends View {

    /**
     * Kept for loadDensity, which reaches the Resources through it to read the display density.
     */
    private Context context;
    /**
     * Receives putFlag(slot, true) from onTouchEvent when a press lands inside the drawn box;
     * apart from the constructor, that is the only place it is used.
     */
    private Sink sink;
    /**
     * Weak reference to the TextStyle instance taken in initPaints. get() can return null once the
     * instance is collected: applySelection and layoutLines check for that, and splitText treats
     * it as empty text.
     */
    private WeakReference<TextStyle> modelRef;
    /**
     * slot picks the text (0 title, 1 subtitle, any other value empty); maxWidth is the width
     * given to layoutLines; totalHeight is what layoutLines returns; viewHeight is the measured
     * text height used as the line step; padding is five density-scaled pixels; lineHeight is the
     * box height; scrollY is the running baseline and then the box top; pressCount is how many
     * symbols the box shows.
     */
    private int slot, maxWidth, totalHeight, viewHeight, padding, lineHeight, scrollY, pressCount;
    /**
     * Set by applySelection and returned by isSelected; the drawing methods never read it, and
     * only the colours applySelection picks make the selection visible.
     */
    private boolean selected;
    /**
     * density is the display scale factor from loadDensity. lineSpacing is the model's line
     * spacing times density, which initPaints also passes to shadowPaint and textPaint through the
     * member that took the text size.
     */
    private float density, lineSpacing;
    /**
     * fontMetrics is filled from alignPaint in initPaints; textMetrics is filled from textPaint,
     * and drawHighlight uses its ascent to centre the symbol row.
     */
    private Paint.FontMetrics fontMetrics, textMetrics;
    /**
     * Alignment from the model's getColorScheme. applyAlignment maps it onto alignPaint and
     * computeStartX uses it to pick each line's x; both switch on it, so it must be non-null by
     * then.
     */
    private Alignment mode;
    /**
     * alignPaint draws the text lines, shadowPaint strokes the box outline, measurePaint only
     * measures text into measureRect, and highlightPaint fills the box. reset sets all four to
     * null.
     */
    private Paint alignPaint, shadowPaint, measurePaint, highlightPaint;
    /**
     * Draws the row of countSymbol inside the box; reset leaves it in place.
     */
    private TextPaint textPaint;
    /**
     * Drawing switch: onDraw paints nothing while it is false. showHighlight sets it and
     * invalidates; hideHighlight clears it without invalidating.
     */
    private boolean active;
    /**
     * textBounds is the last drawn box in view coordinates and is the touch target; it stays an
     * empty Rect until the first drawHighlight, so no touch can hit before then. measureRect
     * receives every text measurement and is read for its width, height and left.
     */
    private Rect textBounds, measureRect;
    /**
     * Lines produced by splitText, each without its newline; drawLines reads the first two or
     * three of them.
     */
    private List<String> lines;
    /**
     * Set by drawLines from the line count when there are more than three lines; only when it is
     * true does the third visible line get truncationSuffix. splitText resets it to false after
     * building lines.
     */
    private boolean wrapped;

    private static final String TAG;

    /**
     * Source characters for decodeKeyed, set by initKeys; decodeKeyed reads entry offset + index.
     */
    private static char[] charTable;

    /**
     * One-character string built in the static block; drawHighlight repeats it pressCount times.
     */
    private static String countSymbol;
    /**
     * Three-character string built in the static block from charTable starting at offset 1;
     * drawLines puts it at the end of a cut third line.
     */
    private static String truncationSuffix;

    /**
     * Mixed into each character by decodeKeyed after being multiplied by that character's index.
     */
    private static long charKey;

    /**
     * Filled by initData. decodeName walks it as running byte deltas, and the methods also pass
     * single entries of it to decodeName as arguments.
     */
    private static byte[] nameBytes;
    /**
     * Set to 203 by initData; some decodeName calls use its masked bits (nameSeed & 0x3e, nameSeed
     * & 0x3a0) as arguments.
     */
    private static int nameSeed;
    /**
     * Static counters shared by every instance and every thread. Each method replaces one of them
     * with a sum of the other and a constant, reduced modulo 128, and the parity of that sum
     * selects between two paths. The bit expressions used are plain sums: (s ^ c) + ((s & c) <<
     * 1), (s & c) + (s | c) and ((s | c) << 1) - (s ^ c) all equal s + c.
     */
    private static int branchSeed;
    private static int branchState;

    static {
        // Fills nameBytes and nameSeed before any code can call decodeName.
        initData();
        branchState = 0;
        branchSeed = 1;
        // charKey and charTable must be set before the two decodeKeyed calls below read them.
        initKeys();
        TAG = "e";
        // Builds countSymbol from one character of charTable at offset 0; intern() returns the
        // pooled canonical copy.
        countSymbol = decodeKeyed('\u606a', 1, 0).intern();
        // Builds the three-character truncationSuffix from the charTable entries starting at
        // offset 1, using a zero key character.
        truncationSuffix = decodeKeyed('\0', 3, 1).intern();
        // With branchState just set to 0 the step is 33, so branchSeed becomes 33 and the odd
        // parity selects 27, which lets class initialisation finish normally.
        int step = branchState + 33;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 73 : 27) != 27) {
            throw null;
        }
    }

    /**
     * Builds the view for one slot and prepares all of its paints at once. layoutLines must still
     * be called with the available width before the first draw, because it fills lines and sets
     * padding and the sizes.
     */
    public LyricView(Context context, Sink sink, int slot) {
        super(context);
        this.context = context;
        this.sink = sink;
        this.slot = slot;
        // Must run here: every later measure and draw reads the paints, rects and density this
        // call creates.
        initPaints();
    }

    /**
     * Returns the pixel width of text's bounds as measured by measurePaint, or 0 for null or empty
     * text; splitText calls it after each character it appends.
     */
    private int measureWidth(String text) {
        try {
            int step = branchState + 99;
            branchSeed = step % 128;
            if ((step % 2 == 0 ? 52 : 47) != 52) {
                // Null or empty text returns 0 here, before text.length() is reached.
                if ((!TextUtils.isEmpty(text) ? 71 : 74) == 74) {
                    return 0;
                }
            } else {
                boolean empty = TextUtils.isEmpty(text);
                int marker;
                int trap = 96 / 0;
                marker = !empty ? 63 : 82;
                if (marker != 63) {
                    return 0;
                }
            }
            // Measures the whole string into measureRect through a reflective call that takes the
            // text, start 0, end length and the rect; decodeName supplies the class and member
            // names.
            Paint paint = measurePaint;
            int length = text.length();
            Rect rect = measureRect;
            try {
                Object[] args = new Object[4];
                args[3] = rect;
                args[2] = length;
                args[1] = 0;
                args[0] = text;
                byte[] table = nameBytes;
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                String methodName = decodeName((byte) (nameSeed & 0x3e), (short) 81, (byte) table[155]);
                Class[] types = new Class[4];
                types[0] = String.class;
                types[2] = types[1] = int.class;
                types[3] = Rect.class;
                paintClass.getMethod(methodName, types).invoke(paint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // measureRect.width() is right minus left of the bounds just measured; for example,
            // bounds from 2 to 58 give 56.
            int width = measureRect.width();
            int endStep = branchState + 86 - 1;
            branchSeed = endStep % 128;
            int endParity = endStep % 2;
            return width;
        } catch (Throwable undeclared) {
            // rethrow lets any checked Throwable from the block leave this method even though it
            // declares no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the height of text's bounds as measured by measurePaint, or 0 for null or empty
     * text. layoutLines stores it as the per-line step viewHeight, and it is measured on the whole
     * text, not on each line.
     */
    private int measureHeight(String text) {
        try {
            int step = branchSeed + 68;
            int one = 1;
            int next = step - 1;
            branchState = next % 128;
            nonEmpty: {
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    boolean empty = TextUtils.isEmpty(text);
                    int marker;
                    try {
                        byte[] table = nameBytes;
                        ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                                .invoke(null, null)).intValue();
                        marker = !empty ? 3 : 83;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    if (marker == 3) {
                        break nonEmpty;
                    }
                } else if ((!TextUtils.isEmpty(text) ? 1 : 0) == 1) {
                    break nonEmpty;
                }
                // Reached only for null or empty text: the counter is advanced and 0 is returned
                // without touching measureRect.
                int emptySeed = branchState;
                int emptyMixed = (emptySeed ^ 0x71) + ((emptySeed & 0x71) << 1);
                branchSeed = emptyMixed % 128;
                int emptyParity = emptyMixed % 2;
                return 0;
            }
            int boundsSeed = branchSeed;
            int boundsMixed = (boundsSeed & 0x45) + (boundsSeed | 0x45);
            branchState = boundsMixed % 128;
            // Both branches make the same measurement; the parity only decides which copy runs.
            if ((boundsMixed % 2 != 0 ? 1 : 0) != 0) {
                Paint paint = measurePaint;
                int length = text.length();
                Rect rect = measureRect;
                try {
                    Object[] args = new Object[4];
                    args[3] = rect;
                    args[2] = length;
                    args[1] = 0;
                    args[0] = text;
                    byte[] table = nameBytes;
                    Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                    String methodName = decodeName((byte) (nameSeed & 0x3e), (short) 81, (byte) table[155]);
                    Class[] types = new Class[4];
                    types[0] = String.class;
                    types[2] = types[1] = int.class;
                    types[3] = Rect.class;
                    paintClass.getMethod(methodName, types).invoke(paint, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } else {
                Paint paint = measurePaint;
                int length = text.length();
                Rect rect = measureRect;
                try {
                    Object[] args = new Object[4];
                    args[3] = rect;
                    args[2] = length;
                    args[1] = 0;
                    args[0] = text;
                    byte[] table = nameBytes;
                    Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                    String methodName = decodeName((byte) (nameSeed & 0x3e), (short) 81, (byte) table[155]);
                    Class[] types = new Class[4];
                    types[0] = String.class;
                    types[2] = types[1] = int.class;
                    types[3] = Rect.class;
                    paintClass.getMethod(methodName, types).invoke(paint, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // height() is bottom minus top; a top above the baseline such as -22 with a bottom of
            // 6 gives 28.
            int height = measureRect.height();
            int endStep = branchState + 69;
            branchSeed = endStep % 128;
            if ((endStep % 2 == 0 ? 0 : one) != 0) {
                return height;
            }
            int trap = 12 / 0;
            return height;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the display density through the Resources obtained from context; initPaints calls it
     * before any size is scaled.
     */
    private void loadDensity() {
        try {
            int seed = branchSeed;
            int mixed = ((seed | 0x41) << 1) - (seed ^ 0x41);
            branchState = mixed % 128;
            if ((mixed % 2 != 0 ? 37 : 57) != 37) {
                Context context = this.context;
                Resources resources;
                try {
                    byte[] table = nameBytes;
                    byte lead = (byte) table[8];
                    // A reflective no-argument call on context whose result is cast to Resources.
                    // Its DisplayMetrics supply density, such as 2.0 on a screen with twice the
                    // baseline pixel density.
                    resources = (Resources) Class.forName(decodeName(lead, (short) (lead | 0xc5), (byte) table[4]))
                            .getMethod(decodeName((byte) table[55], (short) (nameSeed & 0x3a0), (byte) table[155]), null)
                            .invoke(context, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                density = resources.getDisplayMetrics().density;
            } else {
                Context context = this.context;
                Resources resources;
                try {
                    byte[] table = nameBytes;
                    byte lead = (byte) table[8];
                    resources = (Resources) Class.forName(decodeName(lead, (short) (lead | 0xc5), (byte) table[4]))
                            .getMethod(decodeName((byte) table[55], (short) (nameSeed & 0x3a0), (byte) table[155]), null)
                            .invoke(context, null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                density = resources.getDisplayMetrics().density;
                int trap = 80 / 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies mode onto alignPaint as Paint.Align.LEFT, CENTER or RIGHT through a reflective call
     * that takes a Paint.Align. An Alignment value with no matching case leaves the paint's
     * alignment unchanged.
     */
    private void applyAlignment() {
        try {
            int seed = branchSeed;
            // Sum identity: for seed 5 this gives (5 & 33) + (5 | 33) = 1 + 37 = 38, which is 5 +
            // 0x21.
            int mixed = (seed & 0x21) + (seed | 0x21);
            branchState = mixed % 128;
            int parity = mixed % 2;
            int zero = 0;
            done: {
                toRight: {
                    toCenter: {
                        if ((parity != 0 ? 0 : 1) != 0) {
                            // A switch on an enum dereferences it, so mode must already be set
                            // from the model. The labelled breaks jump to the matching block:
                            // break toCenter lands on the CENTER code, break toRight on the RIGHT
                            // code, and LEFT leaves the switch and falls into the LEFT code.
                            switch (mode) {
                                case RIGHT:
                                    break toRight;
                                case CENTER:
                                    break toCenter;
                                case LEFT:
                                    break;
                                default:
                                    break done;
                            }
                        } else {
                            // The other parity path copies mode into a local and makes a
                            // reflective static call first, then switches the same way.
                            Alignment current = mode;
                            try {
                                byte[] table = nameBytes;
                                ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                                        .invoke(null, null)).intValue();
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            switch (current) {
                                case RIGHT:
                                    break toRight;
                                case CENTER:
                                    break toCenter;
                                case LEFT:
                                    break;
                                default:
                                    break done;
                            }
                        }
                        // LEFT case: sets the alignment, then break done skips the CENTER and
                        // RIGHT blocks.
                        Paint paint = alignPaint;
                        Paint.Align align = Paint.Align.LEFT;
                        try {
                            Object[] args = {align};
                            byte[] table = nameBytes;
                            Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                                    .getMethod(decodeName((byte) table[55], (short) 56, (byte) table[9]), Paint.Align.class)
                                    .invoke(paint, args);
                            break done;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // CENTER case, reached by break toCenter; the break done below skips the RIGHT
                    // block.
                    Paint paint = alignPaint;
                    Paint.Align align = Paint.Align.CENTER;
                    try {
                        Object[] args = {align};
                        byte[] table = nameBytes;
                        Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                                .getMethod(decodeName((byte) table[55], (short) 56, (byte) table[9]), Paint.Align.class)
                                .invoke(paint, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int centerSeed = branchSeed;
                    int centerMixed = ((centerSeed | 0x71) << 1) - (centerSeed ^ 0x71);
                    branchState = centerMixed % 128;
                    int centerParity = centerMixed % 2;
                    break done;
                }
                // RIGHT case, reached by break toRight from either switch.
                Paint paint = alignPaint;
                Paint.Align align = Paint.Align.RIGHT;
                try {
                    Object[] args = {align};
                    byte[] table = nameBytes;
                    Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                            .getMethod(decodeName((byte) table[55], (short) 56, (byte) table[9]), Paint.Align.class)
                            .invoke(paint, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int rightStep = branchState + 118 - 1;
                branchSeed = rightStep % 128;
                int rightParity = rightStep % 2;
            }
            int endSeed = branchState;
            int endMixed = ((endSeed | 0x35) << 1) - (endSeed ^ 0x35);
            branchSeed = endMixed % 128;
            if ((endMixed % 2 != 0 ? 1 : zero) != 0) {
                return;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates and configures the four Paint objects, the TextPaint, the rects and the metrics from
     * the model's size, spacing and colours. Every size is a model value multiplied by density, so
     * a text size of 14 at density 2 becomes 28.
     */
    private void initPaints() {
        try {
            // Keeps only a weak reference to the model instance; the local strong reference keeps
            // it reachable until this method ends.
            TextStyle textStyle = (modelRef = new WeakReference<>(TextStyle.getInstance())).get();
            // Clears the will-not-draw flag so that onDraw is called for this view.
            setWillNotDraw(false);
            lines = new ArrayList<>();
            measureRect = new Rect();
            byte[] table;
            Paint paint;
            try {
                table = nameBytes;
                // Creates measurePaint by calling the no-argument constructor of the class whose
                // name decodeName rebuilds, and casts the result to Paint. From here on, table
                // stays bound to nameBytes for the rest of the method.
                paint = (Paint) Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            measurePaint = paint;
            textBounds = new Rect();
            fontMetrics = new Paint.FontMetrics();
            textMetrics = new Paint.FontMetrics();
            // density must be known before textSize and lineSpacing are scaled just below.
            loadDensity();
            float textSize = textStyle.getTextSize() * density;
            lineSpacing = textStyle.getLineSpacing() * density;
            Paint measure = measurePaint;
            Class<Float> floatType;
            try {
                Object[] args = {textSize};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                // This member name, rebuilt from table[14], -table[151] and table[9], takes one
                // float. The same arguments come back wherever textSize or lineSpacing is applied,
                // so all of those values go through one member.
                String methodName = decodeName((byte) table[14], (short) -table[151], (byte) table[9]);
                Class[] types = new Class[1];
                floatType = float.class;
                types[0] = floatType;
                paintClass.getMethod(methodName, types).invoke(measure, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // measurePaint gets Paint.Align.CENTER. alignCode keeps the 56 used to rebuild that
            // member's name so the later paints can reuse it.
            Paint centered = measurePaint;
            Paint.Align align = Paint.Align.CENTER;
            short alignCode;
            try {
                Object[] args = {align};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                byte lead = (byte) table[55];
                alignCode = (short) 56;
                paintClass.getMethod(decodeName(lead, alignCode, (byte) table[9]), Paint.Align.class).invoke(centered, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            mode = textStyle.getColorScheme();
            Paint linePaint;
            try {
                linePaint = (Paint) Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            alignPaint = linePaint;
            // mode is read again just before applyAlignment, which switches on it.
            mode = textStyle.getColorScheme();
            applyAlignment();
            Paint metricsPaint = alignPaint;
            Paint.FontMetrics metrics = fontMetrics;
            try {
                // Fills fontMetrics from alignPaint through a member that takes a
                // Paint.FontMetrics and returns a Float; the returned value is discarded.
                Object[] args = {metrics};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                byte lead = (byte) table[136];
                ((Float) paintClass.getMethod(decodeName(lead, (short) (lead | 0x84), (byte) table[155]), Paint.FontMetrics.class)
                        .invoke(metricsPaint, args)).floatValue();
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint flagPaint = alignPaint;
            Class<Integer> intType;
            try {
                // Passes the int 1 to a one-int member of alignPaint; shadowPaint and textPaint
                // get the same call later.
                Object[] args = {1};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                String methodName = decodeName((byte) table[16], (short) table[8], (byte) table[9]);
                Class[] types = new Class[1];
                intType = int.class;
                types[0] = intType;
                paintClass.getMethod(methodName, types).invoke(flagPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint colorPaint = alignPaint;
            // The text colour reaches alignPaint through a one-int member rebuilt from table[16],
            // table[115] - 1 and table[9]. Every colour in this class, including those set by
            // applySelection, uses these same arguments.
            int edgeColor = textStyle.getTextColor();
            try {
                Object[] args = {edgeColor};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                        .invoke(colorPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // alignPaint gets the same scaled textSize as measurePaint, so splitText measures at
            // the size the lines are drawn with.
            Paint sizePaint = alignPaint;
            try {
                Object[] args = {textSize};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[14], (short) -table[151], (byte) table[9]), floatType)
                        .invoke(sizePaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint strokePaint;
            try {
                strokePaint = (Paint) Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // shadowPaint strokes the box outline: divider colour, a stroke width of twice density
            // (4 px at density 2), STROKE style and centred alignment.
            shadowPaint = strokePaint;
            // Despite its local name, this holds the model's divider colour, an int colour value.
            int maxHeight = textStyle.getDividerColor();
            try {
                Object[] args = {maxHeight};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                        .invoke(strokePaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint widthPaint = shadowPaint;
            float strokeWidth = density * 2.0F;
            short widthCode;
            try {
                Object[] args = {strokeWidth};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                byte lead = (byte) table[136];
                // 165 rebuilds the name of the one-float member that takes the stroke width;
                // widthCode keeps it for textPaint below.
                widthCode = (short) 165;
                paintClass.getMethod(decodeName(lead, widthCode, (byte) table[9]), floatType).invoke(widthPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint stylePaint = shadowPaint;
            Paint.Style style = Paint.Style.STROKE;
            short styleCode;
            try {
                Object[] args = {style};
                Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                byte lead = (byte) table[16];
                // 110 rebuilds the name of the member that takes a Paint.Style; styleCode keeps it
                // for highlightPaint's FILL.
                styleCode = (short) 110;
                paintClass.getMethod(decodeName(lead, styleCode, (byte) table[9]), Paint.Style.class).invoke(stylePaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint shadowAlignPaint = shadowPaint;
            Paint.Align shadowAlign = Paint.Align.CENTER;
            try {
                Object[] args = {shadowAlign};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[55], alignCode, (byte) table[9]), Paint.Align.class)
                        .invoke(shadowAlignPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint shadowFlagPaint = shadowPaint;
            try {
                Object[] args = {1};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[16], (short) table[8], (byte) table[9]), intType)
                        .invoke(shadowFlagPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint shadowSizePaint = shadowPaint;
            // Here lineSpacing, not textSize, goes through the member that received textSize
            // above, so shadowPaint's size equals the scaled line spacing.
            float spacing = lineSpacing;
            try {
                Object[] args = {spacing};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[14], (short) -table[151], (byte) table[9]), floatType)
                        .invoke(shadowSizePaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // textPaint draws the symbol row. It gets the text colour, lineSpacing through the
            // same float member as textSize, twice density through the member that took the stroke
            // width, centred alignment and the int 1 flag. Its members are looked up through
            // TextPaint.class.
            TextPaint labelPaint = textPaint = new TextPaint();
            int labelColor = textStyle.getTextColor();
            try {
                Object[] args = {labelColor};
                TextPaint.class.getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                        .invoke(labelPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TextPaint labelSizePaint = textPaint;
            float labelSize = lineSpacing;
            try {
                Object[] args = {labelSize};
                TextPaint.class.getMethod(decodeName((byte) table[14], (short) -table[151], (byte) table[9]), floatType)
                        .invoke(labelSizePaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TextPaint labelWidthPaint = textPaint;
            float labelWidth = density * 2.0F;
            try {
                Object[] args = {labelWidth};
                TextPaint.class.getMethod(decodeName((byte) table[136], widthCode, (byte) table[9]), floatType)
                        .invoke(labelWidthPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TextPaint labelAlignPaint = textPaint;
            Paint.Align labelAlign = Paint.Align.CENTER;
            try {
                Object[] args = {labelAlign};
                TextPaint.class.getMethod(decodeName((byte) table[55], alignCode, (byte) table[9]), Paint.Align.class)
                        .invoke(labelAlignPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TextPaint labelFlagPaint = textPaint;
            try {
                Object[] args = {1};
                TextPaint.class.getMethod(decodeName((byte) table[16], (short) table[8], (byte) table[9]), intType)
                        .invoke(labelFlagPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            TextPaint labelMetricsPaint = textPaint;
            // textMetrics must be filled here because drawHighlight reads its ascent to centre the
            // symbols vertically.
            Paint.FontMetrics labelMetrics = textMetrics;
            try {
                Object[] args = {labelMetrics};
                Class textPaintClass = TextPaint.class;
                byte lead = (byte) table[136];
                ((Float) textPaintClass.getMethod(decodeName(lead, (short) (lead | 0x84), (byte) table[155]), Paint.FontMetrics.class)
                        .invoke(labelMetricsPaint, args)).floatValue();
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint fillPaint;
            try {
                fillPaint = (Paint) Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // highlightPaint fills the box: FILL style and, at first, the frame-pressed colour.
            // applySelection later switches it between the frame and frame-pressed colours.
            highlightPaint = fillPaint;
            Paint.Style fillStyle = Paint.Style.FILL;
            try {
                Object[] args = {fillStyle};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[16], styleCode, (byte) table[9]), Paint.Style.class)
                        .invoke(fillPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Paint fillColorPaint = highlightPaint;
            // Despite its local name, this holds the model's frame-pressed colour.
            int minHeight = textStyle.getFramePressedColor();
            try {
                Object[] args = {minHeight};
                Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                        .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                        .invoke(fillColorPaint, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int seed = branchSeed;
            int mixed = (seed & 0x7d) + (seed | 0x7d);
            branchState = mixed % 128;
            if ((mixed % 2 != 0 ? 83 : 42) != 42) {
                try {
                    ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                            .invoke(null, null)).intValue();
                    return;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the selection flag and recolours the box. Unselected uses the divider colour for the
     * outline and the frame colour for the fill; selected uses the link colour for the outline and
     * the frame-pressed colour for the fill. If the model has been collected only the flag
     * changes, and a redraw is requested either way.
     */
    public void applySelection(boolean isSelected) {
        try {
            int seed = branchSeed;
            // Sum identity: for seed 5 this is 30 + 2 = 32, that is 5 + 27.
            int mixed = (seed ^ 0x1b) + ((seed & 0x1b) << 1);
            branchState = mixed % 128;
            int parity = mixed % 2;
            selected = isSelected;
            TextStyle textStyle = modelRef.get();
            if ((textStyle != null ? 1 : 0) == 1) {
                int step = branchSeed + 108 - 1;
                int stepState = step % 128;
                branchState = stepState;
                int stepParity = step % 2;
                // isSelected false leads to the unselected colours; both parity paths of the
                // selected branch set the same two colours.
                if ((isSelected ? 0 : 1) != 0) {
                    Paint strokePaint = shadowPaint;
                    int strokeColor = textStyle.getDividerColor();
                    byte[] table;
                    Class intType;
                    try {
                        Object[] args = {strokeColor};
                        table = nameBytes;
                        Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                        String methodName = decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]);
                        Class[] types = new Class[1];
                        intType = types[0] = int.class;
                        paintClass.getMethod(methodName, types).invoke(strokePaint, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Paint fillPaint = highlightPaint;
                    int fillColor = textStyle.getFrameColor();
                    try {
                        Object[] args = {fillColor};
                        Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                                .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                                .invoke(fillPaint, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } else {
                    stepState += 4;
                    int next = stepState - 1;
                    branchSeed = next % 128;
                    if ((next % 2 == 0 ? 1 : 0) != 0) {
                        Paint strokePaint = shadowPaint;
                        int strokeColor = textStyle.getLinkColor();
                        byte[] table;
                        Class intType;
                        try {
                            Object[] args = {strokeColor};
                            table = nameBytes;
                            Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                            String methodName = decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]);
                            Class[] types = new Class[1];
                            intType = types[0] = int.class;
                            paintClass.getMethod(methodName, types).invoke(strokePaint, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        Paint fillPaint = highlightPaint;
                        int fillColor = textStyle.getFramePressedColor();
                        try {
                            Object[] args = {fillColor};
                            Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                                    .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                                    .invoke(fillPaint, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        try {
                            ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                                    .invoke(null, null)).intValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    } else {
                        Paint strokePaint = shadowPaint;
                        int strokeColor = textStyle.getLinkColor();
                        byte[] table;
                        Class intType;
                        try {
                            Object[] args = {strokeColor};
                            table = nameBytes;
                            Class<?> paintClass = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                            String methodName = decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]);
                            Class[] types = new Class[1];
                            intType = types[0] = int.class;
                            paintClass.getMethod(methodName, types).invoke(strokePaint, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        Paint fillPaint = highlightPaint;
                        int fillColor = textStyle.getFramePressedColor();
                        try {
                            Object[] args = {fillColor};
                            Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]))
                                    .getMethod(decodeName((byte) table[16], (short) (table[115] - 1), (byte) table[9]), intType)
                                    .invoke(fillPaint, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                }
            }
            // Requests a redraw so the new colours show, even when the model was gone and no paint
            // changed.
            invalidate();
            int endSeed = branchState;
            int endMixed = (endSeed & 0x73) + (endSeed | 0x73);
            branchSeed = endMixed % 128;
            if ((endMixed % 2 == 0 ? 60 : 19) == 19) {
                return;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Draws nothing until showHighlight has set active; after that it draws the lines first and
     * the box second.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int step = branchSeed + 18 - 1;
        branchState = step % 128;
        drawn: {
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                super.onDraw(canvas);
                boolean isActive = active;
                int marker;
                int trap = 62 / 0;
                marker = isActive ? 10 : 70;
                if (marker != 10) {
                    break drawn;
                }
            } else {
                super.onDraw(canvas);
                if ((active ? 47 : 17) == 17) {
                    break drawn;
                }
            }
            int seed = branchSeed;
            int mixed = (seed ^ 0x23) + ((seed & 0x23) << 1);
            branchState = mixed % 128;
            if ((mixed % 2 != 0 ? 9 : 21) != 9) {
                // The order matters: drawLines leaves scrollY just past the last line, and
                // drawHighlight places the box from that value. With the calls swapped, the box
                // would use the value left by the previous draw, or 0 before the first.
                drawLines(canvas);
                drawHighlight(canvas);
            } else {
                drawLines(canvas);
                drawHighlight(canvas);
                int trap = 81 / 0;
            }
        }
        int endSeed = branchState;
        int endMixed = (endSeed ^ 0x29) + ((endSeed & 0x29) << 1);
        branchSeed = endMixed % 128;
        int endParity = endMixed % 2;
    }

    /**
     * Returns the flag stored by applySelection instead of View's own selected state; both parity
     * paths read the same field.
     */
    @Override
    public boolean isSelected() {
        int step = branchSeed + 27;
        branchState = step % 128;
        boolean result;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            result = selected;
            int trap = 5 / 0;
        } else {
            result = selected;
        }
        return result;
    }

    /**
     * Changes pressCount by a direction code: -20 lowers it but never below 0, -10 leaves it
     * unchanged, and any other value raises it by one. For example, a count of 2 becomes 1 on -20,
     * while 0 stays 0. The view is then invalidated so the symbol row is redrawn.
     */
    public void scrollLines(int direction) {
        int seed = branchState;
        int mixed = (seed ^ 0x23) + ((seed & 0x23) << 1);
        int mixedState = mixed % 128;
        branchSeed = mixedState;
        int parity = mixed % 2;
        if (direction != -20) {
            int next;
            if (direction != -10) {
                pressCount++;
                next = (mixedState ^ 0x69) + ((mixedState & 0x69) << 1);
            } else {
                next = ((mixedState | 0x79) << 1) - (mixedState ^ 0x79);
            }
            branchState = next % 128;
            int nextParity = next % 2;
        } else {
            int count = pressCount;
            if ((count > 0 ? 99 : 92) == 99) {
                int next = ((mixedState | 0x37) << 1) - (mixedState ^ 0x37);
                branchState = next % 128;
                int nextParity = next % 2;
                // (count & ~0) + (count | 0xffffffff) is count + (-1), so 3 becomes 2; the count >
                // 0 test above keeps it from going negative.
                pressCount = (count & ~0) + (count | 0xffffffff);
            }
        }
        invalidate();
        int endStep = branchSeed + 93;
        branchState = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Returns pressCount; the counter steps only choose which of two equal return paths is taken.
     */
    public int getPressCount() {
        try {
            int seed = branchState;
            int mixed = (seed & 0x3f) + (seed | 0x3f);
            int mixedState = mixed % 128;
            branchSeed = mixedState;
            int parity = mixed % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) == 1) {
                int count = pressCount;
                int next = (mixedState ^ 0xb) + ((mixedState & 0xb) << 1);
                branchState = next % 128;
                if ((next % 2 != 0 ? 1 : zero) != 0) {
                    try {
                        byte[] table = nameBytes;
                        ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                                .invoke(null, null)).intValue();
                        return count;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                return count;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns drawing on and requests a redraw, so the lines and box appear in the next frame.
     */
    public void showHighlight() {
        int seed = branchState;
        int mixed = ((seed | 0x2f) << 1) - (seed ^ 0x2f);
        branchSeed = mixed % 128;
        int parity = mixed % 2;
        active = true;
        invalidate();
        int next = branchState + 65;
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Turns drawing off without invalidating, so the old content stays on screen until something
     * else redraws the view.
     */
    public void hideHighlight() {
        int seed = branchSeed;
        int mixed = (seed ^ 0xb) + ((seed & 0xb) << 1);
        branchState = mixed % 128;
        int parity = mixed % 2;
        active = false;
        int next = (seed & 0x2b) + (seed | 0x2b);
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Splits the text into lines and sets totalHeight to viewHeight + padding for each line. When
     * the line count reaches the cap, the multiply path below counts three lines: with viewHeight
     * 30 and padding 10, two lines give 80 and six lines give 120.
     */
    private void computeTotalHeight() {
        int seed = branchState;
        int mixed = (seed ^ 0x43) + ((seed & 0x43) << 1);
        branchSeed = mixed % 128;
        int marker = mixed % 2 == 0 ? 68 : 86;
        int zero = 0;
        int size;
        if (marker != 68) {
            // splitText must run first, because the number of lines it produces decides between
            // the per-line height and the capped one.
            splitText();
            size = lines.size();
            if ((size < 3 ? 1 : zero) == 1) {
                // viewHeight - ~padding - 1 equals viewHeight + padding, because ~padding is
                // -padding - 1; two lines at 30 and 10 give 80.
                totalHeight = (viewHeight - ~padding - 1) * size;
                return;
            }
        } else {
            splitText();
            size = lines.size();
            // On this parity path, counts up to four use the per-line formula; the other path caps
            // from three lines upward.
            if ((size >= 5 ? 1 : zero) != 1) {
                totalHeight = (viewHeight - ~padding - 1) * size;
                return;
            }
        }
        int capSeed = branchState;
        int capMixed = (capSeed & 0x29) + (capSeed | 0x29);
        branchSeed = capMixed % 128;
        int height;
        if ((capMixed % 2 == 0 ? 93 : 37) != 93) {
            // ~-(-padding) is ~padding, so this is again (viewHeight + padding) × 3.
            height = (viewHeight - ~-(-padding) - 1) * 3;
        } else {
            int lineSize = viewHeight;
            int gap = -(-padding);
            height = 3 >>> (lineSize & gap) + (lineSize | gap);
        }
        totalHeight = height;
    }

    /**
     * Lays the view out for maxWidth. It chooses the text for slot, measures its height, splits it
     * into lines and returns the total height: the line heights plus one box of lineHeight plus
     * three paddings. Must run before drawing, because drawLines and drawHighlight read the sizes
     * and lines it sets.
     */
    public int layoutLines(int maxWidth) {
        try {
            int step = branchSeed + 52 - 1;
            branchState = step % 128;
            int parity = step % 2;
            // Padding is five density-independent pixels, rounded: 10 at density 2 and 13 at
            // 2.625.
            padding = Math.round(density * 5.0F);
            this.maxWidth = maxWidth;
            int zero = 0;
            // totalHeight restarts at 0, so text with no measurable height adds nothing left over
            // from an earlier layout.
            totalHeight = 0;
            TextStyle textStyle = modelRef.get();
            String text;
            // Slot 0 shows the title while the model is still reachable; every other case starts
            // from the empty string.
            if ((slot == 0 ? 0 : 1) == 0) {
                int seed = branchState;
                int mixed = ((seed | 0x2d) << 1) - (seed ^ 0x2d);
                int mixedState = mixed % 128;
                branchSeed = mixedState;
                int mixedParity = mixed % 2;
                if ((textStyle != null ? 0 : 1) == 0) {
                    mixedState += 30;
                    int next = mixedState - 1;
                    branchState = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        text = textStyle.getTitle();
                        int trap = 67 / 0;
                    } else {
                        text = textStyle.getTitle();
                    }
                } else {
                    text = "";
                }
            } else {
                text = "";
            }
            // Slot 1 replaces the empty string with the subtitle when the model is reachable.
            if ((slot == 1 ? 40 : 39) != 39) {
                int labelStep = branchState + 35;
                int labelState = labelStep % 128;
                branchSeed = labelState;
                int labelParity = labelStep % 2;
                if ((textStyle != null ? 90 : 60) != 60) {
                    int labelMixed = (labelState & 0x1b) + (labelState | 0x1b);
                    branchState = labelMixed % 128;
                    int labelMixedParity = labelMixed % 2;
                    text = textStyle.getSubtitle();
                }
            }
            // viewHeight is stored even when it is 0. Only a positive height leads to splitting,
            // so empty text leaves lines as they were and totalHeight at 0.
            if (((viewHeight = measureHeight(text)) > 0 ? 86 : 67) != 67) {
                int heightStep = branchState + 106 - 1;
                branchSeed = heightStep % 128;
                int heightParity = heightStep % 2;
                computeTotalHeight();
            }
            // The box height is 60 density-independent pixels, rounded: 120 at density 2.
            int boxHeight = lineHeight = Math.round(density * 60.0F);
            int linesHeight = totalHeight;
            int boxCopy = -(-boxHeight);
            int withBox = (linesHeight & boxCopy) + (boxCopy | linesHeight);
            int paddings = padding * 3;
            // Both expressions are sums: totalHeight + lineHeight, then plus 3 × padding. With 80
            // for two lines, 120 for the box and a padding of 10, the result is 230.
            int result = (withBox ^ paddings) + ((paddings & withBox) << 1);
            totalHeight = result;
            int endSeed = branchSeed;
            int endMixed = (endSeed & 0x61) + (endSeed | 0x61);
            branchState = endMixed % 128;
            if ((endMixed % 2 == 0 ? 1 : zero) != 1) {
                try {
                    byte[] table = nameBytes;
                    ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                            .invoke(null, null)).intValue();
                    return result;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Drops the metrics, the rects and every paint except textPaint, and empties lines. initPaints
     * is not called again here, so the dropped objects are not recreated by this method.
     */
    public void reset() {
        int seed = branchState;
        int step = seed + 64 - 1;
        branchSeed = step % 128;
        int parity = step % 2;
        fontMetrics = null;
        textMetrics = null;
        alignPaint = null;
        shadowPaint = null;
        textBounds = null;
        measureRect = null;
        measurePaint = null;
        highlightPaint = null;
        List<String> list = lines;
        // The list is cleared only when it exists and holds lines; both parity paths test the same
        // condition.
        if ((list != null ? 1 : 0) == 1) {
            int mixed = (seed ^ 0x35) + ((seed & 0x35) << 1);
            branchSeed = mixed % 128;
            if ((mixed % 2 == 0 ? 1 : 0) != 1) {
                if ((!list.isEmpty() ? 71 : 74) != 74) {
                    lines.clear();
                }
            } else {
                boolean empty = list.isEmpty();
                int marker;
                int trap = 78 / 0;
                marker = !empty ? 51 : 4;
                if (marker != 4) {
                    lines.clear();
                }
            }
        }
        int endSeed = branchState;
        int endMixed = ((endSeed | 0x41) << 1) - (endSeed ^ 0x41);
        branchSeed = endMixed % 128;
        if ((endMixed % 2 == 0 ? 52 : 82) != 52) {
            return;
        }
        int trap = 25 / 0;
    }

    /**
     * Rebuilds lines from the slot's text. Each newline ends a line, and a line also ends right
     * after the character that pushes its measured width past maxWidth minus four paddings; any
     * text left at the end becomes the last line.
     */
    private void splitText() {
        int seed = branchState;
        int mixed = (seed ^ 0xd) + ((seed & 0xd) << 1);
        branchSeed = mixed % 128;
        int parity = mixed % 2;
        // Old lines are dropped first, so an unreachable model or empty text leaves the list
        // empty.
        lines.clear();
        TextStyle textStyle = modelRef.get();
        int currentSlot = slot;
        String text;
        chosen: {
            if (currentSlot == 0) {
                int firstSeed = branchSeed;
                int firstMixed = ((firstSeed | 0x5f) << 1) - (firstSeed ^ 0x5f);
                branchState = firstMixed % 128;
                if ((firstMixed % 2 != 0 ? 1 : 0) == 1) {
                    throw null;
                }
                if ((textStyle != null ? 6 : 30) != 30) {
                    text = textStyle.getTitle();
                    break chosen;
                }
            }
            if ((currentSlot == 1 ? 1 : 0) == 1) {
                int secondStep = branchState + 63;
                branchSeed = secondStep % 128;
                if (secondStep % 2 == 0) {
                    throw null;
                }
                if ((textStyle != null ? 0 : 1) != 1) {
                    text = textStyle.getSubtitle();
                } else {
                    text = "";
                }
            } else {
                text = "";
            }
        }
        // Empty or missing text returns with no lines and leaves wrapped unchanged.
        if (TextUtils.isEmpty(text)) {
            int emptySeed = branchSeed;
            int emptyMixed = (emptySeed ^ 0x35) + ((emptySeed & 0x35) << 1);
            branchState = emptyMixed % 128;
            int emptyParity = emptyMixed % 2;
            return;
        }
        int length = text.length();
        String line = "";
        int index = 0;
        while (true) {
            // At the end of the text a non-empty remainder is added but an empty one is not, so
            // text ending in a newline gets no blank line at the end.
            if ((index < length ? 0 : 1) != 0) {
                if ((line.length() > 0 ? 96 : 23) != 23) {
                    int tailSeed = branchState;
                    int tailMixed = (tailSeed ^ 0x23) + ((tailSeed & 0x23) << 1);
                    branchSeed = tailMixed % 128;
                    if ((tailMixed % 2 == 0 ? 1 : 0) != 1) {
                        lines.add(line);
                    } else {
                        lines.add(line);
                        int trap = 99 / 0;
                    }
                }
                wrapped = false;
                return;
            }
            int charSeed = branchSeed;
            int charMixed = ((charSeed | 0x2b) << 1) - (charSeed ^ 0x2b);
            branchState = charMixed % 128;
            int charParity = charMixed % 2;
            char current = text.charAt(index);
            int marker = 10;
            // A newline adds the current line even when it is empty, so two newlines in a row
            // produce an empty line between them; the newline itself is never stored.
            if (current == '\n') {
                lines.add(line);
                int breakStep = branchState + 45;
                branchSeed = breakStep % 128;
                int breakParity = breakStep % 2;
                line = "";
            } else {
                // Appends the character through the builder that Arith.newBuilder gives for the
                // current line; the whole line is then measured again, one measurement per
                // character.
                line = Arith.newBuilder(line).append(text.charAt(index)).toString();
                // Wrap once the line no longer fits between the paddings.
                if (measureWidth(line) > maxWidth - padding * 4) {
                    // The overflowing character stays on the line being closed. With maxWidth 300
                    // and padding 10 the limit is 260, so a line measuring 262 is stored with that
                    // character and the next line starts empty.
                    int wrapSeed = branchSeed;
                    int wrapMixed = (wrapSeed ^ 0x19) + ((wrapSeed & 0x19) << 1);
                    branchState = wrapMixed % 128;
                    if (wrapMixed % 2 != 0) {
                        marker = 37;
                    }
                    if (marker != 37) {
                        lines.add(line);
                    } else {
                        lines.add(line);
                        int trap = 37 / 0;
                    }
                    line = "";
                }
            }
            index++;
            int nextSeed = branchState;
            int nextMixed = (nextSeed & 0x19) + (nextSeed | 0x19);
            branchSeed = nextMixed % 128;
            int nextParity = nextMixed % 2;
        }
    }

    /**
     * Picks the x position for a line from mode: maxWidth for RIGHT, half of maxWidth for CENTER,
     * measureRect.left for LEFT and 0 otherwise. A result left of measureRect.left is moved to
     * left + padding. Drawing makes no measurements of its own, so measureRect.left is whatever
     * the most recent measureWidth or measureHeight call left there.
     */
    private int computeStartX(String text) {
        int step = branchState + 100 - 1;
        branchSeed = step % 128;
        int parity = step % 2;
        int x;
        switch (mode) {
            case RIGHT: {
                x = maxWidth;
                int rightSeed = branchSeed;
                int rightMixed = ((rightSeed | 3) << 1) - (3 ^ rightSeed);
                branchState = rightMixed % 128;
                int rightParity = rightMixed % 2;
                break;
            }
            case CENTER: {
                // Integer halving: a maxWidth of 301 gives 150.
                x = maxWidth / 2;
                int centerStep = branchSeed + 100 - 1;
                branchState = centerStep % 128;
                int centerParity = centerStep % 2;
                break;
            }
            case LEFT:
                x = measureRect.left;
                break;
            default:
                x = 0;
                break;
        }
        int left = measureRect.left;
        // Clamp example: a default x of 0 with left 3 and padding 10 becomes 13, because left -
        // ~padding - 1 equals left + padding.
        if ((x < left ? 69 : 85) != 85) {
            x = left - ~padding - 1;
            int clampSeed = branchSeed;
            int clampMixed = ((clampSeed | 0x25) << 1) - (clampSeed ^ 0x25);
            branchState = clampMixed % 128;
            int clampParity = clampMixed % 2;
        }
        int endSeed = branchState;
        int endMixed = (endSeed ^ 0x61) + ((endSeed & 0x61) << 1);
        branchSeed = endMixed % 128;
        if ((endMixed % 2 == 0 ? 18 : 54) == 54) {
            return x;
        }
        throw null;
    }

    /**
     * Draws the box below the lines: a filled rectangle in highlightPaint, then the row of
     * countSymbol repeated pressCount times in textPaint, then the outline in shadowPaint. It also
     * records the box as textBounds for touch handling. The box top is scrollY plus two paddings.
     */
    private void drawHighlight(Canvas canvas) {
        try {
            int start = scrollY;
            int doublePadding = padding * 2;
            // (a & b) + (a | b) is a + b, so with scrollY 80 and padding 10 the top is 100.
            int top = (start & doublePadding) + (start | doublePadding);
            // density × 2 / 2 is density, so round is the rounded density (2 at density 2, 3 at
            // 2.625); it insets the box on both sides.
            int round = Math.round(density * 2.0F / 2.0F);
            int negRound = -round;
            int inset = -negRound;
            int zero = 0;
            float left = ((inset | 0) << 1) - (inset ^ 0);
            float topEdge = top;
            int width = maxWidth;
            // right works out to maxWidth - round and bottom to top + lineHeight. With maxWidth
            // 300, round 2 and lineHeight 120, the fill spans x 2 to 298 and y 100 to 220.
            float right = (width ^ 0) + ((width & 0) << 1) - ~negRound - 1;
            float bottom = top - ~-(-lineHeight) - 1;
            Paint paint = highlightPaint;
            try {
                Object[] args = new Object[5];
                args[4] = paint;
                args[3] = bottom;
                args[2] = right;
                args[1] = topEdge;
                args[0] = left;
                byte[] table = nameBytes;
                byte lead = (byte) table[8];
                Class<?> canvasClass = Class.forName(decodeName(lead, (short) (lead | 0x67), (byte) table[4]));
                String methodName = decodeName((byte) table[16], (short) table[90], (byte) (table[106] - 1));
                Class[] types = new Class[5];
                Class<Float> floatType = float.class;
                types[0] = floatType;
                types[1] = floatType;
                types[2] = floatType;
                types[3] = floatType;
                types[4] = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                // A reflective canvas call that takes four floats and a paint, given left, top,
                // right, bottom and highlightPaint.
                canvasClass.getMethod(methodName, types).invoke(canvas, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            Rect rect = textBounds;
            int rectRight = 0 - ~maxWidth - 1;
            int boxHeight = -(-lineHeight);
            // textBounds covers the full width, 0 to maxWidth, over the same vertical range as the
            // fill; onTouchEvent tests touches against it.
            rect.set(0, top, rectRight, (top & boxHeight) + (boxHeight | top));
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (true) {
                // The loop appends countSymbol once per press, and once index reaches pressCount
                // the row and the outline are drawn. A count of 0 draws an empty string.
                if ((index < pressCount ? 1 : 0) != 1) {
                    int seed = branchState;
                    int mixed = (seed ^ 0x51) + ((seed & 0x51) << 1);
                    branchSeed = mixed % 128;
                    int parity = mixed % 2;
                    String symbols = builder.toString();
                    // The symbols are centred on maxWidth / 2, computed in integer division before
                    // conversion, together with textPaint's centred alignment.
                    float textX = maxWidth / 2;
                    // Ascent is negative, so subtracting half of it moves the baseline down: a
                    // centerY of 160 with an ascent of -20 gives 170.
                    float textY = textBounds.centerY() - textMetrics.ascent / 2.0F;
                    TextPaint labelPaint = textPaint;
                    try {
                        Object[] args = new Object[4];
                        args[3] = labelPaint;
                        args[2] = textY;
                        args[1] = textX;
                        args[0] = symbols;
                        byte[] table = nameBytes;
                        byte lead = (byte) table[8];
                        Class<?> canvasClass = Class.forName(decodeName(lead, (short) (lead | 0x67), (byte) table[4]));
                        byte nameLead = (byte) table[16];
                        short nameCode = (short) table[105];
                        String methodName = decodeName(nameLead, nameCode, (byte) (nameCode & 0x50));
                        Class[] types = new Class[4];
                        types[0] = String.class;
                        types[2] = types[1] = float.class;
                        types[3] = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                        canvasClass.getMethod(methodName, types).invoke(canvas, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int step = branchState + 79;
                    branchSeed = step % 128;
                    int stepParity = step % 2;
                    float borderLeft = (round & 0) + (round | 0);
                    int widthCopy = -(-maxWidth);
                    int widthSum = (widthCopy & 0) + (widthCopy | 0);
                    // The outline uses the same rectangle as the fill, from round to maxWidth -
                    // round, stroked with shadowPaint.
                    float borderRight = (widthSum ^ negRound) + ((negRound & widthSum) << 1);
                    float borderBottom = top + lineHeight;
                    Paint borderPaint = shadowPaint;
                    try {
                        Object[] args = new Object[5];
                        args[4] = borderPaint;
                        args[3] = borderBottom;
                        args[2] = borderRight;
                        args[1] = topEdge;
                        args[0] = borderLeft;
                        byte[] table = nameBytes;
                        byte lead = (byte) table[8];
                        Class<?> canvasClass = Class.forName(decodeName(lead, (short) (lead | 0x67), (byte) table[4]));
                        String methodName = decodeName((byte) table[16], (short) table[90], (byte) (table[106] - 1));
                        Class[] types = new Class[5];
                        Class<Float> floatType = float.class;
                        types[0] = floatType;
                        types[1] = floatType;
                        types[2] = floatType;
                        types[3] = floatType;
                        types[4] = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                        canvasClass.getMethod(methodName, types).invoke(canvas, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int endSeed = branchState;
                    int endMixed = (endSeed ^ 5) + ((endSeed & 5) << 1);
                    branchSeed = endMixed % 128;
                    if ((endMixed % 2 == 0 ? 1 : zero) != 1) {
                        return;
                    }
                    throw null;
                }
                int step = branchSeed + 120 - 1;
                branchState = step % 128;
                int stepParity = step % 2;
                builder.append(countSymbol);
                index++;
                zero = 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Draws up to three lines with alignPaint. The first baseline is viewHeight, each later one is
     * viewHeight + padding lower, and scrollY ends just past the last drawn line for
     * drawHighlight. Nothing is drawn when lines is null or empty, but scrollY is still reset.
     */
    private void drawLines(Canvas canvas) {
        try {
            int seed = branchSeed;
            int step = seed + 44 - 1;
            branchState = step % 128;
            if ((step % 2 != 0 ? 94 : 35) != 94) {
                // scrollY restarts at viewHeight on every draw, so the first baseline sits one
                // text height below the top.
                scrollY = viewHeight;
                List<String> list = lines;
                int zero = 0;
                if (list != null) {
                    int mixed = (seed ^ 0x3b) + ((seed & 0x3b) << 1);
                    branchState = mixed % 128;
                    int mixedParity = mixed % 2;
                    if (!list.isEmpty()) {
                        int size = lines.size();
                        // At most three lines are shown.
                        if (size > 3) {
                            int cutSeed = branchSeed;
                            int cutMixed = (cutSeed ^ 0x71) + ((cutSeed & 0x71) << 1);
                            branchState = cutMixed % 128;
                            // When the text is cut, one parity path shows two lines with wrapped
                            // false and the other shows three with wrapped true; only the second
                            // adds the suffix to the third line.
                            if ((cutMixed % 2 != 0 ? 0 : 1) == 0) {
                                wrapped = false;
                                size = 2;
                            } else {
                                wrapped = true;
                                size = 3;
                            }
                        } else if (size == 3) {
                            int fullSeed = branchSeed;
                            int fullMixed = (fullSeed ^ 0x67) + ((fullSeed & 0x67) << 1);
                            branchState = fullMixed % 128;
                            int fullParity = fullMixed % 2;
                            size = 3;
                        }
                        int loopSeed = branchState;
                        int loopMixed = (loopSeed ^ 0x11) + ((loopSeed & 0x11) << 1);
                        branchSeed = loopMixed % 128;
                        int loopParity = loopMixed % 2;
                        // size is the number of lines drawn, at most three; lists of one to three
                        // lines are drawn in full.
                        for (int index = 0; index < size; index++) {
                            int lineStep = branchState + 38 - 1;
                            branchSeed = lineStep % 128;
                            drawn: {
                                plain: {
                                    if (lineStep % 2 == 0) {
                                        boolean isWrapped = wrapped;
                                        try {
                                            byte[] table = nameBytes;
                                            ((Integer) Object.class.getMethod(decodeName((byte) table[16], (short) 117, (byte) table[14]), null)
                                                    .invoke(null, null)).intValue();
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        if (!isWrapped) {
                                            break plain;
                                        }
                                    } else if ((wrapped ? 19 : 9) != 19) {
                                        break plain;
                                    }
                                    // The last visible line of a cut text ends with the suffix.
                                    if (index == 2) {
                                        String line = lines.get(index);
                                        // A null or empty third line is not drawn, though scrollY
                                        // still moves down past it.
                                        if ((line != null ? 21 : 83) != 21 || (line.length() > 0 ? 0 : 1) == 1) {
                                            break drawn;
                                        }
                                        int cutStep = branchSeed + 37;
                                        branchState = cutStep % 128;
                                        int cutParity = cutStep % 2;
                                        String shortened;
                                        // A line shorter than the three-character suffix keeps all
                                        // its text. Otherwise its last three characters are
                                        // replaced, so a 10-character line keeps 7: the sum
                                        // identity below gives length - suffix length, 10 - 3.
                                        if (line.length() < truncationSuffix.length()) {
                                            shortened = line.substring(0, line.length()) + truncationSuffix;
                                            int tailSeed = branchState;
                                            int tailMixed = (tailSeed & 0x63) + (tailSeed | 0x63);
                                            branchSeed = tailMixed % 128;
                                            int tailParity = tailMixed % 2;
                                        } else {
                                            int length = line.length();
                                            int negSuffix = -truncationSuffix.length();
                                            shortened = line.substring(0, (length ^ negSuffix) + ((length & negSuffix) << 1)) + truncationSuffix;
                                        }
                                        // x comes from computeStartX for the shortened text; y is
                                        // the current baseline.
                                        float x = computeStartX(shortened);
                                        float y = scrollY;
                                        Paint paint = alignPaint;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = paint;
                                            args[2] = y;
                                            args[1] = x;
                                            args[0] = shortened;
                                            byte[] table = nameBytes;
                                            byte lead = (byte) table[8];
                                            Class<?> canvasClass = Class.forName(decodeName(lead, (short) (lead | 0x67), (byte) table[4]));
                                            byte nameLead = (byte) table[16];
                                            short nameCode = (short) table[105];
                                            String methodName = decodeName(nameLead, nameCode, (byte) (nameCode & 0x50));
                                            Class[] types = new Class[4];
                                            types[0] = String.class;
                                            types[2] = types[1] = float.class;
                                            types[3] = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                                            canvasClass.getMethod(methodName, types).invoke(canvas, args);
                                            break drawn;
                                        } catch (Throwable error) {
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                    }
                                }
                                // Plain case: the stored line is drawn unchanged at the x from
                                // computeStartX and the current baseline.
                                String line = lines.get(index);
                                float x = computeStartX(lines.get(index));
                                float y = scrollY;
                                Paint paint = alignPaint;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = paint;
                                    args[2] = y;
                                    args[1] = x;
                                    args[0] = line;
                                    byte[] table = nameBytes;
                                    byte lead = (byte) table[8];
                                    Class<?> canvasClass = Class.forName(decodeName(lead, (short) (lead | 0x67), (byte) table[4]));
                                    byte nameLead = (byte) table[16];
                                    short nameCode = (short) table[105];
                                    String methodName = decodeName(nameLead, nameCode, (byte) (nameCode & 0x50));
                                    Class[] types = new Class[4];
                                    types[0] = String.class;
                                    types[2] = types[1] = float.class;
                                    types[3] = Class.forName(decodeName((byte) table[9], (short) table[3], (byte) table[4]));
                                    canvasClass.getMethod(methodName, types).invoke(canvas, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                int afterStep = branchState + 15;
                                branchSeed = afterStep % 128;
                                int afterParity = afterStep % 2;
                            }
                            // After the last line only the padding is added, otherwise a full line.
                            if ((index == ((size | 0xffffffff) << 1) - ~size ? 1 : 0) != 0) {
                                int current = scrollY;
                                int gap = -(-padding);
                                // Last line: scrollY grows by padding only. With viewHeight 30 and
                                // padding 10, two lines sit at baselines 30 and 70 and scrollY
                                // ends at 80.
                                scrollY = (current & gap) + (current | gap);
                                int lastSeed = branchSeed;
                                int lastMixed = ((lastSeed | 0x2f) << 1) - (lastSeed ^ 0x2f);
                                branchState = lastMixed % 128;
                                int lastParity = lastMixed % 2;
                            } else {
                                int current = scrollY;
                                int height = -(-viewHeight);
                                // Any other line moves the baseline down by viewHeight + padding.
                                scrollY = (current ^ height) + ((current & height) << 1) + padding;
                            }
                        }
                    }
                }
                int endSeed = branchState;
                int endMixed = (endSeed ^ 0xf) + ((endSeed & 0xf) << 1);
                branchSeed = endMixed % 128;
                if ((endMixed % 2 != 0 ? 1 : zero) == 1) {
                    return;
                }
                throw null;
            }
            scrollY = viewHeight;
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets pressCount to 0 or 1, chosen by the parity of the counter step, and requests a redraw
     * of the symbol row.
     */
    public void press() {
        int seed = branchState;
        int mixed = (seed ^ 0x6b) + ((seed & 0x6b) << 1);
        branchSeed = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 1) {
            pressCount = 0;
        } else {
            pressCount = 1;
        }
        invalidate();
    }

    /**
     * Handles only a press that starts inside textBounds (action 0, ACTION_DOWN): it reports the
     * slot to sink, redraws and returns true. Any other event returns false, and returning false
     * for the down event means the rest of that gesture is not delivered to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int step = branchSeed + 125;
        branchState = step % 128;
        int parity = step % 2;
        int action = event.getAction();
        int one = 1;
        outside: {
            if ((action == 0 ? 0 : 1) != 1) {
                int seed = branchState;
                int mixed = ((seed | 9) << 1) - (seed ^ 9);
                branchSeed = mixed % 128;
                if ((mixed % 2 == 0 ? 78 : 45) != 78) {
                    // Coordinates are truncated to int before the hit test. Rect.contains includes
                    // the left and top edges but not the right and bottom ones.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if ((textBounds.contains(x, y) ? 1 : 0) == 0) {
                        break outside;
                    }
                } else {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    boolean contains = textBounds.contains(x, y);
                    int hit;
                    int trap = 72 / 0;
                    hit = contains ? 1 : 0;
                    if (hit == 0) {
                        break outside;
                    }
                }
                // The flag is always reported as true for this view's slot.
                sink.putFlag(slot, true);
                invalidate();
                int afterSeed = branchState;
                int afterMixed = (afterSeed & 0x4f) + (afterSeed | 0x4f);
                branchSeed = afterMixed % 128;
                if ((afterMixed % 2 == 0 ? 79 : 23) != 79) {
                    return true;
                }
                int trap = 96 / 0;
                return true;
            }
        }
        int endSeed = branchSeed;
        int endMixed = ((endSeed | 0x6b) << 1) - (endSeed ^ 0x6b);
        branchState = endMixed % 128;
        if ((endMixed % 2 != 0 ? 0 : one) != 0) {
            return false;
        }
        int trap = 17 / 0;
        return false;
    }

    /**
     * Sets the key and the four source characters that decodeKeyed reads; the static block calls
     * it before decoding countSymbol and truncationSuffix.
     */
    public static void initKeys() {
        charKey = -6974592514063763621L;
        charTable = new char[]{'\u6040', '.', '\u7775', '\uee98'};
    }

    // Decodes a string from the character table.
    private static String decodeKeyed(char key, int length, int offset) {
        // Builds a string of length characters, each taken from charTable at offset + index and
        // mixed with index × charKey and key. The parity of the counter step chooses the mixing
        // formula and whether index starts at 0 or 1.
        int seed = branchSeed;
        int step = seed + 49;
        branchState = step % 128;
        char[] chars;
        int index;
        if ((step % 2 != 0 ? 61 : 63) != 63) {
            chars = new char[length];
            // Starting at 1 leaves chars[0] as the zero character.
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        seed += 71;
        branchState = seed % 128;
        int parity = seed % 2;
        // offset + index must stay within charTable's four entries; the two calls in the static
        // block reach at most index 3.
        while (index < length) {
            int state = branchState;
            int next = state + 3;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 38 : 48) != 38) {
                // The 64-bit product index × charKey is XORed with the table character and the
                // key, then narrowed to char, which keeps only its low 16 bits.
                chars[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ key);
                index++;
            } else {
                chars[index] = (char) (int) ((charTable[offset >>> index] | index * charKey) & key);
                // This path adds 51 to index, which ends the loop after one character for any
                // length up to 51.
                index += 51;
            }
            state += 69;
            branchSeed = state % 128;
            int stateParity = state % 2;
        }
        return new String(chars);
    }

    /**
     * Fills the byte table that decodeName reads as running deltas, and sets nameSeed.
     */
    private static void initData() {
        nameBytes = new byte[]{
                95, -40, 75, 28, 19, -4, 20, 3, 0, 1, -48, 59, 18, 5, 12, -9, 15, 12, -64, 27, 50, 5, 12, -9,
                25, 2, 4, 21, -26, 23, 25, 2, -27, 28, 23, -15, -8, 21, -27, 39, 4, 3, 2, 0, -8, 24, 1, 22, -6, -12, 27,
                -11, 4, -11, 19, 11, -1, -5, 25, -9, 4, 21, -40, 47, 5, 12, -33, 30, 21, 4, -3, 0, 22, 4, 21, -28, 25,
                20, 2, 12, 3, -9, 8, 20, -1, 24, -5, -31, 50, -5, 7, -8, 21, -27, 39, 11, -7, -1, 19, -4, 20, 3, 0, 1,
                -48, 63, 17, -11, 21, -2, 7, 0, 22, -63, 27, 36, 19, 14, -15, 24, 4, 21, -26, 23, 25, 2, -44, 51, 12,
                -1, -4, 21, -7, 20, 7, 1, 9, -7, 20, -11, 28, -29, 23, 25, 2, -8, 21, -26, 23, 25, 2, -45, 49, 3, 4, 13,
                -8, 21, -26, 23, 25, 2, -27, 28, 23, -15, -8, 21, -43, 50, 3, 9, 9, 19, -4, 20, 3, 0, 1, -48, 63, 17,
                -11, 21, -2, 7, 0, 22, -63, 40, 23, 14, 11, 12, 20, -11, 28, -31, 25, 4, 23, -8, 21, -40, 44, -5, 12,
                18
        };
        nameSeed = 203;
    }

    // Rebuilds a member or class name from the byte table.
    private static String decodeName(byte lengthCode, int offsetCode, byte startCode) {
        // Turns three codes into a byte string: the read position in nameBytes is 201 -
        // offsetCode, the length is 23 - lengthCode and the first byte is 116 - startCode. For
        // instance, lengthCode 20, offsetCode 190 and startCode 16 give three bytes: the first is
        // 100, and each following byte adds nameBytes[11], then nameBytes[12], minus 6.
        int position = 201 - offsetCode;
        int size = 23 - lengthCode;
        int value = 116 - startCode;
        byte[] table = nameBytes;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        int current;
        // initData runs in the static block, so instances calling this see a non-null table and
        // the first byte is the start value.
        if (table == null) {
            index = 0;
            current = position++ + last - 6;
        } else {
            index = 0;
            current = value;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                // new String(bytes, 0) makes each char the byte's unsigned value with a zero high
                // byte, so the result is 8-bit text.
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            current = current + delta - 6;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T adds no runtime check, so the original Throwable is thrown
        // unchanged, checked or not. The RuntimeException return type lets callers write throw
        // rethrow(e), so the compiler sees the method end there.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static Object CENTER;
    /**
     * The switches on mode name Alignment's constants, which Java resolves against the enum type,
     * so these Object fields take no part in them.
     */
    public static Object LEFT;
    public static Object RIGHT;
    // End of the members added from the callers.
}
