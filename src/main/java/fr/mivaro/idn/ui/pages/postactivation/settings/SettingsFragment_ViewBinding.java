/*
 * Connects seven views under source to SettingsFragment's click handlers through debounced
 * listeners; no fields are assigned. The cgu, charte and legals views all go to onClickLink and
 * pass the clicked view, which is how that handler picks the link. The other four views each call
 * a handler that takes no arguments.
 */
package fr.mivaro.idn.ui.pages.postactivation.settings;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(final SettingsFragment target, final View source) {
    // findRequiredView throws if the id is missing under source, with the quoted method name in
    // the message, so all seven views must exist there.
    Utils.findRequiredView(source, R.id.btn_change_secret_code, "method 'onClickChangeSecretCodeButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickChangeSecretCodeButton();
      }
    });
    // This view is looked up by a numeric id rather than an R constant, and it triggers the logo
    // handler.
    Utils.findRequiredView(source, 2131362086, "method 'onClickDocaposteLogo'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickDocaposteLogo();
      }
    });
    Utils.findRequiredView(source, R.id.cgu, "method 'onClickLink'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        // Passing v lets onClickLink switch on v.getId().
        target.onClickLink(v);
      }
    });
    Utils.findRequiredView(source, R.id.charte, "method 'onClickLink'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickLink(v);
      }
    });
    Utils.findRequiredView(source, R.id.legals, "method 'onClickLink'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickLink(v);
      }
    });
    Utils.findRequiredView(source, R.id.btn_need_help, "method 'onClickNeedHelpButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickNeedHelpButton();
      }
    });
    Utils.findRequiredView(source, R.id.btn_update_app, "method 'onClickUpdateAppButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onClickUpdateAppButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
