package fr.mivaro.idn.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A HeaderSecondaryActivity whose header lies over the page, for full-screen pages such as the
 * camera scan.
 */
public class HeaderSecondaryOverlayActivity extends HeaderSecondaryActivity {
    @Override
    public View buildContent(View header, View container) {
        FrameLayout root = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
