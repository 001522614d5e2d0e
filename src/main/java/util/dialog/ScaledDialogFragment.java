/*
 * Hosts a PickerView inside a dialog and keeps its pixel size in step with the shared TextStyle
 * singleton and with the screen. newInstance stores the keypad config, onCreate takes a weak
 * handle on the style, and onCreateView turns screen size times the style's ratios into a dialog
 * size, stores it back into the style and builds the picker from it. After that, layout callbacks
 * and configuration changes go through observeLayout, refreshSize and resizeDialog to resize
 * again. In the expanded style the size is taken from the measured view instead of the screen. The
 * public touch and orientation methods forward to the picker only while it exists, that is,
 * between onCreateView and onDestroy.
 */
package util.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

import unnamed.ArrayCopier;

import util.sdk.secure.listener.KeypadListener;
import util.token.config.DisplayMode;
import util.token.config.TextStyle;
import util.grid.view.PickerView;
import util.sdk.secure.config.PinpadConfig;
import util.text.data.strings.StringTable;

/**
 * Dialog fragment that hosts a {@link PickerView} and sizes it from the shared {@link TextStyle} settings.
 */
public class ScaledDialogFragment extends DialogFragment {
    /**
     * Subtracted from every character in decodeString after the offset is added; initShift sets it
     * in the static block before any decode runs.
     */
    private static int charShift;
    /**
     * Combined with 0x3c to form a length argument for decodeBytes; initTable gives it its value.
     */
    private static int mask;
    /**
     * Source of the per-byte deltas read by decodeBytes and of the indexed bytes used to build its
     * arguments; initTable assigns it during class initialisation.
     */
    private static byte[] lookupBytes = null;
    // rolling counters that drive the branch choices throughout this class
    private static int phase;
    private static int phaseAlt;
    private static final String blank;
    /**
     * Height in pixels last worked out for the picker; together with dialogWidth it is copied into
     * the view's layout params and into the style.
     */
    private int dialogHeight;
    /**
     * Weak, so the fragment does not keep the style singleton alive; every reader calls get() and
     * skips style work when it has been cleared.
     */
    private WeakReference<TextStyle> presenterRef;
    /**
     * Created in onCreateView and set to null in onDestroy; resizeDialog assumes it exists, while
     * the public methods test it for null first.
     */
    private PickerView contentView;
    /**
     * The activity captured in onCreateView; resizeDialog uses it for its display and resource
     * lookups, so it only works after the view has been created.
     */
    private Context hostContext;
    /**
     * Set once by attachConfig through newInstance and handed to the PickerView constructor in
     * onCreateView.
     */
    private KeypadListener config;
    private int dialogWidth;

    static {
        initTable();
        phase = 0;
        phaseAlt = 1;
        initShift();
        blank = "";
        int step = phaseAlt + 17;
        phase = step % 128;
        int parity = step % 2;
    }

    /**
     * Resize the dialog layout, either from the screen ratios of the style or from the current view size.
     */
    private void resizeDialog() {
        // Two paths. With a non-expanded style and a live dialog, the size comes from the display
        // times the style ratios. Otherwise it comes from the view's current measured size. Both
        // paths end by relaying out and invalidating the picker.
        try {
            TextStyle style = presenterRef.get();
            if (style == null) {
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Dialog dialog = getDialog();
            if (!style.isExpanded()) {
                int step = phase + 81;
                phaseAlt = step % 128;
                int parity = step % 2;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    // Copies the existing window attributes first, so only the width and height
                    // set below change.
                    params.copyFrom(window.getAttributes());
                    // -2 is WRAP_CONTENT, so the window follows the explicit size that is set on
                    // the picker further down.
                    params.width = -2;
                    params.height = -2;
                    window.setAttributes(params);
                    // 17 is Gravity.CENTER.
                    window.setGravity(17);
                    Context context = hostContext;
                    // The class name, method name and string argument are all built at run time.
                    // The method is invoked on the host context, and whatever it returns must be a
                    // WindowManager for the cast below to succeed.
                    String key = decodeString("", 296, 2, 6, false).intern();
                    byte[] table;
                    Object result;
                    try {
                        Object[] args = {key};
                        table = lookupBytes;
                        byte lead = table[52];
                        byte leadByte = (byte) lead;
                        result = Class.forName(decodeBytes(leadByte, (byte) (leadByte & 0xf), (byte) (lead + 1)))
                                .getMethod(decodeBytes((byte) -table[4], (byte) (mask & 0x3c), (byte) -table[26]), String.class)
                                .invoke(context, args);
                    } catch (Throwable e) {
                        // A failure inside the invoked method reaches here wrapped, so the cause
                        // is rethrown when there is one. The outer catch then passes it on
                        // unchanged through sneakyThrow.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    WindowManager manager = (WindowManager) result;
                    DisplayMetrics metrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(metrics);
                    int heightPixels = metrics.heightPixels;
                    double widthPixels = metrics.widthPixels;
                    // The int cast truncates. For example, a width ratio of 0.8 on a
                    // 1080-pixel-wide display gives 864.
                    dialogWidth = (int) (style.getWidthRatio() * widthPixels);
                    double heightValue = heightPixels;
                    dialogHeight = (int) (style.getHeightRatio() * heightValue);
                    Context resourceContext = hostContext;
                    byte methodOffset;
                    Resources resources;
                    try {
                        byte lead = table[52];
                        byte leadByte = (byte) lead;
                        Class<?> contextClass = Class.forName(decodeBytes(leadByte, (byte) (leadByte & 0xf), (byte) (lead + 1)));
                        // Kept in a variable because the same method-name offset is reused for the
                        // second resources lookup in the density branch.
                        methodOffset = (byte) 36;
                        resources = (Resources) contextClass.getMethod(decodeBytes(methodOffset, (byte) -table[25], (byte) -table[26]), null)
                                .invoke(resourceContext, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Exact match on density 0.75, the low-density bucket; any other density keeps
                    // the ratio-based size.
                    if (resources.getDisplayMetrics().density == 0.75) {
                        int densityStep = phase + 15;
                        phaseAlt = densityStep % 128;
                        int densityParity = densityStep % 2;
                        Context orientationContext = hostContext;
                        Resources currentResources;
                        try {
                            byte lead = table[52];
                            byte leadByte = (byte) lead;
                            currentResources = (Resources) Class.forName(decodeBytes(leadByte, (byte) (leadByte & 0xf), (byte) (lead + 1)))
                                    .getMethod(decodeBytes(methodOffset, (byte) -table[25], (byte) -table[26]), null)
                                    .invoke(orientationContext, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // 1 is Configuration.ORIENTATION_PORTRAIT. On a low-density portrait
                        // 480x800 display this replaces the ratios with 70 percent, giving
                        // 336x560.
                        if ((currentResources.getConfiguration().orientation == 1 ? 1 : 0) == 1) {
                            dialogWidth = (int) (widthPixels * 0.7);
                            dialogHeight = (int) (heightValue * 0.7);
                        }
                    }
                    // Changes the existing layout params in place, so the view must already have
                    // params from being attached to the dialog.
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.width = dialogWidth;
                    layoutParams.height = dialogHeight;
                    contentView.setLayoutParams(layoutParams);
                    // If the style rejects either value, only the counter step is skipped; the
                    // view is still resized below with the computed size.
                    sizing: {
                        try {
                            style.setDialogHeight((float) dialogHeight);
                            style.setDialogWidth((float) dialogWidth);
                        } catch (IllegalArgumentException e) {
                            break sizing;
                        }
                        int sizeStep = phase + 21;
                        phaseAlt = sizeStep % 128;
                        int sizeParity = sizeStep % 2;
                    }
                    contentView.updateSize(dialogWidth, dialogHeight);
                    // Installed again on every resize; a dialog holds one key listener, so the
                    // newest replaces the old one.
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it, so instead
                            // of the dialog being cancelled the whole host activity is finished.
                            if (keyCode == 4) {
                                ScaledDialogFragment.this.getActivity().finish();
                                return true;
                            }
                            return false;
                        }
                    });
                    int listenerStep = phaseAlt + 91;
                    phase = listenerStep % 128;
                    int listenerParity = listenerStep % 2;
                    // relayout rearranges the picker for its new size, and invalidate schedules
                    // the redraw.
                    contentView.relayout();
                    contentView.invalidate();
                    return;
                }
            }
            // Reached when the style is expanded or there is no dialog. Only positive sizes are
            // stored, so an unmeasured view reporting 0 never overwrites the stored size.
            measured: {
                try {
                    if ((contentView.getHeight() > 0 ? 86 : 0) != 0) {
                        style.setDialogHeight((float) contentView.getHeight());
                    }
                    // A zero width skips the width setter, but the picker is still told its
                    // current size afterwards.
                    if ((contentView.getWidth() > 0 ? 58 : 22) == 22) {
                        break measured;
                    }
                } catch (IllegalArgumentException e) {
                    contentView.relayout();
                    contentView.invalidate();
                    return;
                }
                int widthStep = phase + 39;
                phaseAlt = widthStep % 128;
                int widthParity = widthStep % 2;
                try {
                    style.setDialogWidth((float) contentView.getWidth());
                } catch (IllegalArgumentException e) {
                    contentView.relayout();
                    contentView.invalidate();
                    return;
                }
            }
            try {
                PickerView view = contentView;
                view.updateSize(view.getWidth(), contentView.getHeight());
            } catch (IllegalArgumentException e) {
                // a rejected size keeps the current layout
            }
            contentView.relayout();
            contentView.invalidate();
        } catch (Throwable thrown) {
            // Rethrows checked throwables from the reflective calls without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attach the config settings used to build the dialog view
     */
    private void attachConfig(KeypadListener config) {
        try {
            int step = phase + 83;
            int current = phaseAlt = step % 128;
            int parity = step % 2;
            // Stored in a field rather than in fragment arguments; it outlives configuration
            // changes only because onCreate retains the instance.
            this.config = config;
            int next = current + 45;
            phase = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte[] table = lookupBytes;
                    ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                            .invoke(null, null)).intValue();
                    return;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static entry point used by the global layout listener in observeLayout to run resizeDialog
     * on this fragment.
     */
    public static void refreshSize(ScaledDialogFragment fragment) {
        try {
            int step = phaseAlt + 81;
            phase = step % 128;
            int marker = step % 2 != 0 ? 45 : 77;
            fragment.resizeDialog();
            if (marker != 45) {
                int next = phase + 61;
                phaseAlt = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        Class<Object> objectClass = Object.class;
                        byte[] table = lookupBytes;
                        ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                                .invoke(null, null)).intValue();
                        return;
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                }
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the picker's layout-change listener. It re-arms the one-shot size observer, so
     * every layout change can trigger one more resize.
     */
    public static void handleLayoutChange(ScaledDialogFragment fragment) {
        int step = phase + 103;
        phaseAlt = step % 128;
        int parity = step % 2;
        fragment.observeLayout();
        int next = phaseAlt + 5;
        phase = next % 128;
        int nextParity = next % 2;
    }

    /**
     * An expanded style takes its size from the measured view, so it also waits for the next
     * layout through observeLayout. Every path then calls resizeDialog at once, which returns
     * early if the style has been cleared.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            update: {
                if (presenterRef.get() != null) {
                    int step = phase + 39;
                    phaseAlt = step % 128;
                    if ((step % 2 == 0 ? 91 : 19) != 91) {
                        // Not expanded means the screen-ratio path handles the change directly, so
                        // no observer is registered.
                        if ((presenterRef.get().isExpanded() ? 24 : 15) == 15) {
                            break update;
                        }
                    } else {
                        boolean scaled = !presenterRef.get().isExpanded();
                        int flag;
                        try {
                            Class<Object> objectClass = Object.class;
                            byte[] table = lookupBytes;
                            ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                                    .invoke(null, null)).intValue();
                            flag = !scaled ? 0 : 1;
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Throwable rethrown) {
                                throw rethrown;
                            }
                        }
                        if (flag == 1) {
                            break update;
                        }
                    }
                    int next = phase + 19;
                    phaseAlt = next % 128;
                    int nextParity = next % 2;
                    observeLayout();
                }
            }
            resizeDialog();
            int step = phaseAlt + 21;
            phase = step % 128;
            int parity = step % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a weak handle is kept; the singleton may be cleared, and later callers check for
        // that.
        presenterRef = new WeakReference<>(TextStyle.getInstance());
        // The fragment instance, and with it the config field, survives activity recreation on
        // configuration changes.
        setRetainInstance(true);
        int step = phase + 95;
        phaseAlt = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 56 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    @TargetApi(11)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Captured here rather than earlier because the activity is attached by the time the
            // view is created.
            hostContext = getActivity();
            TextStyle style = presenterRef.get();
            // With no style there is nothing to size, so no view is created and the dialog has no
            // content.
            if ((style == null ? 1 : 0) != 1) {
                sizing: {
                    // In the non-expanded mode the size is taken from the screen. For example,
                    // 1080x1920 pixels with ratios 0.8 and 0.5 gives 864x960. The expanded mode
                    // keeps whatever size the style already holds.
                    if (!style.isExpanded()) {
                        Context context = hostContext;
                        String key = decodeString("", 296, 2, 6, false).intern();
                        Object result;
                        try {
                            Object[] args = {key};
                            byte[] table = lookupBytes;
                            byte lead = table[52];
                            byte leadByte = (byte) lead;
                            result = Class.forName(decodeBytes(leadByte, (byte) (leadByte & 0xf), (byte) (lead + 1)))
                                    .getMethod(decodeBytes((byte) -table[4], (byte) (mask & 0x3c), (byte) -table[26]), String.class)
                                    .invoke(context, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        WindowManager manager = (WindowManager) result;
                        DisplayMetrics metrics = new DisplayMetrics();
                        manager.getDefaultDisplay().getMetrics(metrics);
                        int heightPixels = metrics.heightPixels;
                        double widthPixels = metrics.widthPixels;
                        try {
                            // Truncated to whole pixels before being stored as a float.
                            style.setDialogWidth((float) (int) (widthPixels * style.getWidthRatio()));
                            style.setDialogHeight((float) (int) (heightPixels * style.getHeightRatio()));
                        } catch (IllegalArgumentException e) {
                            // A rejected value skips only the counter step; the size is read back
                            // from the style either way.
                            break sizing;
                        }
                        int step = phaseAlt + 33;
                        phase = step % 128;
                        int parity = step % 2;
                    }
                }
                // Both modes read the size back from the style, so the picker starts from the
                // stored values.
                dialogWidth = (int) style.getDialogWidth();
                dialogHeight = (int) style.getDialogHeight();
                (contentView = new PickerView(getActivity(), config)).setOrientation(1);
                contentView.setDialogSize(dialogWidth, dialogHeight);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    int step = phase + 61;
                    phaseAlt = step % 128;
                    int marker = step % 2 == 0 ? 76 : 94;
                    Window window = dialog.getWindow();
                    // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before the
                    // dialog content is set, which is why this happens during view creation.
                    window.requestFeature(1);
                    int next = phaseAlt + 23;
                    phase = next % 128;
                    int nextParity = next % 2;
                }
                // Called before the view is measured, so it records 0x0; the first real layout
                // differs from that and triggers refreshSize.
                observeLayout();
                View view = contentView;
                if (view != null) {
                    // Each later layout change re-arms the observer through handleLayoutChange.
                    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                int oldRight, int oldBottom) {
                            ScaledDialogFragment.handleLayoutChange(ScaledDialogFragment.this);
                        }
                    });
                }
                PickerView created = contentView;
                int step = phase + 53;
                phaseAlt = step % 128;
                int parity = step % 2;
                return created;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            int step = phaseAlt + 93;
            phase = step % 128;
            if ((step % 2 == 0 ? 24 : 93) != 24) {
                // The picker releases its resources first; clearing the field then makes the
                // public methods and the layout observer skip it.
                contentView.recycle();
                contentView = null;
                super.onDestroy();
                try {
                    Class<Object> objectClass = Object.class;
                    byte[] table = lookupBytes;
                    ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                            .invoke(null, null)).intValue();
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            } else {
                contentView.recycle();
                contentView = null;
                super.onDestroy();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes the content of the dialog view, if it exists.
     */
    public void pauseContent() {
        // Calls refresh on the picker; after onDestroy the field is null and nothing happens.
        int step = phase + 89;
        phaseAlt = step % 128;
        int parity = step % 2;
        PickerView view = contentView;
        if ((view != null ? 1 : 0) == 1) {
            view.refresh();
            int next = phaseAlt + 111;
            phase = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Register for changes on the global layout; fires once when the height or the width
     * of the view differs from its size at registration.
     */
    @TargetApi(16)
    private void observeLayout() {
        int step = phaseAlt + 13;
        phase = step % 128;
        if ((step % 2 != 0 ? 71 : 27) != 71) {
            if (contentView == null) {
                return;
            }
        } else {
            PickerView view = contentView;
            try {
                int trap = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (view == null) {
                return;
            }
        }
        // Final locals so the listener compares later sizes against the size at registration.
        final int initialHeight = contentView.getHeight();
        final int initialWidth = contentView.getWidth();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read again through the accessor each time, because onDestroy may have cleared
                // the field since registration.
                if (ScaledDialogFragment.getContentView(ScaledDialogFragment.this) != null) {
                    int height = ScaledDialogFragment.getContentView(ScaledDialogFragment.this).getHeight();
                    int width = ScaledDialogFragment.getContentView(ScaledDialogFragment.this).getWidth();
                    int startHeight = initialHeight;
                    // The three cases together mean that the height or the width changed. For
                    // example, registered at 0x0 and laid out at 864x960, it fires.
                    if (height != startHeight && width != initialWidth || height != startHeight && width == initialWidth
                            || height == startHeight && width != initialWidth) {
                        // Removed before resizing, so the layout caused by the resize cannot fire
                        // this same listener again.
                        ScaledDialogFragment.getContentView(ScaledDialogFragment.this).getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        ScaledDialogFragment.refreshSize(ScaledDialogFragment.this);
                    }
                }
            }
        });
        int next = phaseAlt + 107;
        phase = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Checks that the current display mode is supported and forwards the touch end to the picker.
     */
    public void startLayout() {
        try {
            int step = phase + 61;
            phaseAlt = step % 128;
            int parity = step % 2;
            // Used as the not-present value in the picker check below.
            int absent = 1;
            check: {
                if (parity == 0) {
                    Object presenter = presenterRef.get();
                    int marker;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte[] table = lookupBytes;
                        ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                                .invoke(null, null)).intValue();
                        marker = presenter != null ? 62 : 0;
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                    if (marker != 62) {
                        break check;
                    }
                } else if (presenterRef.get() == null) {
                    break check;
                }
                // The FIXED mode is refused with an UnsupportedOperationException before the
                // picker is touched.
                if (presenterRef.get().getMode() == DisplayMode.FIXED) {
                    throw new UnsupportedOperationException(StringTable.getInstance().getUnsupportedModeMessage());
                }
            }
            PickerView view = contentView;
            // The picker is touched only when it still exists.
            if ((view != null ? 0 : absent) == 0) {
                int next = phaseAlt + 27;
                phase = next % 128;
                if ((next % 2 != 0 ? 92 : 28) != 92) {
                    view.simulateTouchEnd();
                } else {
                    view.simulateTouchEnd();
                    try {
                        int trap = 70 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards the touch start to the picker, if it exists.
     */
    public void stopLayout() {
        try {
            int step = phase + 9;
            phaseAlt = step % 128;
            int parity = step % 2;
            PickerView view = contentView;
            if ((view != null ? 38 : 69) == 38) {
                // Does nothing when the picker has been destroyed.
                view.simulateTouchStart();
            }
            int next = phase + 11;
            phaseAlt = next % 128;
            if ((next % 2 == 0 ? 43 : 74) != 74) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte[] table = lookupBytes;
                    ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                            .invoke(null, null)).intValue();
                    return;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (Throwable rethrown) {
                        throw rethrown;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Change the orientation of the picker; 1 is accepted only when the style allows both orientations.
     *
     * @param orientation
     * 0 or 1, passed on to the picker
     */
    public void setOrientationMode(int orientation) {
        try {
            check: {
                // A cleared style skips the lock check, and the value is still validated below.
                if (presenterRef.get() != null) {
                    int step = phaseAlt + 117;
                    phase = step % 128;
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        if (!presenterRef.get().isOrientationLocked()) {
                            break check;
                        }
                    } else {
                        boolean locked = presenterRef.get().isOrientationLocked();
                        try {
                            int trap = 2 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!locked) {
                            break check;
                        }
                    }
                    // Reached only when the style reports its orientation as locked; the picker is
                    // not touched.
                    throw new IllegalArgumentException(StringTable.getInstance().getOrientationLockedMessage());
                }
            }
            // The allowed values depend on PinpadConfig, not on the style. With a second input
            // both 0 and 1 are allowed; without one only 0 is, so 1 fails with the horizontal-only
            // message.
            if (PinpadConfig.getInstance().hasSecondInput()) {
                if (orientation != 0 && orientation != 1) {
                    throw new IllegalArgumentException(StringTable.getInstance().getInvalidOrientationMessage());
                }
            } else if (orientation != 0) {
                throw new IllegalArgumentException(StringTable.getInstance().getHorizontalOnlyMessage());
            }
            PickerView view = contentView;
            if (view != null) {
                int step = phase + 83;
                phaseAlt = step % 128;
                int parity = step % 2;
                // Validation has already passed, so the picker only ever receives 0 or 1.
                view.setSelection(orientation);
                if (parity == 0) {
                    try {
                        Class<Object> objectClass = Object.class;
                        byte[] table = lookupBytes;
                        ((Integer) objectClass.getMethod(decodeBytes((byte) (table[10] + 1), (byte) (table[52] + 1), (byte) table[15]), null)
                                .invoke(null, null)).intValue();
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            throw rethrown;
                        }
                    }
                }
                int next = phase + 35;
                phaseAlt = next % 128;
                int nextParity = next % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Create a new dialog fragment instance with the given configuration
     *
     * @return the dialog fragment to be presented
     */
    public static ScaledDialogFragment newInstance(KeypadListener config) {
        // Created through the no-argument constructor; the config is attached straight after and
        // stays in a field.
        ScaledDialogFragment fragment = new ScaledDialogFragment();
        fragment.attachConfig(config);
        int step = phaseAlt + 9;
        phase = step % 128;
        int parity = step % 2;
        return fragment;
    }

    // decodes an encoded string by shifting, optionally rotating and reversing its characters
    private static String decodeString(String encoded, int offset, int rotation, int length, boolean reverse) {
        Object source;
        if ((encoded != null ? 90 : 89) != 89) {
            source = encoded.toCharArray();
            int step = phaseAlt + 103;
            phase = step % 128;
            int parity = step % 2;
        } else {
            source = encoded;
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[length];
        // Reads exactly length characters from the source, so the source must hold at least that
        // many.
        for (int index = 0; index < length; index++) {
            int step = phase + 15;
            phaseAlt = step % 128;
            int parity = step % 2;
            decoded[index] = (char) ((decoded[index] = (char) (chars[index] + offset)) - charShift);
        }
        // The rotation step runs only for a positive rotation value.
        if ((rotation > 0 ? 46 : 25) == 46) {
            char[] buffer = new char[length];
            ArrayCopier.copyRotated(decoded, 0, buffer, 0, length, length, rotation, buffer, 0, decoded, rotation, buffer,
                    rotation, decoded, 0);
        }
        char[] output;
        if (reverse) {
            output = new char[length];
            int step = phaseAlt + 83;
            phase = step % 128;
            int parity = step % 2;
            // Fills the output back to front. For example, abc becomes cba.
            for (int index = 0; (index < length ? 69 : 91) != 91; index++) {
                output[index] = decoded[length - index - 1];
            }
        } else {
            output = decoded;
        }
        return new String(output);
    }

    // builds a string from the lookup table, starting at the given position
    private static String decodeBytes(short start, short lengthBase, byte seed) {
        int length = lengthBase + 8;
        byte[] table = lookupBytes;
        int value = seed + 97;
        int position = start + 4;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = length + -position - 8;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int nextIndex = index + 1;
            out[index] = (byte) value;
            if (nextIndex == length) {
                // This String constructor sets the high byte of every char to 0, so each byte
                // becomes a char from 0 to 255.
                return new String(out, 0);
            }
            byte delta = table[position];
            index = nextIndex;
            value = value + -delta - 8;
        }
    }

    private static void initTable() {
        lookupBytes = new byte[]{};
        mask = 75;
    }

    /**
     * Static accessor used by the global layout listener to read the current picker, or null after
     * onDestroy.
     */
    public static PickerView getContentView(ScaledDialogFragment fragment) {
        int step = phaseAlt + 1;
        phase = step % 128;
        int marker = step % 2 != 0 ? 44 : 74;
        PickerView view = fragment.contentView;
        if (marker != 44) {
            return view;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initShift() {
        charShift = 186;
    }

    /**
     * Type erasure lets any throwable leave as if it were unchecked. The RuntimeException return
     * type lets callers write throw sneakyThrow(...) to end a block, although the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
