/*
 * Stores one integer policy value per AbstractPolicySettings.Key: getValue reads the matching
 * field and setPolicyValue writes it, and both throw IllegalArgumentException for keys they do not
 * handle. The message for that exception is built at runtime by decodeString, which reads static
 * tables filled by the two static initializers. Java runs these in textual order, so initTables
 * fills nameTable before byteData and the keys are assigned. decodeString then turns its
 * StringBuilder into a String through a reflectively called Object method whose name decodeName
 * builds from nameTable.
 */
package util.policy;

import unnamed.AbstractPolicySettings;

public class PolicySettings extends AbstractPolicySettings {

	static {
		// Runs before every other static member is used, so nameTable is ready for decodeName.
		initTables();
	}

	private int mode = 0;
	private int totpTimeInterval = 0;
	private int challengeLen = 0;
	private int pinLen = 0;
	private int maxAttacks = 0;
	private int pinUseChanges = 0;
	private int attackDelay = 0;
	private int secureMode = 0;

	private int passCodeLen = 0;

	private int otpProtectiveSuspend = 0;
	private int policyLevel = 0;

	private int transactionSign = 0;

	private int trivialPinAllowed = 0;
	/**
	 * These fields have no initializer but still start at 0, the Java default for int, like the
	 * explicit ones above.
	 */
	private int numericOnlyPinAllowed;
	private int pinVerificationActive;

	private int otpComplexity;
	private int pinCaching;

	// =========================================================
	// get and set methods
	// =========================================================

	@Override
	public int getValue(AbstractPolicySettings.Key key) {
		// Switching on a null key throws NullPointerException before any case is tested.
		switch (key) {
		case MODE:
			return mode;
		case TOTP_TIME_INTERVAL:
			return totpTimeInterval;
		case CHALLENGE_LEN:
			return challengeLen;
		case PIN_LEN:
			return pinLen;
		case MAX_ATTACKS:
			return maxAttacks;
		case PIN_USE_CHANGES:
			return pinUseChanges;
		case ATTACK_DELAY:
			return attackDelay;
		case SECURE_MODE:
			return secureMode;
		case PASS_CODE_LEN:
			return passCodeLen;
		case OTP_PROTECTIVE_SUSPEND:
			return otpProtectiveSuspend;
		case POLICY_LEVEL:
			return policyLevel;
		case TRANSACTION_SIGN:
			return transactionSign;
		case TRIVIAL_PIN_ALLOWED:
			return trivialPinAllowed;
		case NUMERIC_ONLY_PIN_ALLOWED:
			return numericOnlyPinAllowed;
		case PIN_VERIFICATION_ACTIVE:
			return pinVerificationActive;
		case OTP_COMPLEXITY:
			return otpComplexity;
		case PIN_CACHING:
			return pinCaching;
		default:
			// The exception message is the decoded prefix followed by the key's name.
			throw new IllegalArgumentException(decodeString((byte) 44, -52, (short) 29, 1884238961, 1620416626).intern() + key);
		}
	}

	/**
	 * Any int is stored as given, with no range check, and the setting takes effect on the next
	 * getValue call.
	 */
	public void setPolicyValue(AbstractPolicySettings.Key key, int value) {
		switch (key) {
		case MODE:
			this.mode = value;
			break;
		case TOTP_TIME_INTERVAL:
			this.totpTimeInterval = value;
			break;
		case CHALLENGE_LEN:
			this.challengeLen = value;
			break;
		case PIN_LEN:
			this.pinLen = value;
			break;
		case MAX_ATTACKS:
			this.maxAttacks = value;
			break;
		case PIN_USE_CHANGES:
			this.pinUseChanges = value;
			break;
		case ATTACK_DELAY:
			this.attackDelay = value;
			break;
		case SECURE_MODE:
			this.secureMode = value;
			break;
		case PASS_CODE_LEN:
			this.passCodeLen = value;
			break;
		case OTP_PROTECTIVE_SUSPEND:
			this.otpProtectiveSuspend = value;
			break;
			case POLICY_LEVEL:
			this.policyLevel = value;
			break;
		case TRANSACTION_SIGN:
			this.transactionSign = value;
			break;
		case TRIVIAL_PIN_ALLOWED:
			this.trivialPinAllowed = value;
			break;
		case NUMERIC_ONLY_PIN_ALLOWED:
			this.numericOnlyPinAllowed = value;
			break;
		case PIN_VERIFICATION_ACTIVE:
			this.pinVerificationActive = value;
			break;
		case OTP_COMPLEXITY:
			this.otpComplexity = value;
			break;
		case PIN_CACHING:
			this.pinCaching = value;
			break;
		default:
			throw new IllegalArgumentException(decodeString((byte) 44, -52, (short) 29, 1884238961, 1620416626).intern() + key);
		}
	}

	// =========================================================
	// Encoded string support
	// =========================================================

	private static byte[] nameTable;
	/**
	 * decodeString reads this table and, only when it is null, falls back to shortTable.
	 */
	private static byte[] byteData;
	private static short[] shortTable;
	private static int seed;

	private static int charKey;
	private static int offsetKey;
	private static int indexKey;

	static {
		byte[] data = new byte[] {    -83, -57, 4, -64, 6, -73, 3, -90, 32, -64, 95, 115, -74, -64, 17, 18, -74, 15, -70, 17, 12, 24, -4, -83, -57, 18, -76, 15, -28, 0};

		byteData = data;
		charKey = -1620416557;
		offsetKey = 82;
		indexKey = -1884238961;
	}

	/**
	 * Example with the arguments used above: length = 82 + (-52) = 30, which is not -1, so idx
	 * starts at 1884238961 + 30 - 2 - 1884238961 = 28. The loop then reads byteData[28] down to
	 * byteData[0], once for each of the 29 characters after the first.
	 */
	private static String decodeString(byte offset1, int offset2, short numChars, int keyIdx, int charOffset) {
		try {
			StringBuilder builder = new StringBuilder();
			int length = offsetKey + offset2;
			// In the table case, idx is moved up by one so that the entry holding the length is
			// not also read as character data.
			boolean countAsByte = length == -1;
			// the length is read from the table when it is not given directly
			if (countAsByte) {
				byte[] data = byteData;
				if (data != null) {
					length = (byte) (data[indexKey + keyIdx] + offsetKey);
				} else {
					length = (short) (shortTable[indexKey + keyIdx] + offsetKey);
				}
			}
			// A length of zero or less leaves the builder empty, so the result is an empty string.
			if (length > 0) {
				int idx = keyIdx + length - 2 + indexKey + (countAsByte ? 1 : 0);

				char c = (char) (charOffset + charKey);  //initial char
				builder.append(c);

				for (int i = 1; i < length; i++) {
					byte[] data = byteData;
					int nextIdx;
					short delta;
					if (data != null) {
						nextIdx = idx - 1;
						delta = (byte) (data[idx] + numChars);
					} else {
						nextIdx = idx - 1;
						delta = (short) (shortTable[idx] + numChars);
					}
					// Each character is the previous one plus (table entry + numChars) XOR
					// offset1, with char arithmetic wrapping modulo 65536.
					c += delta ^ offset1;
					idx = nextIdx;
					builder.append(c);
				}
			}

			String ret;
			try {
				// Reflection calls a public no-argument method of Object on the builder and casts
				// its result to String.
				ret = (String) Object.class
						.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
						.invoke(builder, (Object[]) null);
			} catch (Throwable e) {
				// If a reflective failure has a cause, the cause is thrown in its place, so
				// callers see the underlying exception.
				Throwable cause = e.getCause();
				if (cause == null) {
					throw e;
				} else {
					throw cause;
				}
			}
			return ret;
		} catch (Throwable e) {
			// rethrow lets checked throwables escape without being declared.
			throw rethrow(e);
		}
	}

	private static String decodeName(short numChars, int stringLengthNum, byte charOffset) {
		// With the arguments (0, 0, 0), the name is 8 bytes long, starts at 116, and reads
		// nameTable[4] through nameTable[10] for the remaining seven bytes.
		int stringLength = 8 - numChars * 4;
		byte[] data = nameTable;
		int charSum = charOffset * 2 + 116;
		int codeToChange = 3 - stringLengthNum * 4;
		byte[] result = new byte[stringLength];
		int lastIndex = stringLength - 1;
		int currentIndex = 0;
		if (data == null) {
			charSum = codeToChange + -charSum + 2;
		}
		while (true) {
			result[currentIndex] = (byte) charSum;
			int nextIndex = currentIndex + 1;
			if (currentIndex == lastIndex) {
				// This constructor gives each char a high byte of 0 and the result byte as its low
				// byte.
				return new String(result, 0);
			}
			codeToChange++;
			byte delta = data[codeToChange];
			currentIndex = nextIndex;
			// Each next byte is the previous byte minus the table entry, plus 2.
			charSum = charSum + -delta + 2;
		}
	}

	private static void initTables() {
		byte[] data = new byte[] {52, 112, 44, -7, 7, 30, -31, 4, 11, -3, 9};
		nameTable = data;
		seed = 213;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable passes; the RuntimeException
		// return type lets callers write "throw rethrow(e)".
		throw (T) thrown;
	}

    // Members its callers use (added from the callers).
    public static Object ATTACK_DELAY;
    /**
     * These fields start as null in this class and are separate from the Key constants that the
     * switches use.
     */
    public static Object CHALLENGE_LEN;
    public static Object MAX_ATTACKS;
    public static Object MODE;
    public static Object NUMERIC_ONLY_PIN_ALLOWED;
    public static Object OTP_COMPLEXITY;
    public static Object OTP_PROTECTIVE_SUSPEND;
    public static Object PASS_CODE_LEN;
    public static Object PIN_CACHING;
    public static Object PIN_LEN;
    public static Object PIN_USE_CHANGES;
    public static Object PIN_VERIFICATION_ACTIVE;
    public static Object POLICY_LEVEL;
    public static Object SECURE_MODE;
    public static Object TOTP_TIME_INTERVAL;
    public static Object TRANSACTION_SIGN;
    public static Object TRIVIAL_PIN_ALLOWED;
    // End of the members added from the callers.
}
