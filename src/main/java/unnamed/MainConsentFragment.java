package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.TCPrivacyCenter;

import fr.mivaro.idn.R;

/**
 * The privacy center's first screen: accept all, refuse all, choose by purpose, or read the
 * privacy policy.
 */
public class MainConsentFragment extends Fragment {

    /** Saves the answer (analytics accepted or not) and closes the privacy center. */
    static void saveAndClose(Fragment fragment, boolean analyticsAccepted) {
        ConsentManager consentManager = new ConsentManager();
        consentManager.preferencesHolder = new AppStorage(fragment.requireContext());
        consentManager.saveConsent(analyticsAccepted);
        fragment.requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_main_consent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tc_accept_all).setOnClickListener(v -> saveAndClose(this, true));
        view.findViewById(R.id.tc_refuse_all).setOnClickListener(v -> saveAndClose(this, false));
        view.findViewById(R.id.tc_customize).setOnClickListener(v -> ((TCPrivacyCenter) requireActivity()).showPurposeScreen());
        view.findViewById(R.id.tc_privacy_policy).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.tc_privacy_center_id, new PrivacyFragment())
                .addToBackStack(null)
                .commit());
    }
}
