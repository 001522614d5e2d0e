/*
 * Binds the secondary header's back button, progress bar, title and end button from an inflated
 * view onto the header's public fields. Only the back button gets a click handler; the progress
 * bar, title and end button are assigned without any listener.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HeaderSecondary_ViewBinding implements Unbinder {
    public HeaderSecondary_ViewBinding(HeaderSecondary headerSecondary, View view) {
        // The description string goes into the exception that findRequiredView throws when no view
        // has this id.
        View backButtonView = Utils.findRequiredView(view, 2131361897, "field 'backButton' and method 'onBackButtonClicked'");
        headerSecondary.backButton = Utils.castView(backButtonView, 2131361897, "field 'backButton'", ImageButton.class);
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so repeated taps do not call onBackButtonClicked several times.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                headerSecondary.onBackButtonClicked();
            }
        });
        headerSecondary.progressBar = Utils.castView(Utils.findRequiredView(view, 2131362471, "field 'progressBar'"), 2131362471, "field 'progressBar'", ProgressBar.class);
        headerSecondary.titleView = Utils.castView(Utils.findRequiredView(view, 2131362681, "field 'titleView'"), 2131362681, "field 'titleView'", TextView.class);
        headerSecondary.endButton = Utils.castView(Utils.findRequiredView(view, 2131362110, "field 'endButton'"), 2131362110, "field 'endButton'", ImageButton.class);
    }

    /**
     * Does nothing, so the bound fields and the click listener stay set after unbinding.
     */
    public void unbind() {
    }
}
