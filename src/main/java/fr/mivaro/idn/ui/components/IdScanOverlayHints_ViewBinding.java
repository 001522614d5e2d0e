/*
 * Binds the seven child views of the scan overlay hints onto IdScanOverlayHints fields. All
 * methods of that class read these fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class IdScanOverlayHints_ViewBinding implements Unbinder {
    public IdScanOverlayHints_ViewBinding(IdScanOverlayHints idScanOverlayHints, View view) {
        idScanOverlayHints.clOverlayHints = Utils.castView(Utils.findRequiredView(view, 2131362000, "field 'clOverlayHints'"), 2131362000, "field 'clOverlayHints'", ConstraintLayout.class);
        idScanOverlayHints.tvDetectionWarning = Utils.castView(Utils.findRequiredView(view, 2131362728, "field 'tvDetectionWarning'"), 2131362728, "field 'tvDetectionWarning'", TextView.class);
        // This id is also the container that setHintBias looks up again with findViewById.
        idScanOverlayHints.clHintBackground = Utils.castView(Utils.findRequiredView(view, 2131361995, "field 'clHintBackground'"), 2131361995, "field 'clHintBackground'", ConstraintLayout.class);
        // The constraint that setHintBias changes belongs to this id, so the icon here is the view
        // that moves.
        idScanOverlayHints.ivHintIcon = Utils.castView(Utils.findRequiredView(view, 2131362280, "field 'ivHintIcon'"), 2131362280, "field 'ivHintIcon'", ImageView.class);
        idScanOverlayHints.tvHintMessage = Utils.castView(Utils.findRequiredView(view, 2131362734, "field 'tvHintMessage'"), 2131362734, "field 'tvHintMessage'", TextView.class);
        // The button is only bound here. It is made visible in the camera-permission state, and
        // any click handler for it has to be set elsewhere.
        idScanOverlayHints.btnAuthorizeCamera = Utils.castView(Utils.findRequiredView(view, 2131361924, "field 'btnAuthorizeCamera'"), 2131361924, "field 'btnAuthorizeCamera'", Button.class);
        idScanOverlayHints.clSwapDocumentHint = Utils.castView(Utils.findRequiredView(view, 2131362005, "field 'clSwapDocumentHint'"), 2131362005, "field 'clSwapDocumentHint'", ConstraintLayout.class);
    }

    public void unbind() {
    }
}
