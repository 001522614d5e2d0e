package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fr.mivaro.idn.ui.pages.signup.step3.SignupStep3Test.waitUntil;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step3.facetofaceidverifmodeselection.FaceToFaceIdVerifModeSelectionFragment;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionFragment;
import fr.mivaro.idn.ui.pages.signup.step3.intro.SignupStep3IntroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApplicationComponent;
import unnamed.ModeRepository;
import unnamed.PostOfficeMapFragment;
import unnamed.SignupInput;

/**
 * The step 3 activity, run as the user would against the backend stand-in: its intro, the choice
 * between online and face to face (only online before the identity is known), then the post office.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep3ActivityTest extends SignupJobs {

    private IdVerifModeSelectionFragment openModeSelection() throws Exception {
        SignupStep3Activity activity = Robolectric.buildActivity(SignupStep3Activity.class).setup().get();
        waitUntil(() -> shown(activity) instanceof SignupStep3IntroFragment);
        activity.findViewById(R.id.button).performClick();
        waitUntil(() -> shown(activity) instanceof IdVerifModeSelectionFragment
                && ((IdVerifModeSelectionFragment) shown(activity)).viewModel.modeConfig != null);
        return (IdVerifModeSelectionFragment) shown(activity);
    }

    @Test
    public void faceToFaceIsOfferedOnceTheIdentityIsKnownAndRecordsThePostOffice() throws Exception {
        IdVerifModeSelectionFragment selection = openModeSelection();
        assertTrue(selection.onlineCard.available);
        assertFalse(selection.faceToFaceCard.available);

        signup.updateIdentity(new SignupInput());
        selection = openModeSelection();
        assertTrue(selection.faceToFaceCard.available);
        selection.faceToFaceCard.binding.container.performClick();
        SignupStep3Activity activity = (SignupStep3Activity) selection.requireActivity();
        waitUntil(() -> shown(activity) instanceof FaceToFaceIdVerifModeSelectionFragment);
        FaceToFaceIdVerifModeSelectionFragment faceToFace = (FaceToFaceIdVerifModeSelectionFragment) shown(activity);
        assertTrue(faceToFace.atPostOfficeCard.root.isEnabled());

        faceToFace.atPostOfficeCard.root.performClick();
        waitUntil(() -> shown(activity) instanceof PostOfficeMapFragment);
        ModeRepository modes = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(ModeRepository.class);
        assertEquals("office", modes.getProof().type);
    }
}
