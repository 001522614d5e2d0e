package fr.mivaro.idn.ui.components;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import unnamed.ViewBindingUtils;

/**
 * Binds the overlay root and the two corner markers that bound the scan hole.
 */
public class IdScanOverlayScan_ViewBinding implements Unbinder {
    public IdScanOverlayScan_ViewBinding(IdScanOverlayScan idScanOverlayScan, View view) {
        idScanOverlayScan.clOverlayScan = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, 2131362001, "field 'clOverlayScan'"), 2131362001, "field 'clOverlayScan'", ConstraintLayout.class);
        // Plain views, so no cast is needed.
        idScanOverlayScan.vCornerUpLeft = ViewBindingUtils.findRequiredView(view, 2131362768, "field 'vCornerUpLeft'");
        idScanOverlayScan.vCornerBottomRight = ViewBindingUtils.findRequiredView(view, 2131362767, "field 'vCornerBottomRight'");
    }

    /**
     * Nothing is released on unbind.
     */
    public void unbind() {
    }
}
