package fr.mivaro.idn.ui.pages.firstnamesinput;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** First names are typed one per row; the confirm waits for one, and hands back those filled in. */
@RunWith(RobolectricTestRunner.class)
public class FirstNamesInputTest {

    private static void type(RecyclerView list, int row, String name) {
        ShadowLooper.idleMainLooper();
        ((EditText) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.name_input)).setText(name);
    }

    @Test
    public void namesTypedAreHandedBackOnceOneIsFilled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstNamesInputActivity.class)
                .putExtra("ARG_FIRST_NAMES", new String[0]);
        FirstNamesInputActivity activity = Robolectric.buildActivity(FirstNamesInputActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        Button confirm = activity.findViewById(R.id.button);

        type(list, 0, "  ");
        assertFalse(confirm.isEnabled());
        type(list, 0, "Anne");
        assertTrue(confirm.isEnabled());
        activity.findViewById(R.id.message).performClick();
        type(list, 1, "Marie");
        confirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{"Anne", "Marie"},
                shadowOf(activity).getResultIntent().getStringArrayExtra("RESULT_EXTRA_FIRST_NAMES"));
    }
}
