/*
 * Connects VerifyIdCardActivity2 to its layout: it sets the pinView field and sends debounced
 * clicks on the lost-ID-card button to onClickLostIdCardButton. Lookups throw when an id is
 * missing or has the wrong type. unbind does nothing, so the field stays set.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyIdCardActivity2_ViewBinding implements Unbinder {
    public VerifyIdCardActivity2_ViewBinding(final VerifyIdCardActivity2 target, View source) {
        target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
        Utils.findRequiredView(source, R.id.lostIdCardButton, "method 'onClickLostIdCardButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLostIdCardButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
