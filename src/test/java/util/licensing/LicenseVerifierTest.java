package util.licensing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The SDK's licence check: nothing passes it without a licence signed by the vendor's key. */
public class LicenseVerifierTest {
    @Test
    public void refusesMissingShortAndUnsignedLicences() {
        assertThrows(Exception.class, () -> new LicenseVerifier().parseLicense(new byte[0]));
        assertThrows(Exception.class, () -> new LicenseVerifier().parseLicense(new byte[76]));
        byte[] forged = new byte[77];
        forged[0] = 1;
        java.util.Arrays.fill(forged, 9, 13, (byte) 0xff);
        assertThrows(Exception.class, () -> new LicenseVerifier().parseLicense(forged));
    }

    @Test
    public void grantsNoFeatureWithoutALicence() {
        LicenseVerifier settings = new LicenseVerifier();
        assertFalse(settings.isFeatureEnabled(Constants.SECURE_PINPAD));
        assertFalse(settings.isGranted(Constants.LICENSED_FEATURE));
        assertFalse(settings.isEnabled(util.vendor.sdk.license.Feature.OOB));
    }
}
