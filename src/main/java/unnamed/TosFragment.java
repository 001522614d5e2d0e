package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

/**
 * Signup terms-of-service screen; the view is built in code rather than inflated, and the tap is
 * handled through the view model's event.
 */
public class TosFragment extends BaseFragment2 {

    public TosViewModel viewModel;
    public final TosAnalytics tracker = new TosAnalytics();
    public SignupTosView binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view itself serves as the binding, so the returned view and binding are one object.
        binding = new SignupTosView(requireContext(), tracker);
        return binding;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackScreen("acceptation_cgu", "inscription", "cgu", AnalyticsTracker.Section.INSCRIPTION);
        viewModel = new ViewModelFactory(this).get(TosViewModel.class);
        viewModel.tosEvent.observe(getViewLifecycleOwner(), new TosObserver(this, this, viewModel));
        // Index 1 selects which action the shared click listener runs for this fragment.
        binding.views.button.setOnClickListener(new IndexedClickListener(1, this));
    }

    @Override
    public final void configureHeader(@NonNull HeaderSecondary headerSecondary) {
        headerSecondary.setTitle(R.string.tos_headline_ds);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tracked in onDestroy, so it fires when the fragment is destroyed, not when its view is.
        AnalyticsTracker.trackAction("voir_plus", "exit", "inscription", "email", AnalyticsTracker.Section.INSCRIPTION);
    }

}
