/*
 * Shows the screen confirming that the AR24 email was sent. It tracks the screen and a sent-email
 * event, observes code verification, and shows the send date from the view model's proof when that
 * date parses. The view built in onCreateView is kept in confirmationView so that onViewCreated
 * can fill it. The view model created in onViewCreated is refreshed on each resume, which the
 * lifecycle runs later. Click handlers first track the click, then open a dialog or a mail
 * chooser.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation;

import fr.mivaro.idn.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.AR24HelpDialog;
import fr.mivaro.idn.ui.dialogs.bottom.ChangeVerificationModeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActionListener;
import unnamed.BaseFragment;
import unnamed.CodeVerificationObserver;
import unnamed.ConfirmationTracker;
import unnamed.NavigationHelper;

public class Ar24ConfirmationFragment extends BaseFragment {

	public ConfirmationTracker tracker = new ConfirmationTracker(11);

	public Ar24ConfirmationView confirmationView;

	public Ar24ConfirmationViewModel viewModel;

	@Override
	public void configureHeader(HeaderSecondary header) {
		header.setTitle(2131821135);
		header.setVariant(HeaderSecondary.Variant.TEXT);
	}

	@OnClick(R.id.changeVerificationModeButton)
	public void onClickChangeVerificationModeButton() {
		tracker.trackClick("modifier_mode_verification_ar24", "mode_de_verification", "choix_AR24");
		// The dialog receives an ActionListener holding this fragment, and the popin is tracked
		// only after show() returns.
		new ChangeVerificationModeDialog(requireContext(), new ActionListener(this)).show();
		tracker.trackPopin("popin_modification_verification_ar24", "Espace personnel");
	}

	@OnClick(R.id.helpLink)
	public void onClickHelpLink() {
		tracker.trackLinkClick("ar24_en_savoir_plus", "mode_de_verification", "choix_AR24");
		new AR24HelpDialog(requireContext()).show();
	}

	@OnClick(R.id.mailsButton)
	public void onClickOpenMails() {
		tracker.trackLinkClick("ouvrir_boite_mail_ar24", "mode_de_verification", "choix_AR24");
		NavigationHelper.openMailChooser(requireContext(), requireActivity().getPackageManager());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return confirmationView = new Ar24ConfirmationView(requireContext());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume also covers coming back from the mail app opened by
		// onClickOpenMails.
		viewModel.refresh();
	}

	@Override
	public void onViewCreated(@NonNull View view,
							  @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tracker.trackScreen();
		ButterKnife.bind(this, view);

		viewModel = new ViewModelProvider(this).get(Ar24ConfirmationViewModel.class);
		// Because the view lifecycle owner is used, updates stop once this fragment's view is
		// destroyed.
		viewModel.codeVerification.observe(getViewLifecycleOwner(), new CodeVerificationObserver(this, viewModel));

		tracker.trackEvent("email_ar24_envoye", "email_AR24", "email_envoye", "mode_de_verification", "choix_AR24");

		// Show the date the AR24 email was sent, reformatted as dd/MM/yyyy
		String sendDate;
		// If the proof or its createdDate is null, sendDate stays null and the message keeps its
		// existing visibility.
		if (viewModel.getProof() != null && viewModel.getProof().createdDate != null) {
			String createdDate = viewModel.getProof().createdDate;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			try {
				// The same formatter parses with the input pattern and only then switches to the
				// output pattern. Both patterns use the default locale. Unparseable text throws a
				// ParseException, which is caught below and leaves sendDate null.
				Date date = format.parse(createdDate);
				format.applyPattern("dd/MM/yyyy");
				sendDate = format.format(date);
			} catch (Exception e) {
				e.printStackTrace();
				sendDate = null;
			}
		} else {
			sendDate = null;
		}
		if (sendDate != null) {
			// Only a parsed date reaches this point; it is placed into a formatted string resource
			// before the message is made visible.
			confirmationView.msgEmailSendDate.setText(confirmationView.getResources().getString(2131821134, sendDate));
			confirmationView.msgEmailSendDate.setVisibility(View.VISIBLE);
		}
	}
}
