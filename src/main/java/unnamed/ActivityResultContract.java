/*
 * Base contract for launching an activity for a result: a subclass builds the Intent from an input
 * and turns the returned Intent and result code into an output.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Defaults to null; a subclass may return a SynchronousResult to supply a value without
     * launching anything.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent result, int resultCode);

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }
}
