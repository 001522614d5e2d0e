/*
 * Runs one of several small UI and player actions chosen by kind, casting the stored target to the
 * type that action needs. Being a Runnable, it runs on whatever thread the caller posts it to. The
 * target must match the kind, or the cast fails with a ClassCastException.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.activity.ComponentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.exoplayer2.drm.DrmSession;

import fr.mivaro.idn.ui.components.ResendCodeLinkButton;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ComponentActivity) obj).invalidateOptionsMenu();
                return;
            case 1:
                ((DrmSession) obj).release(null);
                return;
            case 3: {
                // If there is no surface, no listener is notified, but any texture is still
                // released.
                VideoSurfaceView surfaceView = (VideoSurfaceView) obj;
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    for (VideoSurfaceView.SurfaceListener listener : surfaceView.surfaceListeners) {
                        // Listeners hear about the loss before the texture and the surface are
                        // released.
                        listener.onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run do nothing.
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                return;
            }
            case 4: {
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) obj;
                // The icon state and popupDirty both follow whether the dropdown popup is showing
                // at this moment.
                boolean isPopupShowing = dropdownDelegate.editText.isPopupShowing();
                dropdownDelegate.setIconChecked(isPopupShowing);
                dropdownDelegate.popupDirty = isPopupShowing;
                return;
            }
            case 5: {
                PendingUpdater updater = ((PendingUpdater.Trigger) obj).owner;
                // Clears the owner's pending mark first, then runs its update.
                updater.pending = false;
                updater.update();
                return;
            }
            case 6:
                ((ResendCodeLinkButton) obj).performClick();
                return;
            case 7:
                // Sends a new letter with an activation code; a failure reaches the screen through
                // errorResult.
                ((ActivationCodeInputViewModel) obj).resendCode();
                return;
            case 8:
                // Sends a new code by SMS; the screen hears the outcome through resendResult.
                ((SmsOtpInputViewModel) obj).resendCode();
                return;
            case 9:
                ((Refreshable) obj).refresh();
                return;
            // Kind 2 and any kind below 0 or above 9 land here, so they need a
            // PostOfficeSearchView target.
            default:
                ((PostOfficeSearchView) obj).bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                return;
        }
    }
}
