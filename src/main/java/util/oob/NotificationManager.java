package util.oob;

import android.os.Handler;
import android.os.Looper;

import com.gemalto.idp.mobile.oob.OobException;

import java.util.ArrayList;
import java.util.List;

import unnamed.Credential;
import unnamed.NotificationOptions;
import unnamed.NotificationProfile;
import unnamed.NotificationProfilesCallback;
import unnamed.OobNotificationManager;
import unnamed.OobResult;
import util.app.sdk.listener.PressListener;
import util.app.sdk.rootcheck.RootPolicyGuard;
import util.codec.Codec;
import util.http.ClientException;
import util.network.http.model.Models;
import util.notification.NotificationProfiles;
import util.sdk.oob.transport.ClientConfig;

/**
 * The notification manager of a registered OOB client: sets the notification profiles the server
 * reaches the client on, and reads them back, through the message channel of the client's session.
 */
public class NotificationManager implements OobNotificationManager {
    private final OobClient oobClient;
    private final String clientId;

    public NotificationManager(OobClient oobClient, String clientId) {
        Codec.requireAllNonNull(oobClient, clientId);
        this.oobClient = oobClient;
        this.clientId = clientId;
    }

    @Override
    public OobResult setNotificationProfiles(List<Credential> profiles) {
        Codec.requireAllNonNull(profiles);
        RootPolicyGuard.runRootCheck();
        List<String> joined = new ArrayList<>();
        for (Credential profile : profiles) {
            joined.add(RootPolicyGuard.joinFields(profile));
        }
        try {
            ClientConfig session = oobClient.openSession(clientId);
            return new OobErrorMapper(session.getSession().setNotificationProfiles(clientId.getBytes(), joined));
        } catch (ClientException e) {
            return new OobErrorMapper(new OobException(e, e.getMessage()));
        } catch (OobException e) {
            return new OobErrorMapper(e);
        }
    }

    @Override
    public OobResult setNotificationProfiles(List<Credential> profiles, NotificationOptions options) {
        return setNotificationProfiles(profiles);
    }

    @Override
    public void getNotificationProfiles(final NotificationProfilesCallback callback) {
        Codec.requireAllNonNull(callback);
        RootPolicyGuard.runRootCheck();
        ClientConfig session;
        try {
            session = oobClient.openSession(clientId);
        } catch (OobException e) {
            deliver(callback, failure(e));
            return;
        }
        session.getSession().getNotificationProfiles(clientId.getBytes(), new PressListener() {
            @Override
            public void onFocus(Models.ListResult listResult) {
                // The server lists each profile by its end point, where the notifications go.
                List<NotificationProfile> found = new ArrayList<>();
                for (String name : listResult.names) {
                    NotificationProfile profile = new NotificationProfile();
                    profile.pushToken = name;
                    found.add(profile);
                }
                deliver(callback, new NotificationProfiles(listResult, found, null));
            }

            @Override
            public void onViewState(ClientException exception) {
                deliver(callback, failure(exception));
            }
        });
    }

    private static NotificationProfiles failure(Exception exception) {
        try {
            return new NotificationProfiles(exception);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deliver(final NotificationProfilesCallback callback, final NotificationProfiles result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNotificationProfilesResult(result));
    }
}
