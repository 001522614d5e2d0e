package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.TCPrivacyCenter;

import fr.mivaro.idn.R;

/**
 * The purposes: the mandatory ones are always on, audience measurement is the user's choice.
 */
public class PurposeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_purposes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompoundButton analytics = view.findViewById(R.id.tc_purpose_analytics);
        analytics.setChecked(ConsentManager.hasCategory4Consent());
        view.findViewById(R.id.tc_show_vendors).setOnClickListener(v -> ((TCPrivacyCenter) requireActivity()).showVendorScreen());
        view.findViewById(R.id.tc_save).setOnClickListener(v -> MainConsentFragment.saveAndClose(this, analytics.isChecked()));
    }
}
