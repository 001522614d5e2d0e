package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Window and bottom sheet settings of the app's dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** With full, the sheet takes the whole height of the screen once shown. */
    public static void setFullHeight(BottomSheetDialog dialog, boolean full) {
        if (!full) {
            return;
        }
        dialog.setOnShowListener(shown -> {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                ViewGroup.LayoutParams params = sheet.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.setLayoutParams(params);
            }
        });
    }

    /** The dialog spans the screen's width and height. */
    public static void configureWindow(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /** The sheet opens expanded and closes without stopping half way. */
    public static void configureBehavior(BottomSheetDialog dialog) {
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
