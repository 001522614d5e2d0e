/*
 * Screen that fills a text input with the last name from stored PVID identity data and reports a
 * page view. The constructor prepares a lazy view model. onCreateView inflates the layout and
 * builds PvidUseNameBinding from five required child views, throwing if any of them is absent.
 * onViewCreated then reads the binding and the view model's stored information. The header shows
 * the progress for the STEP2_PVID_USENAME step, and clicks on the button go to a
 * RouterClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.TitleTextView;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.usename.PvidUseNameViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PvidUseNameFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only when onCreateView succeeds; onViewCreated reads input and button from it, so it
     * depends on that inflate having completed.
     */
    public PvidUseNameBinding binding;
    public final PvidUseNameTracker tracker;
    public final Lazy viewModel;

    public PvidUseNameFragment() {
        super();
        // The view model is created on first getValue(), not here, in the fragment's own store
        // with its default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PvidUseNameViewModel.class),
                this::getViewModelStore,
                null
        );
        this.tracker = new PvidUseNameTracker();
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // Throws if the header is null, before any setter runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerSecondary, "headerSecondary");
        headerSecondary.setEndButtonVisible(false);
        headerSecondary.setProgress(ProgressStep.STEP2_PVID_USENAME.getProgress());
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup parent,
                                   Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_pvid_usename, parent, false);
        // i always holds the ID currently being looked up, so a failed lookup names that view. For
        // example, if button and icon are found but input is missing, i is R.id.input and the
        // message ends with its resource name.
        int i = R.id.button;
        Button button = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            i = R.id.icon;
            ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.icon);
            if (icon != null) {
                i = R.id.input;
                TextInput input = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.input);
                if (input != null) {
                    i = R.id.subtitle;
                    TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.subtitle);
                    if (subtitle != null) {
                        i = R.id.title;
                        TitleTextView title = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
                        if (title != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root throws ClassCastException.
                            ConstraintLayout rootCL = (ConstraintLayout) root;
                            binding = new PvidUseNameBinding(rootCL,
                                    button, icon, input, subtitle, title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootCL, "binding.root");
                            return rootCL;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so recreating the view logs the page again.
        AnalyticsTracker.trackPage("nom_usage", "verification_des_informations", AnalyticsTracker.Provenance.PVID);
        TextView editText = ((TextInput) binding.input).getEditText();
        PvidInformation information = ((PvidUseNameViewModel) this.viewModel.getValue()).repository.store.information;
        PvidIdentity identity;
        String lastName;
        // The name is null when either the stored information or its identity is absent; a null
        // name becomes an empty string below, so the input always receives text.
        if (information != null && (identity = information.identity) != null) {
            lastName = identity.lastName;
        } else {
            lastName = null;
        }
        editText.setText(lastName == null ? "" : lastName);
        ((Button) binding.button).setOnClickListener(new RouterClickListener(25, this));
    }
}
