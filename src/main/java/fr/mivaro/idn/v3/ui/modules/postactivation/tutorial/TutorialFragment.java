/*
 * Shows the tutorial screen as a TutorialView, reports a screen view on every resume, and ends the
 * hosting activity from its buttons, with result 1 from the QR code button; the video link records
 * a click and opens a video through Navigator.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;

import util.base.BaseFragment;

public class TutorialFragment extends BaseFragment {

    private final TutorialAnalytics tracker = new TutorialAnalytics();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TutorialView(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs once the view exists, wiring the three click handlers below to views inside
        // TutorialView.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.trackScreenView();
    }

    @OnClick(R.id.closeButton)
    public void onClickCloseButton() {
        // Finishes without setting a result, so the caller gets the default cancelled result.
        requireActivity().finish();
    }

    @OnClick(R.id.btnShowMyQrCode)
    public void onClickShowMyQrCodeButton() {
        // Result 1 asks the calling activity to show the QR code
        requireActivity().setResult(1);
        requireActivity().finish();
    }

    @OnClick(R.id.video)
    public void onClickVideo() {
        tracker.trackVideoClick();
        Navigator.openVideo(requireActivity());
    }
}
