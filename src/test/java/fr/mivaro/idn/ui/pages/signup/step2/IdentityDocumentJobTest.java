package fr.mivaro.idn.ui.pages.signup.step2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.TextWithHeader;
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
import unnamed.SearchResult;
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

    private static void pickCountry(SignupStep2Activity activity, BirthplaceFragment birthplace, String label) throws Exception {
        birthplace.binding.views.countryField.performClick();
        shown(activity);
        CountrySelectionDialog countries = (CountrySelectionDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        ListView countryList = countries.requireView().findViewById(R.id.country_list);
        waitFor(() -> countryList.getCount() > 0);
        int index = 0;
        while (!label.equalsIgnoreCase((String) countryList.getItemAtPosition(index))) {
            index++;
        }
        countryList.performItemClick(null, index, index);
        shown(activity);
    }

    private static String summaryBirthPlace(IdentitySummaryFragment summary) {
        IdentitySummaryBody body = (IdentitySummaryBody) ((IdentityBinding) summary.binding.binding).summaryBody;
        return ((TextView) ((TextWithHeader) body.binding.birthPlace).binding.text).getText().toString();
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
        form.nationalityInput.setValue("ALLEMAGNE");
        form.nationalityInput.setTag(new SearchResult("ALLEMAGNE", "DEU"));
        // The birth name is still empty: the form cannot be sent.
        assertFalse(form.nextButton.isEnabled());
        form.birthNameInput.setValue("Martin");
        form.nextButton.performClick();
        assertTrue(shown(activity) instanceof IdInfosInputFragment);
        assertTrue(form.nationalityInput.error);

        form.nationalityInput.setValue("FRANCE");
        form.nationalityInput.setTag(new SearchResult("FRANCE", "FRA"));
        form.nextButton.performClick();
        BirthplaceFragment birthplace = (BirthplaceFragment) shown(activity);

        // Born abroad, the town is typed by hand; the summary shows it.
        pickCountry(activity, birthplace, "BELGIQUE");
        birthplace.binding.views.cityField.setValue("Bruxelles");
        birthplace.binding.views.continueButton.performClick();
        IdentitySummaryFragment abroad = (IdentitySummaryFragment) shown(activity);
        assertEquals("Bruxelles / Belgique", summaryBirthPlace(abroad));
        activity.getOnBackPressedDispatcher().onBackPressed();
        birthplace = (BirthplaceFragment) shown(activity);

        pickCountry(activity, birthplace, "FRANCE");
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
