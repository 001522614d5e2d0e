/*
 * Asks for camera permission before ID scanning. onCreate registers two result launchers, one for
 * the runtime permission request and one for an activity started for a result, and
 * PermissionResultHandler handles both with different codes. Once the view exists, the hint
 * overlay shows its ask-camera-permission state. If the permission is currently denied, the
 * request launches at once, and the authorize button launches it again on demand. Every launch
 * records an analytics view event, and a button press also records a click.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idscanpermission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdScanOverlayHints;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.PermissionResultHandler;

public class IdScanPermissionFragment extends BaseFragment {

    @BindView(R.id.idScanOverlayHints)
    public IdScanOverlayHints idScanOverlayHints;

    public AnalyticsTracker analytics = new AnalyticsTracker(7);
    public ActivityResultLauncher<String> cameraPermissionLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * True only when the check returns PERMISSION_DENIED.
     */
    public final boolean isCameraPermissionDenied() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    @OnClick
    public void onAuthorizeCameraClick() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null);
        analytics.trackViewWithChapter2("popin_autorisation_scan_pi", "scan_de_la_PI", "scan_de_la_PI");
        analytics.trackClick("autoriser_appareil_photo", "scan_de_la_PI", "scan_de_la_PI");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires launchers to be registered before the fragment is started, so they are
        // created here for later use in onViewCreated and in clicks.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler<>(this, 1));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler<>(this, 0));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_scan_permission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before idScanOverlayHints is used on the next line.
        ButterKnife.bind(this, view);
        idScanOverlayHints.applyHintState(IdScanOverlayHints.HintState.ASK_CAMERA_PERMISSION);
        // When the permission is already granted, nothing is launched and only the hint state is
        // shown.
        if (isCameraPermissionDenied()) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null);
            analytics.trackViewWithChapter2("popin_autorisation_scan_pi", "scan_de_la_PI", "scan_de_la_PI");
        }
    }
}
