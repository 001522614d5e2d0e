/*
 * Fragment for the terms of service signup step. Its view is a TosView built in code that shares
 * this fragment's tracker, so events from the view and the page view go to the same tracker.
 * onViewCreated binds the button, gets the TosViewModel and observes its status for as long as the
 * view lives. A button click records a click, posts a loading status and runs a TosAcceptTask
 * built with the view model on a new thread.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.DateSelectionTracker;
import unnamed.HeaderSecondaryFragment;
import unnamed.Resource;
import unnamed.TosAcceptTask;
import unnamed.TosStatusObserver;
import unnamed.TosViewModel;

public class TosFragment extends HeaderSecondaryFragment {
  public TosViewModel viewModel;
  /**
   * Created with the fragment and handed to TosView in onCreateView, so the tracker exists before
   * any view is made.
   */
  public DateSelectionTracker analytics = new DateSelectionTracker(12);

  @Override
  public void configureHeader(HeaderSecondary header) {
    header.setTitle(2131821187);
    header.setVariant(HeaderSecondary.Variant.TEXT);
  }

  @OnClick(R.id.button)
  public void onClickButton() {
    analytics.trackClick();

    // passe l'état en chargement puis lance le traitement sur un autre thread
    viewModel.status.k(Resource.loading());
    new Thread(new TosAcceptTask(viewModel)).start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new TosView(requireContext(), analytics);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    analytics.trackPageView();
    ButterKnife.bind(this, view);

    // ViewModelProvider(this) scopes the view model to the fragment, so the same instance survives
    // configuration changes. It must be set here before any click, since onClickButton
    // dereferences viewModel.
    viewModel = new ViewModelProvider(this).get(TosViewModel.class);
    // Observing with the view lifecycle owner ties the observer to the view: it stops when the
    // view is destroyed, and a recreated view registers a fresh one.
    viewModel.status.observe(getViewLifecycleOwner(), new TosStatusObserver(this, this, viewModel));
  }
}
