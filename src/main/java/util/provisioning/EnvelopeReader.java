/*
 * Builds a provisioning response from a key exchange message by splitting the identity key into a
 * meta value (from byte 3), a device id and an encrypted key, decrypting the encrypted key and
 * wrapping the result with the protocol version. getResponse drives the work and calls
 * decryptPayload, which reads the signed and ephemeral keys from the same message. Every byte
 * array derived from the message is passed to Codec.applyKeyMask in finally blocks. The static
 * phase and lastPhase counters are shared by all three methods, and each call rewrites them.
 */
package util.provisioning;

import unnamed.ProvisioningProtocol;
import util.auth.base.ObfuscatedHelper;
import util.a.y.nativebridge.ChannelParam;
import util.codec.Codec;
import util.cipher2.KeyWrapper;
import util.fingerprint.transform.EncryptedStore;
import util.store.ByteMapStore;

public class EnvelopeReader implements NativeLinker2 {
	private static int phase = 1;
	private static int lastPhase;
	private static long xorKey = -7566823760696465265L;
	/**
	 * Assigned once in the constructor and never null afterwards; both getResponse and
	 * decryptPayload read their keys from it.
	 */
	private KeyExchangeMessage material;

	public EnvelopeReader(KeyExchangeMessage message) {
		if (message == null) {
			throw new IllegalArgumentException(decodeLiteral("")
					.intern());
		}
		material = message;
	}

	@Override
	public Linker getResponse() {
		byte[] identityKey = material.getIdentityKey().toByteArray();
		byte[] deviceId = null;
		byte[] encryptedKey = null;
		byte[] content = null;
		GcmParameters response;
		try {
			// The meta value comes from byte 3 alone; bytes 1 to 3 and 4 to 20 are then copied as
			// ranges, so the identity key must hold at least 20 bytes.
			byte meta = KeyWrapper.encodeNibble(identityKey[3]);
			deviceId = Codec.copyRange(identityKey, 1, 3);
			encryptedKey = Codec
					.copyRange(identityKey, 4, 4 + 16);

			content = decryptPayload(encryptedKey);
			response = new GcmParameters(ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion(), meta, deviceId,
					content);
		}
		finally {
			// Runs whether or not decryption throws, so the identity key and any copies made so
			// far reach applyKeyMask before the method returns or rethrows.
			Codec.applyKeyMask(identityKey);
			Codec.applyKeyMask(encryptedKey);
			Codec.applyKeyMask(deviceId);
			Codec.applyKeyMask(content);

			ObfuscatedHelper.initialize();
		}
		// rolling state counter, only advanced on success
		int state = phase;
		// Adds 0x7a to the state, and the next line subtracts one: with phase 1, sum is 246 minus
		// 123, giving 123, and next is 122.
		int sum = ((state | 0x7a) << 1) - (state ^ 0x7a);
		int next = ~sum + ((sum & ~0) << 1);
		lastPhase = next % 128;
		int parity = next % 2;
		return response;
	}

	// Decodes an obfuscated literal; the first character seeds the decoding.
	private static String decodeLiteral(String encoded) {
		Object source = encoded;
		int state = lastPhase;
		int next = state + 17;
		phase = next % 128;
		int parity = next % 2;
		int index = 1;
		if ((encoded != null ? 1 : 0) != 0) {
			state += 117;
			phase = state % 128;
			int stateParity = state % 2;
			source = encoded.toCharArray();
		}
		char[] chars = (char[]) source;
		// The first character is used only as the seed, which is why the output array is one
		// character shorter than the input.
		char seed = chars[0];
		char[] decoded = new char[chars.length - 1];
		while (true) {
			int length = chars.length;
			int branch = 37;
			if ((index < length ? 91 : 37) == 37) {
				return new String(decoded);
			}
			int round = phase + 99;
			lastPhase = round % 128;
			if (round % 2 == 0) {
				branch = 25;
			}
			if (branch != 25) {
				decoded[index << 1] = (char) (int) ((chars[index] | index + seed) + xorKey);
				index += 102;
				continue;
			}
			decoded[index - 1] = (char) (int) (chars[index] ^ index * seed ^ xorKey);
			index++;
		}
	}

	private byte[] decryptPayload(byte[] encryptedKey) {
		byte[] signedKey = material.getSignedKey().toByteArray();
		byte[] ephemeralKey = material.getEphemeralKey().toByteArray();
		byte[] result;
		try {
			ByteMapStore store = new ByteMapStore();
			ChannelParam slot = ChannelParam.DEFAULT;
			// The store is fresh and in memory; the encrypted key is written under the default
			// slot and read back from that slot through EncryptedStore, with the signed and
			// ephemeral keys passed in.
			store.write(slot, encryptedKey);
			result = new EncryptedStore(store, store, signedKey, ephemeralKey).read(slot);
		}
		finally {
			// These copies reach applyKeyMask even when the read throws.
			Codec.applyKeyMask(signedKey);
			Codec.applyKeyMask(ephemeralKey);
		}
		// rolling state counter
		int state = phase;
		int masked = state & 0x59;
		int combined = -(-(state ^ 0x59 | masked));
		int next = (masked & combined) + (combined | masked);
		lastPhase = next % 128;
		if ((next % 2 != 0 ? 1 : 0) == 0) {
			return result;
		}
		throw null;
	}
}
