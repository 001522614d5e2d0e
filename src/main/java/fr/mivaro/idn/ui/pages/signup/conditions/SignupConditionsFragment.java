/*
 * Shows the signup conditions screen and opens the signup steps activity when its main button is
 * tapped. The screen is built in code as a SignupConditionsView, and the view receives this
 * fragment's tracker. The shared header is set to a text variant with the signup title.
 */
package fr.mivaro.idn.ui.pages.signup.conditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.steps.SignupStepsActivity;

import unnamed.BaseFragment;
import unnamed.Navigator;
import unnamed.SignupConditionsTracker;

public class SignupConditionsFragment extends BaseFragment {

    public SignupConditionsTracker tracker = new SignupConditionsTracker(8) ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the tracker lets the view log its help-link event on the same instance that
        // records this screen's view and click.
        return new SignupConditionsView(requireContext(), tracker);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs on the view returned by onCreateView, so a tap on its button reaches
        // onClickButton.
        ButterKnife.bind(this, view);
        tracker.trackView();
    }

    @OnClick
    public void onClickButton() {
        tracker.trackClick();
        Navigator.openActivity(requireActivity(), SignupStepsActivity.class);
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setTitle(R.string.signup_title);
        header.setVariant(HeaderSecondary.Variant.TEXT);
    }

}
