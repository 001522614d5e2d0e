/*
 * Puts click listeners for SettingsFragment on six views found by id in the given tree. The
 * change-code button, logo and help button call handlers that take no arguments. The three link
 * views pass the clicked view to onClickLink, which branches on its id. Every lookup is required,
 * so a missing id throws at bind time. Each listener ignores rapid repeat clicks. No fields of the
 * fragment are assigned here.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.settings;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.settingsButton1, "method 'onClickChangeSecretCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeSecretCodeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.docaposteLogo, "method 'onClickDocaposteLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDocaposteLogo();
      }
    });
    // clickedView is the view this listener sits on, so onClickLink receives the view with the
    // terms-of-use id.
    view = Utils.findRequiredView(source, R.id.tosLink, "method 'onClickLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLink(clickedView);
      }
    });
    // Same handler as above; the view passed in carries the data-protection link id, which picks
    // that branch.
    view = Utils.findRequiredView(source, R.id.dpfcLink, "method 'onClickLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLink(clickedView);
      }
    });
    // Same handler again; the view's legal-notices id selects the third branch.
    view = Utils.findRequiredView(source, R.id.legalNoticesLink, "method 'onClickLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLink(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsButton2, "method 'onClickNeedHelpButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNeedHelpButton();
      }
    });
  }

  /**
   * Nothing is released here; the six listeners stay attached to their views.
   */
  @Override
  public void unbind() {
  }
}
