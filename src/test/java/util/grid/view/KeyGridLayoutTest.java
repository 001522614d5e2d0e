package util.grid.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.sdk.secure.config.PinpadConfig;
import util.sdk.secure.listener.KeypadListener;
import util.stream.Sink;
import util.token.config.DisplayMode;

/** The pin pad's key grid: where its keys stand, and what a tap on them reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyGridLayoutTest {

    @Test
    public void scrambledGridHoldsEachKeyOnceInTheSeedsOrder() {
        int[] plain = AnimatedBitmapView.arrangeKeys(10, 16, false, 0);
        int[] scrambled = AnimatedBitmapView.arrangeKeys(10, 16, true, 4242);

        assertEquals(AnimatedBitmapView.KEY_DELETE, scrambled[14]);
        assertEquals(AnimatedBitmapView.KEY_OK, scrambled[15]);
        assertArrayEquals(scrambled, AnimatedBitmapView.arrangeKeys(10, 16, true, 4242));
        assertFalse(Arrays.equals(Arrays.copyOf(plain, 10), Arrays.copyOf(scrambled, 10)));
        int[] digits = Arrays.copyOf(scrambled, 10);
        Arrays.sort(digits);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, digits);
        assertArrayEquals(digits, Arrays.copyOf(plain, 10));
    }

    @Test
    public void tapsStopAtTheMaximumAndOkMovesToTheConfirmationField() {
        PinpadConfig.releaseInstance();
        PinpadConfig config = PinpadConfig.getInstance();
        config.setCharacters(Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9'));
        config.setNumberOfRows(4);
        config.setNumberOfColumns(4);
        config.setMinimumInputLength(4);
        config.setMaximumInputLength(4);
        config.setDoubleInput(true);
        config.setOkMode(DisplayMode.ENABLED);
        List<String> reported = new ArrayList<>();
        int[] counts = new int[2];
        AnimatedBitmapView[] grid = new AnimatedBitmapView[1];
        Sink picker = new Sink() {
            public void putInt(int field, int key) {
                counts[field] += key == AnimatedBitmapView.KEY_DELETE ? -1 : 1;
                grid[0].setStateAndProgress(field, counts[field]);
            }
            public void putFlag(int field, boolean select) { }
            public void flush() { reported.add("second field"); }
            public int lookup(int field) { return counts[field]; }
            public void reset() { }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid[0] = new AnimatedBitmapView(activity, picker, new KeypadListener() {
            public void onCancel() { }
            public void onKeyDown(int key, int field) { }
            public void onKeyUp(int key) { }
            public void onKeyPressed(int key, int field, int extra) { reported.add(key + "@" + field); }
            public void onInputFieldSelected(int field) { }
            public void onShow() { }
            public void throwError(String message) { }
        });
        grid[0].setLayoutMode(0);
        grid[0].hitTest(400, 400);
        grid[0].recycle();

        tap(grid[0], 15);            // OK refused below the minimum
        tap(grid[0], 14);            // nothing to delete
        for (int cell : new int[] {1, 2, 3, 4, 5}) {
            tap(grid[0], cell);      // the fifth key is past the maximum
        }
        tap(grid[0], 14);
        tap(grid[0], 9);
        tap(grid[0], 15);

        assertEquals(Arrays.asList("1@0", "2@0", "3@0", "4@0", "-20@0", "9@0", "second field"), reported);
        assertEquals(4, counts[0]);
    }

    private static void tap(AnimatedBitmapView grid, int cell) {
        float x = cell % 4 * 100 + 50;
        float y = cell / 4 * 100 + 50;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        grid.dispatchTouchEvent(down);
        grid.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
