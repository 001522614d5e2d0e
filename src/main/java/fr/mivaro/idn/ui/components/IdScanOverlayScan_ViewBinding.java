/*
 * Binds the scan overlay's root layout and its two corner marker views onto IdScanOverlayScan
 * fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class IdScanOverlayScan_ViewBinding implements Unbinder {
    public IdScanOverlayScan_ViewBinding(IdScanOverlayScan idScanOverlayScan, View view) {
        idScanOverlayScan.clOverlayScan = Utils.castView(Utils.findRequiredView(view, 2131362001, "field 'clOverlayScan'"), 2131362001, "field 'clOverlayScan'", ConstraintLayout.class);
        // The corner markers are kept as plain Views without a cast, because only their on-screen
        // rectangles are read.
        idScanOverlayScan.vCornerUpLeft = Utils.findRequiredView(view, 2131362768, "field 'vCornerUpLeft'");
        idScanOverlayScan.vCornerBottomRight = Utils.findRequiredView(view, 2131362767, "field 'vCornerBottomRight'");
    }

    public void unbind() {
    }
}
