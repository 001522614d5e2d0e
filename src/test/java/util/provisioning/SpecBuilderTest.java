package util.provisioning;

import org.junit.Test;

import util.auth.error.AuthFailure2;

/** A configuration that only carries a pending failure (no key parameters) can still be wiped. */
public class SpecBuilderTest {
    @Test
    public void wipingAKeyOnlyBuilderDoesNotThrow() {
        SpecBuilder.withKey(new AuthFailure2(1, "failed")).wipe();
    }
}
