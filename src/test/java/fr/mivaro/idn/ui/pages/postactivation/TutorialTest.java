package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialActivity;
import fr.mivaro.idn.ui.pages.postactivation.tutorial.TutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.NavigableActivity;
import unnamed.VideoPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void tutorialOpensItsVideoAndReleasesThePlayerWhenLeft() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TutorialFragment);

        activity.findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerFragment video = (VideoPlayerFragment) shown(activity);
        assertEquals(TutorialFragment.VIDEO_URL, video.videoUri.toString());
        assertNotNull(video.player);
        assertSame(video.player, video.playerView.getPlayer());

        controller.pause().stop();
        assertEquals(null, video.player);
        // Back returns from the video to the tutorial.
        controller.start().resume();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TutorialFragment);
    }

    private static Fragment shown(NavigableActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
    }
}
