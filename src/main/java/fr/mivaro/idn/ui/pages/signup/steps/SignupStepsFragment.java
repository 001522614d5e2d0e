/*
 * Fragment for the signup steps screen. It inflates a fixed layout, binds its button with Butter
 * Knife and records a page view once the view exists. A button click records a navigation event
 * and then opens SignupStep1Activity. The header is set to the text variant with a fixed title
 * string.
 */
package fr.mivaro.idn.ui.pages.signup.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;

import unnamed.AnalyticsTracker;
import unnamed.HeaderSecondaryFragment;
import unnamed.Navigator;

public class SignupStepsFragment extends HeaderSecondaryFragment {

  @Override
  public void configureHeader(HeaderSecondary header) {
    header.setTitle(2131821180);
    header.setVariant(HeaderSecondary.Variant.TEXT);
  }

  @OnClick(R.id.button)
  public void onClickButton() {
    AnalyticsTracker.trackNavigationWithChapter("continuer_etapes_d_inscription", "inscription", "eligibilite_et_etapes");

    // requireActivity throws if the fragment is no longer attached, so this handler relies on
    // being called while the fragment is on screen.
    Navigator.startActivity(requireActivity(), SignupStep1Activity.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(2131558687, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to follow inflation so the button id exists in the view tree; this is also what
    // hooks the button's clicks to onClickButton.
    ButterKnife.bind(this, view);

    AnalyticsTracker.trackViewWithProvenanceChapter("etapes_d_inscription", "inscription", "eligibilite_et_etapes", AnalyticsTracker.Provenance.INSCRIPTION);
  }
}
