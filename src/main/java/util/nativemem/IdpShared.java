package util.nativemem;

import com.sun.jna.FunctionMapper;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.util.Collections;

/**
 * Binds one of the SDK's bridge interfaces to libidp-shared. The export names of these bridges
 * were lost with the SDK's obfuscation, so each of their methods is bound to the library's
 * catch-all export, which answers that the native function is not available.
 */
public final class IdpShared {
    private static final FunctionMapper UNNAMED_EXPORT = (library, method) -> "idp_unavailable";

    private IdpShared() {
    }

    public static <T extends Library> T bind(Class<T> bridge) {
        return Native.load("idp-shared", bridge,
                Collections.singletonMap(Library.OPTION_FUNCTION_MAPPER, UNNAMED_EXPORT));
    }
}
