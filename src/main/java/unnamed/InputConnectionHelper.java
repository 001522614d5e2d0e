/*
 * Stores surrounding text and selection offsets in an EditorInfo's extras under the androidx
 * EditorInfoCompat keys, creating the extras Bundle first if it is absent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class InputConnectionHelper {

    public static final String[] EMPTY_STRINGS = new String[0];

    public static void putSurroundingText(EditorInfo editorInfo, CharSequence surroundingText, int cursorOffset, int anchorOffset) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Non-null text is copied into a SpannableStringBuilder; null text is stored as null under
        // the key.
        SpannableStringBuilder ssb = surroundingText != null ? new SpannableStringBuilder(surroundingText) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", ssb);
        // cursorOffset goes under the HEAD key and anchorOffset under the END key, so callers must
        // pass them in that order.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorOffset);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchorOffset);
    }
}
