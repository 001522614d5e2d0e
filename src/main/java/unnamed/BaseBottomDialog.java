/*
 * Shows a bottom sheet that opens fully expanded and dismisses with an animation. Whichever layout
 * is set, a tap on its close view, if it has one, dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomDialog extends BottomSheetDialog {
    public static final int initialState = 0;

    public BaseBottomDialog(Context context) {
        // The second argument is the theme resource passed to BottomSheetDialog.
        super(context, 2131951912);
        setDismissWithAnimation(true);
        getBehavior().setSkipCollapsed(true);
        // State 3 is the behavior's expanded state. Because skip-collapsed is set, dragging down
        // hides the sheet instead of stopping at a collapsed height.
        getBehavior().setState(3);
    }

    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The close view is optional: a layout without this id gets no listener. Both
        // setContentView overloads repeat the same lookup.
        View closeButton = this.findViewById(2131362092);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> dismiss());
        }
    }

    public void setContentView(View view) {
        super.setContentView(view);
        View closeButton = this.findViewById(2131362092);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> dismiss());
        }
    }
}
