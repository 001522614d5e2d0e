package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import fr.mivaro.idn.ui.components.IdVerifModeCard;

/**
 * Reads a verification mode card as one button, disabled while its mode cannot be chosen.
 */
public final class CardAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final IdVerifModeCard card;

    public CardAccessibilityDelegate(IdVerifModeCard card) {
        this.card = card;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        info.setEnabled(card.available || card.overloadMode);
    }
}
