/*
 * Connects the app's BaseTokenService operations to a soft OTP token SDK and its out-of-band (OOB)
 * messaging client. initSdk must run first. It configures the shared IdpClient once, logs into its
 * password manager, registers PIN rules, builds the OobClient and publishes both through sdk,
 * oobManager and sdkState. registerToken then registers a code through oobManager, provisions a
 * token via TokenProvisioner and saves the returned client id in preferences, where
 * setNotificationProfile later reads it. changePin, generateTotp and deleteAllTokens find tokens
 * through a fresh TokenProvisioner on each call, and most SDK failures are rethrown through
 * ErrorFactory.
 */
package unnamed;

import android.content.Context;

import com.gemalto.idp.mobile.core.ActivationException;
import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import fr.mivaro.idn.core.errors.UnknownError;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

import util.auth.error.SecurityHub;
import util.vendor.sdk.core.StorageHook;
import util.vendor.sdk.core.StoragePaths;
import util.crypto.xtea.BlockCipher;
import util.auth.base.RemovalModeHolder;
import util.vendor.sdk.license.Feature;
import util.vendor.sdk.messaging.MspMessage;
import util.oob.OobClient;
import util.oob.OobPolicy;
import util.oob.OobStateManager;
import util.vendor.sdk.otp.SoftOathToken;
import util.auth.mode.OtpCalculator;
import util.auth.mode.OtpConfig;
import util.auth.request.NativeKey;
import util.vendor.sdk.pin.PinRuleRegistry;
import util.provisioning.ProvisioningSession;
import util.vendor.sdk.support.ArgumentChecks;
import util.vendor.sdk.support.DeviceClock;
import util.provisioning2.TokenProvisioner;

public class ThalesTokenGateway extends BaseTokenService {
    public final Guard lock = new Guard();

    public final Context context;
    /**
     * Null until initSdk configures the SDK in this instance, so registerToken and isRooted need
     * initSdk to have run first.
     */
    public IdpClient sdk;
    public AppSettings sdkState;
    /**
     * Assigned only at the end of initSdk, after every check there has passed, so registerToken
     * and the notification methods depend on a completed initSdk.
     */
    public OobClient oobManager;

    /**
     * Read and written here but not assigned in this class; it must be set before registerToken or
     * setNotificationProfile, which share the THALES_CLIENT_ID key through it.
     */
    public AppStorage preferences;

    public ThalesTokenGateway(final Context context) {
        super();
        this.context = context;
    }

    /**
     * Builds "code // message", and appends " // " plus the exception only when one is attached; a
     * result with code 3, message "busy" and no exception gives "3 // busy".
     */
    public static String describeError(OobResult result) {
        final StringBuilder sb = new StringBuilder(result.getCode() + " // " + result.getMessage());
        final Exception exception = result.getException();

        if (exception != null) {
            sb.append(" // ").append(exception);
        }
        return sb.toString();
    }

    @SneakyThrows
    @Override
    public void registerToken(String serial, final String label) {
        // The serial argument is used as the registration code; wrapping it in a SecureString lets
        // it be wiped once provisioning has finished.
        final SecureString configEntry = this.sdk.getSecureContainerFactory().fromString(serial);

        final RegistrationRequest request = new RegistrationRequest(
            label,
            label,
            RegistrationRequest.CodeKind.REGISTRATION_CODE, configEntry
        );

        // On failure every user-info entry of the result is logged before the exception is thrown,
        // so the diagnostics reach crash reports even though the thrown error carries only the
        // summary from describeError.
        final RegistrationResult result = this.oobManager.getOobRegistrationManager().register(request);
        if (result.isFailed()) {
            for (final String key : result.getUserInfoKeys()) {
                final String value = result.getUserInfo(key).toString();
                Logger3.crashlytics.log(key, value);
            }
            final String details = ThalesTokenGateway.describeError(result);
            throw ErrorFactory.wrapWithDetails("", details, result.getException());
        }

        // The client id from a successful registration is used both to create the token and, once
        // saved, to reach the notification manager.
        final String thalesClientId = result.getClientId();
        URL notifyUrl;
        try {
            notifyUrl = new URL("https://provisioner.example/provisioner/api/provisioning/pp");
        } catch (final MalformedURLException ex) {
            throw ErrorFactory.wrap("", ex);
        }
        final ProvisioningProtocol protocol = ProvisioningProtocol.PROVISIONING_PROTOCOL_V3;
        final byte[] challenge = {};
        // The provisioning session reuses the same registration code and carries the protocol
        // version, a fixed key name and empty challenge bytes; its parameter map stays empty and
        // it gets its own cookie store.
        final HashMap<String, SecureString> parameters = new HashMap<>();
        final ProvisioningSession session = new ProvisioningSession(
            configEntry, notifyUrl, null, protocol.getVersion(),
            "demo-eps-public-key", challenge, new byte[] {}
        );
        session.setParameters(parameters);
        final CookieStore store = new CookieStore();
        session.setStore(store);
        // These app-id bytes with SOFT type match the bytes that changePin and generateTotp pass
        // to getToken when they look the token up by serial.
        final KeySpec keySpec = new KeySpec(true, new ServiceConfig(
            "com.example.idapp".getBytes(),
            ServiceConfig.Type.SOFT
        ));
        final Environment environment = Environment.getInstance();
        // Environment must already exist; the check stops provisioning before any token is
        // created.
        ErrorFactory.checkNotNull(environment);
        try {
            final TokenFactory tokenFactory = new TokenProvisioner();
            tokenFactory.createToken(thalesClientId, session, keySpec);
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }
        configEntry.wipe();

        // apply() writes asynchronously, and a later registration overwrites the stored id;
        // setNotificationProfile reads this key.
        this.preferences.editor
            .putString("THALES_CLIENT_ID", thalesClientId)
            .apply();
    }

    @Override
    public boolean isRooted() {
        // Only the ROOTED state counts, so any other status the detector reports returns false.
        return this.sdk.getRootDetector().getRootStatus() == RootStatus.State.ROOTED;
    }

    @Override
    public void changePin(final String serial, final String oldPin, final String newPin) throws UnknownError {
        // The environment check comes before the token lookup, so a missing environment fails
        // before any PIN is encoded.
        final Environment environment = Environment.getInstance();
        ErrorFactory.checkNotNull(environment);

        final Token token;
        try {
            final TokenFactory tokenFactory = new TokenProvisioner();
            final byte[] optionalKeyStoreSpec = "com.example.idapp".getBytes();
            token = tokenFactory.getToken(serial, optionalKeyStoreSpec);
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }

        // PinCodec is given an ErrorFactory through a static setter before encoding, which also
        // affects later PinCodec calls elsewhere.
        final ErrorFactory errorClassifier = new ErrorFactory();
        PinCodec.setErrorFactory(errorClassifier);
        final NativeKey newPinBytes = PinCodec.encode(newPin);
        // Both PINs become NativeKey buffers, and both are wiped only after changePin returns
        // without throwing.
        final NativeKey oldPinBytes = PinCodec.encode(oldPin);
        try {
            token.changePin(oldPinBytes, newPinBytes);
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }
        oldPinBytes.wipe();
        newPinBytes.wipe();
    }

    @SneakyThrows
    @Override
    public SecureString generateTotp(final String serial, final String pin) {
        final ErrorFactory factory = new ErrorFactory();
        PinCodec.setErrorFactory(factory);
        // Unlike changePin, the PIN is encoded before the environment check and the token lookup.
        final NativeKey pinBytes = PinCodec.encode(pin);

        final Environment environment = Environment.getInstance();
        ErrorFactory.checkNotNull(environment);

        final BaseToken token;
        try {
            final TokenFactory tokenFactory = new TokenProvisioner();
            final byte[] spec = "com.example.idapp".getBytes();
            token = tokenFactory.getToken(serial, spec);
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }

        final TotpGenerator otpProvider;
        try {
            ArgumentChecks.requireNonNull(new Object[]{token});
            // The token found under the serial must be a SoftOathToken; any other token type makes
            // this cast throw ClassCastException.
            final SoftOathToken oathToken = (SoftOathToken) token;
            final OtpConfig settings = new OtpConfig();
            int count = MinterState.primaryCount + 71;
            MinterState.secondaryCount = count % 128;
            final DeviceClock clock = new DeviceClock();
            // OtpCalculator combines the OATH token, default OtpConfig settings and a DeviceClock
            // as its time source, so the passcode follows the device time.
            otpProvider = new OtpCalculator(oathToken, settings, clock);
            count = MinterState.secondaryCount + 91;
            MinterState.primaryCount = count % 128;
            if (count % 2 != 0) {
                throw new NullPointerException();
            }
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }

        final SecureString passcode;
        try {
            // The PIN buffer is wiped after the passcode is produced; the passcode itself is not
            // wiped here but returned, leaving its lifetime to the caller.
            passcode = otpProvider.getTotp(pinBytes);
        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }
        pinBytes.wipe();

        return passcode;
    }

    @SneakyThrows
    @Override
    public void initSdk() {
        // Returns at once if the client is already configured, so repeated calls do nothing; an
        // instance that was not the one to configure it keeps sdk and oobManager unset.
        if (IdpClient.isConfigured()) {
            return;
        }

        // getDir creates or returns a private app directory, and the temp-file property points
        // there so temporary files land inside app storage.
        final File tmpdir = this.context.getDir("files", Context.MODE_PRIVATE);
        System.setProperty("java.io.tmpdir", tmpdir.getPath());

        // Counter bookkeeping and guards inlined from the SDK's protected code
        final RemovalPolicy.RemovalMode removalMode = RemovalPolicy.RemovalMode.FAIL;
        final int removalCount = RemovalPolicy.State.primaryCount + 89;
        final int removalNext = RemovalPolicy.State.secondaryCount = removalCount % 128;
        if (removalCount % 2 == 0) {
            // Deliberate fault on an even counter
            final int fault = 11 / 0;
        }
        if (removalMode == null) {
            final int[] encoded = {};
            int count = RemovalPolicy.State.secondaryCount + 119;
            RemovalPolicy.State.primaryCount = count % 128;
            final char[] block = new char[4];
            final char[] decoded = new char[28];
            final int[] key = RemovalPolicy.State.key.clone();
            count = RemovalPolicy.State.primaryCount + 25;
            RemovalPolicy.State.secondaryCount = count % 128;
            for (int i = 0; i < 14; i += 2) {
                count = RemovalPolicy.State.primaryCount + 13;
                RemovalPolicy.State.secondaryCount = count % 128;
                final int high = encoded[i];
                block[0] = (char) (high >> 16);
                block[1] = (char) high;
                final int low = encoded[i + 1];
                block[2] = (char) (low >> 16);
                block[3] = (char) low;
                BlockCipher.decrypt(block, key, false);
                final int offset = i << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
            }
            final String message = new String(decoded, 0, 26);
            count = RemovalPolicy.State.primaryCount + 13;
            RemovalPolicy.State.secondaryCount = count % 128;
            throw new IllegalArgumentException(message.intern());
        }
        int count = removalNext + 43;
        RemovalPolicy.State.primaryCount = count % 128;
        // The first of the three Configuration objects passed to IdpClient.configure, carrying the
        // FAIL removal mode.
        final RemovalModeHolder removalHolder = new RemovalModeHolder(removalMode);
        count = RemovalPolicy.State.primaryCount + 125;
        RemovalPolicy.State.secondaryCount = count % 128;

        final ServiceConfig serviceConfig = new ServiceConfig(
            "com.example.idapp".getBytes(),
            ServiceConfig.Type.SOFT
        );
        final int oobBase = OobRemovalPolicy.State.secondaryCount;
        OobRemovalPolicy.State.primaryCount = (oobBase + 101) % 128;
        OobRemovalPolicy.State.primaryCount = (oobBase + 39) % 128;
        final OobRemovalPolicy.RemovalMode oobRemovalMode = OobRemovalPolicy.RemovalMode.FAIL;
        count = OobRemovalPolicy.State.primaryCount + 61;
        int oobNext = count % 128;
        OobRemovalPolicy.State.secondaryCount = oobNext;
        if (oobRemovalMode == null) {
            count = OobRemovalPolicy.State.primaryCount + 61;
            OobRemovalPolicy.State.secondaryCount = count % 128;
            final char[] encoded = "".toCharArray();
            final char seed = encoded[0];
            final char[] decoded = new char[encoded.length - 1];
            int index = 1;
            while (index < encoded.length) {
                count = OobRemovalPolicy.State.primaryCount + 73;
                OobRemovalPolicy.State.secondaryCount = count % 128;
                if (count % 2 == 0) {
                    decoded[index % 1] = (char) ((encoded[index] | index / seed) / -1904661856529274878L);
                    index += 57;
                    continue;
                }
                decoded[index - 1] = (char) (0xe591482200562802L ^ (encoded[index] ^ index * seed));
                index++;
            }
            throw new IllegalArgumentException(new String(decoded).intern());
        }
        oobNext += 71;
        final int oobCount = oobNext % 128;
        OobRemovalPolicy.State.primaryCount = oobCount;
        final CookieStore cookieStore = new CookieStore();
        OobRemovalPolicy.State.secondaryCount = (oobCount + 61) % 128;
        count = oobCount + 27;
        OobRemovalPolicy.State.secondaryCount = count % 128;
        if (count % 2 == 0) {
            throw new NullPointerException();
        }

        // The OOB policy joins the FAIL removal mode, a fresh cookie store and the same app-id
        // service configuration that registerToken uses for tokens.
        final OobPolicy policy = new OobPolicy(oobRemovalMode, cookieStore, serviceConfig);
        count = OobRemovalPolicy.State.secondaryCount + 79;
        OobRemovalPolicy.State.primaryCount = count % 128;
        if (count % 2 != 0) {
            throw new NullPointerException();
        }

        // Third configuration for configure, created with both arguments null.
        final MspMessage mspMessage = new MspMessage(null, null);
        count = NativeBootstrap.primaryCount + 111;
        NativeBootstrap.secondaryCount = count % 128;
        if (count % 2 == 0) {
            throw new NullPointerException();
        }

        // Native library and storage path setup inlined from the SDK
        final byte contextKey = (byte) 94;
        final byte contextMask = (byte) (contextKey & 0x2d);
        byte[] data;
        Object appContext;
        // Looks up a class and a no-argument method whose names NativeBootstrap.decode builds from
        // NativeBootstrap.data, then invokes that method on the context; if the call fails, the
        // underlying cause is rethrown when one exists, otherwise the original throwable.
        try {
            data = NativeBootstrap.data;
            appContext = Class.forName(NativeBootstrap.decode(contextKey, contextMask, data[23]))
                    .getMethod(NativeBootstrap.decode((byte) (data[42] + 1), data[75], data[64]), null)
                    .invoke(this.context, null);
        } catch (Throwable ex) {
            final Throwable cause = ex.getCause();
            if (cause != null) {
                throw cause;
            }
            throw ex;
        }
        // A null result stops initialisation with IllegalArgumentException before anything is
        // stored.
        if (appContext == null) {
            throw new IllegalArgumentException(NativeBootstrap.decodeString("").intern());
        }
        // Kept statically on NativeBootstrap so that the steps below can obtain a context through
        // NativeBootstrap.context().
        NativeBootstrap.appContext = appContext;
        // Every step in this block calls methods resolved by name through NativeBootstrap.decode;
        // the resulting path strings are recorded in the shared StoragePaths singleton, and any
        // Throwable here is dropped by the catch below.
        try {
            final Context bootContext = NativeBootstrap.context();
            final String dirName = NativeBootstrap.decodeString("").intern();
            final Object dirHandle = Class.forName(NativeBootstrap.decode(contextKey, contextMask, data[23]))
                    .getMethod(NativeBootstrap.decode((byte) 108, data[75], data[90]), String.class)
                    .invoke(bootContext, new Object[]{dirName});
            final Context filesContext = NativeBootstrap.context();
            final Class<?> contextClass = Class.forName(NativeBootstrap.decode(contextKey, contextMask, data[23]));
            final byte filesKey = data[29];
            final byte filesMask = data[75];
            final Object filesHandle = contextClass
                    .getMethod(NativeBootstrap.decode(filesKey, filesMask, (byte) (filesMask << 1)), null)
                    .invoke(filesContext, null);
            final Object parentHandle = Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getMethod(NativeBootstrap.decode((byte) 27, data[75], data[29]), null)
                    .invoke(dirHandle, null);
            final String parentPath = (String) Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getMethod(NativeBootstrap.decode((byte) (NativeBootstrap.mask & 0x1cc), data[75], data[90]), null)
                    .invoke(parentHandle, null);
            final Object directory = Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getDeclaredConstructor(String.class)
                    .newInstance(new Object[]{parentPath});
            final boolean exists = (Boolean) Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getMethod(NativeBootstrap.decode((byte) -data[99], data[90], (byte) -data[26]), null)
                    .invoke(directory, null);
            // When the reflective boolean check returns false, a second method is invoked on the
            // same object and its boolean result is discarded.
            if (!exists) {
                final Class<?> directoryClass = Class.forName(
                        NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]));
                final byte createKey = data[23];
                ((Boolean) directoryClass
                        .getMethod(NativeBootstrap.decode(createKey, createKey, (byte) -data[18]), null)
                        .invoke(directory, null)).booleanValue();
            }
            final StoragePaths paths = StoragePaths.INSTANCE;
            final String filesPath = (String) Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getMethod(NativeBootstrap.decode((byte) (NativeBootstrap.mask & 0x1cc), data[75], data[90]), null)
                    .invoke(filesHandle, null);
            // The files path is read again through the same method before setDirs, which receives
            // the parent path together with that second reading.
            paths.setFilesDir(filesPath);
            final StoragePaths pathsAgain = StoragePaths.INSTANCE;
            final String filesPathAgain = (String) Class.forName(
                    NativeBootstrap.decode((byte) -data[25], (byte) -data[4], (byte) -data[28]))
                    .getMethod(NativeBootstrap.decode((byte) (NativeBootstrap.mask & 0x1cc), data[75], data[90]), null)
                    .invoke(filesHandle, null);
            pathsAgain.setDirs(parentPath, filesPathAgain);
            // The hook is created and installed only when none exists yet, so repeated runs keep
            // the first StorageHook instance.
            if (NativeBootstrap.storageHook == null) {
                NativeBootstrap.storageHook = new StorageHook();
                StoragePaths.INSTANCE.setHook(NativeBootstrap.storageHook);
                final int hookCount = NativeBootstrap.primaryCount + 1;
                NativeBootstrap.secondaryCount = hookCount % 128;
            }
            System.loadLibrary(NativeBootstrap.decodeString("").intern());
        } catch (Throwable ignored) {
            // Setup failures are ignored
        }
        count = NativeBootstrap.secondaryCount + 91;
        final int bootNext = NativeBootstrap.primaryCount = count % 128;
        NativeBootstrap.secondaryCount = (bootNext + 35) % 128;

        // Configuration order is removal holder, OOB policy, then message setting; the configured
        // client becomes this.sdk and is used by every later step.
        this.sdk = IdpClient.configure(new byte[]{}, new Configuration[] {
            removalHolder, policy, mspMessage
        });

        final PasswordManager passwordManager = this.sdk.getPasswordManager();

        // The password is set only on first start and then used to log in on every start; the
        // storage it protects stays locked if login fails, which surfaces as a wrapped error.
        final SecureString entry = this.sdk.getSecureContainerFactory()
            .fromString("YOUR_STORAGE_PASSWORD");
        try {
            if (!passwordManager.isPasswordSet()) {
                passwordManager.setPassword(entry);
            }
            passwordManager.login(entry);
        } catch (final PasswordManagerException ex) {
            throw ErrorFactory.wrap("", ex);
        }

        // Four PIN rules are registered, in list order, through the static PinRuleRegistry, with
        // ThresholdPinRule given 0.
        final List<PinRule> rules = Arrays.asList(
            new AbsentValue(),
            new ThresholdPinRule(0),
            new DefaultPinRule(),
            new ExtraPinRule()
        );
        count = PinCodec.primaryCount + 123;
        PinCodec.secondaryCount = count % 128;
        final boolean evenRuleCount = count % 2 == 0;
        PinRuleRegistry.setRules(rules);
        if (evenRuleCount) {
            throw new NullPointerException();
        }

        // The OobPolicy must be obtainable from SecurityHub under a key built by EncodedStrings; a
        // missing entry throws IllegalArgumentException, and a configuration of another type fails
        // the cast.
        final OobPolicy policy2 = (OobPolicy) SecurityHub.getInstance()
            .getConfiguration(EncodedStrings.decode(10, '\uc301', 0).intern());
        if (policy2 == null) {
            throw new IllegalArgumentException(EncodedStrings.decode(43, '\0', 10).intern());
        }

        // State is restored from the ordinal of the policy action, so it depends on the
        // declaration order of that enum's constants.
        OobStateManager.INSTANCE.loadState(policy2.getAction().ordinal());

        // Without the OOB feature enabled in the hub settings, an ActivationException ends initSdk
        // before oobManager is assigned.
        if (!SecurityHub.getSettings().isEnabled(Feature.OOB)) {
            throw new ActivationException(EncodedStrings.decode(57, '\u6f2d', 53).intern());
        }
        count = EncodedStrings.secondaryCount + 75;
        EncodedStrings.primaryCount = count % 128;

        URL backendUrl;
        try {
            backendUrl = new URL("https://messenger.example/msm-messenger/api/client/v1/action");
        } catch (final MalformedURLException ex) {
            throw ErrorFactory.wrap("", ex);
        }
        final byte[] thalesFingerprints = new byte[]{};
        final byte[] appFingerprints = new byte[]{};
        // The OOB client is built from a fixed messenger endpoint, domain and app id, with empty
        // byte arrays for both fingerprint arguments.
        final OobClient oobClient = new OobClient(backendUrl, "YOUR_OOB_DOMAIN", "YOUR_OOB_APP_ID",
            thalesFingerprints, appFingerprints);
        count = EncodedStrings.primaryCount + 19;
        EncodedStrings.secondaryCount = count % 128;
        if (count % 2 == 0) {
            throw new NullPointerException();
        }
        // oobManager is assigned only after every check above has passed.
        this.oobManager = oobClient;

        // sdkState must be non-null here; it receives the same client and OOB client that this
        // instance uses.
        this.sdkState.sdk = this.sdk;
        this.sdkState.oobClient = oobClient;
    }

    @Override
    public void setNotificationProfile(final String profile) throws UnknownError {
        // The client id saved by registerToken is required; null means no registration has
        // completed, which is reported as an error rather than contacting the server.
        final String thalesClientId = this.preferences.prefs.getString("THALES_CLIENT_ID", null);
        if (thalesClientId == null) {
            throw ErrorFactory.withMessage("", "`thalesClientId` is `null`");
        }

        final OobNotificationManager notifyManager = this.oobManager.getOobNotificationManager(thalesClientId);
        // One credential, with an empty first argument and the given profile, is sent as a
        // single-element list.
        final Credential credential = new Credential("", profile);
        final OobResult result = notifyManager.setNotificationProfiles(Collections.singletonList(credential));
        // A failed result is turned into an exception carrying the text from describeError and any
        // attached exception.
        if (result.isFailed()) {
            final String details = ThalesTokenGateway.describeError(result);
            throw ErrorFactory.wrapWithDetails("", details, result.getException());
        }
    }

    @Override
    public void deleteAllTokens() throws UnknownError {
        // As in the other token operations, a missing environment fails before the store is
        // touched.
        final Environment environment = Environment.getInstance();
        ErrorFactory.checkNotNull(environment);

        final TokenStore tokenStore = new TokenProvisioner();
        Set<String> serials;
        try {
            // A storage error while listing serials is wrapped separately from removal errors; an
            // empty set removes nothing.
            serials = tokenStore.getTokenNames();
        } catch (final IdpStorageException ex) {
            throw ErrorFactory.wrap("", ex);
        }

        try {
            // Serials are removed one by one; the first failure stops the loop, so tokens removed
            // before it stay deleted and later ones remain.
            for (final String serial : serials) {
                tokenStore.removeToken(serial);
            }

        } catch (final IdpException ex) {
            throw ErrorFactory.wrap("", ex);
        }
    }

    @Override
    public void sendNotificationProfile(final String thalesClientId, final String notificationProfile) {
        // Unlike setNotificationProfile, the client id comes from the caller and
        // NotificationOptions(12) is passed; the outcome of the call is not inspected here.
        final OobNotificationManager notificationManager = this.oobManager.getOobNotificationManager(thalesClientId);
        notificationManager.setNotificationProfiles(
            Collections.singletonList(new Credential("", notificationProfile)),
            new NotificationOptions(12)
        );
    }

    @Override
    public void fetchNotificationProfiles(final String thalesClientId, final NotificationProfilesCallback callback) {
        // The callback is handed straight to the notification manager, so the profiles come back
        // through it rather than as a return value.
        final OobNotificationManager notificationManager = this.oobManager.getOobNotificationManager(thalesClientId);
        notificationManager.getNotificationProfiles(callback);
    }
}
