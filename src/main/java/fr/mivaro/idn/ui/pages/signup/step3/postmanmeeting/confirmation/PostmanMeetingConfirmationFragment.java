/*
 * Confirmation screen for a booked postman visit: it shows the booking, offers to add it to the
 * device calendar, and lets the user change or cancel the verification mode through dialogs.
 * onViewCreated reads the booking from a second view model, viewModel2, while the calendar card is
 * fed from the inherited viewModel. When the visit falls on the current day, the screen is locked:
 * the change button is removed and cancellation is disabled. The page view and each user action
 * are reported through tracker.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation;

import fr.mivaro.idn.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.AddToCalendarCard;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.CancelVerificationModeDialog;
import fr.mivaro.idn.ui.dialogs.bottom.ChangeVerificationModeDialog;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import unnamed.DateSelectionTracker;
import unnamed.DialogCallback;
import unnamed.ProofState;

public class PostmanMeetingConfirmationFragment extends BaseIdVerifModeConfirmationFragment {

    @BindView(2131361977)
    public View changeVerificationModeButton;
    @BindView(2131362235)
    public View hintWarning;
    @BindView(2131361867)
    public AddToCalendarCard addToCalendarCard;

    public PostmanMeetingConfirmationViewModel viewModel2;
    public DateSelectionTracker tracker = new DateSelectionTracker(10, "confirmation_passage_facteur", "mode_de_verification", "mode_facteur");

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setTitle(2131821177);
        header.setVariant(HeaderSecondary.Variant.TEXT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelVerificationModeButton.setVisibility(View.VISIBLE);
        addToCalendarCard.setPrestation(viewModel.getPrestation());
        viewModel2 = new ViewModelProvider(this).get(PostmanMeetingConfirmationViewModel.class);
        ProofState t = viewModel2.getPrestation();
        // Fails fast if there is no prestation, before dateMeeting is read.
        Objects.requireNonNull(t);
        Date dateMeeting = t.dateMeeting;
        boolean shown = false;
        if (dateMeeting != null) {
            Date currentDate = new Date();
            Calendar a = Calendar.getInstance();
            a.setTime(dateMeeting);
            Calendar b = Calendar.getInstance();
            b.setTime(currentDate);

            // Calendar fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR, both read in the default
            // time zone. So shown is true only for a meeting on today's date: a 09:00 meeting
            // checked at 15:00 the same day matches, while one tomorrow differs in day of year.
            shown = a.get(0) == b.get(0)
                    && a.get(1) == b.get(1)
                    && a.get(6) == b.get(6);
        }

        // On the meeting day the hint is shown, the change button is removed, and the cancel
        // button is disabled with a fixed label, so neither dialog can be opened from this screen.
        if (shown) {
            hintWarning.setVisibility(View.VISIBLE);
            changeVerificationModeButton.setVisibility(View.GONE);
            cancelVerificationModeButton.setEnabled(false);
            cancelVerificationModeButton.setText("Annulation impossible");
        }

        tracker.trackPage();
    }

    @Override
    public int getLayoutId() {
        return 2131558685;
    }

    @Override
    public void onResendCodeLinkButtonClicked() {
        tracker.trackActionClick("renvoyer_code_facteur", "mode_de_verification", "mode_facteur");
        super.onResendCodeLinkButtonClicked();
    }

    @OnClick(2131361866)
    public void onAddToCalendarButtonClicked() {
        tracker.trackActionClick("ajouter_au_calendrier", "mode_de_verification", "mode_facteur");

        String address = viewModel2.getPrestation().address.getFullAddress();
        Calendar dateMeeting = Calendar.getInstance();
        dateMeeting.setTime(viewModel2.getPrestation().dateMeeting);

        Intent calIntent = new Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(Events.TITLE, "L'Identité Numérique, passage du facteur à domicile")
                .putExtra(Events.DESCRIPTION, "Le facteur passera lors de sa tournée habituelle, il faudra lui présenter votre pièce d’identité utilisée pour la création et votre code d’activation reçu par SMS.\n\nVous pouvez modifier le mode de vérification 48h avant le passage sur votre espace personnel accessible depuis votre application L'Identité Numérique.")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateMeeting.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateMeeting.getTimeInMillis() + (60 * 60 * 1000))
                .putExtra(Events.ALL_DAY, true)
                .putExtra(Events.EVENT_LOCATION, address);
        // With no calendar app to handle ACTION_INSERT, startActivity throws
        // ActivityNotFoundException, and the tap then does nothing.
        try {
            startActivity(calIntent);
        } catch (ActivityNotFoundException e) {
            // No calendar app is available.
        }
    }

    /**
     * Opens the change dialog with DialogCallback(this, 1), while the cancel handler below uses
     * DialogCallback(this, 0) with the same host. Both log their popin only after show() has been
     * called.
     */
    @OnClick(2131361977)
    public void onChangeVerificationModeButtonClicked() {
        tracker.trackNavigationClick("modifier_mode_verification_facteur", "mode_de_verification", "mode_facteur");
        new ChangeVerificationModeDialog(requireContext(), new DialogCallback(this, 1)).show();
        tracker.trackPopin("popin_modification_verification_facteur", "Espace personnel");
    }

    @OnClick(R.id.cancel_verification_mode_button)
    public void onCancelVerificationModeButtonClicked() {
        new CancelVerificationModeDialog(requireContext(), new DialogCallback(this, 0)).show();
        tracker.trackPopin("popin_confirmation_annulation_verification_facteur", "Espace personnel");
    }
}
