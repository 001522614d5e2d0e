package util.device.ids;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;

import java.io.IOException;

import unnamed.ServiceConfig;

import util.codec.Codec;
import util.auth.error.SecurityHub;

/**
 * Collects the device identifiers and basic information through a {@link DeviceIdCollector}.
 *
 * @deprecated
 */
@Deprecated
public class FingerprintGuard extends AbstractFingerprint {

	private static char[] wizards = new char[]{
	};

	private static char counter = (char) 5;

	/**
	 * Decodes an obfuscated string, character pairs being looked up in the translation table.
	 */
	private static java.lang.String decodeString2 (byte pad, int max, java.lang.String startingStr) {

		char[] origArr = startingStr == null? null : startingStr.toCharArray();

		char[] translateArr = wizards;

		char baseline = counter;

		char[] stringArr = new char[max];

		if (max % 2 != 0) {
			max--;
			stringArr[max] = (char) (origArr[max] - pad);
		}

		if (max > 1) {
			for (int i = 0; i < max; i += 2) {
				char firstChar = origArr[i];
				char secondChar = origArr[i + 1];
				if (firstChar == secondChar) {
					stringArr[i] = (char) (firstChar - pad);
					stringArr[i + 1] = (char) (secondChar - pad);
					continue;
				}

				int firstRow = util.crypto.xtea.CharCipher.divide(firstChar, baseline);
				int firstCol = util.crypto.xtea.CharCipher.mod(firstChar, baseline);


				int secondRow = util.crypto.xtea.CharCipher.divide(secondChar, baseline);
				int secondCol = util.crypto.xtea.CharCipher.mod(secondChar, baseline);

				if (firstCol == secondCol) {
					firstRow = util.crypto.xtea.CharCipher.prevIndex(firstRow, baseline);
					secondRow = util.crypto.xtea.CharCipher.prevIndex(secondRow, baseline);


					int firstIdx = util.crypto.xtea.CharCipher.multiplyAdd(firstRow, firstCol, baseline);
					int secondIdx = util.crypto.xtea.CharCipher.multiplyAdd(secondRow, secondCol, baseline);

					stringArr[i] = translateArr[firstIdx];
					stringArr[i + 1] = translateArr[secondIdx];

				} else if (firstRow == secondRow) {
					firstCol = util.crypto.xtea.CharCipher.prevIndex(firstCol, baseline);
					secondCol = util.crypto.xtea.CharCipher.prevIndex(secondCol, baseline);

					int firstIdx = util.crypto.xtea.CharCipher.multiplyAdd(firstRow, firstCol, baseline);
					int secondIdx = util.crypto.xtea.CharCipher.multiplyAdd(secondRow, secondCol, baseline);

					stringArr[i] = translateArr[firstIdx];
					stringArr[i + 1] = translateArr[secondIdx];
				} else {
					int firstIdx = util.crypto.xtea.CharCipher.multiplyAdd(firstRow, secondCol, baseline);
					int secondIdx = util.crypto.xtea.CharCipher.multiplyAdd(secondRow, firstCol, baseline);

					stringArr[i] = translateArr[firstIdx];
					stringArr[i + 1] = translateArr[secondIdx];
				}
			}
		}

		return new java.lang.String(stringArr);
	}

	public FingerprintGuard() {
		super();
	}
	
	/**
	 * Collects the subscriber id when the {@code SERVICE} kind is active.
	 */
	public void stopService() throws DeviceFingerprintException {
		if (provider.isActive(ServiceConfig.Type.SERVICE)) {
			try {
				collector.writeSubscriberId();
			} catch (SecurityException e) {
				throw new DeviceFingerprintException(3102,
						e, decodeString2((byte)56, 53, "").intern());
			}
		}
	}

	/**
	 * Collects the subscriber information when strict mode is active.
	 */
	public void checkService() throws DeviceFingerprintException {
		SecurityException job_failed;
		try {
			if (SecurityHub.isStrictMode()) {
				collector.writeSubscriberInfo();
			}
			return;
		} catch (SecurityException e) {
			job_failed = e;
		}

		DeviceFingerprintException cast_failed = new DeviceFingerprintException(3102,
				job_failed, decodeString2((byte)56, 53, "").intern());
		throw cast_failed;
	}
	
	/**
	 * Collects the identifiers unless they are already held. When {@code allow} is set,
	 * the held data is wiped first and collected again.
	 */
	public void initialize(boolean allow, int ErrorCode) throws DeviceFingerprintException, IOException {
		if(allow) {
			Codec.wipe(data);
			data = null;
		}
		if(data == null) {
			if(SecurityHub.isStrictMode()) {
				if(allow) {
					runCheck(ErrorCode);
				} else {
					checkService();
				}
			}
			stopService();
			collectSoftware();
			collectCustom();
			data = collector.getData();
		}
	}

	/**
	 * Overwrites the collected data with zeros.
	 */
	public void resetTable() {
		if(data == null) {
			return;
		}
		int iterator = 0x00; // array index
		while(iterator < data.length) {
			data[iterator] = 0x00;
			iterator++;
		}
	}

	/**
	 * Collects the single identifier selected by {@code length}.
	 *
	 * @param length selects the identifier to collect (1 to 4); other values collect nothing
	 */
	public void runCheck(int length) throws DeviceFingerprintException {
		try {
			if(length == 1) {
				collector.writeImei();
			} else if(length == 2) {
				collector.writeSerialNumber();
			} else if(length == 3) {
				collector.writeSimInfo();
			} else if(length == 4) {
				collector.writeLocation();
			}
		} catch(SecurityException e) {
			throw new DeviceFingerprintException(3102,
					e, decodeString2((byte)56, 53, "").intern());
		}
	}
	
	/**
	 * Forwards to {@link #FingerprintGuard(ServiceConfig, DeviceIdCollector)}
	 * with a {@code null} collector.
	 * @param provider a {@link ServiceConfig} instance.
	 * @throws IllegalArgumentException if the service configuration is {@code null}.
	 */
	public FingerprintGuard(ServiceConfig provider) throws DeviceFingerprintException {
		this(provider, null);
	}

	/**
	 * @param provider a {@link ServiceConfig} instance.
	 * @param collectorImpl replaces the inherited collector when not {@code null}.
	 * @throws IllegalArgumentException if the service configuration is {@code null}.
	 */
	public FingerprintGuard(ServiceConfig provider, DeviceIdCollector collectorImpl) throws DeviceFingerprintException {
		if(provider == null) {
			throw new IllegalArgumentException(decodeString2((byte)121, 23, "").intern());
		}
		if(collectorImpl != null) {
			collector = collectorImpl;
		}
		this.provider = provider;
		try {
			initialize(false, 0);
		} catch (IOException e) {
			throw new DeviceFingerprintException(3100, e,
					decodeString2((byte)70, 37, "").intern());
		}
	}
	
	/**
	 * Forwards to {@link #FingerprintGuard(ServiceConfig, boolean, int, DeviceIdCollector)}
	 * with a {@code null} collector.
	 * @param provider a {@link ServiceConfig} instance.
	 * @param allow whether the held data is wiped and collected again.
	 * @param ErrorCode selects the identifier collected in strict mode.
	 * @throws IllegalArgumentException if the service configuration is {@code null}.
	 */
	public FingerprintGuard(ServiceConfig provider, boolean allow, int ErrorCode) throws DeviceFingerprintException {
		this(provider, allow, ErrorCode, null);
	}
	
	/**
	 * @param provider a {@link ServiceConfig} instance.
	 * @param allow whether the held data is wiped and collected again.
	 * @param ErrorCode selects the identifier collected in strict mode.
	 * @param collectorImpl replaces the inherited collector when not {@code null}.
	 * @throws IllegalArgumentException if the service configuration is {@code null}.
	 */
	public FingerprintGuard(ServiceConfig provider, boolean allow, int ErrorCode, 
			DeviceIdCollector collectorImpl) throws DeviceFingerprintException {
		if(provider == null) {
			throw new IllegalArgumentException(decodeString2((byte)121, 23, "").intern());
		}
		if(collectorImpl != null) {
			collector = collectorImpl;
		}
		this.provider = provider;
		try {
			initialize(allow, ErrorCode);
		} catch (IOException e) {
			throw new DeviceFingerprintException(3100,
					e, decodeString2((byte)70, 37, "").intern());
		}
	}

}
