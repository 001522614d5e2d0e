/*
 * Shows a QR code built from view-model data on a post-activation screen, and the first time the
 * screen is seen it lays an intro panel over it. onAttachToContext keeps the host activity, and
 * onCreateView builds a QrCodeView in code. onViewCreated then binds the intro panel and click
 * handlers against that view, fetches the view model and draws the code. If the intro has not been
 * seen, it records that, resets the host's navigation bar and shows the intro in its first-time
 * mode. The help link reopens the intro with a close icon, and the info icon opens an info screen
 * through Navigator.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;
import fr.mivaro.idn.v3.ui.modules.postactivation.PostActivationActivity;

import util.base.BaseFragment;

public class QrCodeFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onViewCreated from inside qrCodeView, so it is null until that
     * call.
     */
    @BindView(R.id.qrCodeIntroView)
    QrCodeIntroView qrCodeIntroView;

    private QrCodeView qrCodeView;

    private QrCodeViewModel viewModel;
    /**
     * Kept from onAttachToContext; the first-visit branch uses it to reset the navigation bar.
     */
    private PostActivationActivity postActivationActivity;

    @Override
    protected void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        try {
            // Any other host fails this cast, and the failure is rethrown as a RuntimeException,
            // so the fragment cannot attach to another activity type.
            postActivationActivity = (PostActivationActivity) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Classe can only be used in a 'PostActivationActivity'");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are unused: QrCodeView inflates its own layout in init, and
        // the returned object is the one bound in onViewCreated.
        qrCodeView = new QrCodeView(requireContext());
        return qrCodeView;
    }

    @OnClick(R.id.helpLink)
    public void onHelpClicked(){
        // false shows the close icon and hides the understood button, the mode used for a repeat
        // viewing.
        qrCodeIntroView.showIntro(false);
    }

    @OnClick(R.id.ivInfo)
    public void onInfoClick() {
        Navigator.showInfo(requireActivity());
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds against the same view returned by onCreateView, so the intro field and both click
        // handlers resolve inside its inflated layout.
        ButterKnife.bind(this, qrCodeView);
        // The fragment is the owner, so this view model is scoped to this fragment's lifetime.
        viewModel = new ViewModelProvider(this).get(QrCodeViewModel.class);
        qrCodeView.showQrCode(viewModel.getQrCodeData());
        if(!viewModel.hasSeenIntro()){
            // The flag is set before the panel appears; true then shows only the understood
            // button.
            viewModel.markIntroSeen();
            postActivationActivity.resetNavBar();
            qrCodeIntroView.showIntro(true);
        }
    }
}
