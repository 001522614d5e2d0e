/*
 * Holds a removal mode, a cookie store and a service config set at construction, and returns each
 * one through its getter. Every getter also rewrites two static counters, flowIndex and
 * flowCounter. These are kept modulo 128 and shared by all instances, so the order of getter calls
 * across instances changes their values. The static initializer runs initKeys before it sets the
 * counters, so keyBytes is non-null once the class is loaded.
 */
package util.oob;

import unnamed.OobRemovalPolicy;
import unnamed.BitMixer;
import unnamed.CookieStore;
import unnamed.IntMath;
import unnamed.ServiceConfig;

/**
 * A policy holding an action, a handler and options.
 */
public class OobPolicy extends OobRemovalPolicy implements unnamed.Configuration {

    private static int seed;

    /**
     * Byte table read by buildString; initKeys replaces the null with an empty array.
     */
    private static byte[] keyBytes = null;

    private static int flowIndex;

    private static int flowCounter;

    /**
     * the action of this policy.
     */
    private OobRemovalPolicy.RemovalMode action = OobRemovalPolicy.RemovalMode.IGNORE;

    /**
     * the handler of this policy.
     */
    private CookieStore handler = null;

    /**
     * the options of this policy.
     */
    private ServiceConfig options = ServiceConfig.DEFAULT;

    static {
        initKeys();
        OobPolicy.flowIndex = 0;
        flowCounter = 1;
    }

    /**
     * Instantiates a new oob policy.
     */
    public OobPolicy(OobRemovalPolicy.RemovalMode action, CookieStore handler,
                     ServiceConfig config) {
        // References are stored as passed, with no null checks.
        this.action = action;
        this.handler = handler;
        this.options = config;
    }

    private static String buildString(int len,
                                      int key,
                                      byte vi) {
        byte[] source = keyBytes;
        // Output length drops by two per unit of len: len 0 gives 8 chars, len 1 gives 6.
        int length = 8 - len * 2;
        // Starting char value: vi 0 gives 104, and each unit of vi subtracts 4.
        int value = 104 - vi * 4;
        int index = 3 - key * 3;
        byte[] rv = new byte[length];
        int last = length - 1;
        int i = 0;
        // With no table, the first value comes from index and last instead: key 0 and len 0 give 3
        // - 7 + 3 = -1.
        if (source == null) {
            value = index + -last + 3;
        }
        while (true) {
            rv[i] = (byte) value;
            if (i == last) {
                // The hibyte-0 constructor maps each byte to a char holding that byte read as
                // unsigned.
                return new String(rv, 0);
            }
            i++;
            index++;
            // Each following char is the previous value minus the next table byte plus 3.
            value = value + -source[index] + 3;
        }
    }

    private static void initKeys() {
        keyBytes = new byte[]{};
        seed = 44;
    }

    /**
     * Gets the action.
     *
     * @return the action to execute.
     */
    public OobRemovalPolicy.RemovalMode getAction() {
        int flowVariable = OobPolicy.flowIndex + 6;
        // ((x | -1) << 1) - ~x reduces to x - 1, so the counter becomes (flowIndex + 5) % 128;
        // flowIndex 0 gives 5.
        int nFlowVariable = ((flowVariable | 0xffffffff) << 1) - ~flowVariable;
        int counter = OobPolicy.flowCounter = nFlowVariable % 128;

        OobRemovalPolicy.RemovalMode operation = this.action;
        int flow = IntMath.combine(counter, 96, 0, 1);
        OobPolicy.flowIndex = flow % 128;
        // An odd combine result throws NullPointerException before the action is returned.
        if (flow % 2 != 0) {
            throw new NullPointerException();
        }
        return operation;
    }

    /**
     * Gets the handler.
     *
     * @return the handler
     */
    public CookieStore getHandler() {
        int flowVariable = OobPolicy.flowCounter;
        int flowVariable8 = flowVariable & 0x23;
        // Reduces to flowCounter + 35; a flowCounter of 1 gives 36, which takes the even branch.
        int sum = flowVariable8 + (flowVariable ^ 0x23 | flowVariable8);
        OobPolicy.flowIndex = sum % 128;

        CookieStore operation;
        // Both branches return the same handler; the odd one also invokes a static method on
        // Object by reflection and rethrows the failure's cause, or the failure itself if there is
        // no cause.
        if (sum % 2 == 0) {
            operation = this.handler;
        } else {
            operation = this.handler;
            try {
                ((Integer) Object.class.getMethod(buildString(0, 0, (byte) 0), (Class<?>[]) null)
                        .invoke(null, (Object[]) null)).intValue();
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw rethrow(cause != null ? cause : failure);
            }
        }

        int current = OobPolicy.flowCounter;
        // Reduces to flowCounter + 9; an odd result ends in ArithmeticException from the division
        // by zero.
        int flow = (current & 0xa) + (current | 0xa) - 1;
        OobPolicy.flowIndex = flow % 128;
        if (flow % 2 != 0) {
            int trap = 81 / 0;
        }
        return operation;
    }

    /**
     * Gets the options.
     *
     * @return the options
     */
    public ServiceConfig getOptions() {
        int flowVariable = OobPolicy.flowIndex;
        int flow = BitMixer.hash(flowVariable ^ 0x6a, (flowVariable & 0x6a) << 1, 0, -1);
        OobPolicy.flowCounter = flow % 128;

        ServiceConfig operation = this.options;
        int flowVariable21 = (flowVariable ^ 0x32) + ((flowVariable & 0x32) << 1);
        // Adding (y | -1) subtracts one, so flowCounter ends as (flowIndex + 49) % 128 and the
        // earlier hash result is overwritten.
        flowVariable21 = (flowVariable21 & ~0) + (flowVariable21 | 0xffffffff);
        OobPolicy.flowCounter = flowVariable21 % 128;
        return operation;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the throwable passes through unchanged, and
        // callers can write throw rethrow(...) to end a path.
        throw (T) thrown;
    }

}
