package util.codec;

import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;
import com.gemalto.idp.mobile.core.root.RootPolicyException;

import unnamed.CharTableLoader;
import util.auth.error.AuthFailure2;

/**
 * Maps error codes to exceptions, or to encoded messages that are decoded for the caller.
 */
public class ErrorMessages {


    private static char[] stringTable;
    private static int seed;

    static {
        char[] packedChars = new char[1573];
        CharTableLoader.load("", "ISO-8859-1", packedChars, 0, 1573);
        stringTable = packedChars;
    }

    private static long key = 7432932231860867440L;
    private static int cursor = 1;

    private static String decode(int num, final char initialKey, int stringTableOffset) {
        int counter = seed + 0x21;
        int next = cursor = counter % 128;
        final char[] result = new char[num];
        int i = 0;
        int currKey = next + 0x1d;
        seed = currKey % 128;
        boolean cond = 1 == (i < num ? 1 : 0);
        while (cond) {
            result[i] = (char) ((int) (stringTable[stringTableOffset + i] ^ (i * key) ^ initialKey));
            ++i;
            cond = 1 == (i < num ? 1 : 0);
        }
        return new String(result);
    }

    private static String getMessageForErrorCode(int errorCode) {
        int counter = cursor + 0x4b;
        seed = counter % 128;
        if (counter % 2 != 0) {
            // always throws ArithmeticException
            int trap = 19 / 0;
        }
        String tempMessageForCode;
        int next;
        switch (errorCode) {
            case -3001:
                tempMessageForCode = decode(22, '\uA486', 1476).intern();
                next = seed + 65;
                break;
            case -3000:
                return decode(23, '\u0000', 1453).intern();
            case -1300:
                return decode(29, '\u6FF1', 1424).intern();
            case -900:
                return decode(22, '\u0000', 1402).intern();
            case 0:
                tempMessageForCode = decode(7, '\u8E42', 0).intern();
                next = seed + 81;
                break;
            case -301:
                return decode(25, '\u1CFA', 933).intern();
            case -300:
                tempMessageForCode = decode(82, '\uF770', 851).intern();
                next = seed + 101;
                break;
            case -604:
                tempMessageForCode = decode(28, '\u0000', 1247).intern();
                seed = (cursor + 17) % 128;
                return tempMessageForCode;
            case -603:
                return decode(22, '\u0000', 1326).intern();
            case -602:
                return decode(27, '\u17D0', 1299).intern();
            case -601:
                return decode(24, '\u0000', 1275).intern();
            case -600:
                return decode(31, '\uF777', 1216).intern();
            case -133:
                return decode(24, '\u5E29', 1192).intern();
            case -132:
                return decode(19, '\u0000', 1173).intern();
            case -131:
                return decode(44, '\u0000', 1358).intern();
            case -130:
                return decode(10, '\u0000', 1348).intern();
            case -129:
                return decode(25, '\u0000', 1106).intern();
            case -128:
                tempMessageForCode = decode(33, '\u8588', 1073).intern();
                next = seed + 1;
                break;
            case -127:
                tempMessageForCode = decode(42, '\u0000', 1131).intern();
                next = seed + 107;
                break;
            case -126:
                return decode(24, '\udc22', 1049).intern();
            case -125:
                tempMessageForCode = decode(60, '\u0000', 989).intern();
                cursor = (seed + 45) % 128;
                return tempMessageForCode;
            case -124:
                tempMessageForCode = decode(31, '\u2fb5', 958).intern();
                cursor = (seed + 67) % 128;
                return tempMessageForCode;
            case -123:
                return decode(14, '\u9680', 837).intern();
            case -122:
                return decode(38, '\u0000', 799).intern();
            case -121:
                tempMessageForCode = decode(39, '\u49EB', 760).intern();
                seed = (cursor + 77) % 128;
                return tempMessageForCode;
            case -120:
                tempMessageForCode = decode(47, '\u0000', 713).intern();
                cursor = (seed + 9) % 128;
                return tempMessageForCode;
            case -119:
                return decode(47, '\u0000', 666).intern();
            case -118:
                return decode(47, '\u0000', 619).intern();
            case -117:
                return decode(17, '\u01F6', 602).intern();
            case -116:
                tempMessageForCode = decode(26, '\u0000', 576).intern();
                seed = (cursor + 89) % 128;
                return tempMessageForCode;
            case -115:
                return decode(29, '\u0000', 547).intern();
            case -114:
                return decode(26, '\u0000', 521).intern();
            case -113:
                tempMessageForCode = decode(25, '\u0000', 496).intern();
                seed = (cursor + 73) % 128;
                return tempMessageForCode;
            case -112:
                return decode(33, '\u63A8', 463).intern();
            case -111:
                return decode(25, '\u0000', 438).intern();
            case -110:
                return decode(34, '\u1475', 404).intern();
            case -109:
                tempMessageForCode = decode(23, '\u81AC', 381).intern();
                next = seed + 5;
                break;
            case -108:
                tempMessageForCode = decode(56, '\u0000', 325).intern();
                seed = (cursor + 43) % 128;
                return tempMessageForCode;
            case -107:
                return decode(13, '\u0000', 294).intern();
            case -105:
                tempMessageForCode = decode(63, '\u0000', 231).intern();
                cursor = (seed + 91) % 128;
                return tempMessageForCode;
            case -104:
                tempMessageForCode = decode(48, '\u0000', 183).intern();
                cursor = (seed + 57) % 128;
                return tempMessageForCode;
            case -103:
                tempMessageForCode = decode(68, '\u4650', 115).intern();
                seed = (cursor + 45) % 128;
                return tempMessageForCode;
            case -102:
                tempMessageForCode = decode(57, '\u79B5', 58).intern();
                seed = (cursor + 43) % 128;
                return tempMessageForCode;
            case -101:
                return decode(51, '\uAA52', 7).intern();
            case -100:
                tempMessageForCode = decode(18, '\u0000', 307).intern();
                seed = (cursor + 69) % 128;
                return tempMessageForCode;
            default:
                return decode(22, '\u0000', 1498).intern();
        }
        cursor = next % 128;
        return tempMessageForCode;
    }

    /**
     * Look up the error code and raise the matching exception.
     *
     * @param errorCode
     *         the error code that corresponds to one of the table's exceptions.
     * @return true for code 0; every other code throws
     */
    public static boolean raise(int errorCode)
            throws DeviceFingerprintException, PasswordManagerException, IdpStorageException {
        try {
            int counter = seed + 3;
            int next = counter % 128;
            cursor = next;
            switch (errorCode) {
                case 0: {
                    int check = next + 51;
                    seed = check % 128;
                    if (check % 2 != 0) {
                        // always throws ArithmeticException
                        int trap = 63 / 0;
                    }
                    return true;
                }
                case -900:
                case -301:
                case -300:
                    throw new IdpStorageException(getMessageForErrorCode(errorCode));

                case -1300:
                    throw new RootPolicyException();

                case -3000:
                    throw new AuthFailure2(3237, getMessageForErrorCode(errorCode));
                case -3001:
                    throw new AuthFailure2(3238, getMessageForErrorCode(errorCode));

                case -101:
                    throw new IllegalArgumentException();
                case -107:
                    throw new IllegalStateException();

                // FINGERPRINTING
                case -133:
                case -122:
                    throw new DeviceFingerprintException(getMessageForErrorCode(errorCode));

                case -132:
                case -131:
                case -130:
                case -129:
                case -128:
                case -127:
                case -126:
                case -125:
                case -124:
                case -123:
                case -121:
                case -120:
                case -119:
                case -118:
                case -117:
                case -116:
                case -115:
                case -114:
                case -113:
                case -112:
                case -111:
                case -110:
                case -109:
                case -108:
                case -105:
                case -104:
                case -103:
                case -102:
                case -100:
                    throw new AuthFailure2(3237, getMessageForErrorCode(errorCode));

                // PASSWORD MANAGER
                case -605:
                    throw new PasswordManagerException(3228, decode(27, '\u02CB', 1520).intern());

                case -604:
                case -603:
                case -602:
                case -601:
                case -600:
                    throw new PasswordManagerException(3223, getMessageForErrorCode(errorCode));

                default:
                    throw new IdpStorageException(decode(26, '\u36EE', 1547).intern());
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    public static void throwException(Object a0) {
    }
    // End of the members added from the callers.
}
