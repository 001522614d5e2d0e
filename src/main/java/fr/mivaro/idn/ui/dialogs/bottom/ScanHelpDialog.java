package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.NavigationUtils;
import unnamed.ScanAnalyticsTracker;
import unnamed.ScanFragment;

/**
 * Full screen help shown during the ID scan. The layout is set in onCreate, not in the
 * constructor.
 */
public class ScanHelpDialog extends androidx.appcompat.app.b {

    public interface ScanHelpListener {

    }

    public ScanHelpListener listener;
    public ScanAnalyticsTracker analyticsTracker = new ScanAnalyticsTracker(0);

    public ScanHelpDialog(Context context, ScanHelpListener listener) {
        // The fullscreen theme without a title bar makes the dialog cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558549);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Applied after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        analyticsTracker.trackScanHelpPage();
    }

    @OnClick
    public void onFaqClick() {
        // listener must be a ScanFragment.ScanHelpCallback whose fragment is still attached, or
        // the cast or requireContext throws.
        NavigationUtils.openUrl(((ScanFragment.ScanHelpCallback) listener).fragment.requireContext(), "https://support.example/besoin-d-aide");
        dismiss();
    }

    @OnClick
    public void onManual() {
        NavigationUtils.startManualEntry(((ScanFragment.ScanHelpCallback) listener).fragment.requireActivity(), true);
        // Manual entry is launched first, then the click is tracked, then the dialog is closed.
        analyticsTracker.trackActionClick("aide_saisie_manuelle", "scan_de_la_PI", "scan_de_la_PI");
        dismiss();
    }
}
