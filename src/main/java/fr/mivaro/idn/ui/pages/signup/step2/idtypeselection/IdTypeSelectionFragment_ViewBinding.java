/*
 * Wires the four clickable views of the document type selection layout to the fragment's handlers:
 * the three cards and the documents validity button. No view is stored in a field. The listeners
 * call the fragment's methods directly, so unbind only drops the target reference and leaves the
 * click listeners in place.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idtypeselection;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdTypeSelectionFragment_ViewBinding implements Unbinder {
    private IdTypeSelectionFragment target;

    public IdTypeSelectionFragment_ViewBinding(IdTypeSelectionFragment target, View source) {
        this.target = target;
        View view;
        // Every id here is required. If the layout lacks one, binding throws with this method name
        // in the message.
        view = Utils.findRequiredView(source, R.id.card_id_card, "method 'onCardIdCardButtonClicked'");
        // Because of debouncing, a fast double tap on a card calls selectDocumentType once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardIdCardButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_passport, "method 'onCardPassportButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardPassportButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_residence_permit, "method 'onCardResidencePermitButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCardResidencePermitButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.documents_validity_button, "method 'onDocumentsValidityButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDocumentsValidityButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IdTypeSelectionFragment target = this.target;
        // Calling unbind a second time throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
