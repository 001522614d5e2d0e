/*
 * Stores a SecureString connection and seven strings; the constructor fills connection, prefix and
 * suffix from decrypt and leaves the rest null. Every accessor also rewrites the static counters
 * state and counter modulo 128, and all but getToken and getSuffix have checks that throw
 * NullPointerException or ArithmeticException depending on the parity of an intermediate sum.
 * Since the counters are static, whether a call throws depends on earlier calls on any instance,
 * not on its arguments.
 */
package util.cipher;

import unnamed.BitMixer;
import unnamed.SecureString;

import util.crypto.xtea.CharCipher3;
import util.codec.EncodedText;

class ConnectionSettings {

	// Flow counters; depending on their parity some accessors throw.
	private static int state;
	/**
	 * Serves both as the key passed to CharCipher3.transform and as the XOR multiplier in decrypt.
	 */
	private static long key = -7855242367764191940L;
	/**
	 * Starts at 1, so a first construction leaves state 58 and counter 61.
	 */
	private static int counter = 1;
	private SecureString connection;
	private String prefix;
	private String suffix;
	private String host;
	private String path;
	private String user;
	private String token;
	private String password;

	public ConnectionSettings() {
		connection = new EncodedText(ConnectionSettings.decrypt("").intern());
		prefix = ConnectionSettings.decrypt("").intern();
		suffix = ConnectionSettings.decrypt("").intern();
		host = null;
		path = null;
		user = null;
		token = null;
		password = null;
	}

	// The first four decoded chars are the key block; the text follows them.
	private static String decrypt(String in) {
		char chars[] = null;
		if (in != null) {
			state = (counter + 17) % 128;
			chars = in.toCharArray();
			counter = (state + 3) % 128;
		}
		chars = CharCipher3.transform(key, chars);
		// From index 4 each char is XORed with its key-block char chars[i % 4] and (i - 4) * key;
		// the compound assignment keeps only the low 16 bits of the long result.
		for (int i = 4; i < chars.length; i++)
			chars[i] ^= chars[i % 4] ^ (i - 4) * key;
		// Needs at least four chars back from transform, or this constructor throws.
		return new String(chars, 4, chars.length - 4);
	}

	public String getToken() {
		state = (counter + 1) % 128;
		String value = token;
		state = (counter + 41) % 128;
		return value;
	}

	public String getSuffix() {
		counter = BitMixer.mix(state, 53, -1, -1) % 128;
		String value = suffix;
		state = (counter + 123) % 128;
		return value;
	}

	public SecureString getConnection() {
		counter = (state + 91) % 128;
		SecureString entry = connection;
		int next = counter + 89;
		state = next % 128;
		// Trace after a first construction: counter becomes (58 + 91) % 128 = 21, next is 110,
		// even, so the entry is returned and state is 110.
		if (next % 2 == 0)
			return entry;
		throw new NullPointerException();
	}

	public void setConnection(SecureString entry) {
		state = (counter + 33) % 128;
		// The field is stored before the parity check, so a thrown exception does not undo the
		// assignment; every setter here keeps this order.
		connection = entry;
		int next = counter + 21;
		state = next % 128;
		if (next % 2 != 0)
			throw new NullPointerException();
	}

	public void setPrefix(String prefix) {
		counter = (state + 71) % 128;
		this.prefix = prefix;
		int next = state + 91;
		counter = next % 128;
		if (next % 2 == 0)
			throw new NullPointerException();
	}

	public String getHost() {
		// Java's remainder keeps the sign, so a negative odd mix result also counts as odd and
		// throws.
		int mixed = BitMixer.mix(counter, 60, 0, -1);
		state = mixed % 128;
		if (mixed % 2 != 0)
			throw new ArithmeticException("/ by zero");
		return host;
	}

	public void setToken(String token) {
		int next = counter + 101;
		state = next % 128;
		this.token = token;
		if (next % 2 != 0)
			throw new NullPointerException();
		// Reached only when next is even, so a throwing call leaves counter unchanged.
		counter = (state + 25) % 128;
	}

	public void setPassword(String password) {
		int next = state + 47;
		counter = next % 128;
		this.password = password;
		if (next % 2 == 0)
			throw new ArithmeticException("/ by zero");
		next = state + 67;
		counter = next % 128;
		if (next % 2 == 0)
			throw new NullPointerException();
	}

	public void setPath(String path) {
		int next = state + 41;
		counter = next % 128;
		this.path = path;
		if (next % 2 == 0)
			throw new ArithmeticException("/ by zero");
	}

	public void setSuffix(String suffix) {
		int next = state + 1;
		counter = next % 128;
		this.suffix = suffix;
		if (next % 2 == 0)
			throw new ArithmeticException("/ by zero");
		counter = (state + 71) % 128;
	}

	public String getPrefix() {
		int next = state + 23;
		counter = next % 128;
		if (next % 2 == 0)
			throw new NullPointerException();
		String value = prefix;
		next = counter + 117;
		state = next % 128;
		if (next % 2 != 0)
			throw new ArithmeticException("/ by zero");
		return value;
	}

	public String getPath() {
		int next = counter + 111;
		state = next % 128;
		if (next % 2 != 0)
			throw new NullPointerException();
		return path;
	}

	public void setUser(String user) {
		int next = counter + 69;
		state = next % 128;
		this.user = user;
		if (next % 2 != 0)
			throw new NullPointerException();
		next = state + 61;
		counter = next % 128;
		if (next % 2 == 0)
			throw new NullPointerException();
	}

	public String getPassword() {
		int next = state + 69;
		counter = next % 128;
		if (next % 2 == 0)
			throw new NullPointerException();
		String value = password;
		state = (counter + 69) % 128;
		return value;
	}

	public void setHost(String host) {
		int next = counter + 105;
		state = next % 128;
		this.host = host;
		if (next % 2 != 0)
			throw new ArithmeticException("/ by zero");
		counter = (state + 97) % 128;
	}

	public String getUser() {
		int next = counter + 61;
		state = next % 128;
		if (next % 2 != 0)
			throw new ArithmeticException("/ by zero");
		String value = user;
		next = counter + 85;
		state = next % 128;
		if (next % 2 != 0)
			throw new NullPointerException();
		return value;
	}

}
