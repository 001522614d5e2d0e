/*
 * Reacts to a CompoundButton being checked or unchecked by logging an analytics click, then
 * enabling the host's accept button only while the button is checked.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Host host;

    public AgreementCheckListener(final Host host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final Host host = this.host;
        // The click is tracked on every change, both when checking and when unchecking, before the
        // accept button's state is updated.
        AnalyticsTracker.trackClick("j_accepte_cgu_ar24", "mode_de_verification", "choix_AR24");
        ((Button) host.bindingHolder.acceptButton).setEnabled(isChecked);
    }
}
