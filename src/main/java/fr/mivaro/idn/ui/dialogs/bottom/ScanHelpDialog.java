/*
 * A full-screen help page for the identity scan that offers close, an FAQ link and a switch to
 * manual entry. Its content is inflated and bound in onCreate, which runs on the first show, so
 * the click handlers work only once the dialog has been shown. The FAQ and manual handlers reach
 * the hosting fragment through the listener, cast to the scan fragment's callback.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanFragment;

import unnamed.NavigationHelper;
import unnamed.NavigationUtils;
import unnamed.ScanAnalytics;

public class ScanHelpDialog extends AlertDialog {

    public interface ScanHelpListener {

    }

    public ScanHelpListener listener;
    public ScanAnalytics analyticsTracker = new ScanAnalytics(0);

    public ScanHelpDialog(Context context, ScanHelpListener listener) {
        // Uses a full-screen theme without a title bar; closing by back press or outside tap is
        // turned off below.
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

        // Called after setContentView so the window is stretched to fill the screen instead of
        // wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        analyticsTracker.trackScreen("aide_scan", "scan_de_la_PI", "scan_de_la_PI");
    }

    @OnClick
    public void onFaqClick() {
        // listener must be a IdScanFragment.ScanHelpCallback whose fragment is still attached, or
        // the cast or requireContext throws.
        NavigationHelper.openUrl(((IdScanFragment.ScanHelpCallback) listener).fragment.requireContext(), "https://support.example/besoin-d-aide");
        dismiss();
    }

    @OnClick
    public void onManual() {
        // Manual entry is started from the fragment's activity before the click is tracked and the
        // dialog closed.
        NavigationUtils.startManualEntry(((IdScanFragment.ScanHelpCallback) listener).fragment.requireActivity(), true);
        analyticsTracker.trackClick("aide_saisie_manuelle", "scan_de_la_PI", "scan_de_la_PI");
        dismiss();
    }
}
