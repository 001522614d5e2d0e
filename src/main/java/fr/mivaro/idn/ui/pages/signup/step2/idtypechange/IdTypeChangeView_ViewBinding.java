/*
 * Connects IdTypeChangeView to its inflated layout. For each of the three cards it finds the view,
 * stores it in the target's field with the right type, and routes its clicks to the matching
 * handler. unbind releases the target and the card fields, and it may run only once.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idtypechange;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdTypeCardCheckable;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdTypeChangeView_ViewBinding implements Unbinder {
    private IdTypeChangeView target;

    public IdTypeChangeView_ViewBinding(IdTypeChangeView target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description if the id is absent from source, so the
        // layout must contain all three cards.
        view = Utils.findRequiredView(source, R.id.card_id_card, "field 'cardIdCard' and method 'onClickIdCard'");
        target.cardIdCard = Utils.castView(view, R.id.card_id_card, "field 'cardIdCard'", IdTypeCardCheckable.class);
        // The debouncing listener drops taps that arrive in quick succession, so a burst of taps
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickIdCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_passport, "field 'cardPassport' and method 'onClickPassportCard'");
        target.cardPassport = Utils.castView(view, R.id.card_passport, "field 'cardPassport'", IdTypeCardCheckable.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPassportCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_residence_permit, "field 'cardResidencePermit' and method 'onClickResidentPermitCard'");
        target.cardResidencePermit = Utils.castView(view, R.id.card_residence_permit, "field 'cardResidencePermit'", IdTypeCardCheckable.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickResidentPermitCard();
            }
        });
    }

    @Override
    public void unbind() {
        IdTypeChangeView target = this.target;
        // A second unbind finds target already null and throws, so a double release is reported
        // rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cardIdCard = null;
        target.cardPassport = null;
        target.cardResidencePermit = null;
    }
}
