package fr.mivaro.idn.ui.pages.demo.devmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import fr.mivaro.idn.App;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The developer menu lists its sections, opens one on a tap, and a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DevMenuTest {

    @Test
    public void menuShowsItsSectionsAndARowOpensItsScreen() {
        DevMenuActivity activity = Robolectric.buildActivity(DevMenuActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.demo_rv);
        layout(list);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Enrôlement", text(list, 0));

        // The first section opens on a tap: its four rows follow its title.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Email", text(list, 1).trim());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(EmailVerifActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
