package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback returning a result: the dialogs and pickers hand the chosen value to it.
 * It is Kotlin's {@code Function1} under the app's name, so lambdas and Kotlin callers fit it.
 */
public interface DialogListener<P, R> extends Function1<P, R> {
}
