/*
 * Builds default SensitiveText values from strings that decrypt recovers at run time, and check
 * compares a given SensitiveText's text with such a string before handing out a new StreamCipher.
 * Every method also updates the shared static counters branchState and branchIndex. decrypt sets
 * branchIndex from branchState and then branchState from branchIndex, so the counter values depend
 * on the order of calls.
 */
package util.cipher;

import unnamed.SensitiveText;
import unnamed.TextJoiner;

import util.codec.EncodedText;
import util.errors.CodedException;
import util.crypto.xtea.CharCipher3;

class ProviderFactory {
	// counters that drive the opaque branch checks below
	private static int branchState = 1;
	private static long cipherKey = -3292649488299849731L;
	private static int branchIndex;

	public static SensitiveText[] createDefaults() {
		String cSeq = "";
		cSeq = decrypt(cSeq).intern();
		SensitiveText[] providers = { new EncodedText(cSeq) };
		int index = branchIndex;
		int next = (index & ~0x6b | ~index & 0x6b) + ((index & 0x6b) << 1);
		branchState = next % 128;
		return providers;
	}

	public static SensitiveText createDefault() {
		String cSeq = "";
		cSeq = decrypt(cSeq).intern();
		EncodedText provider = new EncodedText(cSeq);
		int index = branchIndex;
		int sum = (index & 0x70) + (index | 0x70);
		int next = ~sum + ((sum & ~0) << 1);
		branchState = next % 128;
		return provider;
	}
	
	public static BlockCipher check(SensitiveText src) throws CodedException {
		int index = branchIndex;
		int doubled = (index | 0xb) << 1;
		int negated = -(~index & 0xb | index & ~0xb);
		int next = (doubled & negated) + (negated | doubled);
		branchState = next % 128;
		String cSeq = "";
		if (next % 2 == 0) {
			src.toString().equalsIgnoreCase(decrypt(cSeq).intern());
			throw null;
		}
		// The match ignores case. On a mismatch the CodedException carries code 2 and a message
		// made of another decrypted string followed by the text of src.
		if (!src.toString().equalsIgnoreCase(decrypt(cSeq).intern())) {
			StringBuilder builder = new StringBuilder().append(src);
			throw new CodedException(2, TextJoiner.append(decrypt(""), builder));
		}
		BlockCipher provider = new StreamCipher();
		int current = branchIndex;
		int common = current & 0x57;
		int either = (current | 0x57) & ~common;
		int carry = common << 1;
		int after = (either ^ carry) + ((either & carry) << 1);
		branchState = after % 128;
		return provider;
	}
	
	/**
	 * Passes the chars to CharCipher3.decode with cipherKey; the chars are null when text is null.
	 * It then unmixes each char from index 4 on with one of the first four chars and (i - 4) *
	 * cipherKey, narrowed to char. Only the chars after the first four are returned.
	 */
	private static String decrypt(String text) {
		char[] chars = null;
		if (text != null) {
			int step = branchState + 27;
			branchIndex = step % 128;
			chars = text.toCharArray();
			if (step % 2 != 0) {
				int fail = 94 / 0;
			}
			branchState = (branchIndex + 53) % 128;
		}
		char[] key = CharCipher3.decode(cipherKey, chars);
		int j = key.length;

		// For i = 5, key[5] is XORed with key[1] and 1 * cipherKey. If decode returns fewer than
		// four chars, new String throws StringIndexOutOfBoundsException.
		for (int i = 4; i < j; i++) {
			branchState = (branchIndex + 11) % 128;
			key[i] = (char) (key[i] ^ key[i % 4] ^ (i - 4) * cipherKey);
		}

		return new String(key, 4, j - 4);
	}
}
