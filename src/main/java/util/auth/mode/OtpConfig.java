/*
 * Holds and checks the settings for three groups of one-time-password fields, prefixed hotp, totp
 * and ocra, behind the OtpSettings interface. The constructor gives every field a default, each
 * setter null- or range-checks its value and throws IllegalArgumentException on rejection, and the
 * getters return fields as stored. setOcraSuite updates many ocra fields at once: it matches the
 * suite text against a pattern, resets the optional ocra fields, then splits the text and hands
 * option parts to private parse helpers that overwrite single fields. Every exception message
 * comes from decodeString, which reads the static table filled during class initialization.
 */
package util.auth.mode;

import unnamed.BitMath;
import unnamed.SecureString;
import unnamed.OtpSettings;

public class OtpConfig implements OtpSettings
{
	protected int hotpLength;
	protected HashAlgorithm hotpHashAlgorithm;
	
	protected int totpLength;
	protected HashAlgorithm totpHashAlgorithm;
	protected long totpStartTime;
	protected TimeStepUnit totpTimestepType;
	protected int totpTimestepSize;
	
	protected int ocraOtpLength;
	protected HashAlgorithm ocraHashAlgorithm;
	
	protected long ocraTimeStart;
	protected TimeStepUnit ocraTimeUnit;
	protected int ocraTimestepSize;
	
	protected boolean ocraCounterUsed;
	
	protected ChallengeFormat ocraChallengeFormat;
	protected PasswordHashAlgorithm ocraPasswordHashAlgorithm;
	
	/**
	 * Either -1 for disabled or 1 to 512 when set through setOcraSessionLength; the suite parser
	 * stores whatever number it reads.
	 */
	protected int ocraSessionLength;
	
	/**
	 * setOcraMaximumChallengeQuestionLength limits this to 4..64, but parseChallengeFormat stores
	 * its parsed value without that range check.
	 */
	protected int ocraMaxChallengeQuestionLength;

	

	/**
	 * Used as the default hash for the totp and ocra groups as well, so all three start on SHA1.
	 */
	private static final HashAlgorithm DEFAULT_HOTP_ALGORITHM = HashAlgorithm.SHA1;
	private static final TimeStepUnit DEFAULT_TIME_STEP_UNIT = TimeStepUnit.SECONDS;
	private static final ChallengeFormat DEFAULT_CHALLENGE_FORMAT = ChallengeFormat.NUMERIC;
	private static final PasswordHashAlgorithm DEFAULT_PASSWORD_HASH = PasswordHashAlgorithm.NONE;
	
	/**
	 * Defaults give each group an 8-digit length, and both time-based groups 30-second steps
	 * counted from 0.
	 */
	public OtpConfig()
	{
		hotpLength = 8;
		hotpHashAlgorithm = DEFAULT_HOTP_ALGORITHM;
		
		totpLength = 8;
		totpHashAlgorithm = DEFAULT_HOTP_ALGORITHM;
		totpStartTime = 0;
		totpTimestepType = DEFAULT_TIME_STEP_UNIT;
		totpTimestepSize = 30;
		
		ocraOtpLength = 8;
		ocraHashAlgorithm = DEFAULT_HOTP_ALGORITHM;
		ocraTimeStart = 0;
		ocraTimeUnit = DEFAULT_TIME_STEP_UNIT;
		ocraTimestepSize = 30;
		ocraCounterUsed = false;
		ocraChallengeFormat = DEFAULT_CHALLENGE_FORMAT;
		ocraPasswordHashAlgorithm = DEFAULT_PASSWORD_HASH;
		ocraSessionLength = -1; // disabled
		ocraMaxChallengeQuestionLength = 8;
	}


	public void setHotpHashAlgorithm(HashAlgorithm hotpHashAlgorithm)
	{
		if(hotpHashAlgorithm == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 18).intern());
		}
		else
		{
			this.hotpHashAlgorithm = hotpHashAlgorithm;
		}
	}
	
	public void setHotpLength(int hotpLength)
	{
		// Inclusive range: 6 and 10 pass, 5 and 11 throw.
		if(hotpLength < 6 || hotpLength > 10)
		{
			throw new IllegalArgumentException(decodeString(18, (char)55757, 0).intern());
		}
		else
		{
			this.hotpLength = hotpLength;
		}
	}
	
	@Override
	public void setOcraChallengeQuestionFormat(ChallengeFormat ocraChallengeFormat)
	{
		if(ocraChallengeFormat == null)
		{
			throw new IllegalArgumentException(decodeString(23, (char)0, 105).intern());
		}
		else
		{
			this.ocraChallengeFormat = ocraChallengeFormat;
		}
	}
	
	public void setOcraHashAlgorithm(HashAlgorithm ocraHashAlgorithm)
	{
		if(ocraHashAlgorithm == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 18).intern());
		}
		else
		{
			this.ocraHashAlgorithm = ocraHashAlgorithm;
		}
	}
	
	@Override
	public void setOcraMaximumChallengeQuestionLength(int ocraMaxChallengeQuestionLength)
	{
		if(ocraMaxChallengeQuestionLength < 4 || ocraMaxChallengeQuestionLength > 64)
		{
			throw new IllegalArgumentException(decodeString(23, (char)0, 162).intern());
		}
		else
		{
			this.ocraMaxChallengeQuestionLength = ocraMaxChallengeQuestionLength;
		}
	}
	
	public void setOcraOtpLength(int ocraOtpLength)
	{
		// Accepts lengths down to 4, two lower than the hotp and totp setters allow.
		if(ocraOtpLength < 4 || ocraOtpLength > 10)
		{
			throw new IllegalArgumentException(decodeString(18, (char)55757, 0).intern());
		}
		else
		{
			this.ocraOtpLength = ocraOtpLength;
		}
	}
	
	public void setOcraPasswordHashAlgorithm(PasswordHashAlgorithm ocraPasswordHashAlgorithm)
	{
		if(ocraPasswordHashAlgorithm == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 18).intern());
		}
		else
		{
			this.ocraPasswordHashAlgorithm = ocraPasswordHashAlgorithm;
		}
	}
	
	public void setOcraSessionLength(int ocraSessionLength)
	{
		// Accepts exactly -1 or 1..512: 0 fails the inner test because it is not -1 and below 1,
		// and -2 fails the first test.
		if(ocraSessionLength < -1 || (ocraSessionLength != -1 && (ocraSessionLength < 1 || ocraSessionLength > 512)))
		{
			throw new IllegalArgumentException(decodeString(34, (char)0, 128).intern());
		}
		else
		{
			this.ocraSessionLength = ocraSessionLength;
		}
	}
	
	public void setOcraSuite(SecureString ocraSuite)
	{
		// A null suite throws NullPointerException from toString inside isValidSuite rather than
		// IllegalArgumentException.
		if(isValidSuite(ocraSuite))
		{
			// Resets the optional fields first so options missing from the suite fall back to off;
			// challenge format and question length are not reset and keep earlier values. A later
			// exception leaves these resets in place.
			ocraCounterUsed = false;
			ocraTimestepSize = 0;
			ocraTimeUnit = TimeStepUnit.NONE;
			ocraSessionLength = -1;
			ocraPasswordHashAlgorithm = PasswordHashAlgorithm.NONE;
			
			// The split pieces are read by fixed position, so parts[3] and parts[4] must exist;
			// isValidSuite is relied on for that layout.
			String[] parts = ocraSuite.toString().split(decodeString(4, (char)60519, 203).intern());

			if(decodeString(4, (char)29865, 207).intern().equals(parts[3]))
			{
				ocraHashAlgorithm = HashAlgorithm.SHA1;
			}
			else if(decodeString(6, (char)0, 211).intern().equals(parts[3]))
			{
				ocraHashAlgorithm = HashAlgorithm.SHA256;
			}
			else if(decodeString(6, (char)4697, 217).intern().equals(parts[3]))
			{
				ocraHashAlgorithm = HashAlgorithm.SHA512;
			}
			else
			{
				throw new IllegalArgumentException(decodeString(18, (char)0, 185).intern());
			}
			
			// Not range-checked here, unlike setOcraOtpLength; non-digit text throws
			// NumberFormatException.
			ocraOtpLength = Integer.valueOf(parts[4]);
			
			// Every part from index 5 on is an option picked by its first character, and a part
			// matching no prefix is ignored.
			for(int idx = 5; idx < parts.length; idx++)
			{
				if(parts[idx].startsWith(decodeString(1, (char)40383, 223).intern()))
				{
					ocraCounterUsed = true;
				}
				else if(parts[idx].startsWith(decodeString(1, (char)49074, 224).intern()))
				{
					parseChallengeFormat(parts[idx]);
				}
				else if(parts[idx].startsWith(decodeString(1, (char)0, 225).intern()))
				{
					parsePasswordHash(parts[idx]);
				}
				else if(parts[idx].startsWith(decodeString(1, (char)54625, 226).intern()))
				{
					// Drops the one-character prefix, so a part whose remaining text is "064" sets
					// 64.
					ocraSessionLength = Integer.valueOf(parts[idx].substring(1));
				}
				else if(parts[idx].startsWith(decodeString(1, (char)24378, 227).intern()))
				{
					parseTimestep(parts[idx]);
				}
			}
		}
		else
		{
			throw new IllegalArgumentException(decodeString(18, (char)0, 185).intern());
		}
	}
	
	@Override
	public void setOcraTimeSettings(TimeStepUnit ocraTimeUnit, int ocraTimeStepSize, long ocraTimeStart)
	{
		int maxSize = 0;
		
		// Largest step per unit; any other unit, including null, reaches the throw.
		if     (ocraTimeUnit == TimeStepUnit.SECONDS) maxSize = 59;
		else if(ocraTimeUnit == TimeStepUnit.MINUTES) maxSize = 59;
		else if(ocraTimeUnit == TimeStepUnit.HOURS  ) maxSize = 48;
		else if(ocraTimeUnit == TimeStepUnit.NONE   ) maxSize = 0;
		else throw new IllegalArgumentException(decodeString(22, (char)1999, 83).intern());
		
		// With NONE the step size and start time are stored unchecked. Example: HOURS with 49
		// exceeds 48 and throws.
		if(ocraTimeUnit != TimeStepUnit.NONE && (ocraTimeStepSize <= 0 || ocraTimeStepSize > maxSize))
		{
			throw new IllegalArgumentException(decodeString(25, (char)0, 58).intern());
		}
		
		if(ocraTimeUnit != TimeStepUnit.NONE && ocraTimeStart < 0)
		{
			throw new IllegalArgumentException(decodeString(18, (char)60539, 40).intern());
		}
		
		this.ocraTimeUnit = ocraTimeUnit;
		this.ocraTimestepSize = ocraTimeStepSize;
		this.ocraTimeStart = ocraTimeStart;
	}
	
	public void setTotpHashAlgorithm(HashAlgorithm totpHashAlgorithm)
	{
		if(totpHashAlgorithm == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 18).intern());
		}
		else
		{
			this.totpHashAlgorithm = totpHashAlgorithm;
		}
	}
	
	public void setTotpLength(int totpLength)
	{
		if(totpLength < 6 || totpLength > 10)
		{
			throw new IllegalArgumentException(decodeString(18, (char)55757, 0).intern());
		}
		else
		{
			this.totpLength = totpLength;
		}
	}
	
	public void setTotpStartTime(long totpStartTime)
	{
		// Only negative starts are rejected; zero is the default.
		if(totpStartTime < 0)
		{
			throw new IllegalArgumentException(decodeString(18, (char)60539, 40).intern());
		}
		else
		{
			this.totpStartTime = totpStartTime;
		}
	}
	
	public void setTotpTimestepSize(int totpTimestepSize)
	{
		// Only a lower bound here; the ocra time settings also cap the size per unit.
		if(totpTimestepSize <= 0)
		{
			throw new IllegalArgumentException(decodeString(25, (char)0, 58).intern());
		}
		else
		{
			this.totpTimestepSize = totpTimestepSize;
		}
	}
	
	public void setTotpTimestepType(TimeStepUnit totpTimestepType)
	{
		// Only null is rejected, so NONE is accepted for totp.
		if(totpTimestepType == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)1999, 83).intern());
		}
		else
		{
			this.totpTimestepType = totpTimestepType;
		}
	}

	public int getHotpLength()
	{
		return hotpLength;
	}

	public long getTotpStartTime()
	{
		return totpStartTime;
	}

	public HashAlgorithm getTotpHashAlgorithm()
	{
		return totpHashAlgorithm;
	}

	// unit letter is the last character, the step size lies between the first and the last character
	private void parseTimestep(String timestep)
	{
		if(timestep == null)
		{
			throw new IllegalArgumentException(decodeString(18, (char)0, 497).intern());
		}
		else if(timestep.length() != 3 && timestep.length() != 4)
		{
			throw new IllegalArgumentException(decodeString(21, (char)0, 515).intern());
		}
		else
		{
			// The last character picks the unit, and any letter but H, M or S throws before the
			// size is parsed.
			switch(timestep.charAt(timestep.length() - 1))
			{
				case 'H':
					ocraTimeUnit = TimeStepUnit.HOURS;
					break;
					
				case 'M':
					ocraTimeUnit = TimeStepUnit.MINUTES;
					break;
					
				case 'S':
					ocraTimeUnit = TimeStepUnit.SECONDS;
					break;
					
				default:
					throw new IllegalArgumentException(decodeString(22, (char)1999, 83).intern());
			}
			
			// The one or two characters between the prefix and the unit letter are the size, so a
			// four-character part ending in "30S" gives SECONDS with size 30; no per-unit range
			// check is applied.
			this.ocraTimestepSize = Integer.valueOf(timestep.substring(1, timestep.length() - 1));
		}
	}
	
	private void parsePasswordHash(String hash)
	{
		if(hash == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 431).intern());
		}
		else if(hash.length() != 5 && hash.length() != 7)
		{
			throw new IllegalArgumentException(decodeString(25, (char)0, 453).intern());
		}
		else if(decodeString(5, (char)0, 478).intern().equals(hash))
		{
			this.ocraPasswordHashAlgorithm = PasswordHashAlgorithm.SHA1;
		}
		else if(decodeString(7, (char)33296, 483).intern().equals(hash))
		{
			this.ocraPasswordHashAlgorithm = PasswordHashAlgorithm.SHA256;
		}
		else if(decodeString(7, (char)31824, 490).intern().equals(hash))
		{
			this.ocraPasswordHashAlgorithm = PasswordHashAlgorithm.SHA512;
		}
		else
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 18).intern());
		}
	}
	
	// format letter at index 1, maximum question length from index 2 on
	private void parseChallengeFormat(String format)
	{
		if(format == null)
		{
			throw new IllegalArgumentException(decodeString(22, (char)0, 431).intern());
		}
		else if(format.length() != 4)
		{
			throw new IllegalArgumentException(decodeString(25, (char)0, 453).intern());
		}
		else
		{
			// Index 1 picks the format, which assumes one prefix character before it.
			switch(format.charAt(1))
			{
				case 'A':
					this.ocraChallengeFormat = ChallengeFormat.ALPHANUMERIC;
					break;

				case 'H':
					this.ocraChallengeFormat = ChallengeFormat.HEXADECIMAL;
					break;

				case 'N':
					this.ocraChallengeFormat = ChallengeFormat.NUMERIC;
					break;

				default:
					throw new IllegalArgumentException(decodeString(23, (char)0, 105).intern());
			}

			// The two characters after the format letter are the length, so a part with 'N' then
			// "08" gives NUMERIC and 8.
			this.ocraMaxChallengeQuestionLength = Integer.valueOf(format.substring(2));
		}
	}
	
	public HashAlgorithm getHotpHashAlgorithm()
	{
		return hotpHashAlgorithm;
	}
	
	public boolean isValidSuite(SecureString suite)
	{
		// The pattern is applied to the whole string, since String.matches needs a full match.
		return suite.toString().matches(decodeString(203, (char)0, 228).intern());
	}
	
	@Override
	public void setOcraCounterUsed(boolean ocraCounterUsed)
	{
		// No check and no link to the suite; callers may set this freely.
		this.ocraCounterUsed = ocraCounterUsed;
	}
	
	public TimeStepUnit getTotpTimestepType()
	{
		return totpTimestepType;
	}
	
	public HashAlgorithm getOcraHashAlgorithm()
	{
		return ocraHashAlgorithm;
	}
	
	public int getTotpTimestepSize()
	{
		return totpTimestepSize;
	}
	
	public long getOcraTimeStart()
	{
		return ocraTimeStart;
	}
	
	public ChallengeFormat getOcraChallengeFormat()
	{
		return ocraChallengeFormat;
	}
	
	public int getTotpLength()
	{
		return totpLength;
	}
	
	public TimeStepUnit getOcraTimeUnit()
	{
		return ocraTimeUnit;
	}
	
	public int getOcraTimestepSize()
	{
		return ocraTimestepSize;
	}
	
	public int getOcraSessionLength()
	{
		return ocraSessionLength;
	}
	
	public boolean isOcraCounterUsed()
	{
		return ocraCounterUsed;
	}
	
	public int getOcraMaxChallengeQuestionLength()
	{
		return ocraMaxChallengeQuestionLength;
	}
	
	public PasswordHashAlgorithm getOcraPasswordHashAlgorithm()
	{
		return ocraPasswordHashAlgorithm;
	}
	
	public int getOcraOtpLength()
	{
		return ocraOtpLength;
	}
	
	/**
	 * Built once by initStringTable and read by decodeString with decodeKey; every exception
	 * message depends on both.
	 */
	private static char[] stringTable;
	private static long decodeKey;
	static {
		initStringTable();
	}
	
	/**
	 * Public, so calling it again rebuilds the table and key in place.
	 */
	public static void initStringTable() {
		decodeKey = 5299496555962812197L;
		// decodeString reads from offset tblOffset through tblOffset+strLen-1, which must stay
		// below 536 or it throws ArrayIndexOutOfBoundsException.
		char[] data = new char[536];
		BitMath.decodeInto("",
				"ISO-8859-1", data, 0, 536);
		stringTable = data;
	}
	
	// decodes strLen characters of the string table starting at tblOffset
	private static String decodeString(int strLen, char strKey, int tblOffset) {
		char[] strChars = new char[strLen]; 
		for(int c = 0; c < strLen; c++) {
			// The index times the key is computed as a long, XORed with strKey, and the cast keeps
			// only the low 16 bits; at index 0 the product is 0, so the first character is the
			// table character XOR strKey.
			strChars[c] = (char)(stringTable[tblOffset+c]^c*decodeKey^strKey);
		}
		String result = new String(strChars);
		return result;
	}

}
