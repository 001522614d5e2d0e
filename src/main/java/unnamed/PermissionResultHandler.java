package unnamed;

import androidx.activity.result.ActivityResultCallback;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.pages.signup.step2.idscanpermission.IdScanPermissionFragment;

/**
 * Results of the camera permission page: 1 the permission prompt (granted or not), 0 the return
 * from the app's settings. Once the camera is allowed the scan page takes the permission page's
 * place; otherwise the page stays, with its authorize button.
 */
public final class PermissionResultHandler<O> implements ActivityResultCallback<O> {
    public final IdScanPermissionFragment fragment;
    public final int kind;

    public PermissionResultHandler(IdScanPermissionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(O result) {
        boolean granted = kind == 1 ? Boolean.TRUE.equals(result) : !fragment.isCameraPermissionDenied();
        if (granted) {
            Routes.show(fragment.requireActivity(), Routes.Destination.SIGNUP_STEP2_ID_SCAN.fragmentClassName, false, null);
        }
    }
}
