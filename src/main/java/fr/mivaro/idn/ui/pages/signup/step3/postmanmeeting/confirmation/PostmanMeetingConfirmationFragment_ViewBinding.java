/*
 * Binds the confirmation fragment's extra views and click handlers after delegating to the base
 * class binding. Three handlers are attached: change mode, add to calendar and cancel. The
 * add-to-calendar and cancel views are looked up only for their clicks and are not kept in fields.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation;

import fr.mivaro.idn.R;

import android.view.View;

import fr.mivaro.idn.ui.components.AddToCalendarCard;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostmanMeetingConfirmationFragment_ViewBinding extends BaseIdVerifModeConfirmationFragment_ViewBinding {
    public PostmanMeetingConfirmationFragment_ViewBinding(PostmanMeetingConfirmationFragment target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, 2131361867, "field 'addToCalendarCard'");
        target.addToCalendarCard = Utils.castView(view, 2131361867, "field 'addToCalendarCard'", AddToCalendarCard.class);
        target.hintWarning = Utils.findRequiredView(source, 2131362235, "field 'hintWarning'");
        // The same id serves as the field and as the click target, so the stored view is the one
        // whose taps call onChangeVerificationModeButtonClicked.
        target.changeVerificationModeButton = Utils.findRequiredView(source, 2131361977, "field 'changeVerificationModeButton' and method 'onChangeVerificationModeButtonClicked'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // it posts to the main thread has run, so a fast double tap opens one dialog.
        target.changeVerificationModeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangeVerificationModeButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131361866, "method 'onAddToCalendarButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddToCalendarButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_verification_mode_button, "method 'onCancelVerificationModeButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelVerificationModeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
