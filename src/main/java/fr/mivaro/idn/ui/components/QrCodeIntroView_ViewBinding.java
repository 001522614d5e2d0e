package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

public class QrCodeIntroView_ViewBinding implements Unbinder {
    public QrCodeIntroView_ViewBinding(final QrCodeIntroView qrCodeIntroView, View view) {
        // The close control must be an ImageButton and the understood control a Button, or the
        // typed lookup fails.
        View closeView = ViewBindingUtils.findRequiredView(view, 2131362257, "field 'closeButton' and method 'onClickCloseButton'");
        qrCodeIntroView.closeButton = ViewBindingUtils.findRequiredViewAsType(closeView, 2131362257, "field 'closeButton'", ImageButton.class);
        closeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                qrCodeIntroView.onClickCloseButton();
            }
        });
        // Tapping this button calls onClickUnderstoodButton; the close button calls
        // onClickCloseButton.
        View understoodView = ViewBindingUtils.findRequiredView(view, 2131361949, "field 'understoodButton' and method 'onClickUnderstoodButton'");
        qrCodeIntroView.understoodButton = ViewBindingUtils.findRequiredViewAsType(understoodView, 2131361949, "field 'understoodButton'", Button.class);
        understoodView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                qrCodeIntroView.onClickUnderstoodButton();
            }
        });
    }
}
