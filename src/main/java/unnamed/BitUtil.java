package unnamed;

/**
 * Shift amounts of the SDK's native-memory scrambling.
 */
public class BitUtil {

    public static <T> int bitOffset(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int bitShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int rotationShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int scaledShift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shift(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftAmount(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftCount(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftFor(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    public static <T> int shiftWidth(Class<T> a0, int a1, int a2) {
        return a2 % (com.sun.jna.Native.getNativeSize(a0) * a1 - 1);
    }

    /**
     * The default handling of an entrypoint's outcome (ActivityErrorCallback.onEvent): done (100)
     * goes on with the sign-up where the router sends it, an update required shows the mandatory
     * update, and any other failure the error dialog, with the error when the backend named one.
     */
    public static void handleError(ActivityErrorCallback callback, ErrorEvent event) {
        android.app.Activity activity = callback.activity;
        try {
            switch (event.code) {
                case 100:
                    NavigationHelper.routeToNextStep(activity, callback.viewModel, false);
                    return;
                case 9:
                case 14:
                    new fr.mivaro.idn.ui.dialogs.bottom.UpdateAppDialog(activity, null, true).show();
                    return;
                default:
                    throw event.error instanceof fr.mivaro.idn.core.errors.UnknownError
                            ? (fr.mivaro.idn.core.errors.UnknownError) event.error : new fr.mivaro.idn.core.errors.UnknownError();
            }
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            new fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog(activity, e).show();
        }
    }
}
