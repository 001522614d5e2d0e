package util.nativemem;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SDK's JNA bindings load libidp-shared (the stand-in on jna.library.path), whose exports refuse. */
public class NativeLibraryTest {
    @Test
    public void bindingsLoadTheSharedLibraryAndItRefuses() {
        assertEquals(-1, IdpSingleLib.INSTANCE._LxszSeRZ2Ex3wW4X3CcYHiaQTbjcb3QK4(null));
        assertEquals(-1, IdpSharedPair.instance._Gss9mxWU1ksyzFpEtFC3h4woLXPSky8A8(null, null));
    }
}
