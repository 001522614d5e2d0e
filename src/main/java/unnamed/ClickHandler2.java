/*
 * Routes clicks from many screens through one listener class. The int fixed at construction picks
 * a switch branch, which casts the stored target to the class that branch expects and acts on it.
 * Branches dismiss dialogs, send analytics touches, toggle views, open pages, start activities or
 * start background work. Instances share no state, and each holds only its type and target.
 */
package unnamed;

import fr.mivaro.idn.entrypoints.deeplinks.PvidSuccessEntrypoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.mivaro.idn.ui.components.NavBar;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.ResendCodeLinkButton;
import fr.mivaro.idn.ui.components.SeeMoreButton;
import fr.mivaro.idn.ui.components.ServiceUsageCard;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationViewModel;

import java.util.List;

/** Shared click listener; the click type selects which action runs on the target. */
public final class ClickHandler2 implements View.OnClickListener {

  /**
   * Selects the branch in onClick. Values 2 through 26 have a branch, and any other value makes a
   * click a no-op.
   */
  public final int clickType;
  /**
   * Object the chosen branch casts and acts on. Its runtime class must match that branch's cast,
   * or the click throws ClassCastException.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (this.clickType) {
      case 2:
        NavBar navBar = (NavBar) this.target;
        navBar.selectMyIdentity();
        break;
      case 3:
        ((NumericKeyboard) this.target).notifyKeyPressed(1, 5);
        break;
      case 4:
        ResendCodeLinkButton resendCodeLinkButton = (ResendCodeLinkButton) this.target;
        // A disabled button ignores the click. Otherwise the task is queued with View.post, so it
        // runs later on the UI thread rather than inside this click.
        if (resendCodeLinkButton.isEnabled()) {
          resendCodeLinkButton.post(new MainThreadTask(6, resendCodeLinkButton));
        }
        break;
      case 5:
        DateInput dateInput = (DateInput) this.target;
        // The picker is shown first and the optional listener is told afterwards. With no listener
        // set, the picker still opens.
        dateInput.showDatePicker();
        DateInput.DateClickListener dateClickListener = dateInput.dateClickListener;
        if (dateClickListener != null) {
          dateClickListener.onDateClick();
        }
        break;
      case 6:
        // A list row re-fires the click on itself, for the listeners set on the row.
        fr.mivaro.idn.ui.components.input.PhoneNumberCountryCodeSelectionListItem clickableRowView =
            (fr.mivaro.idn.ui.components.input.PhoneNumberCountryCodeSelectionListItem) this.target;
        clickableRowView.performClick();
        break;
      case 7:
        InfoDialog infoDialog = (InfoDialog) this.target;
        infoDialog.dismiss();
        break;
      case 8:
        PiNumberDialog piNumberDialog = (PiNumberDialog) this.target;
        // The dialog is dismissed before the confirm callback runs, and the callback is skipped
        // when no listener is set.
        piNumberDialog.dismiss();
        PiNumberDialog.DialogListener dialogListener = piNumberDialog.listener;
        if (dialogListener != null) {
          dialogListener.onConfirm();
        }
        break;
      case 9:
        BpDialog bpDialog = (BpDialog) this.target;
        // getClass() on a null tracker throws NullPointerException, which stops the click before
        // anything is tracked or dismissed.
        bpDialog.tracker.getClass();
        AnalyticsTracker.trackTouchWithChapter("annuler", "mode_de_verification");
        bpDialog.dismiss();
        break;
      case 10:
        // The "I like the service" button of the rating pop-in.
        RatingDialog2 ratingPromptDialog = (RatingDialog2) this.target;
        // The detail label depends on the origin: "qr_code" for a QR code, "services" otherwise.
        AnalyticsTracker.trackTouchWithChapters("jaime_service", "notation_app", ratingPromptDialog.presenter.qrCode ? "qr_code" : "services");
        // The prompt's callback target must be a PostActivationActivity. Its view model supplies
        // the rating settings for the follow-up RatingDialog, which is shown before this prompt is
        // dismissed.
        PostActivationActivity postActivationActivity = (PostActivationActivity) ratingPromptDialog.callback.target;
        RatingPrefs ratingConfig = postActivationActivity.viewModel.ratingConfig;
        ratingConfig.getClass();
        new RatingDialog(postActivationActivity, ratingConfig).show();
        ratingPromptDialog.dismiss();
        break;
      case 11:
        ActivationCodeKeepDialog confirmDialog = (ActivationCodeKeepDialog) this.target;
        confirmDialog.tracker.getClass();
        AnalyticsTracker.trackTouchWithChapters("confirmer_conservation_code_activation", "code_activation", "pvid");
        confirmDialog.dismiss();
        // After dismissing, the code typed in the creation fragment is read and the creation state
        // is set to LOADING through postValue. Only after that is a new thread started to handle
        // the code.
        PvidActivationCodeCreationFragment creationFragment = confirmDialog.fragment;
        PvidActivationCodeCreationViewModel creationViewModel = creationFragment.viewModel;
        String code = creationFragment.codeInput.getValue();
        creationViewModel.creationState.postValue(new LoadingState(LoadingState.LOADING));
        new Thread(new BackgroundTask(13, creationViewModel, code)).start();
        break;
      case 12:
        ConsentDialog consentDialog = (ConsentDialog) this.target;
        // The listener receives TRUE before the dialog is dismissed.
        consentDialog.resultListener.onResult(Boolean.TRUE);
        consentDialog.dismiss();
       break;
      case 13:
        com.google.android.material.bottomsheet.BottomSheetDialogFragment detailsSheet = (DetailsBottomSheet) this.target;
        detailsSheet.dismiss();
        break;
      case 14:
          ((fr.mivaro.idn.ui.pages.delete.DeleteIdentityFragment) this.target).onCreateIdentityClicked();
          break;
      case 15:
        fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment servicesFragment = (fr.mivaro.idn.ui.pages.postactivation.home.HomeFragment) this.target;
        servicesFragment.getClass();
        // The clicked view itself is cast to ServiceUsageCard, so this branch works only when the
        // listener is set on such a card. The card's logo is passed on to show the service info.
        servicesFragment.showServiceInfo(((ServiceUsageCard) view).serviceLogo);
        break;
      case 16:
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        settingsFragment.tracker.getClass();
        AnalyticsTracker.trackTouchWithChapter("cgu", "Parametres");
        // The touch is tracked first, then the terms page opens in a custom tab on the fragment's
        // activity. requireActivity throws if the fragment is not attached.
        NavigationHelper.openInCustomTab(settingsFragment.requireActivity(), "https://service.example/cgu");
        break;
      case 17:
        SettingsFragment aboutFragment = (SettingsFragment) this.target;
        aboutFragment.tracker.getClass();
        // The gesture is sent only while tracking is enabled, but the page opens either way.
        if (AnalyticsTracker.enabled) {
          AnalyticsTracker.tracker.Gestures().add("tech_trust_doca").setLevel2(3).sendExit();
        }
        NavigationHelper.openInCustomTab(aboutFragment.requireActivity(), "https://www.partner.example/trust-marker");
        break;
      case 18:
        SpaceCard spaceCard = (SpaceCard) this.target;
        Group group = spaceCard.binding.detailsGroup;
        // Flips the details group: GONE becomes VISIBLE, and any other visibility, INVISIBLE
        // included, becomes GONE.
        group.setVisibility(group.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        SpaceCardBinding spaceCardBinding = spaceCard.binding;
        // The see-more button toggles its own state against the details container, and the check
        // below reads the state after this toggle.
        spaceCardBinding.seeMoreButton.onToggleClicked(spaceCardBinding.detailsContainer);
        // A touch is tracked only when the new state is LESS. The chapter is "decouvrir" when the
        // tracker's enabled2 flag is true, and "mon_identite" otherwise.
        if (spaceCard.binding.seeMoreButton.getState() == SeeMoreButton.ExpandState.LESS) {
          AnalyticsTracker.trackTouchWithProvenanceChapters("voir_plus_web", spaceCard.tracker.enabled2 ? "decouvrir" : "mon_identite",
              "onboarding", "espace", AnalyticsTracker.Provenance.ESPACE);
        }
        break;
      case 19:
        HiddenCodeInput hiddenCodeInput = (HiddenCodeInput) ((MobileNumberVerifCodeFragment) this.target).codeView.binding.codeInput;
        // Clearing suppressKeys lets the hidden input accept key presses again before the soft
        // keyboard is shown for it.
        hiddenCodeInput.suppressKeys = false;
        KeyboardUtils.showKeyboard(hiddenCodeInput.getContext(), hiddenCodeInput);
        break;
      case 20:
        ButtonsFragment buttonsFragment = (ButtonsFragment) this.target;
        Context context = buttonsFragment.getContext();
        Intent intent = new Intent(context, PvidSuccessEntrypoint.class);
        // The intent names PvidSuccessEntrypoint explicitly and also carries the deep-link URI as
        // its data.
        intent.setData(Uri.parse("appidentity://pvid/success"));
        buttonsFragment.startActivity(intent);
        break;
      case 21:
        Fragment proofErrorFragment = (ProofErrorFragment) this.target;
        Activity proofErrorActivity = proofErrorFragment.requireActivity();
        NavigableActivity.StepType stepType = NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION;
        Intent stepIntent = new Intent(proofErrorActivity, SignupStep2Activity.class);
        // Fragment args are passed as an explicit null Bundle, and the initial fragment is the
        // verification mode selection step.
        stepIntent.putExtra("fr.mivaro.idn.ui.activities.ARG_FRAGMENT_ARGS", (Bundle) null);
        stepIntent.putExtra("fr.mivaro.idn.ui.activities.ARG_INITIAL_FRAGMENT", stepType);
        proofErrorActivity.startActivity(stepIntent);
        // Finishing the error screen's activity after starting the next one removes it from the
        // back stack.
        proofErrorActivity.finish();

        break;
      case 22:
        IdInfosInputFragment idDocumentFragment = (IdInfosInputFragment) this.target;
        FragmentActivity documentActivity = idDocumentFragment.requireActivity();
        // The document type shown in the input is kept as the view's tag. The tag is cast to
        // DocumentType, so it must be one or null, and it is passed to the picker as the current
        // choice.
        Object tag = idDocumentFragment.binding.views.documentTypeInput.getTag();
        DocumentTypePicker.show(documentActivity, (DocumentType) tag, new TaskDispatcher2(19, idDocumentFragment));
        break;
      case 23:
        DocumentLocationSheet locationSheet = (DocumentLocationSheet) this.target;
        SignupFlowState verificationState = locationSheet.state;
        verificationState.getClass();
        // Only the four listed verification modes send a touch, each with its own provenance.
        // Other modes send nothing, and a null mode throws NullPointerException at this switch.
        switch (verificationState.identityData) {
          case VERIDFICATION_MODE_LRE:
            AnalyticsTracker.trackTouchWithProvenance("ou_les_trouver", "verification_des_informations", "cni", AnalyticsTracker.Provenance.LRE);
            break;
          case VERIFICATION_MODE_PVID:
            AnalyticsTracker.trackTouchWithProvenance("ou_les_trouver", "verification_des_informations", "cni", AnalyticsTracker.Provenance.PVID);
            break;
          case VERIFICATION_MODE_POST_OFFICE:
            AnalyticsTracker.trackTouchWithProvenance("ou_les_trouver", "verification_des_informations", "cni", AnalyticsTracker.Provenance.BP);
            break;
          case VERIFICATION_MODE_MEETING_POSTMAN:
            AnalyticsTracker.trackTouchWithProvenance("ou_les_trouver", "verification_des_informations", "cni", AnalyticsTracker.Provenance.RDV);
            break;
          default:
            break;
        }

        // The sheet is dismissed for every mode, after any tracking.
        locationSheet.dismiss();
        break;
      case 24:
        PvidBirthplaceFragment pvidBirthplaceFragment = (PvidBirthplaceFragment) this.target;
        List<City> list = pvidBirthplaceFragment.suggestions;
        // With no suggestions, whether null or empty, a free city selection opens titled with the
        // city input's label. Otherwise a picker lists the suggested cities, preset with the
        // current birth city. The listener gets 2 on the first path and 1 on the second.
        if (list == null || list.isEmpty()) {
          FragmentActivity inputActivity = pvidBirthplaceFragment.requireActivity();
          String label = pvidBirthplaceFragment.view.binding.cityInput.getLabel();
          PvidBirthplaceCityListener inputAction = new PvidBirthplaceCityListener(pvidBirthplaceFragment, 2);
          new CitySelectionFragment(label, inputAction)
              .show(inputActivity.getSupportFragmentManager(), "");
        } else {
          FragmentActivity selectionActivity = pvidBirthplaceFragment.requireActivity();
          String birthCity = pvidBirthplaceFragment.viewModel.birthplaceData.birthCity;
          List<City> suggestions = pvidBirthplaceFragment.suggestions;

          PvidBirthplaceCityListener selectionCallback = new PvidBirthplaceCityListener(pvidBirthplaceFragment, 1);
          new DepartmentPickerFragment(birthCity, suggestions, selectionCallback)
              .show(selectionActivity.getSupportFragmentManager(), "");
        }

        break;
      case 25:
        ((DateSelectionFragment) this.target).onSubmit();
        break;
      case 26:
        PostmanMeetingIntroFragment addressFragment = (PostmanMeetingIntroFragment) this.target;
        addressFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH, true);
        break;
    }
  }

    /**
     * Each instance is bound for its lifetime to one click type and one target, and both fields
     * are final.
     */
    public ClickHandler2(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }
}
