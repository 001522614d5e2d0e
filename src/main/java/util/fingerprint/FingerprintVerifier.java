package util.fingerprint;

import lombok.SneakyThrows;

import android.os.Build;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;

import java.io.IOException;
import java.util.Arrays;

import unnamed.KeySpec;
import unnamed.ServiceConfig;

import util.bytes.ByteBlockCodec;
import util.codec.Codec;
import util.device.ids.FingerprintGuard;
import util.auth.error.SecurityHub;

public class FingerprintVerifier extends FingerprintGuard implements util.sdk.internal.provider.FingerprintProvider {
    private static char[] encodedChars;
    private static long mask;
    private byte[] digest = null;
    private KeySpec config;

    static {
        mask = 6367473242721377754L;
        encodedChars = new char[] {};
    }

    public FingerprintVerifier(byte[] data, byte[] settings, boolean enable) throws DeviceFingerprintException {
        if (settings.length != 3) {
            throw new IllegalArgumentException(decodeMessage(18, '\u0000', 0).intern());
        }

        config = KeyPolicyUtil.parsePolicy(data, settings[0]);

        try {
            initialize(false, 0);
        } catch (IOException stage) {
            throw new DeviceFingerprintException(3100, stage, decodeMessage(37, '\u85d3', 18).intern());
        }

        if (config.exportable && enable) {
            byte[] extra = Codec.copyRange(settings, 1, 3);

            if (!Arrays.equals(extra, initTables())) {
                if (Build.VERSION.SDK_INT < 26) {
                    throw new DeviceFingerprintException(3101, decodeMessage(31, '\u0000', 55).intern());
                }

                if (!matchesDigest(2, extra) &&
                    !matchesDigest(3, extra) &&
                    !matchesDigest(1, extra) &&
                    !matchesDigest(4, extra)) {

                    throw new DeviceFingerprintException(3101, decodeMessage(31, '\u0000', 55).intern());
                }
            }
        }
    }

    // Computes the digest lazily from the collected data; a zero digest is used when the policy is disabled.
    private byte[] initTables() {
        if (digest == null) {
            if (config.exportable) {
                digest = ByteBlockCodec.hash(data, 2);
            } else {
                digest = new byte[2];
            }
        }

        return digest;
    }

    private boolean matchesDigest(int slotIndex, byte[] expected) throws DeviceFingerprintException {
        try {
            collectHardware();
            initialize(true, slotIndex);
        } catch (IOException stage) {
            throw new DeviceFingerprintException(3100, stage, decodeMessage(37, '\u85d3', 18).intern());
        }

        return Arrays.equals(expected, initTables());
    }

    @Override
    public void clearData() {
        super.clearData();
        Codec.applyKeyMask(digest);
    }

    @SneakyThrows
    @Override
    public void initialize(boolean skipVerification, int slot) throws IOException {
        if (skipVerification) {
            Codec.applyKeyMask(data);
            Codec.applyKeyMask(digest);
            data = null;
            digest = null;
        }

        if (data == null) {
            ServiceConfig channel = config.serviceConfig;
            provider = channel;

            if (!(channel instanceof SecureChannelConfig)) {
                if (SecurityHub.isStrictMode()) {
                    checkService();
                }
            } else if (((SecureChannelConfig) channel).isEnabled()) {
                if (skipVerification) {
                    runCheck(slot);
                } else {
                    checkService();
                }
            }

            collectSoftware();
            stopService();
            collectCustom();
            data = collector.getData();
        }
    }

    private static String decodeMessage(int length, char key, int offset) {
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * mask ^ key);
        }

        return new String(chars);
    }

}
