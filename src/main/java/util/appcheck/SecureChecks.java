package util.appcheck;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import util.buffer.ServiceException;
import util.codec4.IntOps;

public class SecureChecks
{
    /** 反射名称所用的掩码基数 */
    private static int mask;

    /** 字节差分表，用于还原反射名称 */
    private static byte[] byteTable = null;

    /** 解密用的字符表 */
    private static char[] charTable;

    private static int temp = 0;

    private static int seed;

    /** 字符表的行宽 */
    private static char key;

    static
    {
        initTables();
        temp = 0;
        seed = 1;
        key = '\u0004';
        charTable = new char[]{};
    }

    public static boolean checkFileContains(String keyword)
    {
        try
        {
            BufferedReader reader = null;
            if (TextUtils.isEmpty(keyword))
            {
                throw new ServiceException(118, null);
            }
            short classCode = (short) 94;
            byte[] table;
            short methodCode;
            boolean isZero;
            try
            {
                table = byteTable;
                Class<?> targetClass = Class.forName(decodeString(classCode, (byte) -table[15], (byte) table[168]));
                methodCode = (short) 127;
                byte methodLength = (byte) table[50];
                isZero = ((Integer) targetClass.getMethod(decodeString(methodCode, methodLength, (byte) methodLength), null)
                        .invoke(null, null)).intValue() == 0;
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            if (isZero)
            {
                int counter = seed;
                temp = ((counter & 0x57) + (counter | 0x57)) % 128;
                return false;
            }
            String format = decryptChars((byte) 122, 13, "").intern();
            int value;
            try
            {
                Class<?> targetClass = Class.forName(decodeString(classCode, (byte) -table[15], (byte) table[168]));
                byte methodLength = (byte) table[50];
                value = (Integer) targetClass.getMethod(decodeString(methodCode, methodLength, (byte) methodLength), null)
                        .invoke(null, null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            String path = String.format(format, value);
            File file;
            try
            {
                file = (File) Class.forName(decodeString((short) -table[2], (byte) -table[121], (byte) table[147]))
                        .getDeclaredConstructor(String.class).newInstance(path);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            try
            {
                try
                {
                    reader = new BufferedReader(new FileReader(file));
                    String lowerKeyword = keyword.toLowerCase();
                    temp = (seed + 20 - 1) % 128;
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        if (line.toLowerCase().contains(lowerKeyword))
                        {
                            temp = (seed + 110 - 1) % 128;
                            try
                            {
                                reader.close();
                            }
                            catch (IOException closeError)
                            {
                                return true;
                            }
                            int counter = seed;
                            temp = ((counter ^ 0x15) + ((counter & 0x15) << 1)) % 128;
                            return true;
                        }
                    }
                }
                catch (FileNotFoundException e)
                {
                    throw new ServiceException(111, null);
                }
                catch (IOException e)
                {
                    throw new ServiceException(112, null);
                }
            }
            catch (Throwable failure)
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException closeError)
                    {
                        throw failure;
                    }
                    int counter = temp;
                    seed = ((counter & 0x67) + (counter | 0x67)) % 128;
                }
                throw failure;
            }
            int counter = temp;
            int mixed = ((counter | 0x61) << 1) - (counter ^ 0x61);
            seed = mixed % 128;
            if (mixed % 2 == 0)
            {
                try
                {
                    reader.close();
                }
                catch (IOException closeError)
                {
                    return false;
                }
                return false;
            }
            try
            {
                reader.close();
            }
            catch (IOException closeError)
            {
            }
            return false;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public static String readPackageField(Context context, String packageName)
    {
        try
        {
            temp = (seed + 79) % 128;
            if (context == null)
                throw new ServiceException(103, null);
            if (TextUtils.isEmpty(packageName))
                throw new ServiceException(104, null);
            byte[] table;
            Object packageManager;
            try
            {
                int base = mask;
                table = byteTable;
                packageManager = Class.forName(decodeString((short) (base & 0x3f5), (byte) (base & 0x52), (byte) table[168]))
                        .getMethod(decodeString((short) -table[181], (byte) table[168], (byte) table[99]), null)
                        .invoke(context, null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            if (packageManager == null)
                throw new ServiceException(101, null);
            Object packageInfo;
            try
            {
                short managerCode = (short) (mask & 0x3df);
                packageInfo = Class.forName(decodeString(managerCode, (byte) (managerCode & 0x7c), (byte) table[168]))
                        .getMethod(decodeString((short) (table[0] + 1), (byte) table[149], (byte) table[99]), String.class, int.class)
                        .invoke(packageManager, packageName, 4096);
            }
            catch (Throwable e)
            {
                try
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                catch (PackageManager.NameNotFoundException notFound)
                {
                    temp = (seed + 51) % 128;
                    return null;
                }
            }
            if (packageInfo == null)
                throw new ServiceException(105, null);
            short infoCode = (short) 123;
            byte infoLength = (byte) (infoCode & 0x1d);
            if (Class.forName(decodeString(infoCode, infoLength, (byte) table[168]))
                    .getField(decodeString((short) table[12], (byte) table[47], (byte) table[168]))
                    .get(packageInfo) == null)
            {
                int counter = temp + 48 - 1;
                seed = counter % 128;
                counter = seed + 51;
                temp = counter % 128;
                return null;
            }
            int counter = temp;
            int mixed = (counter & 0x6d) + (counter | 0x6d);
            seed = mixed % 128;
            try
            {
                Object fieldValue = Class.forName(decodeString(infoCode, infoLength, (byte) table[168]))
                        .getField(decodeString((short) table[12], (byte) table[47], (byte) table[168]))
                        .get(packageInfo);
                CharSequence sequence;
                try
                {
                    short managerCode = (short) (mask & 0x3df);
                    Class<?> managerClass = Class.forName(decodeString(managerCode, (byte) (managerCode & 0x7c), (byte) table[168]));
                    String methodName = decodeString((short) (mask & 0x75), (byte) table[12], (byte) table[99]);
                    short typeCode = (short) table[50];
                    Class<?> parameterType = Class.forName(decodeString(typeCode, (byte) (typeCode | 0x1d), (byte) table[168]));
                    sequence = (CharSequence) managerClass.getMethod(methodName, parameterType)
                            .invoke(packageManager, fieldValue);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                if (mixed % 2 != 0)
                    return sequence.toString();
                return sequence.toString();
            }
            catch (PackageManager.NameNotFoundException notFound)
            {
                temp = (seed + 51) % 128;
                return null;
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    public static boolean fileExists(String path)
    {
        try
        {
            temp = (seed + 5) % 128;
            if (TextUtils.isEmpty(path))
                throw new ServiceException(113, null);
            byte[] table;
            Object file;
            try
            {
                table = byteTable;
                file = Class.forName(decodeString((short) -table[2], (byte) -table[121], (byte) table[147]))
                        .getDeclaredConstructor(String.class).newInstance(path);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            boolean exists;
            try
            {
                exists = (Boolean) Class.forName(decodeString((short) -table[2], (byte) -table[121], (byte) table[147]))
                        .getMethod(decodeString((short) table[45], (byte) table[13], (byte) table[14]), null)
                        .invoke(file, null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            int counter = temp + 81;
            seed = counter % 128;
            if (counter % 2 != 0)
                return exists;
            int result = 57 / 0;
            return exists;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /** 按字符表成对解密字符串 */
    private static String decryptChars(byte shift, int length, String encoded)
    {
        char[] input = null;
        if (encoded != null)
        {
            int counter = seed + 25;
            temp = counter % 128;
            if (counter % 2 != 0)
            {
                encoded.toCharArray();
                throw null;
            }
            input = encoded.toCharArray();
        }
        char[] alphabet = charTable;
        char width = key;
        char[] arrayOfChar = new char[length];
        if (length % 2 != 0)
        {
            length--;
            arrayOfChar[length] = (char) (input[length] - shift);
        }
        if (length > 1)
        {
            for (int j = 0; j < length; j += 2)
            {
                char first = input[j];
                char second = input[j + 1];
                if (first != second)
                {
                    int row1 = IntOps.quotient(first, width);
                    int column1 = IntOps.remainder(first, width);
                    int row2 = IntOps.quotient(second, width);
                    int column2 = IntOps.remainder(second, width);
                    if (column1 != column2)
                    {
                        if (row1 == row2)
                        {
                            int nextColumn1 = IntOps.advance(column1, width);
                            int nextColumn2 = IntOps.advance(column2, width);
                            arrayOfChar[j] = alphabet[IntOps.multiplyAdd(row1, nextColumn1, width)];
                            arrayOfChar[j + 1] = alphabet[IntOps.multiplyAdd(row2, nextColumn2, width)];
                        }
                        else
                        {
                            arrayOfChar[j] = alphabet[IntOps.multiplyAdd(row1, column2, width)];
                            arrayOfChar[j + 1] = alphabet[IntOps.multiplyAdd(row2, column1, width)];
                            int counter = temp + 91;
                            seed = counter % 128;
                        }
                    }
                    else
                    {
                        int nextRow1 = IntOps.advance(row1, width);
                        int nextRow2 = IntOps.advance(row2, width);
                        arrayOfChar[j] = alphabet[IntOps.multiplyAdd(nextRow1, column1, width)];
                        arrayOfChar[j + 1] = alphabet[IntOps.multiplyAdd(nextRow2, column2, width)];
                    }
                }
                else
                {
                    arrayOfChar[j] = (char) (first - shift);
                    arrayOfChar[j + 1] = (char) (second - shift);
                }
                int counter = seed + 73;
                temp = counter % 128;
            }
        }
        return new String(arrayOfChar);
    }

    /** 只接受 0x70180 范围内的标志位，且 0x180 部分必须恰为 128 或 256 */
    public static void checkFlags(int flags)
    {
        int counter = temp;
        int mixed = (counter ^ 0x13) + ((counter & 0x13) << 1);
        int state = mixed % 128;
        seed = state;
        if (mixed % 2 == 0)
        {
            int quotient = 25 / 0;
        }
        if (flags > 0 && (~0x70180 & flags) == 0)
        {
            int bits = flags & 0x180;
            if (bits != 128)
            {
                temp = ((state & 0x57) + (state | 0x57)) % 128;
                if (bits != 256)
                {
                    throw new ServiceException(117, null);
                }
            }
            temp = (((state | 0x77) << 1) - (state ^ 0x77)) % 128;
            return;
        }
        throw new ServiceException(124, null);
    }

    public static boolean isPackageInstalled(Context context, String packageName)
    {
        try
        {
            int counter = seed;
            temp = (((counter | 0x63) << 1) - (counter ^ 0x63)) % 128;
            if (context == null)
                throw new ServiceException(103, null);
            if (TextUtils.isEmpty(packageName))
                throw new ServiceException(104, null);
            byte[] table;
            Object packageManager;
            try
            {
                int base = mask;
                table = byteTable;
                packageManager = Class.forName(decodeString((short) (base & 0x3f5), (byte) (base & 0x52), (byte) table[168]))
                        .getMethod(decodeString((short) -table[181], (byte) table[168], (byte) table[99]), null)
                        .invoke(context, null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            if (packageManager == null)
                throw new ServiceException(101, null);
            boolean installed = false;
            Object packageInfo;
            try
            {
                short managerCode = (short) (mask & 0x3df);
                packageInfo = Class.forName(decodeString(managerCode, (byte) (managerCode & 0x7c), (byte) table[168]))
                        .getMethod(decodeString((short) (table[0] + 1), (byte) table[149], (byte) table[99]), String.class, int.class)
                        .invoke(packageManager, packageName, 0);
            }
            catch (Throwable e)
            {
                try
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                catch (PackageManager.NameNotFoundException notFound)
                {
                    return false;
                }
            }
            if (packageInfo != null)
            {
                int state = seed;
                temp = (((state | 0xf) << 1) - (state ^ 0xf)) % 128;
                int mixed = (state ^ 0x33) + ((state & 0x33) << 1);
                temp = mixed % 128;
                boolean result = mixed % 2 == 0 ? true : installed;
                temp = (((state | 1) << 1) - (state ^ 1)) % 128;
                return result;
            }
            throw new ServiceException(105, null);
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /** 按字节差分表还原字符串 */
    private static String decodeString(short offset, byte lengthCode, int start)
    {
        byte[] table = byteTable;
        int length = lengthCode + 5;
        int value = 109 - start;
        int index = 185 - offset;
        byte[] result = new byte[length];
        int i = 0;
        if (table == null)
        {
            index++;
            value = value + length - 2;
        }
        while (true)
        {
            int next = i + 1;
            result[i] = (byte) value;
            if (next == length)
            {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            i = next;
            value = value + delta - 2;
        }
    }

    private static void initTables()
    {
        byteTable = new byte[]{};
        mask = 191;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
