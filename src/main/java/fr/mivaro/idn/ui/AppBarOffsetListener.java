package fr.mivaro.idn.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset into how far it is collapsed: 0 when fully open, 1 when collapsed.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        onCollapseRatioChanged(range == 0 ? 0f : Math.abs(verticalOffset) / (float) range);
    }

    protected abstract void onCollapseRatioChanged(float ratio);
}
