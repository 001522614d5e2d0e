package unnamed;

import android.content.Context;
import android.view.View;

public class BaseBottomDialog extends com.google.android.material.bottomsheet.b {
    public static final int initialState = 0;

    public BaseBottomDialog(Context context) {
        super(context, 2131951912);
        this.D = true;
        g().H = true;
        g().D(3);
    }

    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The close view is optional; a layout without that ID simply gets no click handler.
        View closeButton = this.findViewById(2131362092);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickHandler2(7, this));
        }
    }

    /**
     * Same optional close-view wiring as the layout-ID overload, for a prebuilt view.
     */
    public void setContentView(View view) {
        super.setContentView(view);
        View closeButton = this.findViewById(2131362092);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickHandler3(5, this));
        }
    }
}
