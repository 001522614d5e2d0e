/*
 * Stores the progress view of a ProgressBar as a plain View with no type check; unbind does
 * nothing.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ProgressBar_ViewBinding implements Unbinder {
    public ProgressBar_ViewBinding(ProgressBar progressBar, View view) {
        progressBar.progressView = Utils.findRequiredView(view, 2131362470, "field 'progressView'");
    }

    @Override
    public void unbind() {
    }
}
