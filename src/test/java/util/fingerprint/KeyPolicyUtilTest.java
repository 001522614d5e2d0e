package util.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.KeySpec;
import unnamed.ServiceConfig;

/** A token's key policy travels as one flag byte (exportable, fingerprint sources, custom data). */
public class KeyPolicyUtilTest {

    @Test
    public void flagByteCarriesThePolicyAndReadsBack() {
        KeySpec policy = new KeySpec(true, new ServiceConfig("app".getBytes(),
                ServiceConfig.Type.SOFT, ServiceConfig.Type.HARDWARE_KEY));

        byte flags = KeyPolicyUtil.toFlagByte(policy);
        assertEquals(0x80 | 0x04 | 0x08 | 0x10, flags & 0x9e);

        KeySpec read = KeyPolicyUtil.parsePolicy(new byte[] {1}, flags);
        assertTrue(read.exportable);
        assertTrue(read.serviceConfig.isActive(ServiceConfig.Type.SOFT));
        assertTrue(read.serviceConfig.isActive(ServiceConfig.Type.HARDWARE_KEY));
        assertFalse(read.serviceConfig.isActive(ServiceConfig.Type.SERVICE));
    }

    @Test
    public void aServiceOnlyPolicyWithoutDataSetsOnlyTheServiceBit() {
        KeySpec policy = new KeySpec(false, new ServiceConfig(null, ServiceConfig.Type.SERVICE));

        assertEquals(0x02, KeyPolicyUtil.toFlagByte(policy) & 0x9e);
    }
}
