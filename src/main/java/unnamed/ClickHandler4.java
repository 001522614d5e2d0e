/*
 * One click listener class serves two lists, and action chooses the branch. Action 0 reads target
 * as a demo screen and payload as the demo adapter, then opens the demo destination for that
 * screen from the adapter's fragment. Any other action reads target as the first-names adapter and
 * payload as a row holder, then removes that row and refreshes the confirm button. Several demo
 * branches first write to the view model's signup flow state, the activation manager's store or
 * shared preferences, and only then navigate. All three fields are set once in the constructor and
 * read on every click.
 */
package unnamed;

import fr.mivaro.idn.entrypoints.deeplinks.PvidSuccessEntrypoint;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.pages.demo.devmenu.DemoPVIDErrrorActivity;
import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;
import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputView;
import fr.mivaro.idn.ui.pages.pairing.PairingActivity;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifActivity;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Branch selector read on each click: 0 means a demo menu entry, and every other value means
     * removing a first name.
     */
    public final int action;
    /**
     * Demo screen for action 0, where null makes the click do nothing; the first-names adapter for
     * any other action.
     */
    public final Object target;
    /**
     * Demo adapter for action 0; the clicked name's view holder for any other action.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                DemoScreen screen = (DemoScreen) target;
                DemoAdapter adapter = (DemoAdapter) payload;
                // Throws a NullPointerException naming this$0 when the adapter is null, before the
                // null check on the screen runs.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (screen != null) {
                    // The fragment is the adapter's click handler.
                    DemoMenuFragment fragment = adapter.clickHandler;
                    // This only dereferences the fragment, so a null click handler fails here
                    // before any branch runs.
                    fragment.getClass();
                    // The enum ordinal picks the branch, so reordering the enum's constants
                    // changes what each entry opens. Ordinal 16 and any value above 24 reach
                    // default and do nothing.
                    int index = screen.ordinal();
                    switch (index) {
                        case 0:
                            // Plain launch of a screen with no extras. Cases 2 and 11 use the same
                            // call with other activity classes, while the pairing launches in
                            // cases 12 and 13 pass true as the last argument.
                            NavigationHelper.launchActivity(
                                    fragment.requireActivity(),
                                    EmailVerifActivity.class,
                                    null,
                                    false
                            );
                            break;
                        case 1:
                            // Opens the activity class together with a step type. Cases 3, 4, 9,
                            // 10, 14, 20 and 21 use the same call and differ only in class and
                            // step.
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep1Activity.class,
                                    NavigableActivity.StepType.SIGNUP_TOS
                            );
                            break;
                        case 2:
                            NavigationHelper.launchActivity(
                                    fragment.requireActivity(),
                                    SignupStep1Activity.class,
                                    null,
                                    false
                            );
                            break;
                        case 3:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep1Activity.class,
                                    NavigableActivity.StepType.NOTIFICATIONS_ACTIVATION
                            );
                            break;
                        case 4:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep2Activity.class,
                                    NavigableActivity.StepType.SIGNUP_STEP2_INTRO
                            );
                            break;
                        case 5: {
                            // PVID mode is written into the shared signup flow state before the
                            // success entry point starts.
                            fragment.viewModel.signupFlowState.identityData = VerificationMode.VERIFICATION_MODE_PVID;
                            Context context = fragment.getContext();
                            // Explicit intent to the entry point class; the URI set next is the
                            // data that class receives.
                            Intent intent = new Intent(
                                    context,
                                    PvidSuccessEntrypoint.class
                            );
                            // On an explicit intent the URI is only data, so it does not change
                            // which activity starts.
                            intent.setData(Uri.parse("sampleapp://pvid/success"));
                            fragment.startActivity(intent);
                            break;
                        }
                        case 6: {
                            // Like case 5, this case sets PVID mode first. It then restores state
                            // from the demo store and starts at the birthplace step rather than
                            // going through the entry point.
                            BaseViewModel viewModel = fragment.viewModel;
                            viewModel.signupFlowState.identityData = VerificationMode.VERIFICATION_MODE_PVID;
                            ActivationManager activationManager = fragment.activationManager;
                            Context context2 = fragment.requireContext();
                            DemoStore locator = DemoStore.getInstance(context2);
                            // The stored prestation result is the request waiting for the
                            // birthplace; it is placed in the activation store before the jump to
                            // the birthplace step.
                            ActivationDetails prestationResult = locator.get(
                                    DemoStore.Key.PRESTATION_RESULT,
                                    ActivationDetails.class
                            );
                            activationManager.store.pendingRequest = prestationResult;
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep2Activity.class,
                                    NavigableActivity.StepType.SIGNUP_STEP2_PVID_BIRTHPLACE
                            );
                            break;
                        }
                        case 7:
                            // Cases 7 and 8 both end in startDemoSignup and differ only in what
                            // they write to the flow state beforehand.
                            fragment.viewModel.signupFlowState.identityData = VerificationMode.VERIFICATION_MODE_POST_OFFICE;
                            fragment.startDemoSignup();
                            break;
                        case 8: {
                            SignupFlowState flowState = fragment.viewModel.signupFlowState;
                            // Besides the mode, this case also sets countryCode to
                            // DocumentType.ID_CARD.
                            flowState.countryCode = DocumentType.ID_CARD;
                            flowState.identityData = VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN;
                            fragment.startDemoSignup();
                            break;
                        }
                        case 9:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep2Activity.class,
                                    NavigableActivity.StepType.POSTMAN_MEETING_INTRO
                            );
                            break;
                        case 10:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    SignupStep2Activity.class,
                                    NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR
                            );
                            break;
                        case 11:
                            NavigationHelper.launchActivity(
                                    fragment.requireActivity(),
                                    DemoPVIDErrrorActivity.class,
                                    null,
                                    false
                            );
                            break;
                        case 12: {
                            // Sets PVID mode and places the demo store's ACTIVATION entry into the
                            // activation store. It then launches pairing with true as the last
                            // argument, as case 13 does after setting post office mode.
                            BaseViewModel viewModel = fragment.viewModel;
                            viewModel.signupFlowState.identityData = VerificationMode.VERIFICATION_MODE_PVID;
                            ActivationManager activationManager3 = fragment.activationManager;
                            ActivationCode activation = DemoStore.getInstance(fragment.requireContext()).get(
                                    DemoStore.Key.ACTIVATION,
                                    ActivationCode.class
                            );
                            activationManager3.store.activation = activation;
                            NavigationHelper.launchActivity(
                                    fragment.requireActivity(),
                                    PairingActivity.class,
                                    null,
                                    true
                            );
                            break;
                        }
                        case 13:
                            fragment.viewModel.signupFlowState.identityData = VerificationMode.VERIFICATION_MODE_POST_OFFICE;
                            NavigationHelper.launchActivity(
                                    fragment.requireActivity(),
                                    PairingActivity.class,
                                    null,
                                    true
                            );
                            break;
                        case 14:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    PairingActivity.class,
                                    NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO
                            );
                            break;
                        case 15:
                            // No navigation of its own: a new MaintenanceError goes to
                            // PvidNavigator.showError with a null third argument.
                            PvidNavigator.showError(
                                    fragment.requireActivity(),
                                    new MaintenanceError(),
                                    null
                            );
                            break;
                        case 17:
                            // Shows the blocked-user dialog on the fragment's activity without
                            // navigating.
                            new UserBlockedDialog(fragment.requireActivity()).show();
                            break;
                        case 18: {
                            // Marks email and mobile number validated, terms accepted, identity
                            // present and identity status "activated" on the shared profile
                            // object, so the routing below starts from that state.
                            RegistrationForm profile = fragment.viewModel.signupFlowState.userProfile;
                            profile.email.emailValidated = true;
                            profile.mobileNumber.mobileNumberValidated = true;
                            profile.terms.terms = true;
                            profile.hasIdentity = true;
                            profile.identity.status = "activated";

                            // The demo token is set after the profile edits and before routing;
                            // case 19 keeps the same order.
                            fragment.setDemoToken();
                            // A routing UnknownError is printed and shown through showUnknownError
                            // instead of leaving onClick. Case 19 does the same, while case 24
                            // rethrows it.
                            try {
                                NavigationHelper.routeToNextStep(
                                        fragment.requireActivity(),
                                        fragment.viewModel,
                                        false
                                );
                            } catch (UnknownError e) {
                                e.printStackTrace();
                                PvidNavigator.showUnknownError(fragment.requireActivity(), e);
                            }
                            break;
                        }
                        case 19:
                            // Clears the flag, then stores the paired-and-activated value with
                            // apply, which writes asynchronously, before routing.
                            // The flag cleared is the first-pairing congratulations one.
                            fragment.viewModel.preferences.sharedPreferences.edit().putBoolean(
                                    "SHOW_FIRST_PAIRING_DIALOG_CONGRATS_AFTER_PAIRING",
                                    false
                            ).apply();
                            // Reads through the same SharedPreferences see both values at once,
                            // before apply's disk write finishes.
                            fragment.viewModel.preferences.sharedPreferences.edit().putBoolean(
                                    "USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE",
                                    true
                            ).apply();
                            fragment.setDemoToken();
                            try {
                                NavigationHelper.routeToNextStep(
                                        fragment.requireActivity(),
                                        fragment.viewModel,
                                        false
                                );
                            } catch (UnknownError e) {
                                e.printStackTrace();
                                PvidNavigator.showUnknownError(fragment.requireActivity(), e);
                            }
                            break;
                        case 20:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    PostActivationActivity.class,
                                    NavigableActivity.StepType.POST_ACTIVATION_QR_CODE
                            );
                            break;
                        case 21:
                            NavigableActivity.startAtStep(
                                    fragment.requireActivity(),
                                    PostActivationActivity.class,
                                    NavigableActivity.StepType.POST_ACTIVATION_SETTINGS
                            );
                            break;
                        case 22:
                            // Cases 22 and 23 call the same method, passing "AUTH" or "QR" as its
                            // argument.
                            fragment.onPairingSucceeded("AUTH");
                            break;
                        case 23:
                            fragment.onPairingSucceeded("QR");
                            break;
                        case 24:
                            try {
                                NavigationHelper.routeToNextStep(
                                        fragment.requireActivity(),
                                        fragment.viewModel,
                                        false
                                );
                            } catch (UnknownError e) {
                                // Wraps the checked UnknownError, so here a routing failure
                                // escapes onClick, unlike in cases 18 and 19.
                                throw new RuntimeException(e);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                // Every action other than 0 lands here and removes the clicked first name.
                FirstNamesInputListView.FirstNamesAdapter firstNamesAdapter = (FirstNamesInputListView.FirstNamesAdapter) target;
                RecyclerView.ViewHolder holder = (FirstNamesInputListView.NameViewHolder) payload;
                firstNamesAdapter.getClass();
                // Read at click time from the holder, so it reflects earlier removals. It is
                // NO_POSITION when the holder is no longer bound to the adapter, for example while
                // its own removal is pending.
                int position = holder.getBindingAdapterPosition();
                // Only positions within the list are removed, so an unknown position or one past
                // the end changes nothing.
                if (position != RecyclerView.NO_POSITION && firstNamesAdapter.names.size() > position) {
                    firstNamesAdapter.names.remove(position);
                    // Notifies a removal of one item at that position, so later rows shift up by
                    // one instead of the whole list rebinding.
                    firstNamesAdapter.notifyItemRangeRemoved(position, 1);
                }
                FirstNamesInputBinding binding = ((FirstNamesInputView) firstNamesAdapter.listener).binding;
                // Runs even when nothing was removed. The confirm button stays enabled only while
                // the list still yields at least one value, so removing the only name disables it.
                binding.confirmButton.setEnabled(binding.list.getValues().length != 0);
                return;
            }
        }
    }

    /**
     * onClick casts target and payload to the types its branch expects without checking, so a
     * mismatch with action throws ClassCastException on the click, not here.
     */
    public ClickHandler4(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
