/*
 * Finds the progress bar by its id, checks that it is a ProgressBar and stores it in the target's
 * field; a missing or mistyped view throws.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ProgressBar;

import butterknife.internal.Utils;

public class ProgressBarPlayground_ViewBinding implements Unbinder {
  public ProgressBarPlayground_ViewBinding(ProgressBarPlayground target, View source) {
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar_playground, "field 'progressBar'"), R.id.progress_bar_playground, "field 'progressBar'", ProgressBar.class);
  }

    @Override
    public void unbind() {
    }
}
