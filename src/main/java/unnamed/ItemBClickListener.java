/*
 * Accessibility delegate for the settings screen. When the host's node is set up, it hides the
 * bullet-point label from accessibility and gives the node a string resource as its content
 * description. The host is then read with that text, not with the label. It needs the fragment's
 * binding to be set; if the binding is null, Kotlin's uninitialized-property exception is thrown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;


public final class ItemBClickListener extends AccessibilityDelegateCompat {
    public final SettingsFragment2 fragment;

    public ItemBClickListener(SettingsFragment2 settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        // Default node data is filled in first, so the content description set below overrides it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        SettingsFragment2 owner = this.fragment;
        // ServiceInfoViews is only a Kotlin alias of FragmentSettingsBinding.
        FragmentSettingsBinding serviceInfoViews = owner.binding;
        if (serviceInfoViews != null) {
            ((TextView) serviceInfoViews.bulletPoint.binding.label).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            String labeledBy = owner.getString(2131886133);
            // The label itself is hidden from accessibility: the button is read with this text.
            info.setContentDescription(labeledBy);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws. It only lets the method end without
        // a return.
        throw null;
    }
}
