package fr.mivaro.idn.ui.pages.signup.step2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputActivity;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.intro.SignupStep2IntroFragment;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BirthplaceFragment;
import unnamed.CitySelectionFragment;
import unnamed.CountrySelectionDialog;
import unnamed.IdInfosBinding;
import unnamed.IdentityBinding;
import unnamed.IdInfosInputFragment;
import unnamed.IdTypeSelectionFragment;
import unnamed.IdentitySummaryFragment;
import unnamed.ModeSelectionFragment;
import unnamed.SummaryStateObserver;

/**
 * A new user types in the identity document: its type, the identity read on it (an empty field
 * and a foreign nationality are refused), the birthplace picked among the backend's countries and
 * cities, then sends it from the summary and goes on to choose the verification mode.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityDocumentJobTest extends SignupJobs {

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    /** Picks the country in the picker that the field opens; returns the hint of the picker's search box. */
    private static String pickCountry(SignupStep2Activity activity, View field, String label) throws Exception {
        field.performClick();
        shown(activity);
        CountrySelectionDialog countries = (CountrySelectionDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        String hint = ((TextView) countries.requireView().findViewById(R.id.country_search)).getHint().toString();
        ListView countryList = countries.requireView().findViewById(R.id.country_list);
        waitFor(() -> countryList.getCount() > 0);
        int index = 0;
        while (!label.equalsIgnoreCase((String) countryList.getItemAtPosition(index))) {
            index++;
        }
        countryList.performItemClick(null, index, index);
        shown(activity);
        return hint;
    }

    private static String summaryBirthPlace(IdentitySummaryFragment summary) {
        IdentitySummaryBody body = ((IdentityBinding) summary.binding.binding).summaryBody;
        return ((TextView) body.binding.birthPlace.binding.text).getText().toString();
    }

    @Test
    public void identityTypedInIsSentFromTheSummary() throws Exception {
        // Past the SMS code, the launcher opens step 2 on its intro; no mode is chosen yet.
        passStep1();
        SignupStep2Activity activity = (SignupStep2Activity) launch();
        assertTrue(shown(activity) instanceof SignupStep2IntroFragment);
        activity.findViewById(R.id.button).performClick();
        assertTrue(shown(activity) instanceof IdTypeSelectionFragment);
        activity.findViewById(R.id.card_id_card).performClick();

        IdInfosBinding form = ((IdInfosInputFragment) shown(activity)).binding.views;
        // Each field shows its label.
        String[] labels = {"Sexe", "Homme", "Femme", "Nom de naissance", "Nom d’usage", "Date de naissance", "Nationalité",
                "Type de pièce d’identité", "Numéro de la pièce d’identité", "Date de délivrance", "Date d’expiration"};
        View[] labelViews = {form.genderSwitch.binding.label, form.genderSwitch.binding.leftButton, form.genderSwitch.binding.rightButton,
                form.birthNameInput.views.third, form.lastNameInput.views.third, form.birthDateInput.binding.labelView,
                form.nationalityInput.binding.label, form.documentTypeInput.binding.label, form.idNumberInput.binding.label,
                form.issuingDateInput.binding.labelView, form.expiryDateInput.binding.labelView};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) labelViews[i]).getText().toString());
        }
        form.genderSwitch.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
        form.firstNamesInput.performClick();
        Intent firstNames = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstNamesInputActivity.class.getName(), firstNames.getComponent().getClassName());
        shadowOf(activity).receiveResult(firstNames, Activity.RESULT_OK,
                new Intent().putExtra("RESULT_EXTRA_FIRST_NAMES", new String[]{"Anne", "Marie"}));
        form.birthDateInput.setDate(date(1990, 5, 12));
        form.issuingDateInput.setDate(date(2020, 3, 1));
        form.expiryDateInput.setDate(date(2035, 3, 1));
        form.idNumberInput.setValue("X4RTBPFW4");
        // The nationality picker's search box is labelled as its field.
        assertEquals("Nationalité", pickCountry(activity, form.nationalityInput, "ALLEMAGNE"));
        // The birth name is still empty: the form cannot be sent.
        assertFalse(form.nextButton.isEnabled());
        form.birthNameInput.setValue("Martin");
        form.nextButton.performClick();
        assertTrue(shown(activity) instanceof IdInfosInputFragment);
        assertTrue(form.nationalityInput.error);

        pickCountry(activity, form.nationalityInput, "FRANCE");
        form.nextButton.performClick();
        BirthplaceFragment birthplace = (BirthplaceFragment) shown(activity);
        // Back on the form, a number typed again on its page replaces the one saved once the form resumes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        IdInfosInputFragment again = (IdInfosInputFragment) shown(activity);
        again.binding.views.idNumberInput.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RESULT_EXTRA_ID_NUMBER", "Y5SUCQGX5"));
        again.onResume();
        assertEquals("Y5SUCQGX5", again.binding.views.idNumberInput.getValue());
        again.binding.views.nextButton.performClick();
        birthplace = (BirthplaceFragment) shown(activity);

        // Born abroad, the town is typed by hand; the summary shows it.
        pickCountry(activity, birthplace.binding.views.countryField, "BELGIQUE");
        birthplace.binding.views.cityField.setValue("Bruxelles");
        birthplace.binding.views.continueButton.performClick();
        IdentitySummaryFragment abroad = (IdentitySummaryFragment) shown(activity);
        assertEquals("Bruxelles / Belgique", summaryBirthPlace(abroad));
        activity.getOnBackPressedDispatcher().onBackPressed();
        birthplace = (BirthplaceFragment) shown(activity);

        pickCountry(activity, birthplace.binding.views.countryField, "FRANCE");
        birthplace.binding.views.departmentField.performClick();
        shown(activity);
        CitySelectionFragment cities = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CitySelectionFragment) {
                cities = (CitySelectionFragment) fragment;
            }
        }
        CitySelectionFragment picker = cities;
        picker.searchView.searchInput.setText("Lyon");
        waitFor(() -> picker.searchView.adapter.getItemCount() == 1);
        shown(activity);
        picker.searchView.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Lyon", birthplace.binding.views.departmentField.getValue());
        birthplace.binding.views.continueButton.performClick();

        IdentitySummaryFragment summary = (IdentitySummaryFragment) shown(activity);
        ((IdentityBinding) summary.binding.binding).contactView.performClick();
        waitFor(() -> summary.viewModel.summaryState.getValue() != null && summary.viewModel.summaryState.getValue().status == SummaryStateObserver.SAVED);
        // The app's copy of the user is read again for the routing.
        assertEquals("identified", summary.viewModel.accountRepository.registrationForm.identity.status);
        assertTrue(signup.refreshUser().hasIdentity);
        assertEquals("Lyon", signup.refreshUser().identity.birthCity);
        assertEquals("Anne, Marie", summary.viewModel.session.firstNames);
        // The mode of the verification is chosen next.
        assertTrue(shown(activity) instanceof ModeSelectionFragment);
    }
}
