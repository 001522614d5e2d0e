package fr.mivaro.idn.ui.pages.postactivation.settings;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * All seven views are required. A layout missing any of them fails binding before any listener
   * is attached.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, final View source) {
    ViewBindingUtils.findRequiredView(source, R.id.btn_change_secret_code, "method 'onClickChangeSecretCodeButton'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickChangeSecretCodeButton();
      }
    });
    ViewBindingUtils.findRequiredView(source, 2131362086, "method 'onClickDocaposteLogo'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickDocaposteLogo();
      }
    });
    // The cgu, charte and legals listeners pass the clicked view on, so onClickLink can tell them
    // apart by id.
    ViewBindingUtils.findRequiredView(source, R.id.cgu, "method 'onClickLink'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickLink(v);
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.charte, "method 'onClickLink'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickLink(v);
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.legals, "method 'onClickLink'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickLink(v);
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.btn_need_help, "method 'onClickNeedHelpButton'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickNeedHelpButton();
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.btn_update_app, "method 'onClickUpdateAppButton'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickUpdateAppButton();
      }
    });
  }
}
