package fr.mivaro.idn.ui.playgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.entrypoints.deeplinks.PvidErrorEntrypoint;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.pages.demo.devmenu.DemoPVIDErrrorActivity;
import fr.mivaro.idn.ui.components.ProgressBar;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.TextInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ErrorCode;

/** The component playgrounds of the developer menu open and show their components. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaygroundsTest {

    @Test
    public void messagePlaygroundShowsItsMessagesWithTheirPresets() {
        MessagePlayground activity = Robolectric.setupActivity(MessagePlayground.class);
        List<Message> messages = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Message.class, messages);

        assertEquals(3, messages.size());
        assertEquals("Message d’information", text(messages.get(0)));
        // The error and success presets colour the text.
        assertEquals(0xFFD32F2F, ((TextView) messages.get(1).binding.text).getCurrentTextColor());
        assertEquals(0xFF2E7D32, ((TextView) messages.get(2).binding.text).getCurrentTextColor());
    }

    @Test
    public void progressBarPlaygroundFillsItsBarsAndRedrawsTheLastOnTouch() {
        ProgressBarPlayground activity = Robolectric.buildActivity(ProgressBarPlayground.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ProgressBar half = (ProgressBar) activity.binding.bar2;
        int width = half.getWidth();
        assertTrue(width > 0);
        assertEquals(width / 2, ((ProgressBar) activity.binding.bar2).binding.progress.getLayoutParams().width);

        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        int filled = ((ProgressBar) activity.binding.bar4).binding.progress.getLayoutParams().width;
        assertTrue(filled >= 0 && filled <= width);
    }

    @Test
    public void switchButtonPlaygroundShowsTheErrorUntilAValueIsChosen() {
        SwitchButtonPlayground activity = Robolectric.setupActivity(SwitchButtonPlayground.class);
        SwitchButton first = (SwitchButton) activity.binding.button;
        SwitchButton second = (SwitchButton) activity.binding.button1;
        assertTrue(first.error);
        assertNull(first.getValue());
        assertEquals(SwitchButton.SelectedValue.RIGHT, second.getValue());

        List<SwitchButton.SelectedValue> changes = new ArrayList<>();
        first.setOnSwitchButtonSelectedValueChangedListener(changes::add);
        first.binding.leftButton.performClick();
        assertFalse(first.error);
        assertEquals(SwitchButton.SelectedValue.LEFT, first.getValue());
        assertEquals(Collections.singletonList(SwitchButton.SelectedValue.LEFT), changes);
    }

    @Test
    public void textInputPlaygroundTogglesTheErrorAndEnabledStateOfItsFirstFields() {
        TextInputPlayground activity = Robolectric.setupActivity(TextInputPlayground.class);
        TextInput first = (TextInput) activity.binding.input;
        TextInput third = (TextInput) activity.binding.input2;
        assertEquals("Some text set programmatically", third.getValue());
        assertFalse(first.error);

        activity.binding.button1.performClick();
        assertTrue(first.error);
        assertTrue(third.error);
        assertFalse(((TextInput) activity.binding.input3).error);

        activity.binding.button.performClick();
        assertFalse(first.isEnabled());
    }

    @Test
    public void pvidErrorMenuOpensTheErrorPageAsItsDeepLinkWould() {
        DemoPVIDErrrorActivity activity = Robolectric.buildActivity(DemoPVIDErrrorActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertEquals(activity.errors.length, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PvidErrorEntrypoint.class.getName(), next.getComponent().getClassName());
        assertEquals("identityapp://pvid/error?slug=manual_id_truncated", next.getDataString());
        assertEquals(ErrorCode.MANUAL_ID_TRUNCATED, next.getSerializableExtra("PVID_ERROR_DESCRIPTION_EXTRA_DEMO"));
    }

    private static String text(Message message) {
        return ((TextView) message.binding.text).getText().toString();
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
