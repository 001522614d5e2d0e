/*
 * Screen opened from the code-input step's new-number button. It shows the phone number the view
 * model holds, formatted with an app-wide template, and offers a customer-service number to call.
 * The header shows a title, and back presses go through the tracker. Tapping the service number
 * opens the dialer with it prefilled.
 */
package fr.mivaro.idn.ui.pages.pairing.newnumber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.NewNumberTracker;
import unnamed.NewNumberViewModel;

public class NewNumberFragment extends BaseFragment {
    // ==============
    // ViewModel
    // ==============

    public NewNumberViewModel viewModel;

    // ==============
    // Analytics
    // ==============

    public final NewNumberTracker analytics = new NewNumberTracker(6);

    // ==============
    // Views
    // ==============

    @BindView(R.id.new_number_phone_number)
    public TextView savedPhoneNumberView;

    public NewNumberFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are not bound here; binding waits until onViewCreated.
        return inflater.inflate(R.layout.new_number_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedPhoneNumberView can only be used from this point on, because binding happens here
        // rather than in onCreateView.
        ButterKnife.bind(this, view);

        analytics.trackScreen();
        viewModel = new ViewModelProvider(this).get(NewNumberViewModel.class);
        // The template gets exactly one argument: the view model's display number.
        savedPhoneNumberView.setText(String.format(getString(R.string.app_wide_phone_number_format), viewModel.getDisplayNumber()));
    }

    public void configureHeader(HeaderSecondary header) {
        // Leaving the screen is tracked; the header then goes back.
        header.setOnBackClickListener(analytics::goBack);
        header.setTitle(R.string.new_number_title);
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.new_number_customer_service)
    public void onCustomerServicePhoneNumberClicked() {
        // ACTION_DIAL needs no call permission. It only opens the dialer with the number filled
        // in, and the user places the call.
        requireContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01 00 000 000")));
        analytics.trackClick("ctc_nouveau_numero", "Activation", "notifications_et_code_activation");
    }
}
