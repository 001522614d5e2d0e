package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.navigation.NavController

/**
 * Follows the action only while the given destination is shown, so a second tap that arrives once
 * the first has navigated does nothing.
 */
fun NavController.safeNavigate(currentDestinationId: Int, actionId: Int) {
    if (currentDestination?.id == currentDestinationId) {
        navigate(actionId)
    }
}

/** Accessibility services click the view through the given action. */
fun View.addAction(action: () -> Unit) {
    ViewCompat.replaceAccessibilityAction(this, AccessibilityActionCompat.ACTION_CLICK, null) { _, _ ->
        action()
        true
    }
}
