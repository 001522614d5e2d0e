/*
 * Shows the user's identifier as a QR code, with an intro overlay the first time the page is
 * reached. onCreateView builds a QrCodeView in code. onViewCreated binds the fragment's intro view
 * and two buttons from inside that view, then reads the identifier and the visited flag from
 * QrCodeViewModel. The help button replays the intro and the info button opens TutorialActivity.
 */
package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.QrCodeIntroView;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialActivity;

import unnamed.BaseFragment;

public class QrCodeFragment extends BaseFragment {

    @BindView(R.id.qr_code_intro_view)
    public QrCodeIntroView qrCodeIntroView;

    public QrCodeView qrView;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        qrView = new QrCodeView(requireContext());
        return qrView;
    }

    @OnClick
    public void onHelpClicked() {
        // Passes false when the user asks for the intro; onViewCreated passes true when it shows
        // the intro on its own.
        qrCodeIntroView.show(false);
    }

    @OnClick
    public void onInfoClick() {
        Activity activity = requireActivity();
        Intent starter = new Intent(activity, TutorialActivity.class);
        // Started from the host activity, so the result for request code 600 goes to the
        // activity's onActivityResult, not this fragment's.
        activity.startActivityForResult(starter, 600);
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first because qrCodeIntroView stays null until this call and is used a
        // few lines below.
        ButterKnife.bind(this, qrView);
        final QrCodeViewModel viewModel = new ViewModelProvider(this).get(QrCodeViewModel.class);
        // Example: an identifier abc gives the payload LIN|abc.
        qrView.setQrCodeTo(String.format("LIN|%s", viewModel.getIdentifier()));

        // The flag is marked before the intro is shown, so later visits skip the automatic intro.
        if (!viewModel.hasVisitedQrCodePage()) {
            viewModel.markQrCodePageVisited();
            qrCodeIntroView.show(true);
        }
    }
}
