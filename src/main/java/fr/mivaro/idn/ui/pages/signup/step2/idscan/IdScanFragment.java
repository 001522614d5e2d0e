package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.Configuration;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.ScanHelpDialog;
import fr.mivaro.idn.ui.dialogs.bottom.VerifScannedDocumentDialog;

import unnamed.BaseFragment;
import unnamed.IdScanVerifListener;

/**
 * The ID scan page: films the document through the scan view, then lets the user check the
 * captured image before it goes on to the analysis. The header's end button opens the scan help.
 */
public class IdScanFragment extends BaseFragment implements IdScanView.ScanListener {

    public IdScanView scanView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scanView = new IdScanView(requireContext());
        scanView.listener = this;
        scanView.captureConfiguration = new Configuration();
        return scanView;
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setEndButtonVisible(true);
        header.setEndButtonClickListener(v -> new ScanHelpDialog(requireContext(), new ScanHelpCallback(this)).show());
    }

    @Override
    public void onStart() {
        super.onStart();
        scanView.startCapture();
    }

    @Override
    public void onDocumentCaptured(CaptureResult result) {
        new VerifScannedDocumentDialog(requireContext(), result.cropFrame, new IdScanVerifListener(this)).show();
    }

    /** The scan help's actions run against this page. */
    public static final class ScanHelpCallback implements ScanHelpDialog.ScanHelpListener {
        public final IdScanFragment fragment;

        public ScanHelpCallback(IdScanFragment fragment) {
            this.fragment = fragment;
        }
    }
}
