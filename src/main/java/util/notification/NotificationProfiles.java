/*
 * Holds the notification profiles from a list call, alongside the result and error data kept by
 * the OobErrorMapper superclass. One constructor takes a list result and a profile list that may
 * be null, and puts an empty ArrayList in place of null. The other constructor turns any exception
 * into an OobException and starts with an empty list. getNotificationProfiles returns the stored
 * list object itself and updates the static counter and step fields along the way. The static
 * initializer sets seed and the encoded table, which the exception constructor's reflective
 * lookups read.
 */
package util.notification;

import com.gemalto.idp.mobile.oob.OobException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitMath;
import unnamed.NotificationProfile;
import unnamed.NotificationProfileProvider;

import util.network.http.model.Models;
import util.oob.OobErrorMapper;

public final class NotificationProfiles extends OobErrorMapper implements NotificationProfileProvider {
    /**
     * Set to 225 by initKeys. Its low three bits pick the arguments for the first reflective
     * lookup in toOobException.
     */
    private static int seed;
    private static byte[] encoded = null;
    /**
     * Static counters shared by every instance. Each getNotificationProfiles call overwrites them
     * with values reduced modulo 128.
     */
    private static int counter;
    private static int step;
    /**
     * Never null after construction. getNotificationProfiles returns this same object, so callers
     * and the constructor's caller share one list.
     */
    private final List<NotificationProfile> profiles;

    static {
        // Runs before anything else in the class, so seed and encoded are set before any instance
        // can call toOobException.
        initKeys();
        counter = 0;
        step = 1;
    }

    public NotificationProfiles(Models.ListResult listResult, List<NotificationProfile> list, String str) {
        super(listResult, null, str);
        // Replacing null here means getNotificationProfiles never hands back null.
        if (list == null) {
            this.profiles = new ArrayList<>();
        } else {
            this.profiles = list;
        }
    }

    public NotificationProfiles(Exception exception) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The conversion runs before super. A reflection failure is rethrown from the constructor,
        // so no instance is built.
        super(toOobException(exception));
        this.profiles = new ArrayList<>();
    }

    // Reads the cause and the message of the given exception reflectively and wraps them.
    private static OobException toOobException(Exception exception) {
        try {
            Throwable cause;
            byte first;
            byte second;
            byte third;
            try {
                Class<Exception> type = Exception.class;
                // With seed 225, seed & 7 is 1, so index is 1 and offset is 0. decodeName receives
                // 1, 0 and 0.
                byte index = (byte) (seed & 7);
                byte offset = (byte) (index - 1);
                // getMethod with a null parameter array finds a public no-argument method on
                // Exception, and invoke calls it on the given exception. The result is cast to
                // Throwable.
                cause = (Throwable) type.getMethod(decodeName(index, offset, (byte) offset), (Class<?>[]) null).invoke(exception, (Object[]) null);
                // These set the second lookup's arguments to 0, 1 and 0.
                first = (byte) 0;
                second = (byte) (first + 1);
                third = (byte) (second - 1);
            } catch (Throwable th) {
                Throwable inner = th.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw th;
            }
            String message;
            try {
                // The second reflective call's result is cast to String. It is passed together
                // with the first call's Throwable to the OobException constructor.
                message = (String) Exception.class.getMethod(decodeName(first, second, third), (Class<?>[]) null).invoke(exception, (Object[]) null);
            } catch (Throwable th) {
                Throwable inner = th.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw th;
            }
            return new OobException(cause, message);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from reflection leave this method without a
            // throws clause, because T is erased.
            throw sneakyThrow(undeclared);
        }
    }

    private static void initKeys() {
        encoded = new byte[]{};
        seed = 225;
    }

    // Rebuilds a method name from the encoded byte table.
    private static String decodeName(int lengthKey, int startKey, byte valueKey) {
        // Writes size bytes, where size is 10 - 2 * lengthKey. Each later byte is the previous
        // value minus the next table entry minus 9. So size - 1 entries are read, starting just
        // after the starting index of 12 - 9 * startKey.
        int index = 12 - startKey * 9;
        byte[] source = encoded;
        int value = valueKey * 3 + 103;
        int size = 10 - lengthKey * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos;
        // initKeys sets encoded to a non-null array. This branch applies only when encoded is
        // still null.
        if (source == null) {
            pos = 0;
            value = value + -last - 9;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            int next = pos + 1;
            if (pos == last) {
                // String(byte[], int hibyte) turns each byte into a char whose high byte is 0.
                return new String(out, 0);
            }
            byte delta = source[index];
            pos = next;
            value = value + -delta - 9;
        }
    }

    @Override
    public List<NotificationProfile> getNotificationProfiles() {
        // next equals step + 105. Example: with step 1, next is 106, so counter becomes 106 and
        // the even branch is taken.
        int sum = step + 106;
        int one = 1;
        int next = sum - 1;
        int state = counter = next % 128;
        List<NotificationProfile> list;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            list = profiles;
            try {
                int unused = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = profiles;
        }
        // The old counter value is passed through BitMath.mix, and its result modulo 128 becomes
        // the next step.
        int mixed = BitMath.mix(state, 79, 1, 0, 1);
        step = mixed % 128;
        if ((mixed % 2 == 0 ? 0 : one) != 0) {
            return list;
        }
        try {
            int unused = 21 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Throws any Throwable unchecked. The cast to the type parameter T is erased at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
