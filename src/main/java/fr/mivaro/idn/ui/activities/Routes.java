package fr.mivaro.idn.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.NavigableActivity;

/**
 * The pages the header activities show. Each names its fragment by class name, like
 * NavigableActivity.StepType, so the hosts never need the pages' classes at compile time.
 */
public final class Routes {
    private static final String PAGES = "fr.mivaro.idn.ui.pages.";

    private Routes() {
    }

    public enum Destination {
        CITY_SELECTION(PAGES + "cityselection.CitySelectionFragment"),
        COUNTRY_SELECTION(PAGES + "countryselection.CountrySelectionFragment"),
        COUNTRY_CODE_SELECTION(PAGES + "countrycodeselection.CountryCodeSelectionFragment"),
        FIRST_NAMES_INPUT(PAGES + "firstnamesinput.FirstNamesInputFragment"),
        SIGNUP_CONDITIONS(PAGES + "signup.conditions.SignupConditionsFragment"),
        SIGNUP_STEPS(PAGES + "signup.steps.SignupStepsFragment"),
        // The terms are accepted on the current line's page, which routes on from the answer.
        SIGNUP_TOS("unnamed.TosFragment"),
        SIGNUP_SMS_LOGIN(PAGES + "signup.smslogin.SignupSmsLoginFragment"),
        SIGNUP_LAPOSTE_ACCOUNT_CREATION_INTRO(PAGES + "signup.laposteaccountcreation.intro.LaPosteAccountCreationIntroFragment"),
        SIGNUP_LAPOSTE_ACCOUNT_CREATION_FORM(PAGES + "signup.laposteaccountcreation.form.LaPosteAccountCreationFormFragment"),
        SIGNUP_LAPOSTE_ACCOUNT_CREATION_PASSWORD(PAGES + "signup.laposteaccountcreation.password.LaPosteAccountCreationPasswordFragment"),
        SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER(PAGES + "signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment"),
        SIGNUP_STEP2_ID_TYPE_SELECTION(PAGES + "signup.step2.idtypeselection.IdTypeSelectionFragment"),
        SIGNUP_STEP2_ID_TYPE_CHANGE(PAGES + "signup.step2.idtypechange.IdTypeChangeFragment"),
        SIGNUP_STEP2_BIRTHPLACE(PAGES + "signup.step2.birthplace.BirthplaceFragment"),
        SIGNUP_STEP2_IDENTITY_SUMMARY(PAGES + "signup.step2.identitysummary.IdentitySummaryFragment"),
        SIGNUP_STEP2_ID_SCAN(PAGES + "signup.step2.idscan.IdScanFragment"),
        SIGNUP_STEP2_ID_SCAN_PERMISSION(PAGES + "signup.step2.idscanpermission.IdScanPermissionFragment"),
        SIGNUP_STEP3_INTRO(PAGES + "signup.step3.intro.SignupStep3IntroFragment"),
        SIGNUP_STEP3_ID_VERIF_MODE_SELECTION(PAGES + "signup.step3.idverifmodeselection.IdVerifModeSelectionFragment"),
        SIGNUP_STEP3_FACE_TO_FACE_ID_VERIF_MODE_SELECTION(PAGES + "signup.step3.facetofaceidverifmodeselection.FaceToFaceIdVerifModeSelectionFragment"),
        SIGNUP_STEP3_AR24_TOS(PAGES + "signup.step3.ar24.tos.Ar24TosFragment"),
        SIGNUP_STEP3_POST_OFFICE_MAP("unnamed.PostOfficeMapFragment"),
        SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH(PAGES + "signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment"),
        SIGNUP_STEP3_POSTMAN_MEETING_DATE_SELECTION(PAGES + "signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionFragment"),
        SIGNUP_STEP3_ID_VERIF_RESULT_SUCCESS(PAGES + "signup.step3.idverifresult.success.IdVerifSuccessFragment"),
        SIGNUP_STEP3_ID_VERIF_RESULT_ERROR(PAGES + "signup.step3.idverifresult.error.IdVerifErrorFragment");

        public final String fragmentClassName;

        Destination(String fragmentClassName) {
            this.fragmentClassName = fragmentClassName;
        }
    }

    /** Pages opened by activities that have no header of their own. */
    public enum Route {
        SIGNUP_STEP2_ID_NUMBER_INPUT(PAGES + "signup.step2.idnumberinput.IdNumberInputFragment"),
        SIGNUP_STEP2_ID_SCAN_ANALYSIS(PAGES + "signup.step2.idscananalysis.IdScanAnalysisFragment");

        public final String fragmentClassName;

        Route(String fragmentClassName) {
            this.fragmentClassName = fragmentClassName;
        }
    }

    /**
     * Shows a page in the activity's step container (NavigableActivity.CONTAINER_ID, made the
     * content view when the activity has none), with back
     * returning to the previous one when addToBackStack.
     */
    public static Fragment show(FragmentActivity activity, String fragmentClassName, boolean addToBackStack, Bundle args) {
        if (activity.findViewById(NavigableActivity.CONTAINER_ID) == null) {
            FrameLayout container = new FrameLayout(activity);
            container.setId(NavigableActivity.CONTAINER_ID);
            activity.setContentView(container);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(), fragmentClassName);
        fragment.setArguments(args != null ? new Bundle(args) : new Bundle());
        FragmentTransaction transaction = manager.beginTransaction().replace(NavigableActivity.CONTAINER_ID, fragment, fragmentClassName);
        if (addToBackStack) {
            transaction.addToBackStack(fragmentClassName);
        }
        transaction.commit();
        return fragment;
    }
}
