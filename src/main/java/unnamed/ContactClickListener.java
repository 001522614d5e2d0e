package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * Shared click listener of several screens: type selects the screen's action and target is the
 * screen it acts on, cast to the type that case expects.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ContactClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 6:
                // The contact button of the refused connection pop-in: the support's e-mail, or
                // the dialog telling that no mail app is there.
                ConnectionRefusalDialog refusalDialog = (ConnectionRefusalDialog) target;
                refusalDialog.dismiss();
                if (FeedbackUtils.canSendEmail(refusalDialog.getContext())) {
                    FeedbackUtils.sendFeedbackEmail(refusalDialog.getContext(), "");
                } else {
                    new MailUnavailableDialog(refusalDialog.getContext()).show();
                }
                return;
            case 9:
                // The end button of the department picker closes it without a choice.
                DepartmentPickerFragment pickerFragment = (DepartmentPickerFragment) target;
                KeyboardUtils.hideKeyboard(pickerFragment);
                pickerFragment.dismiss();
                return;
            case 13:
                // The blocked code dialog leads to the forgotten code dialog, as the wrong code
                // dialog does.
                AuthResultHandler authResultHandler = (AuthResultHandler) target;
                authResultHandler.firstDialog.dismiss();
                authResultHandler.secondDialog = new ForgotCodeDialog(authResultHandler.fragment.requireActivity(), new TaggedCallback(13, authResultHandler), authResultHandler.viewModel.session.request.authType, authResultHandler.authConfig);
                authResultHandler.secondDialog.show();
                return;
            case 19: {
                // In France the birth town is picked among the backend's cities.
                BirthplaceFragment birthplaceFragment = (BirthplaceFragment) target;
                AnalyticsTracker.trackNavigationWithChapter("commune_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                DialogListener<City, Unit> onCity = city -> {
                    birthplaceFragment.viewModel.signupFlowState.birthCity = city;
                    birthplaceFragment.bindBirthplace();
                    return Unit.INSTANCE;
                };
                new CitySelectionFragment(birthplaceFragment.binding.views.departmentField.getLabel(), onCity)
                        .show(birthplaceFragment.getParentFragmentManager(), "");
                return;
            }
            case 21:
                // The summary's confirm button sends the identity (PATCH /identity) on a
                // background thread; the summary state reports loading first, then the result.
                IdentitySummaryFragment summaryFragment = (IdentitySummaryFragment) target;
                // PVID: the identity the video read is confirmed with the birthplace, on its own step.
                if (summaryFragment.viewModel.session.identityData == VerificationMode.VERIFICATION_MODE_PVID) {
                    summaryFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_PVID_BIRTHPLACE, true);
                    return;
                }
                summaryFragment.viewModel.summaryState.setValue(new LoadingState(LoadingState.LOADING));
                new Thread(new DispatchRunnable(12, summaryFragment.viewModel)).start();
                return;
            case 22:
                // The number is typed on its own screen, with help for the chosen document type;
                // the result comes back to handleIdNumber.
                ((IdInfosInputFragment) target).openIdNumberInput();
                return;
            case 25:
                IdTypeSelectionFragment idTypeSelectionFragment = (IdTypeSelectionFragment) target;
                AnalyticsTracker.trackNavigationWithChapter("titre_de_sejour", "verification_des_informations", "choix_type_PI");
                // The document type is stored on the session before navigating, so the info input
                // step reads it.
                idTypeSelectionFragment.viewModel.session.countryCode = DocumentType.RESIDENCE_PERMIT;
                idTypeSelectionFragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT, true);
                return;
            case 27:
                // PVID: the department is picked among the cities matching the birth town's
                // name; the continue button reads the picked city.
                PvidBirthplaceFragment pvidBirthplaceFragment = (PvidBirthplaceFragment) target;
                new DepartmentPickerFragment(pvidBirthplaceFragment.viewModel.birthplaceData.birthCity, pvidBirthplaceFragment.suggestions, city -> {
                    pvidBirthplaceFragment.selectedItem = city;
                    pvidBirthplaceFragment.view.setSelectedDepartment(city);
                    return Unit.INSTANCE;
                }).show(pvidBirthplaceFragment.requireActivity().getSupportFragmentManager(), "");
                return;
            default:
                throw new IllegalStateException("Unknown click type " + type);
        }
    }
}
