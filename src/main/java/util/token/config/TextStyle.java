/*
 * Holds one process-wide set of display settings for a pad. The settings cover the grid size, the
 * token rows with their character alphabets, colours for the key, special, action and footer
 * variants, label texts and alphas, typefaces, bitmaps and layout flags. getInstance lazily builds
 * the single instance through resetDefaults, and releaseInstance drops it so that the next
 * getInstance starts from defaults again. Setters check ranges and cross-field rules and throw
 * IllegalArgumentException with a message from StringTable. Some rules tie fields together: inset
 * must equal corner radius in DEFAULT and EXPANDED modes, and selectable requires centered.
 * validate re-checks the whole set, including how many characters each row may hold on the grid.
 */
package util.token.config;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayCopier;
import unnamed.IndexMapper;

import util.text.data.strings.Alignment;
import util.text.data.strings.StringTable;

/**
 * Has a private constructor, so every caller shares the object returned by getInstance, and every
 * setter changes settings that all other holders of that object see.
 */
public final class TextStyle {
    private static int guardOdd = 1;
    /**
     * The shared instance: created on the first getInstance call and set back to null by
     * releaseInstance.
     */
    private static TextStyle instance;
    /**
     * Subtracted from every shifted character in decode; it is static and is never reassigned in
     * this class.
     */
    private static int decodeShift = 36;
    private static int guardEven;
    private int specialFillPressedColor;
    private int textColor;
    private int specialTextColor;
    private int specialBackgroundColor;
    private float footerAlpha;
    private int specialMutedColor;
    private Bitmap cachedBitmap;
    private int specialHighlightColor;
    private int specialHighlightPressedColor;
    private int keyTextColor;
    private int specialShadePressedColor;
    private int accentColor;
    private int specialShadeColor;
    private int actionTextColor;
    private int keyFillColor;
    private int actionHighlightColor;
    private int keyFillPressedColor;
    private int actionBackgroundColor;
    private int keyHighlightColor;
    private int actionMutedColor;
    private int keyBackgroundColor;
    private int actionFillColor;
    private int keyHighlightPressedColor;
    private int actionFillPressedColor;
    private int footerBackgroundColor;
    private int actionHighlightPressedColor;
    private int actionShadePressedColor;
    private int keyShadeColor;
    private int panelColor;
    private String subtitle;
    private int actionShadeColor;
    private int footerTextColor;
    private int footerHighlightColor;
    private int keyShadePressedColor;
    private Alignment colorScheme;
    private Bitmap backgroundBitmap;
    /**
     * Kept equal to cornerRadius while the mode is DEFAULT or EXPANDED, and kept at or below it by
     * validate; setInset allows 0 to 16.
     */
    private int inset;
    /**
     * Multiplied by rowCount in validate to give the number of grid cells that each row's alphabet
     * must fit into.
     */
    private int columnCount;
    private int footerFillColor;
    private int titleTextSize;
    private long duration;
    /**
     * Accepted from 2 to 8 by setRowCount; the default of 4 with 4 columns gives 16 cells.
     */
    private int rowCount;
    /**
     * Accepted from 1 to 16 by setCornerRadius; the default of 8 differs from the default inset of
     * 0, which matters for the mode rules.
     */
    private int cornerRadius;
    private int footerFillPressedColor;
    private boolean scrollable;
    /**
     * The token rows. resetDefaults sets an empty list and clearRows sets null; getCharacters and
     * checkIndex treat both states as having no rows and throw IllegalStateException.
     */
    private List<TokenConfig> rows;
    private boolean autoSize;
    private boolean visible;
    private int footerHighlightPressedColor;
    private int indicatorColor;
    /**
     * Together with more than one row, this makes hasStackedRows true. That raises validate's
     * reserved cell count from 2 to 3 and requires at least 2 columns.
     */
    private boolean stackRows;
    private int minTextSize;
    private float backgroundAlpha;
    private int indicatorStrokeWidth;
    private int indicatorFillColor;
    private boolean compactLayout;
    private boolean hidden;
    private int linkColor;
    private float fadeWidth;
    private int indentWidth;
    private String title;
    private int minWidth;
    private int dividerColor;
    private Bitmap iconBitmap;
    private int subtitleTextSize;
    private int textSize;
    private float lineSpacing;
    private int cursorColor;
    private boolean selectable;
    private boolean bold;
    private double widthRatio;
    private float backgroundPressedAlpha;
    private float startLabelAlpha;
    private double heightRatio;
    private float endLabelAlpha;
    private boolean enabled;
    private float startLabelPressedAlpha;
    private String startLabelText;
    private int gravity;
    private int frameColor;
    private Alignment alignment;
    private int startLabelColor;
    private String endLabelText;
    private float dimAlpha;
    private float indicatorScale;
    private boolean centered;
    private int endLabelTextSize;
    private Alignment palette;
    private int framePressedColor;
    private int startLabelTextSize;
    private long flashDuration;
    private float endLabelPressedAlpha;
    private int flashColor;
    private int footerIconColor;
    private String footerText;
    private int endLabelColor;
    private Typeface labelTypeface;
    private Typeface titleTypeface;
    private Typeface footerTypeface;
    private int footerTextSize;
    private Typeface bodyTypeface;
    private int specialFillColor;
    /**
     * Starts at -1, and resetDefaults puts it back to -1. setIndex stores any int without a range
     * check.
     */
    private int index = -1;
    private int focusedIndex = -1;
    /**
     * Opaque white (-1 is 0xFFFFFFFF as an ARGB int), both at construction and after
     * resetDefaults.
     */
    private int backgroundColor = -1;
    /**
     * Starts at DEFAULT, and in that mode inset and cornerRadius must stay equal; setMode,
     * setInset and setCornerRadius all enforce this.
     */
    private DisplayMode mode = DisplayMode.DEFAULT;
    private boolean expanded = false;
    // The pad dialog's size in pixels, kept by ScaledDialogFragment once it has sized or measured the view.
    private float dialogWidth;
    private float dialogHeight;
    // Whether the selected input field is fixed (no other field may be selected).
    private boolean orientationLocked;
    /**
     * Supplies the text of every exception this class throws. It is final and set once in the
     * constructor.
     */
    private final StringTable stringTable;

    /**
     * resetDefaults reads no message from stringTable, so running it before stringTable is
     * assigned never touches the unset field.
     */
    private TextStyle() {
        resetDefaults();
        stringTable = StringTable.getInstance();
    }

    /**
     * The method is synchronized, so two threads that both see instance as null cannot each
     * construct an instance; the second caller gets the first one's object.
     */
    public static synchronized TextStyle getInstance() {
        int step = guardOdd + 81;
        guardEven = step % 128;
        int parity = step % 2;
        // The object is built only on the first call, or on the first call after releaseInstance;
        // every later call returns the same object with whatever settings were changed on it.
        if (instance == null) {
            instance = new TextStyle();
            int step2 = guardOdd + 59;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
        }
        return instance;
    }

    /**
     * Drops the shared object so that the next getInstance builds a new one with resetDefaults.
     * Callers still holding the old reference keep using the old settings.
     */
    public static void releaseInstance() {
        int step = guardOdd + 39;
        int next = step % 128;
        guardEven = next;
        int parity = step % 2;
        // Clears instance only when one exists; a call with no instance changes nothing.
        if ((instance != null ? 23 : 7) != 7) {
            next += 105;
            guardOdd = next % 128;
            int parity2 = next % 2;
            instance = null;
        }
    }

    /**
     * Returns the stored list itself, the same reference passed to setRows, so changes made
     * through it bypass the checks in setRows.
     */
    public List<TokenConfig> getRows() {
        int step = guardEven + 3;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return rows;
        }
        throw null;
    }

    /**
     * Read by setCornerRadius, setMode and validate to enforce the tie between inset and corner
     * radius.
     */
    public int getInset() {
        int base = guardOdd;
        int step = base + 81;
        guardEven = step % 128;
        int parity = step % 2;
        int value = inset;
        int step2 = base + 3;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns the alphabet of the first row only. Use getCharacters(int) to read any other row.
     */
    public List<Character> getCharacters() {
        List<TokenConfig> list = rows;
        check: {
            if ((list != null ? 50 : 76) == 50) {
                if ((list != null ? 92 : 29) != 29) {
                    int step = guardEven + 61;
                    guardOdd = step % 128;
                    int parity = step % 2;
                    // An empty list leaves the labelled block, so it ends in the same
                    // IllegalStateException as a null list.
                    if (list.isEmpty()) {
                        break check;
                    }
                }
                // Only index 0 is read, so the other rows of a multi-row setup are ignored here.
                List<Character> characters = rows.get(0).getAlphabet();
                int step = guardOdd + 49;
                guardEven = step % 128;
                int parity = step % 2;
                return characters;
            }
        }
        // Reached when rows is null (after clearRows) or empty (after resetDefaults), so call
        // setRows or setCharacters before reading characters.
        throw new IllegalStateException(stringTable.rowsRequiredMessage());
    }

    public boolean isBold() {
        int base = guardEven;
        int step = base + 119;
        guardOdd = step % 128;
        int parity = step % 2;
        boolean value = bold;
        int step2 = base + 87;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns -1 until setIndex stores something else; setIndex accepts any int, negative ones
     * included.
     */
    public int getIndex() {
        int base = guardOdd;
        int step = base + 49;
        guardEven = step % 128;
        int parity = step % 2;
        int value = index;
        int step2 = base + 55;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * False after resetDefaults; setEnabled stores the flag without any cross-check.
     */
    public boolean isEnabled() {
        int step = guardOdd + 111;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? 6 : 43) != 6) {
            boolean value = enabled;
            next += 93;
            guardOdd = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Kept from 0 to 9999 by setDuration; resetDefaults sets 1.
     */
    public long getDuration() {
        int step = guardOdd + 5;
        int next = guardEven = step % 128;
        int parity = step % 2;
        long value = duration;
        int step2 = next + 63;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Read by setExpanded to decide whether expanding is allowed in the current mode.
     */
    public DisplayMode getMode() {
        int base = guardEven;
        int step = base + 55;
        guardOdd = step % 128;
        int parity = step % 2;
        DisplayMode value = mode;
        int step2 = base + 45;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Gives the caller a new bitmap from Bitmap.copy rather than the stored one, so drawing on the
     * result leaves the stored background unchanged. Returns null when no background is set.
     */
    public Bitmap getBackgroundCopy() {
        Bitmap bitmap = backgroundBitmap;
        if ((bitmap != null ? 57 : 47) != 57) {
            return null;
        }
        int step = guardEven + 119;
        guardOdd = step % 128;
        int parity = step % 2;
        // Bitmap.getConfig can return null for formats without a public config; the copy then
        // falls back to ARGB_8888 so that copy always gets a config.
        Bitmap.Config config = bitmap.getConfig();
        if ((config == null ? 40 : 39) == 40) {
            int step2 = guardOdd + 61;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap source = backgroundBitmap;
        // The copy keeps the source's mutability: a mutable stored bitmap yields a mutable copy,
        // and an immutable one an immutable copy.
        return source.copy(config, source.isMutable());
    }

    /**
     * Read by setInset, setMode and validate; resetDefaults sets 8.
     */
    public int getCornerRadius() {
        int step = guardEven + 41;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 6 : 94) != 6) {
            return cornerRadius;
        }
        throw null;
    }

    /**
     * Opaque white (-1) after resetDefaults; setStartLabelColor changes it together with the start
     * label alpha.
     */
    public int getStartLabelColor() {
        int step = guardEven + 101;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        int flag = 1;
        if ((parity == 0 ? 1 : 0) == 0) {
            int value = startLabelColor;
            next += 107;
            guardEven = next % 128;
            if ((next % 2 == 0 ? 0 : flag) == 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Puts every setting back to its starting value and is also what the constructor runs. It
     * assigns fields directly, so setter checks such as the inset and radius tie do not apply
     * here.
     */
    public void resetDefaults() {
        // A fresh empty list, not null. hasMultipleRows is false, validate passes the row loop,
        // and getCharacters throws until real rows are set.
        rows = new ArrayList<>();
        // Both ratios start at 0.6; setWidthRatio and setHeightRatio reject any ratio at or below
        // zero.
        widthRatio = 0.6;
        heightRatio = 0.6;
        // Inside the 1 to 8 range that setGravity accepts.
        gravity = 3;
        // -16777216 is 0xFF000000, opaque black, as an ARGB int.
        textColor = -16777216;
        accentColor = -16711681;
        keyTextColor = -16777216;
        keyBackgroundColor = -1;
        // The key fill colours start equal to the special, action and footer fill colours below.
        // Because setKeyFillColors moves any variant still equal to the old key colour, a
        // setKeyFillColors call right after a reset recolours all four fills.
        keyFillColor = -2697511;
        keyFillPressedColor = -3749942;
        keyHighlightColor = -487662;
        keyHighlightPressedColor = -487662;
        keyShadeColor = -12303292;
        keyShadePressedColor = -12303292;
        panelColor = -1;
        // colorScheme, palette and alignment all start at Alignment.CENTER.
        colorScheme = Alignment.CENTER;
        // With 4 rows as well, this gives the 16 cells validate uses. A single row may then hold
        // 14 characters (16 minus 2 reserved), and stacked rows 13 each.
        columnCount = 4;
        rowCount = 4;
        // Inset 0 and corner radius 8 differ, while mode is set to DEFAULT below. So
        // setMode(DEFAULT) or setMode(EXPANDED) right after a reset throws until the two are made
        // equal, and setInset(0) is refused in DEFAULT mode.
        inset = 0;
        cornerRadius = 8;
        compactLayout = false;
        hidden = false;
        linkColor = -16750900;
        dividerColor = -5658199;
        minWidth = 0;
        indentWidth = 0;
        // Visible but not enabled after a reset.
        visible = true;
        enabled = false;
        iconBitmap = null;
        // Both index fields return to -1 on every reset.
        index = -1;
        focusedIndex = -1;
        cachedBitmap = null;
        // Title and subtitle come from decode and are interned; setTitle and setSubtitle later
        // replace them with trimmed caller text.
        title = decode(138, 16, "", 11, false).intern();
        titleTextSize = 20;
        textSize = 20;
        subtitleTextSize = 20;
        subtitle = decode(137, 14, "", 6, false).intern();
        selectable = false;
        bold = false;
        // duration starts at 1, inside setDuration's 0 to 9999 range.
        duration = 1L;
        palette = Alignment.CENTER;
        backgroundBitmap = null;
        backgroundColor = -1;
        // Every normal alpha starts fully opaque at 1.0, and every pressed alpha at 0.2. All of
        // them are inside the 0 to 1 range that isValidFraction requires from the setters.
        backgroundAlpha = 1.0F;
        backgroundPressedAlpha = 0.2F;
        startLabelAlpha = 1.0F;
        startLabelPressedAlpha = 0.2F;
        endLabelAlpha = 1.0F;
        endLabelPressedAlpha = 0.2F;
        // dimAlpha starts at 0.8, inside the same 0 to 1 range.
        dimAlpha = 0.8F;
        centered = true;
        startLabelText = null;
        endLabelText = null;
        startLabelColor = -1;
        endLabelColor = -1;
        startLabelTextSize = 20;
        endLabelTextSize = 20;
        titleTypeface = null;
        bodyTypeface = null;
        labelTypeface = null;
        // The special colours start with the same values as the matching key colours, so
        // setKeyFillColors, setKeyHighlightColors and setKeyShadeColors carry their new values
        // over to them.
        specialTextColor = -16777216;
        specialMutedColor = -3355444;
        specialBackgroundColor = -1;
        specialFillColor = -2697511;
        specialFillPressedColor = -3749942;
        specialHighlightColor = -487662;
        specialHighlightPressedColor = -487662;
        specialShadeColor = -12303292;
        specialShadePressedColor = -12303292;
        // The action colours mirror the key defaults in the same way, so they also follow key
        // colour changes until set on their own.
        actionTextColor = -16777216;
        actionMutedColor = -3355444;
        actionBackgroundColor = -1;
        actionFillColor = -2697511;
        actionFillPressedColor = -3749942;
        actionHighlightColor = -487662;
        actionHighlightPressedColor = -487662;
        actionShadeColor = -12303292;
        actionShadePressedColor = -12303292;
        scrollable = false;
        // minTextSize 10 stays below textSize 20, so validate's size check passes on defaults.
        minTextSize = 10;
        indicatorColor = -16777216;
        indicatorFillColor = -1;
        // Stroke width 2 and scale 2.0 lie inside the ranges setIndicatorStrokeWidth (0 to 4) and
        // setIndicatorScale (2 to 4) accept.
        indicatorStrokeWidth = 2;
        indicatorScale = 2.0F;
        expanded = false;
        // DEFAULT mode forbids setExpanded, which needs COMPACT or EXPANDED.
        mode = DisplayMode.DEFAULT;
        autoSize = true;
        // stackRows is true, so as soon as more than one row is set, hasStackedRows reports true,
        // and the column minimum and scroll rule in validate apply.
        stackRows = true;
        alignment = Alignment.CENTER;
        flashColor = -487662;
        // One second, within setFlash's 1 to 5000 millisecond range; flashColor above is non-zero
        // as setFlash requires.
        flashDuration = 1000L;
        cursorColor = -16777216;
        frameColor = -16777216;
        framePressedColor = -16777216;
        footerText = null;
        // The footer text, fill and highlight colours copy the key defaults. setKeyFillColors and
        // setKeyHighlightColors move the footer fill and highlight colours along with the key
        // colours.
        footerTextColor = -16777216;
        footerBackgroundColor = -1;
        footerFillColor = -2697511;
        footerFillPressedColor = -3749942;
        footerHighlightColor = -487662;
        footerHighlightPressedColor = -487662;
        footerTextSize = 20;
        footerAlpha = 1.0F;
        footerTypeface = null;
        footerIconColor = -1;
        dialogWidth = 0.0F;
        dialogHeight = 0.0F;
        // Only this method assigns orientationLocked in this class.
        orientationLocked = false;
        int step = guardEven + 15;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 11 : 7) != 11) {
            return;
        }
        throw null;
    }

    /**
     * Kept from 1 to 100 by setStartLabelTextSize; resetDefaults sets 20.
     */
    public int getStartLabelTextSize() {
        int step = guardOdd + 25;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return startLabelTextSize;
        }
        throw null;
    }

    /**
     * May be null, the reset value; setStartLabelText also accepts null and limits other text to
     * 14 characters.
     */
    public String getStartLabelText() {
        int base = guardEven;
        int step = base + 65;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            String value = startLabelText;
            base += 17;
            guardOdd = base % 128;
            int parity = base % 2;
            return value;
        }
        throw null;
    }

    /**
     * True after a reset. setSelectable(true) needs it, and setCentered(false) is refused while
     * selectable is set.
     */
    public boolean isCentered() {
        int step = guardOdd + 117;
        int next = guardEven = step % 128;
        int parity = step % 2;
        boolean value = centered;
        int step2 = next + 107;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * The alpha stored by setStartLabelColor, which only changes it when isValidFraction accepts
     * the new value.
     */
    public float getStartLabelAlpha() {
        int base = guardEven;
        int step = base + 1;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            float value = startLabelAlpha;
            base += 59;
            guardOdd = base % 128;
            if ((base % 2 == 0 ? 3 : 75) != 75) {
                int trap = 25 / 0;
                return value;
            }
            return value;
        }
        throw null;
    }

    /**
     * Set by setStartLabelPressedAlpha after the same 0 to 1 fraction check; 0.2 after a reset.
     */
    public float getStartLabelPressedAlpha() {
        int base = guardOdd;
        int step = base + 37;
        guardEven = step % 128;
        int parity = step % 2;
        float value = startLabelPressedAlpha;
        int step2 = base + 3;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Follows no other field; setSpecialTextColor stores it, and setKeyTextColor does not pass its
     * value on.
     */
    public int getSpecialTextColor() {
        int step = guardOdd + 97;
        int next = step % 128;
        guardEven = next;
        int value;
        if ((step % 2 != 0 ? 49 : 29) != 29) {
            value = specialTextColor;
            int trap = 55 / 0;
        } else {
            value = specialTextColor;
        }
        next += 27;
        guardOdd = next % 128;
        if ((next % 2 == 0 ? 81 : 71) != 81) {
            return value;
        }
        int trap = 52 / 0;
        return value;
    }

    /**
     * Stored by setPalette without a null check, unlike alignment, which setAlignment refuses to
     * set to null.
     */
    public Alignment getPalette() {
        int step = guardEven + 45;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return palette;
        }
        throw null;
    }

    /**
     * Set only by setSpecialMutedColor and resetDefaults in this class.
     */
    public int getSpecialMutedColor() {
        int step = guardEven + 43;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = specialMutedColor;
        int step2 = next + 49;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 97 : 38) != 97) {
            return value;
        }
        int trap = 41 / 0;
        return value;
    }

    /**
     * Set only by setSpecialBackgroundColor and resetDefaults; key background changes do not reach
     * it.
     */
    public int getSpecialBackgroundColor() {
        int base = guardEven;
        int step = base + 75;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = specialBackgroundColor;
        int step2 = base + 97;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Changes either directly through setSpecialFillColors or through setKeyFillColors while it
     * still equals the old key fill colour.
     */
    public int getSpecialFillColor() {
        int step = guardEven + 87;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 27 : 33) == 33) {
            return specialFillColor;
        }
        throw null;
    }

    /**
     * Re-checks the settings as a whole and throws IllegalArgumentException on the first broken
     * rule. It checks the rows against the grid size, inset against radius, the stacked-row rules
     * and the text size pair. Setters check single values, so this is where combinations made
     * through separate calls are caught.
     */
    public void validate() {
        int columns = getColumnCount();
        // Number of grid cells. For example, 3 rows by 5 columns gives 15 cells.
        int cells = getRowCount() * columns;
        boolean stacked = hasStackedRows();
        int zero = 0;
        int reserved;
        // Stacked rows reserve 3 cells and anything else reserves 2. With 15 cells, a single row
        // may hold 13 characters and each of several stacked rows 12.
        if ((stacked ? 0 : 1) != 1) {
            int step = guardEven + 53;
            guardOdd = step % 128;
            int parity = step % 2;
            reserved = 3;
        } else {
            reserved = 2;
        }
        // A null list, as left by clearRows, is reported with the invalid-row message here,
        // whereas getCharacters uses IllegalStateException for the same state.
        if (rows == null) {
            throw new IllegalArgumentException(stringTable.invalidRowMessage());
        }
        int step = guardOdd + 111;
        guardEven = step % 128;
        int parity = step % 2;
        for (int row = 0; row < rows.size(); row++) {
            // A null entry can reach here because getRows hands out the live list, which callers
            // can edit directly.
            if (rows.get(row) == null) {
                throw new IllegalArgumentException(stringTable.invalidRowMessage());
            }
            // Rejects a row whose alphabet is larger than the cells left after the reserved ones.
            // With the default 4 by 4 grid and one row, 15 characters fails and 14 passes.
            if (rows.get(row).getAlphabet().size() > cells - reserved) {
                throw new IllegalArgumentException(stringTable.invalidRowMessage());
            }
            int step2 = guardOdd + 77;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
            // Sits inside the row loop, so it runs once per row and not at all for an empty list.
            // It requires inset not greater than cornerRadius, a weaker rule than the equality the
            // mode setters demand.
            if (getInset() > getCornerRadius()) {
                throw new IllegalArgumentException(stringTable.insetExceedsRadiusMessage());
            }
        }
        int step3 = guardEven + 111;
        guardOdd = step3 % 128;
        if ((step3 % 2 == 0 ? 1 : zero) != 1) {
            // Stacked rows need at least two columns, the same rule setColumnCount applies when
            // the column count is changed.
            if (hasStackedRows() && columnCount < 2) {
                throw new IllegalArgumentException(stringTable.columnsTooFewMessage());
            }
            // Stacked rows and scrolling are refused together; setScrollable does not check this,
            // so the conflict first shows up here.
            if ((hasStackedRows() ? 88 : 72) == 88 && isScrollable()) {
                throw new IllegalArgumentException(stringTable.scrollWithStackMessage());
            }
            // Catches a textSize lowered below minTextSize, since setTextSize does not compare
            // against minTextSize.
            if (getMinTextSize() > getTextSize()) {
                throw new IllegalArgumentException(stringTable.minTextSizeTooLargeMessage());
            }
            int step4 = guardOdd + 73;
            guardEven = step4 % 128;
            if (step4 % 2 == 0) {
                return;
            }
            throw null;
        }
        hasStackedRows();
        throw null;
    }

    /**
     * Returns a new copy of the cached bitmap, or null when none is cached, using the same
     * null-config fallback as the other bitmap copies.
     */
    public Bitmap getCachedBitmapCopy() {
        Bitmap bitmap = cachedBitmap;
        if ((bitmap != null ? 1 : 0) != 0) {
            Bitmap.Config config = bitmap.getConfig();
            if (config == null) {
                int step = guardOdd + 91;
                guardEven = step % 128;
                int parity = step % 2;
                config = Bitmap.Config.ARGB_8888;
                int step2 = guardOdd + 77;
                guardEven = step2 % 128;
                int parity2 = step2 % 2;
            }
            Bitmap source = cachedBitmap;
            return source.copy(config, source.isMutable());
        }
        return null;
    }

    /**
     * Opaque black after a reset; setTextColor stores any int.
     */
    public int getTextColor() {
        int step = guardOdd + 95;
        int next = guardEven = step % 128;
        int parity = step % 2;
        int value = textColor;
        int step2 = next + 37;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) == 0) {
            return value;
        }
        throw null;
    }

    /**
     * Releases the row data: the row alphabets and token name lists are handed to wipe, then rows
     * is set to null. After this, getCharacters and checkIndex throw IllegalStateException and
     * validate throws until setRows or setCharacters is called again.
     */
    public void clearRows() {
        int step = guardEven + 79;
        guardOdd = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            // With no list present, only the null assignment is needed.
            if ((rows == null ? 1 : zero) == 1) {
                rows = null;
                return;
            }
        } else {
            List<TokenConfig> list = rows;
            int trap = 51 / 0;
            if (list == null) {
                rows = null;
                return;
            }
        }
        // Each row's alphabet and token names are passed to wipe before the list reference is
        // dropped.
        Iterator<TokenConfig> iterator = rows.iterator();
        int step2 = guardOdd + 33;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        while ((iterator.hasNext() ? 23 : 71) == 23) {
            int step3 = guardEven + 77;
            guardOdd = step3 % 128;
            int parity3 = step3 % 2;
            TokenConfig row = iterator.next();
            wipe(row.getAlphabet());
            wipe(row.getTokenNames());
        }
        // Null rather than an empty list, so validate reports the invalid-row message instead of
        // passing the row loop.
        rows = null;
    }

    /**
     * Set only through setAccentColor and resetDefaults; no other colour follows it.
     */
    public int getAccentColor() {
        int step = guardOdd + 97;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 4 : 29) == 29) {
            return accentColor;
        }
        throw null;
    }

    /**
     * Holds -1 after construction and after every reset; only those two places assign it in this
     * class.
     */
    public int getFocusedIndex() {
        int step = guardOdd + 13;
        int next = guardEven = step % 128;
        int parity = step % 2;
        int value = focusedIndex;
        int step2 = next + 81;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 71 : 80) != 71) {
            return value;
        }
        int trap = 79 / 0;
        return value;
    }

    /**
     * Checked by setCentered, which refuses to clear centering while this is true.
     */
    public boolean isSelectable() {
        int step = guardOdd + 125;
        int next = guardEven = step % 128;
        int parity = step % 2;
        boolean value = selectable;
        int step2 = next + 125;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Stored by setHidden without cross-checks; false after a reset.
     */
    public boolean isHidden() {
        int step = guardOdd + 27;
        guardEven = step % 128;
        boolean value;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            value = hidden;
        } else {
            value = hidden;
            int trap = 82 / 0;
        }
        return value;
    }

    /**
     * Same copying scheme as getBackgroundCopy: null when no icon is set, otherwise a new bitmap
     * with the source's config and mutability.
     */
    public Bitmap getIconBitmapCopy() {
        Bitmap bitmap = iconBitmap;
        int zero = 0;
        if ((bitmap != null ? 0 : 1) != 1) {
            int step = guardOdd + 103;
            guardEven = step % 128;
            int parity = step % 2;
            Bitmap.Config config = bitmap.getConfig();
            // A null config from getConfig becomes ARGB_8888, and any other config is kept as is.
            Bitmap.Config target = (config != null ? 1 : zero) != 1 ? Bitmap.Config.ARGB_8888 : config;
            Bitmap source = iconBitmap;
            return source.copy(target, source.isMutable());
        }
        int step = guardEven + 95;
        guardOdd = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Read by validate for the cell count; setRowCount keeps it from 2 to 8.
     */
    public int getRowCount() {
        int base = guardOdd;
        int step = base + 109;
        guardEven = step % 128;
        int parity = step % 2;
        int value = rowCount;
        int step2 = base + 1;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 37 : 18) != 18) {
            int trap = 2 / 0;
            return value;
        }
        return value;
    }

    /**
     * Read by validate for the cell count; setColumnCount keeps it from 1 to 8.
     */
    public int getColumnCount() {
        int step = guardEven + 77;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = columnCount;
        int step2 = next + 13;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) == 1) {
            return value;
        }
        throw null;
    }

    /**
     * Guards row access by index for getCharacters(int) and getTokenNames. It throws
     * IllegalStateException when there are no rows and IllegalArgumentException when position is
     * past the end.
     */
    private void checkIndex(int position) {
        int step = guardEven + 5;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        int zero = 0;
        check: {
            if (parity == 0) {
                List<TokenConfig> list = rows;
                int trap = 15 / 0;
                if (list == null) {
                    break check;
                }
            } else if ((rows != null ? 22 : 39) != 22) {
                break check;
            }
            List<TokenConfig> list = rows;
            if ((list == null ? 1 : zero) == 0) {
                next += 69;
                guardEven = next % 128;
                int parity2 = next % 2;
                // An empty list is treated like a null one and falls through to the rows-required
                // exception.
                if (list.isEmpty()) {
                    break check;
                }
            }
            // Only the upper end is checked. A negative position passes here and is left to the
            // list's own get, which throws IndexOutOfBoundsException.
            if (position >= rows.size()) {
                throw new IllegalArgumentException(stringTable.indexOutOfRangeMessage());
            }
            return;
        }
        // Reached for both null and empty rows, the states left by clearRows and resetDefaults.
        throw new IllegalStateException(stringTable.rowsRequiredMessage());
    }

    /**
     * Accepts 0 to 16. In DEFAULT or EXPANDED mode the value must also equal the current corner
     * radius. For example, with the reset values (DEFAULT mode, radius 8), setInset(8) succeeds,
     * setInset(4) throws the mismatch message and setInset(20) throws the invalid-inset message.
     */
    public void setInset(int value) {
        int zero = 0;
        // Negative values skip to the invalid-inset exception at the end.
        if ((value >= 0 ? 0 : 1) != 1) {
            int step = guardEven + 103;
            guardOdd = step % 128;
            int parity = step % 2;
            if (value <= 16) {
                DisplayMode current = mode;
                // The mode rule: DEFAULT or EXPANDED with a value different from cornerRadius is
                // refused. Any other mode, such as COMPACT, lets inset and radius differ. So to
                // change both while in DEFAULT, switch mode first, set them to equal values, then
                // switch back, since setMode re-checks the pair.
                if (((current != DisplayMode.DEFAULT ? 1 : zero) == 0 || current == DisplayMode.EXPANDED) && value != getCornerRadius()) {
                    throw new IllegalArgumentException(stringTable.insetRadiusMismatchMessage());
                }
                inset = value;
                int step2 = guardOdd + 51;
                guardEven = step2 % 128;
                int parity2 = step2 % 2;
                return;
            }
        }
        throw new IllegalArgumentException(stringTable.invalidInsetMessage());
    }

    /**
     * Accepts 1 to 100. It does not compare against minTextSize, so lowering textSize below it
     * succeeds here and is only reported by validate.
     */
    public void setTextSize(int value) {
        int base = guardEven;
        int step = base + 31;
        guardOdd = step % 128;
        int parity = step % 2;
        if (value < 1) {
            throw new IllegalArgumentException(stringTable.valueTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.textSizeTooLargeMessage());
        }
        textSize = value;
        base += 45;
        guardOdd = base % 128;
        int parity2 = base % 2;
    }

    /**
     * Negative values and values above 4 are always refused. For example, 3 is stored and 5 throws
     * the invalid-stroke message.
     */
    public void setIndicatorStrokeWidth(int value) {
        int flag = 1;
        if ((value >= 0 ? 1 : 0) == 1) {
            int step = guardOdd + 11;
            int next = step % 128;
            guardEven = next;
            if ((step % 2 != 0 ? 9 : 25) != 9 ? value <= 4 : value <= 2) {
                indicatorStrokeWidth = value;
                next += 61;
                guardOdd = next % 128;
                if ((next % 2 == 0 ? 0 : flag) != 0) {
                    return;
                }
                int trap = 69 / 0;
                return;
            }
        }
        throw new IllegalArgumentException(stringTable.invalidIndicatorStrokeMessage());
    }

    /**
     * Accepts 2 to 8. Together with columnCount this sets the cell count validate uses; for
     * example, 2 rows by 4 columns gives 8 cells, so a single row may hold 6 characters.
     */
    public void setRowCount(int value) {
        int base = guardEven;
        int step = base + 119;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0 ? value < 2 : value < 2) {
            throw new IllegalArgumentException(stringTable.rowCountTooSmallMessage());
        }
        if (value > 8) {
            throw new IllegalArgumentException(stringTable.rowCountTooLargeMessage());
        }
        rowCount = value;
        base += 35;
        guardOdd = base % 128;
        int parity = base % 2;
    }

    /**
     * Stores any int without checks; resetDefaults sets opaque white.
     */
    public void setIndicatorFillColor(int value) {
        int step = guardOdd + 21;
        int next = guardEven = step % 128;
        int parity = step % 2;
        indicatorFillColor = value;
        int step2 = next + 15;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Rejects negative values, values above 100, and values above the current textSize. Raise
     * textSize first when both go up; for example, with textSize 20, setMinTextSize(30) throws
     * until setTextSize(30) or more has run.
     */
    public void setMinTextSize(int value) {
        int step = guardEven + 35;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 85 : 47) != 85 ? value < 1 : value < 0) {
            throw new IllegalArgumentException(stringTable.valueTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.minTextSizeOverLimitMessage());
        }
        // Compares against the live textSize through getTextSize, which makes the order of the two
        // setter calls matter.
        if (value > getTextSize()) {
            throw new IllegalArgumentException(stringTable.minTextSizeTooLargeMessage());
        }
        minTextSize = value;
        int step2 = guardEven + 15;
        guardOdd = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Accepts 1 to 8 inclusive; 0 or 9 throws the invalid-gravity message. resetDefaults uses 3.
     */
    public void setGravity(int value) {
        int step = guardOdd + 95;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? (value >= 1 ? 76 : 37) == 37 : (value >= 1 ? 0 : 1) == 1) || value > 8) {
            throw new IllegalArgumentException(stringTable.invalidGravityMessage());
        }
        gravity = value;
        next += 105;
        guardOdd = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores any int; no range or non-zero check is made for the indicator colour.
     */
    public void setIndicatorColor(int value) {
        int step = guardOdd + 63;
        guardEven = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        indicatorColor = value;
        if (flag == 1) {
            return;
        }
        throw null;
    }

    /**
     * Stores any int without checks.
     */
    public void setLinkColor(int value) {
        int step = guardOdd + 5;
        int next = guardEven = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        linkColor = value;
        if (flag == 0) {
            int trap = 42 / 0;
        }
        int step2 = next + 1;
        guardOdd = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Accepts 1 to 100, the same range as the other text sizes, with its own too-large message.
     */
    public void setSubtitleTextSize(int value) {
        int step = guardEven + 83;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        if (value < 1) {
            throw new IllegalArgumentException(stringTable.valueTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.subtitleTextSizeTooLargeMessage());
        }
        subtitleTextSize = value;
        next += 117;
        guardEven = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Accepts 1 to 100. Unlike the other size setters, it uses a title-specific message for values
     * below 1.
     */
    public void setTitleTextSize(int value) {
        int base = guardOdd;
        int step = base + 51;
        guardEven = step % 128;
        int parity = step % 2;
        if (value < 1) {
            throw new IllegalArgumentException(stringTable.titleTextSizeTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.titleTextSizeTooLargeMessage());
        }
        titleTextSize = value;
        base += 3;
        guardEven = base % 128;
        if ((base % 2 != 0 ? 64 : 16) != 64) {
            return;
        }
        throw null;
    }

    /**
     * Accepts 1 to 16. In DEFAULT or EXPANDED mode the value must equal the current inset,
     * mirroring setInset. With reset values (inset 0), every radius is refused in DEFAULT mode,
     * since 0 is below the allowed minimum.
     */
    public void setCornerRadius(int value) {
        if ((value >= 1 ? 83 : 33) == 83) {
            int step = guardOdd + 99;
            guardEven = step % 128;
            if (value <= 16) {
                DisplayMode current = mode;
                check: {
                    // Modes other than DEFAULT and EXPANDED skip the equality check.
                    if (current != DisplayMode.DEFAULT) {
                        int step2 = guardOdd + 47;
                        guardEven = step2 % 128;
                        int parity = step2 % 2;
                        if ((current == DisplayMode.EXPANDED ? 92 : 80) != 92) {
                            break check;
                        }
                    }
                    // Compares against the current inset, so in DEFAULT mode the radius can only
                    // be set to what inset already is.
                    if (value != getInset()) {
                        throw new IllegalArgumentException(stringTable.insetRadiusMismatchMessage());
                    }
                }
                cornerRadius = value;
                int step2 = guardOdd + 75;
                guardEven = step2 % 128;
                int parity = step2 % 2;
                return;
            }
        }
        throw new IllegalArgumentException(stringTable.invalidCornerRadiusMessage());
    }

    /**
     * Stores any int; panelColor has no variants that follow it.
     */
    public void setPanelColor(int value) {
        int step = guardEven + 67;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        panelColor = value;
        int step2 = next + 23;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 59 : 22) == 22) {
            return;
        }
        throw null;
    }

    /**
     * Stores any int; resetDefaults sets the divider colour used after a reset.
     */
    public void setDividerColor(int value) {
        int step = guardOdd + 77;
        guardEven = step % 128;
        int flag = step % 2 != 0 ? 1 : 0;
        dividerColor = value;
        if (flag != 0) {
            int trap = 9 / 0;
        }
    }

    /**
     * Sets only the special text colour; there is no carry-over from or to keyTextColor.
     */
    public void setSpecialTextColor(int value) {
        int step = guardEven + 45;
        int next = step % 128;
        guardOdd = next;
        int marker = step % 2 == 0 ? 30 : 70;
        specialTextColor = value;
        if (marker != 30) {
            next += 33;
            guardEven = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Any int is stored, negative values included; resetDefaults sets 0.
     */
    public void setIndentWidth(int value) {
        int base = guardOdd;
        int step = base + 83;
        guardEven = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        indentWidth = value;
        if (flag != 1) {
            int trap = 70 / 0;
        }
        base += 109;
        guardEven = base % 128;
        if ((base % 2 != 0 ? 77 : 52) != 77) {
            return;
        }
        throw null;
    }

    /**
     * Any int is stored without a range check; resetDefaults sets 0.
     */
    public void setMinWidth(int value) {
        int step = guardEven + 25;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        minWidth = value;
        int step2 = next + 109;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Stores any int; opaque black after a reset.
     */
    public void setCursorColor(int value) {
        int step = guardEven + 51;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        cursorColor = value;
        int step2 = next + 13;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Stores any int and touches no other background field.
     */
    public void setSpecialBackgroundColor(int value) {
        int step = guardEven + 103;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        specialBackgroundColor = value;
        int step2 = next + 61;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Sets only the action text colour; setKeyTextColor does not reach it.
     */
    public void setActionTextColor(int value) {
        int base = guardOdd;
        int step = base + 75;
        guardEven = step % 128;
        int marker = step % 2 != 0 ? 60 : 41;
        actionTextColor = value;
        if (marker == 41) {
            base += 117;
            guardEven = base % 128;
            if ((base % 2 != 0 ? 57 : 55) != 57) {
                return;
            }
            int trap = 65 / 0;
            return;
        }
        throw null;
    }

    /**
     * Accepts 1 to 100, with the end-label message for values above 100.
     */
    public void setEndLabelTextSize(int value) {
        int step = guardEven + 115;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        if (value < 1) {
            throw new IllegalArgumentException(stringTable.valueTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.endLabelTextSizeTooLargeMessage());
        }
        endLabelTextSize = value;
        next += 87;
        guardEven = next % 128;
        if ((next % 2 != 0 ? 71 : 30) == 30) {
            return;
        }
        throw null;
    }

    /**
     * Unlike the fill, highlight and shade setters, this changes only the key background and
     * passes nothing to the special, action or footer backgrounds.
     */
    public void setKeyBackgroundColor(int value) {
        int step = guardOdd + 61;
        guardEven = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        keyBackgroundColor = value;
        if (flag == 1) {
            return;
        }
        throw null;
    }

    /**
     * Sets only keyTextColor; the special, action and footer text colours keep their values.
     */
    public void setKeyTextColor(int value) {
        int base = guardEven;
        int step = base + 17;
        guardOdd = step % 128;
        int parity = step % 2;
        keyTextColor = value;
        int step2 = base + 45;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Stores any int into the action muted colour alone.
     */
    public void setActionMutedColor(int value) {
        int step = guardEven + 103;
        guardOdd = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        actionMutedColor = value;
        if (flag == 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Stores any int into the action background colour alone.
     */
    public void setActionBackgroundColor(int value) {
        int base = guardOdd;
        int step = base + 41;
        guardEven = step % 128;
        int parity = step % 2;
        actionBackgroundColor = value;
        int step2 = base + 75;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 12 : 87) == 87) {
            return;
        }
        throw null;
    }

    /**
     * Wraps the characters into a single TokenConfig row and passes it through setRows, so an
     * empty alphabet is refused with the invalid-row message and the previous rows are replaced.
     */
    public void setCharacters(List<Character> characters) {
        TokenConfig row = new TokenConfig(characters);
        ArrayList<TokenConfig> list = new ArrayList<>();
        list.add(row);
        setRows(list);
        int step = guardOdd + 109;
        guardEven = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores any int; cyan after a reset.
     */
    public void setAccentColor(int value) {
        int base = guardEven;
        int step = base + 55;
        guardOdd = step % 128;
        int parity = step % 2;
        accentColor = value;
        int step2 = base + 95;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    /**
     * Stores the flag with no cross-check against visible.
     */
    public void setHidden(boolean value) {
        int step = guardEven + 23;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        hidden = value;
        int step2 = next + 103;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Accepts 1 to 8. When rows are stacked (more than one row and stackRows set), 1 is also
     * refused, matching validate's column rule.
     */
    public void setColumnCount(int value) {
        int step = guardEven + 83;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            if (value <= 0) {
                throw new IllegalArgumentException(stringTable.columnCountTooSmallMessage());
            }
            if (value > 8) {
                throw new IllegalArgumentException(stringTable.columnCountTooLargeMessage());
            }
            // Uses the rows already stored, so set the rows first if the column minimum should
            // apply to them.
            if ((hasStackedRows() ? 15 : 77) != 77) {
                int step2 = guardEven + 49;
                guardOdd = step2 % 128;
                int parity = step2 % 2;
                if (value < 2) {
                    throw new IllegalArgumentException(stringTable.columnsTooFewMessage());
                }
            }
            columnCount = value;
            int step2 = guardEven + 123;
            guardOdd = step2 % 128;
            if (step2 % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Null is allowed and clears the label. Other text may be at most 14 characters: a
     * 15-character label throws the too-long message.
     */
    public void setStartLabelText(String text) {
        int step = guardEven + 99;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        if ((text != null ? 24 : 54) == 24) {
            next += 81;
            guardEven = next % 128;
            int parity2 = next % 2;
            // String.length counts UTF-16 units, so a character outside the basic plane counts as
            // two toward the 14 limit.
            if (text.length() > 14) {
                throw new IllegalArgumentException(stringTable.startLabelTooLongMessage());
            }
        }
        startLabelText = text;
        int step2 = guardEven + 27;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }

    /**
     * Stores any int into the special muted colour alone.
     */
    public void setSpecialMutedColor(int value) {
        int step = guardOdd + 51;
        guardEven = step % 128;
        int marker = step % 2 != 0 ? 19 : 64;
        specialMutedColor = value;
        if (marker == 64) {
            return;
        }
        throw null;
    }

    /**
     * Accepts 1 to 100, with the start-label message for values above 100.
     */
    public void setStartLabelTextSize(int value) {
        int base = guardOdd;
        int step = base + 49;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 51 : 10) != 51 ? value < 1 : value < 1) {
            throw new IllegalArgumentException(stringTable.valueTooSmallMessage());
        }
        if (value > 100) {
            throw new IllegalArgumentException(stringTable.startLabelTextSizeTooLargeMessage());
        }
        startLabelTextSize = value;
        base += 17;
        guardEven = base % 128;
        int parity = base % 2;
    }

    /**
     * Stores the flag; true after a reset.
     */
    public void setVisible(boolean value) {
        int step = guardOdd + 1;
        int next = guardEven = step % 128;
        int parity = step % 2;
        visible = value;
        int step2 = next + 91;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 73 : 40) == 40) {
            return;
        }
        throw null;
    }

    /**
     * Stores the value as given; no null check is made here.
     */
    public void setPalette(Alignment value) {
        int base = guardEven;
        int step = base + 3;
        guardOdd = step % 128;
        int parity = step % 2;
        palette = value;
        int step2 = base + 3;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Variant colours that still match the old key colours follow the new ones.
    public void setKeyFillColors(int color, int pressedColor) {
        // The old key colour is read before keyFillColor is overwritten, because each variant test
        // compares against the old value. For example, after a reset all four fills hold the same
        // value, so setKeyFillColors(a, b) sets every fill to a. An action fill changed earlier
        // with setActionFillColors keeps its own colour.
        int previous = keyFillColor;
        if ((previous == specialFillColor ? 84 : 93) == 84) {
            specialFillColor = color;
            int step = guardOdd + 59;
            guardEven = step % 128;
            int parity = step % 2;
        }
        if (previous == actionFillColor) {
            actionFillColor = color;
        }
        // The footer fill also follows, which the shade setter has no counterpart for.
        if ((previous == footerFillColor ? 0 : 1) != 1) {
            int step = guardEven + 105;
            guardOdd = step % 128;
            int parity = step % 2;
            footerFillColor = color;
        }
        keyFillColor = color;
        // The pressed colour is handled independently: a variant can follow the pressed change but
        // not the normal one if only its pressed value still matched.
        int previousPressed = keyFillPressedColor;
        if ((previousPressed == specialFillPressedColor ? 71 : 80) == 71) {
            specialFillPressedColor = pressedColor;
        }
        if (previousPressed == actionFillPressedColor) {
            actionFillPressedColor = pressedColor;
            int step = guardOdd + 35;
            guardEven = step % 128;
            int parity = step % 2;
        }
        if (previousPressed == footerFillPressedColor) {
            footerFillPressedColor = pressedColor;
        }
        keyFillPressedColor = pressedColor;
    }

    /**
     * Stores any int; opaque black after a reset.
     */
    public void setTextColor(int value) {
        int base = guardEven;
        int step = base + 67;
        guardOdd = step % 128;
        int parity = step % 2;
        textColor = value;
        int step2 = base + 51;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 18 : 9) != 18) {
            return;
        }
        throw null;
    }

    /**
     * Sets the action shade pair directly. Afterwards the action shade only follows
     * setKeyShadeColors if it happens to equal the key shade again.
     */
    public void setActionShadeColors(int color, int pressedColor) {
        int base = guardOdd;
        int step = base + 11;
        guardEven = step % 128;
        int parity = step % 2;
        actionShadeColor = color;
        actionShadePressedColor = pressedColor;
        int step2 = base + 39;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Turning selection on requires centered to be true, so call setCentered(true) first. Turning
     * selection off has no precondition.
     */
    public void setSelectable(boolean value) {
        int base = guardEven;
        int step = base + 117;
        guardOdd = step % 128;
        int parity = step % 2;
        if ((value ? 84 : 11) == 84) {
            base += 19;
            guardOdd = base % 128;
            int parity2 = base % 2;
            // Uses isCentered, so this check sees the value from the last setCentered call.
            if (!isCentered()) {
                throw new IllegalArgumentException(stringTable.selectableRequiresCenteredMessage());
            }
        }
        selectable = value;
    }

    /**
     * Sets both frame colours without checks; both are opaque black after a reset.
     */
    public void setFrameColors(int color, int pressedColor) {
        int base = guardOdd;
        int step = base + 109;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 50 : 23) != 50) {
            frameColor = color;
            framePressedColor = pressedColor;
            base += 29;
            guardEven = base % 128;
            int parity = base % 2;
            return;
        }
        frameColor = color;
        framePressedColor = pressedColor;
        throw null;
    }

    /**
     * Stores the typeface as given; null is the reset value.
     */
    public void setBodyTypeface(Typeface typeface) {
        int step = guardEven + 91;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        bodyTypeface = typeface;
        int step2 = next + 117;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 58 : 86) != 86) {
            int trap = 50 / 0;
            return;
        }
    }

    /**
     * Stores the flag; true after a reset.
     */
    public void setAutoSize(boolean value) {
        int step = guardOdd + 93;
        int next = step % 128;
        guardEven = next;
        int marker = step % 2 != 0 ? 60 : 42;
        autoSize = value;
        if (marker == 42) {
            next += 23;
            guardOdd = next % 128;
            int parity = next % 2;
            return;
        }
        throw null;
    }

    /**
     * Stored without checking rows. A clash between scrolling and stacked rows is reported later
     * by validate.
     */
    public void setScrollable(boolean value) {
        int step = guardOdd + 7;
        int next = step % 128;
        guardEven = next;
        int flag = step % 2 != 0 ? 1 : 0;
        scrollable = value;
        if (flag == 0) {
            next += 99;
            guardOdd = next % 128;
            if ((next % 2 == 0 ? 8 : 35) != 8) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * isValidFraction either returns true or throws, so an alpha above 1 throws instead of being
     * skipped and leaves the old value in place.
     */
    public void setEndLabelPressedAlpha(float alpha) {
        int step = guardEven + 23;
        guardOdd = step % 128;
        int parity = step % 2;
        if ((isValidFraction(alpha) ? 31 : 48) == 31) {
            endLabelPressedAlpha = alpha;
        }
        int step2 = guardOdd + 19;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Replaces the rows after checking that the list is non-null and non-empty and that every
     * entry is non-null with a non-empty alphabet. The list itself is kept by reference, not
     * copied.
     */
    public void setRows(List<TokenConfig> list) {
        int step = guardOdd + 83;
        int next = step % 128;
        guardEven = next;
        check: {
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                int trap = 29 / 0;
                if (list == null) {
                    break check;
                }
            } else if ((list != null ? 0 : 1) == 1) {
                break check;
            }
            next += 3;
            guardOdd = next % 128;
            int parity = next % 2;
            // A null list never gets here, so this test only separates empty lists, which fall
            // through to the rows-required exception.
            if (list == null || !list.isEmpty()) {
                if (hasMultipleRows() && isScrollable()) {
                    throw new IllegalArgumentException(stringTable.scrollWithMultipleRowsMessage());
                }
                int position = 0;
                while (position < list.size()) {
                    int step2 = guardEven + 55;
                    guardOdd = step2 % 128;
                    if ((step2 % 2 == 0 ? 89 : 19) != 89) {
                        if ((list.get(position) != null ? 1 : 0) != 0) {
                            int step3 = guardOdd + 57;
                            guardEven = step3 % 128;
                            int parity3 = step3 % 2;
                            // A null entry or an entry with an empty alphabet ends the loop with
                            // the invalid-row message; nothing is stored in that case.
                            if (list.get(position) == null || !list.get(position).getAlphabet().isEmpty()) {
                                position++;
                                continue;
                            }
                        }
                        throw new IllegalArgumentException(stringTable.invalidRowMessage());
                    }
                    list.get(position);
                    throw null;
                }
                // Stored only after every entry passed, so a rejected list leaves the previous
                // rows unchanged.
                rows = list;
                return;
            }
        }
        throw new IllegalArgumentException(stringTable.rowsRequiredMessage());
    }

    /**
     * Works like setKeyFillColors, but only the special and action shades can follow, since there
     * is no footer shade colour.
     */
    public void setKeyShadeColors(int color, int pressedColor) {
        int base = guardOdd;
        int step = base + 31;
        guardEven = step % 128;
        int parity = step % 2;
        // The old key shade is captured before it is replaced, so each variant is compared with
        // the value it matched before this call.
        int previous = keyShadeColor;
        if ((previous == specialShadeColor ? 79 : 15) == 79) {
            specialShadeColor = color;
            int step2 = base + 1;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
        }
        if (previous == actionShadeColor) {
            actionShadeColor = color;
        }
        keyShadeColor = color;
        int previousPressed = keyShadePressedColor;
        if ((previousPressed == specialShadePressedColor ? 38 : 28) == 38) {
            specialShadePressedColor = pressedColor;
        }
        if ((previousPressed == actionShadePressedColor ? 0 : 1) != 1) {
            actionShadePressedColor = pressedColor;
        }
        keyShadePressedColor = pressedColor;
    }

    /**
     * Rejects zero and negative widths; resetDefaults does not assign fadeWidth.
     */
    public void setFadeWidth(float width) {
        int step = guardOdd + 49;
        int next = step % 128;
        guardEven = next;
        int parity = step % 2;
        if (width <= 0.0F) {
            throw new IllegalArgumentException(stringTable.invalidFadeWidthMessage());
        }
        fadeWidth = width;
        next += 11;
        guardOdd = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Sets the special fill pair directly, so later setKeyFillColors calls only carry over to it
     * while it still equals the key fill.
     */
    public void setSpecialFillColors(int color, int pressedColor) {
        int step = guardEven + 53;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            specialFillColor = color;
            specialFillPressedColor = pressedColor;
        } else {
            specialFillColor = color;
            specialFillPressedColor = pressedColor;
            int trap = 27 / 0;
        }
    }

    /**
     * Sets the action fill pair directly, with the same effect on later key fill changes.
     */
    public void setActionFillColors(int color, int pressedColor) {
        int base = guardOdd;
        int step = base + 41;
        guardEven = step % 128;
        int parity = step % 2;
        actionFillColor = color;
        actionFillPressedColor = pressedColor;
        int step2 = base + 101;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * The alpha is checked first, and an invalid alpha throws, so a call with a bad alpha stores
     * neither the alpha nor the bitmap. For example, setBackground(bmp, 1.5F) throws and keeps the
     * old background.
     */
    public void setBackground(Bitmap bitmap, float alpha) {
        int step = guardEven + 33;
        guardOdd = step % 128;
        int parity = step % 2;
        // Any returning call has passed the fraction check, so the alpha is stored every time the
        // method completes.
        if ((isValidFraction(alpha) ? 0 : 1) != 1) {
            int step2 = guardOdd + 115;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
            backgroundAlpha = alpha;
        }
        backgroundBitmap = bitmap;
    }

    /**
     * Stores the flag; false after a reset.
     */
    public void setCompactLayout(boolean value) {
        int step = guardOdd + 97;
        int next = guardEven = step % 128;
        int parity = step % 2;
        compactLayout = value;
        int step2 = next + 23;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Stores the typeface as given, null included.
     */
    public void setTitleTypeface(Typeface typeface) {
        int step = guardOdd + 53;
        int next = step % 128;
        guardEven = next;
        int marker = step % 2 != 0 ? 82 : 11;
        titleTypeface = typeface;
        if (marker == 11) {
            next += 89;
            guardOdd = next % 128;
            if ((next % 2 == 0 ? 43 : 68) != 43) {
                return;
            }
            throw null;
        }
        throw null;
    }

    // Variant colours that still match the old key colours follow the new ones.
    public void setKeyHighlightColors(int color, int pressedColor) {
        // As in setKeyFillColors, the old key highlight is captured first and each of the special,
        // action and footer highlights that still equals it takes the new colour.
        int previous = keyHighlightColor;
        if (previous == specialHighlightColor) {
            specialHighlightColor = color;
        }
        if ((previous == actionHighlightColor ? 84 : 64) == 84) {
            int step = guardEven + 117;
            guardOdd = step % 128;
            if (step % 2 == 0) {
                actionHighlightColor = color;
                throw null;
            }
            actionHighlightColor = color;
        }
        if (previous == footerHighlightColor) {
            footerHighlightColor = color;
        }
        keyHighlightColor = color;
        // Pressed highlights are compared and carried over separately from the normal ones.
        int previousPressed = keyHighlightPressedColor;
        if ((previousPressed == specialHighlightPressedColor ? 1 : 0) == 1) {
            int step = guardEven + 23;
            guardOdd = step % 128;
            int parity = step % 2;
            specialHighlightPressedColor = pressedColor;
        }
        if (previousPressed == actionHighlightPressedColor) {
            int step = guardEven + 19;
            guardOdd = step % 128;
            int parity = step % 2;
            actionHighlightPressedColor = pressedColor;
        }
        if (previousPressed == footerHighlightPressedColor) {
            footerHighlightPressedColor = pressedColor;
        }
        keyHighlightPressedColor = pressedColor;
        int step = guardOdd + 51;
        guardEven = step % 128;
        int parity = step % 2;
    }

    /**
     * Null is refused with the null-text message. Other text is stored trimmed, so "  Menu  " is
     * stored as "Menu" and an all-blank string becomes empty.
     */
    public void setTitle(String text) {
        int step = guardEven + 47;
        guardOdd = step % 128;
        check: {
            if ((step % 2 == 0 ? 29 : 3) != 3) {
                int trap = 38 / 0;
                if (text == null) {
                    break check;
                }
            } else if (text == null) {
                break check;
            }
            title = text.trim();
            int step2 = guardEven + 47;
            guardOdd = step2 % 128;
            if ((step2 % 2 == 0 ? 45 : 61) == 61) {
                return;
            }
            throw null;
        }
        throw new IllegalArgumentException(stringTable.nullTextMessage());
    }

    /**
     * The colour must be non-zero (0 is fully transparent in ARGB) and the duration 1 to 5000
     * milliseconds.
     */
    public void setFlash(int color, long millis) {
        int step = guardOdd + 53;
        int next = step % 128;
        guardEven = next;
        int parity = step % 2;
        if (color == 0) {
            throw new IllegalArgumentException(stringTable.invalidFlashColorMessage());
        }
        // The colour is stored before the duration is checked, so a call with a valid colour and a
        // bad duration still changes flashColor before it throws.
        flashColor = color;
        // Both 0 and 5001 throw the invalid-duration message; 1 and 5000 are accepted.
        if ((millis >= 1L ? 90 : 54) == 54 || millis > 5000L) {
            throw new IllegalArgumentException(stringTable.invalidFlashDurationMessage());
        }
        flashDuration = millis;
        next += 19;
        guardOdd = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        throw null;
    }

    /**
     * Checks that a float is usable as an alpha. It returns true or throws
     * IllegalArgumentException with the invalid-fraction message; it never returns false.
     */
    private boolean isValidFraction(float value) {
        int step = guardOdd + 31;
        int next = step % 128;
        guardEven = next;
        int parity = step % 2;
        int zero = 0;
        // Values above 1, and NaN, always fail the !(value <= 1.0F) test and throw. For example,
        // 1.0 passes that test, while 1.01 throws.
        if ((parity != 0 ? (value >= 2.0F ? 0 : 1) != 0 : (value >= 0.0F ? 0 : 1) != 0) || !(value <= 1.0F)) {
            throw new IllegalArgumentException(stringTable.invalidFractionMessage());
        }
        next += 13;
        int after = guardOdd = next % 128;
        int parity2 = next % 2;
        int step2 = after + 1;
        guardEven = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) == 1) {
            return true;
        }
        throw null;
    }

    /**
     * Rejects zero and negative spacing; resetDefaults does not assign lineSpacing.
     */
    public void setLineSpacing(float spacing) {
        int base = guardEven;
        int step = base + 85;
        guardOdd = step % 128;
        int parity = step % 2;
        if (spacing <= 0.0F) {
            throw new IllegalArgumentException(stringTable.invalidLineSpacingMessage());
        }
        lineSpacing = spacing;
        base++;
        guardOdd = base % 128;
        int parity2 = base % 2;
    }

    /**
     * Any ratio at or below zero is refused on every path; the reset value is 0.6.
     */
    public void setWidthRatio(double ratio) {
        int step = guardEven + 87;
        int next = step % 128;
        guardOdd = next;
        if ((step % 2 == 0 ? 0 : 1) != 0 ? ratio <= 0.0 : ratio <= 1.0) {
            throw new IllegalArgumentException(stringTable.invalidWidthRatioMessage());
        }
        widthRatio = ratio;
        next += 5;
        guardEven = next % 128;
        if ((next % 2 != 0 ? 76 : 77) == 77) {
            return;
        }
        throw null;
    }

    /**
     * Like the one-argument form, but the single row also carries token names. It goes through
     * setRows with the same checks.
     */
    public void setCharacters(List<Character> characters, List<String> tokenNames) {
        TokenConfig row = new TokenConfig(characters, tokenNames);
        ArrayList<TokenConfig> list = new ArrayList<>();
        list.add(row);
        setRows(list);
        int step = guardOdd + 39;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 12 / 0;
        return;
    }

    /**
     * Validates the index with checkIndex and returns the token names of that row, so it throws
     * when there are no rows or the position is past the end.
     */
    public List<String> getTokenNames(int position) {
        int step = guardOdd + 69;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 13 : 54) != 13) {
            checkIndex(position);
            return rows.get(position).getTokenNames();
        }
        checkIndex(position);
        rows.get(position).getTokenNames();
        throw null;
    }

    // Decodes an embedded string constant.
    private static String decode(int offset, int length, String source, int rotation, boolean reverse) {
        // A hidden text whose source is not in the tree decodes to nothing.
        if (source != null && source.length() < length) {
            return "";
        }
        // When source is present, its characters are copied into a new array, and only the first
        // length of them are read below.
        Object chars;
        if (source != null) {
            int step = guardOdd + 97;
            guardEven = step % 128;
            int parity = step % 2;
            chars = source.toCharArray();
            int step2 = guardOdd + 75;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
        } else {
            chars = source;
        }
        char[] input = (char[]) chars;
        // The output always has exactly length characters, whatever the source holds beyond that.
        char[] output = new char[length];
        for (int pos = 0; (pos < length ? 89 : 81) == 89; pos++) {
            // Each character is raised by offset and lowered by decodeShift; the char cast cuts
            // the result to 16 bits.
            output[pos] = (char) ((output[pos] = (char) (input[pos] + offset)) - decodeShift);
        }
        // A rotation of 0 or less leaves the shifted characters in their order.
        if (rotation > 0) {
            int step = guardOdd + 37;
            guardEven = step % 128;
            int parity = step % 2;
            char[] buffer = new char[length];
            // ArrayCopier.rotate rearranges output, using buffer as scratch space of the same
            // length.
            ArrayCopier.rotate(output, 0, buffer, 0, length, length, rotation, buffer, 0, output, rotation, buffer, rotation, output, 0);
        }
        char[] result;
        // When reverse is set, the result is read from output at the positions IndexMapper.map
        // gives; otherwise output is used directly.
        if (reverse) {
            int step = guardOdd + 23;
            guardEven = step % 128;
            int parity = step % 2;
            result = new char[length];
            for (int pos = 0; (pos < length ? 4 : 28) == 4; pos++) {
                int step2 = guardEven + 5;
                guardOdd = step2 % 128;
                result[pos] = output[IndexMapper.map(step2, 2, length, pos, 1)];
            }
        } else {
            result = output;
        }
        // Builds a new String from the final characters; resetDefaults interns the result.
        return new String(result);
    }

    /**
     * Stores any int with no range check; -1 is the reset value.
     */
    public void setIndex(int value) {
        int base = guardOdd;
        int step = base + 19;
        guardEven = step % 128;
        int parity = step % 2;
        index = value;
        int step2 = base + 83;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 93) == 93) {
            return;
        }
        throw null;
    }

    /**
     * Keeps the given bitmap reference; getCachedBitmapCopy hands out copies of it.
     */
    public void setCachedBitmap(Bitmap bitmap) {
        int step = guardOdd + 125;
        int next = guardEven = step % 128;
        int parity = step % 2;
        cachedBitmap = bitmap;
        int step2 = next + 27;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Switching to DEFAULT or EXPANDED requires inset and corner radius to be equal already. Any
     * other mode is accepted at once. For example, right after a reset (inset 0, radius 8),
     * setMode(EXPANDED) throws the mismatch message, while setMode(COMPACT) succeeds.
     */
    public void setMode(DisplayMode displayMode) {
        int step = guardEven + 15;
        guardOdd = step % 128;
        int parity = step % 2;
        check: {
            // Only DEFAULT and EXPANDED go on to the equality check.
            if (displayMode != DisplayMode.DEFAULT) {
                int step2 = guardOdd + 3;
                guardEven = step2 % 128;
                int parity2 = step2 % 2;
                if ((displayMode == DisplayMode.EXPANDED ? 36 : 31) != 36) {
                    break check;
                }
            }
            if (getInset() != getCornerRadius()) {
                throw new IllegalArgumentException(stringTable.insetRadiusMismatchMessage());
            }
        }
        // Changing the mode does not reset expanded, so a flag set in COMPACT mode stays set after
        // a switch to DEFAULT.
        mode = displayMode;
        int step2 = guardEven + 23;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        throw null;
    }

    /**
     * Accepts 2.0 to 4.0 inclusive. For example, 1.5 and 4.5 throw the invalid-scale message, and
     * 3.0 is stored.
     */
    public void setIndicatorScale(float scale) {
        int base = guardOdd;
        int step = base + 23;
        guardEven = step % 128;
        int parity = step % 2;
        if ((!(scale < 2.0F) ? 0 : 1) == 0) {
            base += 81;
            guardEven = base % 128;
            int parity2 = base % 2;
            if (!(scale > 4.0F)) {
                indicatorScale = scale;
                return;
            }
        }
        throw new IllegalArgumentException(stringTable.invalidIndicatorScaleMessage());
    }

    /**
     * Keeps the given reference; getIconBitmapCopy returns copies of it.
     */
    public void setIconBitmap(Bitmap bitmap) {
        int step = guardOdd + 107;
        guardEven = step % 128;
        int marker = step % 2 != 0 ? 52 : 5;
        iconBitmap = bitmap;
        if (marker == 5) {
            return;
        }
        throw null;
    }

    /**
     * Stores the flag; false after a reset.
     */
    public void setEnabled(boolean value) {
        int step = guardEven + 31;
        int next = step % 128;
        guardOdd = next;
        int flag = step % 2 == 0 ? 1 : 0;
        enabled = value;
        if (flag == 0) {
            next += 11;
            guardEven = next % 128;
            int parity = next % 2;
            return;
        }
        throw null;
    }

    /**
     * Accepts 0 to 9999 inclusive; -1 and 10000 throw the invalid-duration message.
     */
    public void setDuration(long value) {
        int base = guardEven;
        int step = base + 51;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? (value >= 0L ? 1 : 0) == 0 : (value >= 0L ? 12 : 81) != 12) || value > 9999L) {
            throw new IllegalArgumentException(stringTable.invalidDurationMessage());
        }
        duration = value;
        base += 87;
        guardOdd = base % 128;
        int parity = base % 2;
    }

    /**
     * Sets the special shade pair directly; later key shade changes only reach it while it matches
     * the old key shade.
     */
    public void setSpecialShadeColors(int color, int pressedColor) {
        int base = guardOdd;
        int step = base + 63;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 52 : 74) != 52) {
            specialShadeColor = color;
            specialShadePressedColor = pressedColor;
            base += 85;
            guardEven = base % 128;
            if ((base % 2 != 0 ? 42 : 91) != 42) {
                return;
            }
            throw null;
        }
        specialShadeColor = color;
        specialShadePressedColor = pressedColor;
        throw null;
    }

    /**
     * Sets the special highlight pair directly, with the same matching rule for later
     * setKeyHighlightColors calls.
     */
    public void setSpecialHighlightColors(int color, int pressedColor) {
        int step = guardEven + 21;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            specialHighlightColor = color;
            specialHighlightPressedColor = pressedColor;
            return;
        }
        specialHighlightColor = color;
        specialHighlightPressedColor = pressedColor;
        throw null;
    }

    /**
     * Allowed only while the mode is COMPACT or EXPANDED. In DEFAULT mode, the reset value, even
     * setExpanded(false) throws the unsupported message.
     */
    public void setExpanded(boolean value) {
        int step = guardOdd + 95;
        guardEven = step % 128;
        int parity = step % 2;
        // A mode other than COMPACT goes on to the EXPANDED test; anything else throws.
        if ((getMode() != DisplayMode.COMPACT ? 0 : 1) != 1) {
            int step2 = guardOdd + 21;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
            if ((getMode() == DisplayMode.EXPANDED ? 89 : 60) != 89) {
                throw new IllegalArgumentException(stringTable.expandedModeUnsupportedMessage());
            }
        }
        expanded = value;
        int step2 = guardEven + 121;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Null is allowed. Other text may be at most 14 characters, the same limit as the start label.
     */
    public void setEndLabelText(String text) {
        int step = guardOdd + 61;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            if ((text != null ? 86 : 87) != 87 && text.length() > 14) {
                throw new IllegalArgumentException(stringTable.endLabelTooLongMessage());
            }
            endLabelText = text;
            int step2 = guardEven + 97;
            guardOdd = step2 % 128;
            int parity = step2 % 2;
            return;
        }
        throw null;
    }

    /**
     * Checks the alpha before storing anything. An alpha outside 0 to 1 throws and leaves both the
     * colour and the alpha unchanged.
     */
    public void setEndLabelColor(int color, float alpha) {
        int step = guardEven + 79;
        guardOdd = step % 128;
        if (step % 2 != 0) {
            if ((isValidFraction(alpha) ? 36 : 41) != 41) {
                endLabelAlpha = alpha;
            }
            endLabelColor = color;
            int step2 = guardEven + 3;
            guardOdd = step2 % 128;
            if ((step2 % 2 == 0 ? 19 : 47) != 19) {
                return;
            }
            throw null;
        }
        isValidFraction(alpha);
        throw null;
    }

    /**
     * Stores the typeface as given, null included.
     */
    public void setLabelTypeface(Typeface typeface) {
        int step = guardOdd + 9;
        guardEven = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        labelTypeface = typeface;
        if (flag != 0) {
            return;
        }
        throw null;
    }

    /**
     * The alpha is validated first, so an invalid alpha throws before backgroundColor is touched.
     * For example, setBackgroundColor(c, 2.0F) keeps the old colour.
     */
    public void setBackgroundColor(int color, float alpha) {
        int step = guardEven + 101;
        guardOdd = step % 128;
        int parity = step % 2;
        boolean valid = isValidFraction(alpha);
        int zero = 0;
        if ((valid ? 1 : 0) != 0) {
            int step2 = guardEven + 55;
            guardOdd = step2 % 128;
            int flag = step2 % 2 != 0 ? 1 : zero;
            backgroundAlpha = alpha;
            if (flag != 1) {
                throw null;
            }
        }
        backgroundColor = color;
    }

    /**
     * Stores the alpha only after isValidFraction accepts it; an invalid value throws and keeps
     * 0.8 or the earlier value.
     */
    public void setDimAlpha(float alpha) {
        int step = guardOdd + 107;
        guardEven = step % 128;
        int parity = step % 2;
        if ((isValidFraction(alpha) ? 0 : 1) == 0) {
            int step2 = guardEven + 57;
            guardOdd = step2 % 128;
            int marker = step2 % 2 == 0 ? 23 : 1;
            dimAlpha = alpha;
            if (marker != 1) {
                int trap = 42 / 0;
            }
        }
    }

    /**
     * Same fraction check as the other alpha setters; 0.2 after a reset.
     */
    public void setBackgroundPressedAlpha(float alpha) {
        int step = guardEven + 43;
        guardOdd = step % 128;
        int parity = step % 2;
        if ((isValidFraction(alpha) ? 48 : 31) != 31) {
            int step2 = guardEven + 35;
            guardOdd = step2 % 128;
            int parity2 = step2 % 2;
            backgroundPressedAlpha = alpha;
        }
    }

    /**
     * Null is refused with the null-alignment message, unlike setPalette and setColorScheme, which
     * store null.
     */
    public void setAlignment(Alignment value) {
        int base = guardEven;
        int step = base + 37;
        guardOdd = step % 128;
        int parity = step % 2;
        if (value == null) {
            throw new IllegalArgumentException(stringTable.nullAlignmentMessage());
        }
        alignment = value;
        base += 57;
        guardOdd = base % 128;
        if ((base % 2 == 0 ? 68 : 9) == 9) {
            return;
        }
        throw null;
    }

    /**
     * Stores the scheme as given, without a null check.
     */
    public void setColorScheme(Alignment scheme) {
        int step = guardEven + 61;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        int zero = 0;
        int flag = parity == 0 ? 1 : 0;
        colorScheme = scheme;
        if (flag == 0) {
            next += 53;
            guardEven = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Reads the alphabet of any row after checkIndex has confirmed rows exist and position is
     * below the row count.
     */
    public List<Character> getCharacters(int position) {
        int step = guardOdd + 105;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 3 : 99) == 99) {
            checkIndex(position);
            List<Character> characters = rows.get(position).getAlphabet();
            int step2 = guardOdd + 57;
            guardEven = step2 % 128;
            if ((step2 % 2 != 0 ? 86 : 30) == 30) {
                return characters;
            }
            throw null;
        }
        checkIndex(position);
        rows.get(position).getAlphabet();
        throw null;
    }

    /**
     * Centering can be turned off only while selectable is false, so call setSelectable(false)
     * first. Turning it on has no precondition.
     */
    public void setCentered(boolean value) {
        if (!value) {
            int step = guardEven + 69;
            guardOdd = step % 128;
            if ((step % 2 == 0 ? 0 : 1) == 0) {
                isSelectable();
                throw null;
            }
            // Mirrors setSelectable's rule, so neither setter can leave selectable true with
            // centered false.
            if (isSelectable()) {
                throw new IllegalArgumentException(stringTable.selectableRequiresCenteredMessage());
            }
        }
        centered = value;
        int step = guardEven + 89;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 37 : 67) != 37) {
            return;
        }
        int trap = 90 / 0;
        return;
    }

    /**
     * Same order as setEndLabelColor: the alpha is checked before the colour is stored, and a bad
     * alpha throws with neither field changed.
     */
    public void setStartLabelColor(int color, float alpha) {
        int step = guardEven + 19;
        guardOdd = step % 128;
        if (step % 2 != 0) {
            if ((isValidFraction(alpha) ? 50 : 81) == 50) {
                startLabelAlpha = alpha;
                int step2 = guardEven + 93;
                guardOdd = step2 % 128;
                int parity = step2 % 2;
            }
            startLabelColor = color;
            return;
        }
        isValidFraction(alpha);
        throw null;
    }

    /**
     * Stores the pressed alpha only after the fraction check; 0.2 after a reset.
     */
    public void setStartLabelPressedAlpha(float alpha) {
        int step = guardEven + 37;
        guardOdd = step % 128;
        int parity = step % 2;
        if (isValidFraction(alpha)) {
            int step2 = guardEven + 69;
            guardOdd = step2 % 128;
            int marker = step2 % 2 == 0 ? 19 : 36;
            startLabelPressedAlpha = alpha;
            if (marker != 36) {
                throw null;
            }
        }
        int step2 = guardOdd + 69;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int trap = 70 / 0;
        return;
    }

    /**
     * Sets the action highlight pair directly; setKeyHighlightColors later only carries over to it
     * while it equals the old key highlight.
     */
    public void setActionHighlightColors(int color, int pressedColor) {
        int base = guardEven;
        int step = base + 19;
        guardOdd = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            actionHighlightColor = color;
            actionHighlightPressedColor = pressedColor;
            base += 103;
            guardOdd = base % 128;
            if ((base % 2 != 0 ? 1 : zero) == 1) {
                return;
            }
            throw null;
        }
        actionHighlightColor = color;
        actionHighlightPressedColor = pressedColor;
        throw null;
    }

    /**
     * Null is refused with the null-text message; other text is stored trimmed, as in setTitle.
     */
    public void setSubtitle(String text) {
        int step = guardEven + 99;
        guardOdd = step % 128;
        int parity = step % 2;
        if (text == null) {
            throw new IllegalArgumentException(stringTable.nullTextMessage());
        }
        subtitle = text.trim();
        int step2 = guardEven + 105;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Any ratio at or below zero is refused on every path; the reset value is 0.6.
     */
    public void setHeightRatio(double ratio) {
        int base = guardEven;
        int step = base + 23;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1 ? ratio <= 0.0 : ratio <= 1.0) {
            throw new IllegalArgumentException(stringTable.invalidHeightRatioMessage());
        }
        heightRatio = ratio;
        int step2 = base + 1;
        guardOdd = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Given a null or empty list, returns it unchanged. Otherwise builds a separate list of NUL
     * characters with the input's size, empties and trims it, and returns that list. The list
     * passed in is left as it was.
     */
    private List<? extends Object> wipe(List<? extends Object> list) {
        if ((list != null ? 64 : 56) != 56 && !list.isEmpty()) {
            ArrayList cleared = new ArrayList<>();
            for (int pos = 0; (pos < list.size() ? 0 : 1) != 1; pos++) {
                int step = guardOdd + 49;
                guardEven = step % 128;
                int parity = step % 2;
                cleared.add(pos, Character.valueOf('\0'));
            }
            cleared.clear();
            cleared.trimToSize();
            cleared.clear();
            int step = guardOdd + 43;
            guardEven = step % 128;
            int parity = step % 2;
            cleared.trimToSize();
            int step2 = guardEven + 33;
            guardOdd = step2 % 128;
            int parity2 = step2 % 2;
            list = cleared;
        }
        return list;
    }

    /**
     * True only when more than one row is stored and stackRows is set. For example, two rows with
     * the default stackRows give true, while one row never does.
     */
    private boolean hasStackedRows() {
        boolean multiple = hasMultipleRows();
        boolean stacked = false;
        if (multiple && (isStackRows() ? 1 : 0) != 0) {
            stacked = true;
        } else {
            int step = guardOdd + 55;
            guardEven = step % 128;
            int parity = step % 2;
        }
        int step = guardEven + 79;
        guardOdd = step % 128;
        int parity = step % 2;
        return stacked;
    }

    /**
     * Holds the last ratio above zero passed to setWidthRatio, or 0.6 after a reset.
     */
    public double getWidthRatio() {
        int base = guardOdd;
        int step = base + 19;
        guardEven = step % 128;
        int parity = step % 2;
        double value = widthRatio;
        int step2 = base + 47;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) == 1) {
            return value;
        }
        throw null;
    }

    /**
     * Only resetDefaults assigns the footer background in this class, so it stays opaque white.
     */
    public int getFooterBackgroundColor() {
        int step = guardOdd + 123;
        guardEven = step % 128;
        int value;
        if ((step % 2 != 0 ? 80 : 45) != 45) {
            value = footerBackgroundColor;
            int trap = 2 / 0;
        } else {
            value = footerBackgroundColor;
        }
        return value;
    }

    /**
     * Only resetDefaults assigns footerTextSize in this class, to 20.
     */
    public int getFooterTextSize() {
        int step = guardEven + 51;
        int next = step % 128;
        guardOdd = next;
        int value;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            value = footerTextSize;
            int trap = 27 / 0;
        } else {
            value = footerTextSize;
        }
        next += 79;
        guardEven = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Only resetDefaults assigns the footer text colour in this class.
     */
    public int getFooterTextColor() {
        int base = guardOdd;
        int step = base + 75;
        guardEven = step % 128;
        int parity = step % 2;
        int value = footerTextColor;
        int step2 = base + 55;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 25 : 39) == 39) {
            return value;
        }
        throw null;
    }

    /**
     * Only resetDefaults assigns footerAlpha in this class, to 1.0.
     */
    public float getFooterAlpha() {
        int base = guardEven;
        int step = base + 1;
        guardOdd = step % 128;
        int parity = step % 2;
        float value = footerAlpha;
        int step2 = base + 59;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Changes only when setKeyFillColors finds it still equal to the old pressed key fill, or on
     * reset.
     */
    public int getFooterFillPressedColor() {
        int step = guardEven + 5;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return footerFillPressedColor;
        }
        throw null;
    }

    /**
     * Changes only through setKeyHighlightColors carry-over or resetDefaults.
     */
    public int getFooterHighlightPressedColor() {
        int step = guardEven + 65;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = footerHighlightPressedColor;
        int step2 = next + 83;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        throw null;
    }

    /**
     * Changes only through setKeyHighlightColors carry-over or resetDefaults.
     */
    public int getFooterHighlightColor() {
        int step = guardEven + 51;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = footerHighlightColor;
        int step2 = next + 31;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        throw null;
    }

    /**
     * The raw flag. hasStackedRows combines it with the row count, and that combination is what
     * validate and setColumnCount act on.
     */
    public boolean isStackRows() {
        int step = guardOdd + 117;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return stackRows;
        }
        throw null;
    }

    /**
     * Changes only when setKeyFillColors finds it equal to the old key fill, or on reset.
     */
    public int getFooterFillColor() {
        int base = guardOdd;
        int step = base + 3;
        guardEven = step % 128;
        int parity = step % 2;
        int value = footerFillColor;
        int step2 = base + 105;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            int trap = 99 / 0;
            return value;
        }
        return value;
    }

    /**
     * True only when rows is non-null and holds more than one entry. Null, empty and single-row
     * lists all give false.
     */
    public boolean hasMultipleRows() {
        int step = guardEven + 15;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        List<TokenConfig> list = rows;
        boolean multiple = false;
        int step2;
        if ((list != null ? 0 : 1) == 0) {
            next += 101;
            guardEven = next % 128;
            int marker = next % 2 != 0 ? 70 : 61;
            int size = list.size();
            if (marker != 70 ? (size > 1 ? 0 : 1) == 0 : size > 1) {
                multiple = true;
            } else {
                step2 = guardOdd + 93;
                guardEven = step2 % 128;
                int parity2 = step2 % 2;
            }
        } else {
            step2 = guardOdd + 93;
            guardEven = step2 % 128;
            int parity2 = step2 % 2;
        }
        int step3 = guardOdd + 61;
        guardEven = step3 % 128;
        int parity3 = step3 % 2;
        return multiple;
    }

    /**
     * Set by setBackground and setBackgroundColor, each only after the fraction check passes.
     */
    public float getBackgroundAlpha() {
        int step = guardEven + 51;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        float value = backgroundAlpha;
        int step2 = next + 85;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Opaque white unless setBackgroundColor stored another colour.
     */
    public int getBackgroundColor() {
        int base = guardEven;
        int step = base + 11;
        guardOdd = step % 128;
        int value;
        if ((step % 2 == 0 ? 4 : 36) != 4) {
            value = backgroundColor;
        } else {
            value = backgroundColor;
            int trap = 14 / 0;
        }
        base += 13;
        guardOdd = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * True after a reset; setVisible stores any value.
     */
    public boolean isVisible() {
        int step = guardOdd + 49;
        int next = step % 128;
        guardEven = next;
        boolean value;
        if ((step % 2 != 0 ? 85 : 97) != 97) {
            value = visible;
            int trap = 57 / 0;
        } else {
            value = visible;
        }
        next += 87;
        guardOdd = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Set only by setKeyTextColor and resetDefaults.
     */
    public int getKeyTextColor() {
        int step = guardOdd + 69;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return keyTextColor;
        }
        throw null;
    }

    /**
     * Null unless setTitleTypeface stored a typeface.
     */
    public Typeface getTitleTypeface() {
        int step = guardEven + 119;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        Typeface value = titleTypeface;
        int step2 = next + 55;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * 0.8 after a reset, otherwise the last value that passed setDimAlpha's fraction check.
     */
    public float getDimAlpha() {
        int step = guardEven + 111;
        guardOdd = step % 128;
        float value;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            value = dimAlpha;
        } else {
            value = dimAlpha;
            int trap = 76 / 0;
        }
        return value;
    }

    /**
     * 0.2 after a reset, otherwise the last value setBackgroundPressedAlpha accepted.
     */
    public float getBackgroundPressedAlpha() {
        int step = guardOdd + 11;
        int next = step % 128;
        guardEven = next;
        float value;
        if ((step % 2 != 0 ? 68 : 9) != 9) {
            value = backgroundPressedAlpha;
            int trap = 1 / 0;
        } else {
            value = backgroundPressedAlpha;
        }
        next += 21;
        guardOdd = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Read by setMinTextSize and validate as the upper limit for minTextSize.
     */
    public int getTextSize() {
        int step = guardEven + 5;
        int next = step % 128;
        guardOdd = next;
        int value;
        if ((step % 2 == 0 ? 84 : 4) != 84) {
            value = textSize;
        } else {
            value = textSize;
            int trap = 31 / 0;
        }
        next += 3;
        guardEven = next % 128;
        if ((next % 2 != 0 ? 96 : 46) != 96) {
            return value;
        }
        throw null;
    }

    /**
     * Its old value decides which special, action and footer highlights follow the next
     * setKeyHighlightColors call.
     */
    public int getKeyHighlightColor() {
        int base = guardEven;
        int step = base + 113;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = keyHighlightColor;
        int step2 = base + 85;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Null unless setBodyTypeface stored a typeface.
     */
    public Typeface getBodyTypeface() {
        int base = guardOdd;
        int step = base + 87;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            Typeface value = bodyTypeface;
            base += 31;
            guardEven = base % 128;
            int parity = base % 2;
            return value;
        }
        throw null;
    }

    /**
     * Its old value decides which pressed fill variants follow the next setKeyFillColors call.
     */
    public int getKeyFillPressedColor() {
        int step = guardEven + 53;
        int next = step % 128;
        guardOdd = next;
        int value;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            value = keyFillPressedColor;
        } else {
            value = keyFillPressedColor;
            int trap = 51 / 0;
        }
        next += 65;
        guardEven = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Set directly by setSpecialHighlightColors, or by carry-over from setKeyHighlightColors.
     */
    public int getSpecialHighlightColor() {
        int base = guardEven;
        int step = base + 33;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = specialHighlightColor;
        int step2 = base + 121;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) == 1) {
            return value;
        }
        throw null;
    }

    /**
     * Its old value decides which pressed highlight variants follow the next setKeyHighlightColors
     * call.
     */
    public int getKeyHighlightPressedColor() {
        int base = guardOdd;
        int step = base + 71;
        guardEven = step % 128;
        int parity = step % 2;
        int value = keyHighlightPressedColor;
        int step2 = base + 103;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 11 : 81) != 81) {
            int trap = 34 / 0;
            return value;
        }
        return value;
    }

    /**
     * Its old value decides which fill variants follow the next setKeyFillColors call.
     */
    public int getKeyFillColor() {
        int base = guardEven;
        int step = base + 93;
        guardOdd = step % 128;
        int value;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            value = keyFillColor;
        } else {
            value = keyFillColor;
            int trap = 37 / 0;
        }
        base += 65;
        guardOdd = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * Set by setSpecialShadeColors or by carry-over from setKeyShadeColors.
     */
    public int getSpecialShadePressedColor() {
        int step = guardOdd + 43;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? 28 : 16) == 16) {
            int value = specialShadePressedColor;
            next += 59;
            guardOdd = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Set by setSpecialShadeColors or by carry-over from setKeyShadeColors.
     */
    public int getSpecialShadeColor() {
        int step = guardEven + 19;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = specialShadeColor;
        int step2 = next + 1;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Set only by setKeyBackgroundColor and resetDefaults, with no carry-over to variants.
     */
    public int getKeyBackgroundColor() {
        int step = guardOdd + 87;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 69 : 8) != 69) {
            return keyBackgroundColor;
        }
        throw null;
    }

    /**
     * Always non-zero, since resetDefaults uses a non-zero colour and setFlash refuses 0.
     */
    public int getFlashColor() {
        int base = guardOdd;
        int step = base + 81;
        guardEven = step % 128;
        int parity = step % 2;
        int value = flashColor;
        int step2 = base + 67;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 40 : 77) != 40) {
            return value;
        }
        throw null;
    }

    /**
     * Set by setSpecialHighlightColors or by carry-over from setKeyHighlightColors.
     */
    public int getSpecialHighlightPressedColor() {
        int step = guardEven + 95;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = specialHighlightPressedColor;
        int step2 = next + 71;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Within 1 to 8, since both resetDefaults and setGravity keep it in that range.
     */
    public int getGravity() {
        int step = guardOdd + 57;
        int next = guardEven = step % 128;
        int parity = step % 2;
        int value = gravity;
        int step2 = next + 85;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 33 : 2) == 2) {
            return value;
        }
        throw null;
    }

    /**
     * Never null, since resetDefaults uses CENTER and setAlignment refuses null.
     */
    public Alignment getAlignment() {
        int step = guardOdd + 65;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 93 : 45) == 45) {
            return alignment;
        }
        throw null;
    }

    /**
     * Its old value decides which pressed shade variants follow the next setKeyShadeColors call.
     */
    public int getKeyShadePressedColor() {
        int step = guardOdd + 99;
        guardEven = step % 128;
        int value;
        if ((step % 2 != 0 ? 34 : 28) != 28) {
            value = keyShadePressedColor;
            int trap = 16 / 0;
        } else {
            value = keyShadePressedColor;
        }
        return value;
    }

    /**
     * Set by setSpecialFillColors or by carry-over from setKeyFillColors.
     */
    public int getSpecialFillPressedColor() {
        int step = guardEven + 35;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return specialFillPressedColor;
        }
        throw null;
    }

    /**
     * Its old value decides which shade variants follow the next setKeyShadeColors call.
     */
    public int getKeyShadeColor() {
        int base = guardOdd;
        int step = base + 121;
        guardEven = step % 128;
        int value;
        if ((step % 2 != 0 ? 21 : 75) != 21) {
            value = keyShadeColor;
        } else {
            value = keyShadeColor;
            int trap = 90 / 0;
        }
        int step2 = base + 75;
        guardEven = step2 % 128;
        int parity = step2 % 2;
        return value;
    }

    /**
     * Opaque white after a reset; setIndicatorFillColor stores any int.
     */
    public int getIndicatorFillColor() {
        int step = guardEven + 121;
        int next = step % 128;
        guardOdd = next;
        int parity = step % 2;
        int zero = 0;
        int value;
        if ((parity == 0 ? 0 : 1) != 1) {
            value = indicatorFillColor;
            int trap = 79 / 0;
        } else {
            value = indicatorFillColor;
        }
        next += 57;
        guardEven = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            return value;
        }
        throw null;
    }

    /**
     * 0.2 after a reset, otherwise the last value setEndLabelPressedAlpha accepted.
     */
    public float getEndLabelPressedAlpha() {
        int step = guardOdd + 93;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? 0 : 6) != 0) {
            float value = endLabelPressedAlpha;
            next += 31;
            guardOdd = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Between 0 and 100, and set by setMinTextSize no higher than textSize at the time of the
     * call.
     */
    public int getMinTextSize() {
        int step = guardEven + 5;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 89 : 62) == 62) {
            return minTextSize;
        }
        throw null;
    }

    /**
     * Between 1 and 5000 milliseconds, since resetDefaults uses 1000 and setFlash enforces that
     * range.
     */
    public long getFlashDuration() {
        int base = guardEven;
        int step = base + 67;
        guardOdd = step % 128;
        int parity = step % 2;
        long value = flashDuration;
        int step2 = base + 59;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Within 0 to 4, since resetDefaults uses 2 and setIndicatorStrokeWidth refuses anything
     * outside that range.
     */
    public int getIndicatorStrokeWidth() {
        int step = guardOdd + 59;
        int next = guardEven = step % 128;
        int parity = step % 2;
        int value = indicatorStrokeWidth;
        int step2 = next + 13;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Opaque black after a reset; setIndicatorColor stores any int.
     */
    public int getIndicatorColor() {
        int step = guardEven + 13;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = indicatorColor;
        int step2 = next + 99;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Changed together with the end label alpha by setEndLabelColor.
     */
    public int getEndLabelColor() {
        int step = guardOdd + 103;
        int next = step % 128;
        guardEven = next;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 0) {
            int value = endLabelColor;
            next += 63;
            guardOdd = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * 1.0 after a reset, otherwise the last alpha setEndLabelColor accepted.
     */
    public float getEndLabelAlpha() {
        int step = guardOdd + 93;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return endLabelAlpha;
        }
        throw null;
    }

    /**
     * Can only have been set to a new value while the mode was COMPACT or EXPANDED, since
     * setExpanded throws in other modes.
     */
    public boolean isExpanded() {
        int step = guardEven + 59;
        int next = step % 128;
        guardOdd = next;
        boolean value;
        if ((step % 2 == 0 ? 64 : 89) != 89) {
            value = expanded;
            int trap = 18 / 0;
        } else {
            value = expanded;
        }
        next += 85;
        guardEven = next % 128;
        if ((next % 2 != 0 ? 6 : 65) == 65) {
            return value;
        }
        throw null;
    }

    /**
     * CENTER after a reset; setColorScheme may store null.
     */
    public Alignment getColorScheme() {
        int step = guardEven + 111;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return colorScheme;
        }
        throw null;
    }

    /**
     * Trimmed whenever it came from setTitle, and never null afterwards, since setTitle refuses
     * null.
     */
    public String getTitle() {
        int step = guardOdd + 57;
        int next = step % 128;
        guardEven = next;
        String value;
        if ((step % 2 != 0 ? 70 : 10) != 70) {
            value = title;
        } else {
            value = title;
            int trap = 56 / 0;
        }
        next += 115;
        guardOdd = next % 128;
        if ((next % 2 == 0 ? 50 : 19) != 50) {
            return value;
        }
        int trap = 21 / 0;
        return value;
    }

    /**
     * Within 1 to 100 after setTitleTextSize; 20 after a reset.
     */
    public int getTitleTextSize() {
        int base = guardOdd;
        int step = base + 47;
        guardEven = step % 128;
        int value;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            value = titleTextSize;
            int trap = 58 / 0;
        } else {
            value = titleTextSize;
        }
        base += 119;
        guardEven = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * Trimmed and non-null whenever it came from setSubtitle.
     */
    public String getSubtitle() {
        int base = guardOdd;
        int step = base + 53;
        guardEven = step % 128;
        int parity = step % 2;
        String value = subtitle;
        int step2 = base + 49;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return value;
        }
        throw null;
    }

    /**
     * Opaque white after a reset; setPanelColor stores any int.
     */
    public int getPanelColor() {
        int base = guardOdd;
        int step = base + 117;
        guardEven = step % 128;
        int parity = step % 2;
        int value = panelColor;
        int step2 = base + 49;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) == 0) {
            return value;
        }
        throw null;
    }

    /**
     * Null or at most 14 characters, as setEndLabelText enforces.
     */
    public String getEndLabelText() {
        int step = guardEven + 49;
        int next = step % 128;
        guardOdd = next;
        String value;
        if ((step % 2 == 0 ? 20 : 25) != 20) {
            value = endLabelText;
        } else {
            value = endLabelText;
            int trap = 83 / 0;
        }
        next += 89;
        guardEven = next % 128;
        if ((next % 2 != 0 ? 21 : 51) != 51) {
            int trap = 99 / 0;
            return value;
        }
        return value;
    }

    /**
     * Null unless setLabelTypeface stored a typeface.
     */
    public Typeface getLabelTypeface() {
        int base = guardEven;
        int step = base + 25;
        guardOdd = step % 128;
        int parity = step % 2;
        Typeface value = labelTypeface;
        int step2 = base + 119;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 44 : 91) != 44) {
            return value;
        }
        throw null;
    }

    /**
     * Set only by setDividerColor and resetDefaults.
     */
    public int getDividerColor() {
        int base = guardOdd;
        int step = base + 17;
        guardEven = step % 128;
        int value;
        if ((step % 2 != 0 ? 38 : 49) != 49) {
            value = dividerColor;
            int trap = 96 / 0;
        } else {
            value = dividerColor;
        }
        base += 47;
        guardEven = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * Within 1 to 100 after setSubtitleTextSize; 20 after a reset.
     */
    public int getSubtitleTextSize() {
        int base = guardEven;
        int step = base + 121;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 32 : 35) != 32) {
            int value = subtitleTextSize;
            base += 29;
            guardOdd = base % 128;
            int parity = base % 2;
            return value;
        }
        throw null;
    }

    /**
     * 0 after a reset; setMinWidth stores any int, negative ones included.
     */
    public int getMinWidth() {
        int step = guardEven + 15;
        int next = step % 128;
        guardOdd = next;
        if ((step % 2 == 0 ? 61 : 74) != 61) {
            int value = minWidth;
            next += 17;
            guardEven = next % 128;
            if ((next % 2 != 0 ? 90 : 47) != 90) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Set only by setActionTextColor and resetDefaults.
     */
    public int getActionTextColor() {
        int base = guardEven;
        int step = base + 91;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = actionTextColor;
        int step2 = base + 93;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Set only by setActionMutedColor and resetDefaults.
     */
    public int getActionMutedColor() {
        int base = guardOdd;
        int step = base + 123;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 20 : 91) == 91) {
            int value = actionMutedColor;
            base += 55;
            guardEven = base % 128;
            if ((base % 2 != 0 ? 1 : 0) == 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Within 1 to 100 after setEndLabelTextSize; 20 after a reset.
     */
    public int getEndLabelTextSize() {
        int base = guardOdd;
        int step = base + 65;
        guardEven = step % 128;
        int parity = step % 2;
        int value = endLabelTextSize;
        int step2 = base + 31;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Set only by setActionBackgroundColor and resetDefaults.
     */
    public int getActionBackgroundColor() {
        int step = guardOdd + 29;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 99 : 3) == 3) {
            return actionBackgroundColor;
        }
        throw null;
    }

    /**
     * Set by setActionFillColors or by carry-over from setKeyFillColors.
     */
    public int getActionFillColor() {
        int step = guardEven + 93;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int zero = 0;
        int value;
        if ((parity == 0 ? 0 : 1) != 0) {
            value = actionFillColor;
        } else {
            value = actionFillColor;
            int trap = 15 / 0;
        }
        int step2 = next + 1;
        guardEven = step2 % 128;
        if ((step2 % 2 == 0 ? 53 : zero) == 53) {
            return value;
        }
        throw null;
    }

    /**
     * Set only by setLinkColor and resetDefaults.
     */
    public int getLinkColor() {
        int step = guardEven + 59;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = linkColor;
        int step2 = next + 35;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return value;
        }
        throw null;
    }

    /**
     * 0 after a reset; setIndentWidth stores any int.
     */
    public int getIndentWidth() {
        int step = guardEven + 85;
        int next = step % 128;
        guardOdd = next;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            int value = indentWidth;
            next += 9;
            guardEven = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Above zero whenever it came from setLineSpacing, which refuses zero and negative values.
     */
    public float getLineSpacing() {
        int step = guardEven + 15;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        float value = lineSpacing;
        int step2 = next + 5;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 50 : 22) != 50) {
            return value;
        }
        throw null;
    }

    /**
     * Set together with frameColor by setFrameColors.
     */
    public int getFramePressedColor() {
        int step = guardOdd + 49;
        int next = guardEven = step % 128;
        int parity = step % 2;
        int value = framePressedColor;
        int step2 = next + 31;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Set by setActionHighlightColors or by carry-over from setKeyHighlightColors.
     */
    public int getActionHighlightColor() {
        int base = guardOdd;
        int step = base + 27;
        guardEven = step % 128;
        int parity = step % 2;
        int value = actionHighlightColor;
        int step2 = base + 9;
        guardEven = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            int trap = 14 / 0;
            return value;
        }
        return value;
    }

    public int getFrameColor() {
        int base = guardEven;
        int step = base + 13;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = frameColor;
        int step2 = base + 23;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Opaque black after a reset; setCursorColor stores any int.
     */
    public int getCursorColor() {
        int base = guardEven;
        int step = base + 63;
        guardOdd = step % 128;
        int parity = step % 2;
        int value = cursorColor;
        int step2 = base + 67;
        guardOdd = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Read by validate, which refuses scrolling together with stacked rows.
     */
    public boolean isScrollable() {
        int step = guardOdd + 47;
        guardEven = step % 128;
        boolean value;
        if ((step % 2 != 0 ? 94 : 88) != 88) {
            value = scrollable;
            int trap = 2 / 0;
        } else {
            value = scrollable;
        }
        return value;
    }

    /**
     * Set by setActionShadeColors or by carry-over from setKeyShadeColors.
     */
    public int getActionShadeColor() {
        int step = guardOdd + 107;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            int value = actionShadeColor;
            next += 89;
            guardOdd = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Holds the last ratio above zero passed to setHeightRatio, or 0.6 after a reset.
     */
    public double getHeightRatio() {
        int step = guardEven + 91;
        int next = step % 128;
        guardOdd = next;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            double value = heightRatio;
            next += 7;
            guardEven = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Set by setActionFillColors or by carry-over from setKeyFillColors.
     */
    public int getActionFillPressedColor() {
        int step = guardEven + 29;
        int next = step % 128;
        guardOdd = next;
        if ((step % 2 == 0 ? 35 : 23) == 23) {
            int value = actionFillPressedColor;
            next += 25;
            guardEven = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Set by setActionHighlightColors or by carry-over from setKeyHighlightColors.
     */
    public int getActionHighlightPressedColor() {
        int step = guardOdd + 7;
        int next = step % 128;
        guardEven = next;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            int value = actionHighlightPressedColor;
            next += 47;
            guardOdd = next % 128;
            int parity = next % 2;
            return value;
        }
        throw null;
    }

    /**
     * Set by setActionShadeColors or by carry-over from setKeyShadeColors.
     */
    public int getActionShadePressedColor() {
        int step = guardOdd + 33;
        guardEven = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return actionShadePressedColor;
        }
        throw null;
    }

    /**
     * Only resetDefaults assigns footerText in this class, to null.
     */
    public String getFooterText() {
        int base = guardOdd;
        int step = base + 69;
        guardEven = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) == 1) {
            String value = footerText;
            base += 81;
            guardEven = base % 128;
            if ((base % 2 != 0 ? 1 : zero) == 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * True after a reset; setAutoSize stores any value.
     */
    public boolean isAutoSize() {
        int base = guardEven;
        int step = base + 65;
        guardOdd = step % 128;
        if ((step % 2 == 0 ? 66 : 2) != 66) {
            boolean value = autoSize;
            base += 49;
            guardOdd = base % 128;
            int parity = base % 2;
            return value;
        }
        throw null;
    }

    /**
     * False after a reset; setCompactLayout stores any value.
     */
    public boolean isCompactLayout() {
        int base = guardOdd;
        int step = base + 85;
        guardEven = step % 128;
        int parity = step % 2;
        int flag = 1;
        if ((parity != 0 ? 1 : 0) == 0) {
            boolean value = compactLayout;
            base += 5;
            guardEven = base % 128;
            if ((base % 2 != 0 ? 0 : flag) != 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Above zero whenever it came from setFadeWidth, which refuses zero and negative widths.
     */
    public float getFadeWidth() {
        int step = guardOdd + 97;
        int next = guardEven = step % 128;
        int parity = step % 2;
        float value = fadeWidth;
        int step2 = next + 45;
        guardOdd = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        int trap = 6 / 0;
        return value;
    }

    /**
     * Within 2.0 to 4.0, since resetDefaults uses 2.0 and setIndicatorScale enforces that range.
     */
    public float getIndicatorScale() {
        int step = guardOdd + 111;
        int next = step % 128;
        guardEven = next;
        float value;
        if ((step % 2 != 0 ? 15 : 41) != 15) {
            value = indicatorScale;
        } else {
            value = indicatorScale;
            int trap = 36 / 0;
        }
        next += 37;
        guardOdd = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Only resetDefaults assigns footerIconColor in this class, to opaque white.
     */
    public int getFooterIconColor() {
        int step = guardEven + 57;
        int next = guardOdd = step % 128;
        int parity = step % 2;
        int value = footerIconColor;
        int step2 = next + 53;
        guardEven = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Only resetDefaults assigns footerTypeface in this class, to null.
     */
    public Typeface getFooterTypeface() {
        int step = guardOdd + 119;
        guardEven = step % 128;
        Typeface value;
        if ((step % 2 != 0 ? 55 : 0) != 55) {
            value = footerTypeface;
        } else {
            value = footerTypeface;
            int trap = 15 / 0;
        }
        return value;
    }

    /**
     * 0 after a reset until setDialogWidth stores a measured width.
     */
    public float getDialogWidth() {
        return dialogWidth;
    }

    /**
     * Stores any float without a range check; resetDefaults puts it back to 0.
     */
    public void setDialogWidth(float value) {
        dialogWidth = value;
    }

    public float getDialogHeight() {
        return dialogHeight;
    }

    /**
     * Stores any float without a range check; resetDefaults puts it back to 0.
     */
    public void setDialogHeight(float value) {
        dialogHeight = value;
    }

    /**
     * False after a reset, the only value this class assigns to orientationLocked.
     */
    public boolean isOrientationLocked() {
        return orientationLocked;
    }
}
