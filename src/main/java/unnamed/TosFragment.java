/*
 * Shows the terms-of-service signup step using a TosView as its entire layout. It sends analytics
 * events when the view is created, when the button is clicked, and when the fragment is destroyed.
 * A click sets the view model's tosEvent to loading on the main thread and then runs accept on a
 * new thread. A TosObserver reacts to tosEvent changes for as long as the view lives.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.tos.TosView;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

public class TosFragment extends BaseFragment2 {

    public TosViewModel viewModel;
    public final DateSelectionTracker tracker = new DateSelectionTracker(12);
    public TosView binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set here, before onViewCreated runs, so the click listener there can use
        // binding.button. The same object is also returned as the fragment's root view.
        binding = new TosView(requireContext(), tracker);
        return binding;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackViewWithProvenanceChapter("acceptation_cgu", "inscription", "cgu", AnalyticsTracker.Provenance.INSCRIPTION);
        // viewModel is assigned before the observer and the click listener, both of which use it.
        viewModel = new ViewModelFactory(this).get(TosViewModel.class);
        // Because this observes with the view's lifecycle owner, updates stop when the view is
        // destroyed, even if the fragment itself remains.
        viewModel.tosEvent.observe(getViewLifecycleOwner(), new TosObserver(this, this, viewModel));
        binding.button.setOnClickListener(v -> {
            AnalyticsTracker.trackNavigationWithProvenance("continuer_cgu", "inscription", "cgu", AnalyticsTracker.Provenance.INSCRIPTION);
            // The loading state is set before the worker thread starts, so the screen shows
            // loading before any result.
            viewModel.tosEvent.setValue(Response.loading());
            new Thread(viewModel::accept).start();
        });
    }

    @Override
    public final void configureHeader(@NonNull HeaderSecondary headerSecondary) {
        headerSecondary.setTitle(R.string.tos_headline_ds);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is sent when the fragment is destroyed, not in onDestroyView, so it is not
        // triggered when only the view is torn down.
        AnalyticsTracker.trackTouchWithProvenanceChapters("voir_plus", "exit", "inscription", "email", AnalyticsTracker.Provenance.INSCRIPTION);
    }

}
