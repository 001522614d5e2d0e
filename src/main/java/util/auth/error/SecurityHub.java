/*
 * Keeps one process-wide SDK client that holds licence settings, named configurations, a password
 * store and password manager that are built on first use, a root detector and a secure-container
 * factory. initialize must run first and sets the static instance. getInstance, getSettings and
 * the instance getters read that instance, and reset, release and resetPasswordManager clear parts
 * of it. During initialize it also installs a byte sink that overwrites buffers with random bytes.
 * It may also start a background handler thread that polls a fetched record every 3000 ms, and it
 * may end the process through System.exit after environment checks. Message texts and reflective
 * method names come from private decoding routines driven by static tables, seeds and rolling
 * state.
 */
package util.auth.error;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.gemalto.idp.mobile.core.IdpRuntimeException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayCopier;
import unnamed.Configuration;
import unnamed.ContextHolder;
import unnamed.IdpClient;
import unnamed.IndexMapper;
import unnamed.PasswordManager;
import unnamed.RootStatus;
import unnamed.SecureContainerFactory;
import util.auth.sdk.buffer.Contacts;
import util.auth.sdk.buffer.EntityClient;
import util.buffer.NamedValue;
import util.buffer.ObjectList;
import util.buffer.ServiceException;
import util.callback2.ShutdownCallback;
import util.codec.DebuggerDetector;
import util.codec.EnvironmentChecker;
import util.codec.SecureFactory;
import util.crypto6.SecureRandomSource;
import util.io.buffers.ByteSink;
import util.licensing.LicenseVerifier;
import util.root.detect.RootDetector;
import util.secure.core.AppContextHolder;
import util.secure.core.SecureException;
import util.auth.sdk.secure.SinkRegistry;
import util.vault.PasswordManagerImpl;
import util.vault.StoreMarker;

public class SecurityHub extends IdpClient {
    // Encoded data for the reflective method names.
    private static byte[] nameData = null;
    private static int nameDataBase;
    private static byte[] nameTable = null;
    private static int nameTableBase;
    private static byte[] sinkNameData = {};
    private static int sinkNameBase = 231;
    private static final byte[] threadNameData = {};
    private static char[] entryChars = {};
    private static long entrySeed = -5014148100511217256L;
    /**
     * Subtracted from every character in decode, and set to 99 by initCharOffset during static
     * initialization.
     */
    private static int charOffset;
    // Rolling state fed into the index mapping of decode().
    private static int seedState = 120;
    private static int stepState = 1;

    /**
     * Null until initialize succeeds and again after reset; the instance getters read this field
     * instead of this, so they always act on the current singleton.
     */
    private static SecurityHub instance;
    /**
     * Keyed by getConfigurationName(); initialize rejects a repeated name, while
     * registerConfigurations silently replaces the earlier entry.
     */
    private Map<String, Configuration> configurations = new HashMap<>();
    private static boolean strictMode = true;
    private LicenseVerifier settings = new LicenseVerifier();
    private static DebuggerDetector sessionStore = new DebuggerDetector();
    /**
     * The handler, the polling runnable and the thread are created together in initialize, and
     * only when handlerThread is still null; reset does not clear them, so a later initialize
     * never starts a second poller.
     */
    private static Handler handler = null;
    private static Runnable pendingRunnable = null;
    private static HandlerThread handlerThread = null;
    private RootStatus rootDetector = new RootDetector();
    /**
     * Both are built on first use: the store first, then the manager around it.
     */
    private PasswordManagerImpl passwordManager = null;
    private util.vault.PasswordManager passwordStore = null;
    private static EnvironmentChecker deviceChecker = new EnvironmentChecker();
    private SecureContainerFactory secureContainerFactory = null;

    static {
        initNameData();
        initNameTable();
        initCharOffset();
    }

    /**
     * Clears the registered configurations and releases the singleton instance.
     */
    public static synchronized void reset() {
        // Does nothing when no instance exists, so strictMode returns to true only if an instance
        // was live; the hook-polling thread keeps running.
        if (instance != null) {
            if (instance.configurations != null) {
                instance.configurations.clear();
            }
            instance.passwordManager = null;
            instance.passwordStore = null;
            strictMode = true;
            instance = null;
        }
    }

    /**
     * Drops the current password manager and its store and creates them again.
     */
    public static synchronized void resetPasswordManager() {
        // Rebuilds at once: getPasswordManager sees the null manager and calls getPasswordStore,
        // which creates a new store first.
        if (instance != null) {
            instance.passwordManager = null;
            instance.passwordStore = null;
            instance.getPasswordManager();
        }
    }

    /**
     * Initialize SecurityHub with license data and Configurations.
     * <p>
     * Note: This method must only be called once.
     * For subsequent access to SecurityHub, the getInstance method should be used.
     *
     * @param strictMode     This flag indicates whether or not strict mode is used.
     * @param keyFile        A key for checking license settings.
     * @param configurations Configurations for SecurityHub.
     * @return SecurityHub
     * @throws IllegalStateException if SecurityHub instance already exists when initialize() is called,
     *                               or if two configurations share the same name
     */
    public static synchronized SecurityHub initialize(boolean strictMode, byte[] keyFile, Configuration... configurations) {
        // A second call throws before anything changes, so the existing instance and its
        // configurations stay as they were.
        if (instance != null) {
            throw new IllegalStateException(decode(27, 191, 80, "", true).intern());
        }

        // Assigned before the licence is parsed, so the flag keeps this value even when parsing
        // throws and no instance is set.
        SecurityHub.strictMode = strictMode;

        // Parse the license data into the internal settings object; a refused licence leaves no instance
        SecurityHub hub = new SecurityHub();
        hub.settings.parseLicense(keyFile);
        // The instance is published before the configurations are registered, so a repeated-name
        // exception leaves it live with every configuration that came before the repeat.
        instance = hub;

        // Register the provided Configurations; their names must be unique.
        if (null != configurations) {
            for (Configuration configuration : configurations) {
                if (instance.configurations.containsKey(configuration.getConfigurationName())) {
                    throw new IllegalStateException(decode(13, 198, 25, "", false).intern());
                } else {
                    instance.configurations.put(configuration.getConfigurationName(), configuration);
                }
            }
        }


        try {
            AppContextHolder.init(ContextHolder.getContext());

            // The sink overwrites each non-empty buffer in place with the same number of random
            // bytes; null or empty buffers are left untouched.
            SinkRegistry.attachSink(new ByteSink() {
                @Override
                public void writeBytes(byte[] value) {
                    try {
                        if (null != value && value.length != 0) {
                            byte[] buf = new SecureRandomSource().nextBytes(value.length);
                            for (int i = 0; i < value.length; ++i) {
                                value[i] = buf[i];
                            }
                        }
                    } catch (AuthFailure2 e) {
                        String message;
                        try {
                            message = (String) AuthFailure2.class
                                    .getMethod(decodeSinkName((byte) 0, (short) 0, (byte) 0)).invoke(e);
                        } catch (Throwable ex) {
                            // Reflection wraps a thrown exception in InvocationTargetException, so
                            // its cause is rethrown when present and the reflection error
                            // otherwise.
                            Throwable cause = ex.getCause();
                            throw rethrow(cause != null ? cause : ex);
                        }
                        throw rethrow(new SecureException(message, e.getCode()));
                    }
                }
            });
        } catch (SecureException e) {
            String message;
            try {
                message = (String) SecureException.class.getMethod(decodeName(0, 0, 0)).invoke(e);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                throw rethrow(cause != null ? cause : ex);
            }
            throw new IdpRuntimeException(e, message, new Object[0]);
        }

        // When the checker reports a mismatch the process ends with status 0, and none of the
        // later setup runs.
        if (deviceChecker.checkMismatch()) {
            System.exit(0);
        }

        if (HookDetector.hasHookCallback() && handlerThread == null) {
            // The thread gets a 32-character random name.
            String name = new SecureRandomSource().nextString(32);
            handlerThread = new HandlerThread(name);

            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handler = new Handler(looper);

            // Each run fetches a record and, when the flags allow, scans every value against two
            // decoded strings. A match signals the bridge if no hook is seen, removes queued
            // callbacks and stops the thread. Without a match the runnable schedules itself again.
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    EntityClient client = new EntityClient();
                    boolean found = false;
                    try {
                        Contacts contactCard = (Contacts) client.fetch(ContextHolder.getContext(), 131200);

                        // The entries are only inspected when flag bit 4 is set.
                        if ((contactCard.flags & 4) == 4) {
                            ObjectList<NamedValue> values = contactCard.values;
                            for (int i = 0; i < values.size(); i++) {
                                NamedValue param = values.get(i);
                                if (param.value.equals(decodeEntry(17, '\u792d', 0).intern())
                                        || param.value.equals(decodeEntry(17, '\0', 17).intern())) {
                                    if (HookDetector.isNotHooked()) {
                                        IdpBridge.instance.signal();
                                    }
                                    // Removing callbacks before quitSafely drops any repost still
                                    // queued, so the looper stops without another run.
                                    getHandler().removeCallbacks(this);
                                    getHandlerThread().quitSafely();

                                    // The scan goes on through the remaining values after a match;
                                    // found only stops the repost below.
                                    found = true;
                                }
                            }
                        }
                    } catch (ServiceException e) {
                        // Keep the result gathered so far.
                    }

                    // Check if process is hooked once again.
                    if (!found) {
                        // The first run is posted at once below. If the first two runs find
                        // nothing, for example, the third starts about 6000 ms after initialize.
                        getHandler().postDelayed(getPendingRunnable(), 3000);
                    }
                }
            };

            handler.post(pendingRunnable);
        }

        if (HookDetector.isHookAllowed()) {
            IdpBridge.instance.writeBlock(new ShutdownCallback());
        }

        // Runs only when both checks hold and verify fails. A worker thread, while holding lock's
        // monitor, reflectively invokes a no-argument Object method on lock and then exits the
        // process. The calling thread invokes an Object method taking a long on the same lock with
        // 200.
        if (HookDetector.checkHooking() && deviceChecker.checkMatch()) {
            if (!HookDetector.verify()) {
                final Object lock = new Object();
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            try {
                                Object.class.getMethod(decodeThreadName((short) 0, (byte) 0, (byte) 0)).invoke(lock);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                throw rethrow(cause != null ? cause : e);
                            }
                        }

                        // Exit application.
                        System.exit(0);
                    }
                };

                // Start thread.
                thread.start();

                // Any exception from the caller's reflective call is swallowed, so initialize
                // still returns the instance.
                try {
                    // Synchronize this thread with given lock.
                    synchronized (lock) {
                        try {
                            Object.class.getMethod(decodeTableName(-1, 0, 0), long.class).invoke(lock, 200L);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow(cause != null ? cause : e);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        return instance;
    }

    /**
     * Each of the first seedB characters becomes source + seedA - charOffset; with seedA 191 and
     * charOffset 99, a source value of 10 gives 102. With permute set, the output is rearranged
     * through IndexMapper.map, and the seed state moves on: seedState goes from 120 to 34 on the
     * first such call and to 76 on the next. So each permuted call feeds a different round, 117
     * and then 159, into the mapping.
     */
    private static String decode(int genA, int seedA, int seedB, String encoded, boolean permute) {
        int step = seedState + 113;
        stepState = step % 128;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] shifted = new char[seedB];

        for (int i = 0; i < seedB; ++i) {
            shifted[i] = (char) ((char) (source[i] + seedA) - charOffset);
        }

        if (genA > 0) {
            char[] rotated = new char[seedB];
            ArrayCopier.copy(shifted, 0, rotated, 0, seedB, seedB, genA, rotated, 0, shifted, genA, rotated, genA, shifted, 0);
        }

        char[] result = permute ? new char[seedB] : shifted;
        if (permute) {
            seedState = (stepState + 57) % 128;

            for (int i = 0; i < seedB; ++i) {
                int round = seedState + 83;
                stepState = round % 128;
                result[i] = shifted[IndexMapper.map(round, 2, seedB, i, 1)];
            }
        }

        return new String(result);
    }

    /**
     * Get singleton instance.
     *
     * @return Singleton instance of SecurityHub
     */
    public static synchronized SecurityHub getInstance() {
        // Throws both before initialize and after reset.
        if (null == instance) {
            throw new IllegalStateException(decode(2, 191, 32, "", false).intern());
        }
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized PasswordManager getPasswordManager() {
        // An AuthFailure2 while building the manager is not thrown; it yields a manager built from
        // the failure. A PasswordManagerException becomes an IdpRuntimeException carrying the
        // reflectively read message.
        if (null == instance.passwordManager) {
            getPasswordStore();
            try {
                instance.passwordManager = new PasswordManagerImpl(instance.passwordStore);
            } catch (PasswordManagerException e) {
                String message;
                try {
                    message = (String) PasswordManagerException.class.getMethod(decodeName(0, 0, 0)).invoke(e);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw rethrow(cause != null ? cause : ex);
                }
                throw new IdpRuntimeException(message, new Object[]{e});
            } catch (AuthFailure2 authFailure) {
                instance.passwordManager = new PasswordManagerImpl(authFailure);
            }
        }

        return instance.passwordManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized RootStatus getRootDetector() {
        // The same detector object, created with the instance, is returned on every call.
        return instance.rootDetector;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized SecureContainerFactory getSecureContainerFactory() {
        // Created on the first call and kept for the life of the instance.
        if (null == instance.secureContainerFactory) {
            instance.secureContainerFactory = new SecureFactory();
        }
        return instance.secureContainerFactory;
    }


    /**
     * Gets the password store instance, creating a new store if needed.
     *
     * @return Instance of the password store.
     */
    public synchronized StoreMarker getPasswordStore() {
        // Built on first use; a PasswordManagerException becomes an IdpRuntimeException, and the
        // field stays null so the next call tries again.
        if (null == instance.passwordStore) {
            try {
                instance.passwordStore = new util.vault.PasswordManager();
            } catch (PasswordManagerException e) {
                String message;
                try {
                    message = (String) PasswordManagerException.class.getMethod(decodeName(0, 0, 0)).invoke(e);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    throw rethrow(cause != null ? cause : ex);
                }
                throw new IdpRuntimeException(message, new Object[]{e});
            }
        }
        return instance.passwordStore;
    }

    /**
     * Returns the settings.
     * @return Settings object
     */
    public static LicenseVerifier getSettings() {
        // Unlike getInstance this method is not synchronized, but it throws the same message when
        // no instance exists.
        if (null == instance) {
            throw new IllegalStateException(decode(2, 191, 32, "", false).intern());
        }
        return instance.settings;
    }

    /**
     * Register one or more Configurations to the SecurityHub.
     * @param configurations Configurations for SecurityHub.
     */
    public static synchronized void registerConfigurations(Configuration... configurations) {
        // Silently does nothing before initialize or for a null array; a name already present is
        // replaced without error.
        if (null != instance && null != configurations) {
            int i = 0;

            for (int count = configurations.length; i < count; ++i) {
                Configuration configuration = configurations[i];
                instance.configurations.put(configuration.getConfigurationName(), configuration);
            }
        }

    }

    public static String getDecodedText() {
        // Uses the permuting path of decode, so each call advances seedState and feeds a different
        // round into IndexMapper.map.
        return decode(1, 148, 5, "", true).intern();
    }

    /**
     * Returns the configuration registered under the provided name.
     * @param name configuration name
     * @return configuration, or null if none is registered under that name.
     */
    public synchronized Configuration getConfiguration(String name) {
        // Returns null for a name that was never registered.
        return instance.configurations.get(name);
    }

    private static void initNameData() {
        nameData = new byte[]{};
        nameDataBase = 36;
    }

    /**
     * With all seeds zero this yields 10 bytes: the first is 103, and each next one adds
     * data[index] - 7, with index starting at 4. The String(byte[], int) constructor with hibyte 0
     * maps each byte to a char in the range 0 to 255.
     */
    private static String decodeName(int lengthSeed, int valueSeed, int indexSeed) {
        int length = lengthSeed * 3 + 10;
        int index = 4 - indexSeed * 3;
        byte[] data = nameData;
        int value = 103 - valueSeed * 3;
        byte[] out = new byte[length];
        int pos = 0;
        if (data == null) {
            value = index + length - 7;
            index++;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            value = value + data[index] - 7;
            pos = next;
            index++;
        }
    }

    /**
     * With all seeds zero this yields 10 bytes starting at 103; each next byte subtracts the table
     * entry plus 7, reading from index 4 on.
     */
    private static String decodeSinkName(byte lengthSeed, short valueSeed, byte indexSeed) {
        byte[] data = sinkNameData;
        int length = 10 - lengthSeed * 3;
        int index = 4 - indexSeed * 4;
        int start = 103 - valueSeed * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int value;
        int delta;
        int pos;
        if (data == null) {
            value = last;
            delta = index;
            pos = 0;
        } else {
            pos = 0;
            out[pos] = (byte) start;
            if (pos == last) {
                return new String(out, 0);
            }
            delta = data[index];
            pos++;
            value = start;
        }
        while (true) {
            index++;
            value = value + -delta - 7;
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            delta = data[index];
            pos++;
        }
        return new String(out, 0);
    }

    /**
     * With all seeds zero this yields 9 bytes starting at 110; each next byte subtracts the table
     * entry plus 6, reading from index 4 on.
     */
    private static String decodeThreadName(short valueSeed, byte indexSeed, byte lengthSeed) {
        int value = 110 - valueSeed * 3;
        byte[] data = threadNameData;
        int index = indexSeed * 4 + 4;
        int length = 9 - lengthSeed * 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (data == null) {
            value = last + -index - 6;
            index++;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            byte delta = data[index];
            index++;
            value = value + -delta - 6;
        }
    }

    /**
     * Each output character is entryChars[offset + i] XOR (i * entrySeed) XOR key, cut to 16 bits.
     * The two callers read 17 characters each, from offsets 0 and 17.
     */
    private static String decodeEntry(int length, char key, int offset) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (int) (entryChars[offset + i] ^ i * entrySeed ^ key);
        }
        return new String(out);
    }

    /**
     * Getter for {@link Handler} (checking HOOK).
     *
     * @return {@link Handler}
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * With the seeds -1, 0, 0 used here, index starts at 3 and is raised before each step, and the
     * result has 4 bytes. The first is 119, and each later byte subtracts data[4], data[5] and
     * data[6] in turn, then adds 3.
     */
    private static String decodeTableName(int indexSeed, int valueSeed, int lengthSeed) {
        int index = indexSeed + 4;
        int value = 119 - valueSeed * 15;
        int length = lengthSeed * 4 + 4;
        byte[] data = nameTable;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (data == null) {
            value = last + -value + 3;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value = value + -data[index] + 3;
        }
    }

    /**
     * Public, so a call from outside resets the offset that decode uses.
     */
    public static void initCharOffset() {
        charOffset = 99;
    }

    /**
     * Getter for {@link HandlerThread}.
     *
     * @return {@link HandlerThread}
     */
    public static HandlerThread getHandlerThread() {
        return handlerThread;
    }

    /**
     * Getter for thread {@link Runnable}.
     *
     * @return {@link Runnable} of thread.
     */
    public static Runnable getPendingRunnable() {
        return pendingRunnable;
    }

    public static boolean isActive() {
        // True from a successful initialize until reset.
        return instance != null ? true : false;
    }

    public static boolean isStrictMode() {
        return strictMode;
    }

    private static void initNameTable() {
        nameTable = new byte[]{};
        nameTableBase = 254;
    }

    public static DebuggerDetector getSessionStore() {
        return sessionStore;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so checked throwables escape
        // without a throws clause; the declared return type only lets callers write throw
        // rethrow(...), and the method never returns.
        throw (T) thrown;
    }

    // Members its callers use (added from the callers).
    /** The registered configuration of that name (null when none is). */
    public Object getComponent(String name) {
        // Same lookup as getConfiguration, typed as Object; unknown names give null.
        return getConfiguration(name);
    }
    /** The licence settings that grant the SDK's features. */
    public static LicenseVerifier getLicenseChecker() {
        return getSettings();
    }
    /** Drops the password manager and its store after a reset; the next use creates them again. */
    public static synchronized void release() {
        // Unlike resetPasswordManager, this does not rebuild; the next getPasswordManager or
        // getPasswordStore call creates the objects again.
        if (instance != null) {
            instance.passwordManager = null;
            instance.passwordStore = null;
        }
    }
    // End of the members added from the callers.
}
