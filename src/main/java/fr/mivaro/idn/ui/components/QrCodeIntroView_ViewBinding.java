/*
 * Binds the close image button and the confirmation button of a QrCodeIntroView, and routes each
 * tap through a debounced listener to onClickCloseButton or onClickUnderstoodButton. Each view is
 * found once and shared between its field and its listener. unbind does nothing, so the fields and
 * listeners stay in place.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrCodeIntroView_ViewBinding implements Unbinder {
    public QrCodeIntroView_ViewBinding(final QrCodeIntroView qrCodeIntroView, View view) {
        View closeView = Utils.findRequiredView(view, 2131362257, "field 'closeButton' and method 'onClickCloseButton'");
        qrCodeIntroView.closeButton = Utils.findRequiredViewAsType(closeView, 2131362257, "field 'closeButton'", ImageButton.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qrCodeIntroView.onClickCloseButton();
            }
        });
        // Uses the same ID as the button in PairingIntroPage, bound here as understoodButton.
        View understoodView = Utils.findRequiredView(view, 2131361949, "field 'understoodButton' and method 'onClickUnderstoodButton'");
        qrCodeIntroView.understoodButton = Utils.findRequiredViewAsType(understoodView, 2131361949, "field 'understoodButton'", Button.class);
        understoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                qrCodeIntroView.onClickUnderstoodButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
