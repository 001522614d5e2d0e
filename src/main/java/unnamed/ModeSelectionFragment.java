/*
 * Shows the identity-verification mode choice. onCreateView inflates the layout and builds an
 * IdVerifModeBinding from required child views, which onViewCreated then uses. onViewCreated gets
 * the view model, logs a screen view, subscribes four observers to its events and state, sets the
 * verification state to loading and starts loading the configuration on a separate thread. One
 * click listener on the four mode cards maps the clicked view back to its mode and asks the view
 * model to select it when that mode is available.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.IdVerifModeCard;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

public class ModeSelectionFragment extends HeaderFragment {

    public IdVerifModeBinding binding;
    public final VerificationPresenter analytics = new VerificationPresenter();
    public IdVerifModeSelectionViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_id_verif_mode, container, false);
        int id;
        // Each lookup stores its id before the null check, so breaking out leaves id on the first
        // missing view and the exception names it by resource name.
        missingView:
        {
            id = R.id.first_mode_card;
            IdVerifModeCard idVerifModeCard =
                    (IdVerifModeCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (idVerifModeCard == null) {
                break missingView;
            }

            id = R.id.second_mode_card;
            IdVerifModeCard idVerifModeCard2 =
                    (IdVerifModeCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (idVerifModeCard2 == null) {
                break missingView;
            }

            id = R.id.second_mode_card_container;
            LinearLayout linearLayout =
                    (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingView;
            }

            id = R.id.third_mode_card;
            IdVerifModeCard idVerifModeCard3 =
                    (IdVerifModeCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (idVerifModeCard3 == null) {
                break missingView;
            }

            id = R.id.fourth_mode_card;
            IdVerifModeCard idVerifModeCard4 =
                    (IdVerifModeCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (idVerifModeCard4 == null) {
                break missingView;
            }

            // A missing warning view fails like the others, though only the root, the four cards
            // and the container go into the binding.
            id = R.id.warning;
            TextView textView =
                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                this.binding =
                        new IdVerifModeBinding(
                                (ConstraintLayout)rootView,
                                idVerifModeCard,
                                idVerifModeCard2,
                                linearLayout,
                                idVerifModeCard3,
                                idVerifModeCard4);
                return rootView;
            }
        }

        String missingId = "Missing required view with ID: ";
        missingId = missingId.concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelFactory(this).get(IdVerifModeSelectionViewModel.class);
        analytics.getClass();
        AnalyticsTracker.trackViewWithProvenanceChapter("mode_de_verification", "mode_de_verification", "choix_du_mode", AnalyticsTracker.Provenance.INSCRIPTION);
        // Observers are tied to the view's lifecycle owner, so they stop with the view and are
        // added again on the next onViewCreated.
        viewModel.verifStateEvent.observe(getViewLifecycleOwner(), new VerifStateObserver(this, viewModel));
        viewModel.startEvent.observe(getViewLifecycleOwner(), new StartObserver(this, viewModel));
        viewModel.modesState.observe(getViewLifecycleOwner(), new ModesObserver(this, this, viewModel));
        viewModel.selectModeEvent.observe(getViewLifecycleOwner(), new SelectModeObserver(this, this, viewModel));
        final IdVerifModeSelectionViewModel vm = viewModel;
        // verifStateEvent is set to loading before the thread starts; loadVerificationConfig then
        // runs on a new plain Thread, not the main thread.
        vm.verifStateEvent.setValue(Response.loading());
        Thread t = new Thread(vm::loadVerificationConfig);
        t.start();

        View.OnClickListener clickListener = new SafeClickListener() {
            @Override
            public void onSafeClick(View clicked) {
                // Every mode is checked: a click on a card or on its inner container selects that
                // mode, and an unavailable mode ignores the click.
                for (VerificationMode mode : VerificationMode.values()) {
                    IdVerifModeCard card = ModesObserver.cardOf(binding, mode);
                    if ((clicked == card || clicked == card.binding.container) && viewModel.isAvailable(mode)) {
                        viewModel.selectVerifMode(mode);
                    }
                }
            }
        };
        ((IdVerifModeCard) binding.firstModeCard).setOnClickListener(clickListener);
        ((IdVerifModeCard) binding.fourthModeCard).setOnClickListener(clickListener);
        ((IdVerifModeCard) binding.secondModeCard).setOnClickListener(clickListener);
        ((IdVerifModeCard) binding.thirdModeCard).setOnClickListener(clickListener);
    }

    @Override
    public final void configureHeader(HeaderSecondary header) {
        super.configureHeader(header);
    }

    @Override
    public final int getProgress() {
        // Progress comes from this screen's step in ProgressStep.
        return ProgressStep.STEP3_ID_VERIF_MODE_SELECTION.getProgress();
    }
}
