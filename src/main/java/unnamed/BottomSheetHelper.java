package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet settings shared by the scan dialogs.
 */
public final class BottomSheetHelper {

    private BottomSheetHelper() {
    }

    /** Whether the user may drag the sheet; a sheet that can't be dragged can't be swiped away. */
    public static void setup(BottomSheetDialog dialog, boolean draggable) {
        dialog.getBehavior().setDraggable(draggable);
    }

    /** Opens the sheet fully, never in its collapsed state. */
    public static void expand(BottomSheetDialog dialog) {
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Keeps the sheet's content below the status bar by padding it with the top inset. */
    public static void applyWindowInsets(BottomSheetDialog dialog) {
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewCompat.setOnApplyWindowInsetsListener(sheet, (View view, androidx.core.view.WindowInsetsCompat insets) -> {
                view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            });
        }
    }
}
