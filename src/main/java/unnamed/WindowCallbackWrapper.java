/*
 * Window.Callback decorator: each method forwards to the wrapped callback and returns its result
 * unchanged. Some calls go directly to the wrapped callback; others pass through the static
 * helpers PointerCaptureHelper, KeyboardShortcutsHelper and SearchHelper, each of which makes the
 * same single call. The key dispatch, panel and menu, keyboard shortcut and action-mode start
 * methods are not final, so a subclass can override them to intercept events and call super to
 * keep the wrapped behaviour. The remaining methods are final and always delegate.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Target of every forwarded call; never null, because the constructor rejects null.
     */
    public final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        // Rejecting null here means a forwarded call can never fail with a NullPointerException in
        // the middle of event dispatch.
        if (wrapped == null) {
            throw new IllegalArgumentException("Window callback may not be null");
        }
        this.wrapped = wrapped;
    }

    @Override
    public final boolean onSearchRequested(android.view.SearchEvent searchEvent) {
        // Goes through SearchHelper, while the no-argument overload below calls the wrapped
        // callback directly.
        return SearchHelper.dispatchSearchRequested(wrapped, searchEvent);
    }

    @Override
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public final boolean dispatchGenericMotionEvent(android.view.MotionEvent motionEvent) {
        return wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // Returns true only when the wrapped callback consumed the key. An overriding subclass can
        // return true without calling super, and then the wrapped callback never sees the event.
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(android.view.KeyEvent keyEvent) {
        return wrapped.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(
      android.view.accessibility.AccessibilityEvent accessibilityEvent
    ) {
        return wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(android.view.MotionEvent motionEvent) {
        // Because this method is final, the wrapped callback alone decides whether a touch is
        // consumed.
        return wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(android.view.MotionEvent motionEvent) {
        return wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(android.view.ActionMode actionMode) {
        wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(android.view.ActionMode actionMode) {
        wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // A null result, meaning no custom panel view, is passed back as is.
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId,
                                            MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        // PointerCaptureHelper adds no logic; the flag reaches the wrapped callback unchanged.
        WindowCallbackWrapper.PointerCaptureHelper.dispatchPointerCaptureChanged(wrapped, hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void onProvideKeyboardShortcuts(
      List<KeyboardShortcutGroup> data,
      Menu menu,
      int deviceId
    ) {
        // The list is passed by reference, so any shortcut groups the wrapped callback adds end up
        // in the caller's list.
        KeyboardShortcutsHelper.dispatchProvideKeyboardShortcuts(wrapped, data, menu, deviceId);
    }

    @Override
    public final void onWindowAttributesChanged(android.view.WindowManager.LayoutParams layoutParams) {
        wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(
      android.view.ActionMode.Callback callback
    ) {
        // A null action mode from the wrapped callback is returned unchanged.
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(
      android.view.ActionMode.Callback callback,
      int type
    ) {
        // This typed overload goes through SearchHelper, while the single-argument overload above
        // calls the wrapped callback directly.
        android.view.ActionMode result =
              WindowCallbackWrapper.SearchHelper.dispatchWindowStartingActionMode(
                wrapped,
                callback,
                type
              );
        return result;
    }

    /**
     * Stateless holder of one static forwarder; being final, it cannot be subclassed.
     */
    public static final class PointerCaptureHelper {

        public static void dispatchPointerCaptureChanged(
          Window.Callback callBack,
          boolean hasCapture
        ) {
            callBack.onPointerCaptureChanged(hasCapture);
        }
    }

    public static final class KeyboardShortcutsHelper {
        public static void dispatchProvideKeyboardShortcuts(
          Window.Callback callBack,
          List<KeyboardShortcutGroup> data,
          Menu menu,
          int deviceId
        ) {
            callBack.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    /**
     * Groups two forwarders: the SearchEvent overload of onSearchRequested and the typed overload
     * of onWindowStartingActionMode.
     */
    public static final class SearchHelper {

        public static boolean dispatchSearchRequested(
          Window.Callback callBack,
          SearchEvent searchEvent
        ) {
            return callBack.onSearchRequested(searchEvent);
        }

        public static android.view.ActionMode dispatchWindowStartingActionMode(
          Window.Callback callBack,
          android.view.ActionMode.Callback callback,
          int type
        ) {
            return callBack.onWindowStartingActionMode(callback, type);
        }
    }
}
