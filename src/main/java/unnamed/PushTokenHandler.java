package unnamed;

import java.util.Iterator;

/**
 * Registers the push token with the protector service unless a notification profile already
 * carries it.
 */
public final class PushTokenHandler extends FunctionBase implements DialogListener {
    public final OobResponse oobResponse;
    public final PushTokenRegistrar storageHolder;

    @Override
    public final Object invoke(Object value) {
        String pushToken = (String) value;
        Iterable notificationProfiles = this.oobResponse.getNotificationProfiles();
        kotlin.jvm.internal.Intrinsics.checkNotNull(notificationProfiles, "oobResponse.notificationProfiles");
        Iterator iterator = notificationProfiles.iterator();
        Object match;
        NotificationProfile profile;
        // Linear scan; match stays null only when no profile's pushToken equals the given token.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            profile = (NotificationProfile) match;
            // updates the shared static counters; the parities are unused
            int counter = NotificationProfile.guardCounter + 107;
            int index = NotificationProfile.guardIndex = counter % 128;
            int parity = counter % 2;
            int nextCounter = index + 113;
            NotificationProfile.guardCounter = nextCounter % 128;
            int nextParity = nextCounter % 2;
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(profile.pushToken, pushToken));

        // A matching profile means the token is already known, so no update is sent.
        if ((NotificationProfile) match == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(pushToken, "pushToken");
            PushTokenRegistrar registrar = this.storageHolder;
            ProtectorService protectorService = registrar.thalesProtectorService;
            if (protectorService == null) {
                // Both dependencies must be initialised before this point; throwUninitialized
                // raises, and throw null only ends the branch.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("thalesProtectorService");
                throw null;
            }

            AppStorage appStorage = registrar.appStorage;
            if (appStorage == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appStorage");
                throw null;
            }

            // A missing THALES_CLIENT_ID preference passes null as the client id.
            protectorService.updatePushToken(appStorage.preferences.getString("THALES_CLIENT_ID", null), pushToken);
        }

        return UnitValue.INSTANCE;
    }

    public PushTokenHandler(OobResponse oobResponse, PushTokenRegistrar storageHolder) {
        super(1);
        this.oobResponse = oobResponse;
        this.storageHolder = storageHolder;
    }
}
