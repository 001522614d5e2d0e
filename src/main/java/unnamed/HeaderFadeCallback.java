/*
 * Fades a header in step with a bottom sheet's drag by setting its alpha to the slide offset
 * clamped to the range 0 to 1; state changes are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fr.mivaro.idn.ui.components.HeaderTertiary;

public final class HeaderFadeCallback
extends BottomSheetBehavior.BottomSheetCallback {
    public final SheetHost owner;

    public HeaderFadeCallback(SheetHost sheetHost) {
        super();
        this.owner = sheetHost;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        float clamped;
        if (1.0f > slideOffset) {
            clamped = slideOffset;
        } else {
            clamped = 1.0f;
        }
        // Clamping maps an offset of -0.5, from sliding below the collapsed height, to 0 and 1.4
        // to 1, keeping alpha within its valid range.
        slideOffset = 0.0f < clamped ? clamped : 0.0f;
        ((HeaderTertiary)this.owner.binding.header).setAlpha(slideOffset);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
    }
}
